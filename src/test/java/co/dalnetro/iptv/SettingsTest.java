package co.dalnetro.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.ui.activities.LoginActivity;
import co.dalnetro.iptv.ui.activities.SettingsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sy.e_lcom.iptv.R;

/** Job 24 (and the parental control of job 9 reached from it): the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static void submit(String... passwords) {
        for (int i = 0; i < passwords.length; i++) ((EditText) dialog().findViewById(i == 0 ? R.id.et_password : R.id.et_password_check)).setText(passwords[i]);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void protectedChannelsShown(AppRunner app) {
        app.until(() -> dialog() != null && dialog().findViewById(R.id.recycler_channels) != null, 10000);
        assertEquals("Protected channels", ((TextView) dialog().findViewById(R.id.text_title)).getText().toString());
        dialog().dismiss();
    }

    @Test
    public void logOutReturnsToSignInWithNothingBehind() {
        AppRunner app = new AppRunner();
        app.open("settings", SettingsActivity.class).findViewById(R.id.btn_logout).performClick();
        LoginActivity login = app.waitFor(LoginActivity.class);
        int flags = login.getIntent().getFlags();
        assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(AppManager.getInstance().getPreferences().isLoggedIn());
        assertEquals("", ((EditText) login.findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePageAndLanguageSwitches() {
        AppRunner app = new AppRunner();
        SettingsActivity settings = app.open("settings", SettingsActivity.class);
        settings.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=co.dalnetro.iptv", rate.getDataString());

        settings.findViewById(R.id.btn_language).performClick();
        assertTrue(AppManager.getInstance().isArabic());
        app.idle(200);
        assertTrue(app.texts().toString(), app.texts().contains("تسجيل الخروج"));
    }

    @Test
    public void pickedCityIsStoredAndTheWeatherFollows() {
        AppRunner app = new AppRunner();
        SettingsActivity settings = app.open("settings", SettingsActivity.class);
        settings.findViewById(R.id.btn_city).performClick();
        List<String> cities = List.of(settings.getResources().getStringArray(R.array.weather_cities));
        assertEquals(cities.indexOf("Damascus"), dialog().getListView().getCheckedItemPosition());
        dialog().getListView().performItemClick(null, cities.indexOf("Aleppo"), 0);
        assertNull(dialog());
        assertEquals("Aleppo", AppManager.getInstance().getPreferences().getWeatherLocation());

        settings.finish();
        app.until(() -> app.texts().containsAll(List.of("Aleppo", "25° C")), 10000);
        assertTrue(PanelsTest.shows(app.current().findViewById(R.id.weather_icon), R.drawable.weather_few_clouds));
    }

    @Test
    public void parentalControlSetsThenChecksThePassword() {
        AppRunner app = new AppRunner();
        SettingsActivity settings = app.open("settings", SettingsActivity.class);

        // First time: the password is set, then the protected channels.
        settings.findViewById(R.id.btn_parental_control).performClick();
        submit("1234", "1234");
        assertTrue(AppManager.getInstance().getPreferences().checkPassword("1234"));
        protectedChannelsShown(app);

        // Afterwards: the password is checked; a wrong one opens nothing.
        settings.findViewById(R.id.btn_parental_control).performClick();
        assertNull(dialog().findViewById(R.id.et_password_check));
        submit("9999");
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        submit("1234");
        protectedChannelsShown(app);
    }
}
