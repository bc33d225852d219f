/*
 * Settings screen whose buttons are bound by ButterKnife and made focusable, each wired to one
 * action. Logging out clears the stored session and restarts at LoginActivity in a fresh task. The
 * city dialog saves the chosen city and posts UPDATE_WEATHER_INFO on the default EventBus so the
 * weather can refresh. Language and parental control are handed to AppManager and
 * ChannelsMenuLayout.
 */
package co.dalnetro.iptv.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.app.AppSettings;
import co.dalnetro.iptv.customViews.ChannelsMenuLayout;
import co.dalnetro.iptv.models.MessageEvent;
import co.dalnetro.iptv.utils.Helpers;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Log out, language, rating the app, the weather city and parental control.
 */
public class SettingsActivity extends AppActivity {
    @BindView(R.id.btn_logout)
    Button linkLogout;
    @BindView(R.id.btn_language)
    Button linkChangeLanguage;
    @BindView(R.id.btn_rate)
    Button btnRate;
    @BindView(R.id.btn_city)
    Button btnCity;
    @BindView(R.id.btn_parental_control)
    Button btnParentalControl;
    @BindView(R.id.cell_1)
    View cell1;
    @BindView(R.id.cell_2)
    View cell2;
    @BindView(R.id.cell_3)
    View cell3;
    @BindView(R.id.cell_4)
    View cell4;
    @BindView(R.id.cell_5)
    View cell5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_settings);
        // Must follow setContentView, since binding looks the views up in the content just set.
        ButterKnife.bind(this);

        // Each of the five buttons gets the same focus setup.
        for (Button button : new Button[]{linkLogout, linkChangeLanguage, btnRate, btnCity, btnParentalControl}) {
            Helpers.setupFocusableView(button);
        }
        linkLogout.setOnClickListener(v -> onLogoutClick());
        linkChangeLanguage.setOnClickListener(v -> AppManager.getInstance().changeLanguage(this, false));
        // The market URI asks the store to open this app's own package page.
        btnRate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
        btnCity.setOnClickListener(v -> onCityClick());
        // Parental control opens with a null second argument.
        btnParentalControl.setOnClickListener(v -> ChannelsMenuLayout.openParentalControl(this, null));
        onViewsReady();
    }

    private void onLogoutClick() {
        AppManager.getInstance().getPreferences().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // New task plus clear task removes every activity of the current task, so Back cannot
        // return to the logged-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void onCityClick() {
        AppSettings preferences = AppManager.getInstance().getPreferences();
        // The choices come from the weather_cities array resource.
        String[] cities = getResources().getStringArray(sy.e_lcom.iptv.R.array.weather_cities);
        new AlertDialog.Builder(this)
                .setTitle(sy.e_lcom.iptv.R.string.city)
                .setSingleChoiceItems(cities, Arrays.asList(cities).indexOf(preferences.getWeatherLocation()), (dialog, which) -> {
                    // which indexes the same array, so the saved value is always one of its
                    // entries.
                    preferences.setWeatherLocation(cities[which]);
                    EventBus.getDefault().post(MessageEvent.UPDATE_WEATHER_INFO);
                    dialog.dismiss();
                })
                .show();
    }
}
