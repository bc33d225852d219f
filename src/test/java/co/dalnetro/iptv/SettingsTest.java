/*
 * Exercises SettingsActivity through AppRunner: log-out, the rate link, the language switch, the
 * weather city picker and parental control. Dialogs are found through Robolectric's ShadowDialog.
 * The dialog helper returns only a showing AlertDialog, so a null result proves the dialog closed.
 * State written by the screens is checked through AppManager's preferences and language flag.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.ui.activities.LoginActivity;
import co.dalnetro.iptv.ui.activities.MainActivity;
import co.dalnetro.iptv.ui.activities.SettingsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sy.e_lcom.iptv.R;

/** The settings screen (and the parental control reached from it). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AlertDialog dialog() {
        // The latest dialog may already be dismissed, so it counts only while it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static void submit(String... passwords) {
        // The first password goes into the password field and any second one into the check field.
        // A single password fills only the first field, which suits the dialog that has no check
        // field.
        for (int i = 0; i < passwords.length; i++) ((EditText) dialog().findViewById(i == 0 ? R.id.et_password : R.id.et_password_check)).setText(passwords[i]);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void protectedChannelsShown(AppRunner app) {
        // Waits up to 10 s for the protected channels dialog, then checks its title and dismisses
        // it so the next press starts from no dialog.
        app.until(() -> dialog() != null && dialog().findViewById(R.id.recycler_channels) != null, 10000);
        assertEquals("Protected channels", ((TextView) dialog().findViewById(R.id.text_title)).getText().toString());
        dialog().dismiss();
    }

    @Test
    public void logOutReturnsToSignInWithNothingBehindKeepingTheRememberedLogin() {
        AppRunner app = new AppRunner();
        app.open("settings", SettingsActivity.class).findViewById(R.id.btn_logout).performClick();
        LoginActivity login = app.waitFor(LoginActivity.class);
        int flags = login.getIntent().getFlags();
        // Both flags must be set so that sign-in starts a new task with the earlier screens
        // cleared.
        assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(AppManager.getInstance().getPreferences().isLoggedIn());
        // Remembered at sign-in: filled in and ticked, one click signs in (this time unremembered).
        assertEquals("demo", ((EditText) login.findViewById(R.id.input_username)).getText().toString());
        assertEquals("demo123", ((EditText) login.findViewById(R.id.input_password)).getText().toString());
        CheckBox rememberMe = login.findViewById(R.id.remember_me);
        assertTrue(rememberMe.isChecked());
        // Unticked, so this sign-in is not remembered and the second log-out below shows empty
        // fields.
        rememberMe.setChecked(false);
        login.findViewById(R.id.btn_login).performClick();
        app.waitFor(MainActivity.class);

        app.menu("settings", SettingsActivity.class).findViewById(R.id.btn_logout).performClick();
        login = app.waitFor(LoginActivity.class);
        assertEquals("", ((EditText) login.findViewById(R.id.input_username)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.input_password)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePageAndLanguageSwitches() {
        AppRunner app = new AppRunner();
        SettingsActivity settings = app.open("settings", SettingsActivity.class);
        settings.findViewById(R.id.btn_rate).performClick();
        // The rate button must start a view intent for the store page of the app's package.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=co.dalnetro.iptv", rate.getDataString());

        // Each press switches the settings screen and the main menu under it; the screens that an
        // earlier press replaced are left alone, also once settings is closed and opened again.
        for (boolean arabic : new boolean[]{true, false, true}) {
            // The current screen is looked up on every pass because each switch replaces the
            // settings screen.
            app.current().findViewById(R.id.btn_language).performClick();
            assertEquals(arabic, AppManager.getInstance().isArabic());
            app.idle(200);
            // The log-out label must show in the language just chosen: the Arabic label for
            // Arabic, "Log out" otherwise.
            assertTrue(app.texts().toString(), app.texts().contains(arabic ? "تسجيل الخروج" : "Log out"));
        }
        app.current().finish();
        app.waitFor(MainActivity.class);
        app.idle(200);
        // After three presses the language is Arabic, and the main menu under settings must show
        // its Arabic text too.
        assertTrue(app.texts().toString(), app.texts().contains("تعديل الترتيب"));
        app.menu("settings", SettingsActivity.class).findViewById(R.id.btn_language).performClick();
        app.idle(200);
        assertTrue(app.texts().toString(), app.texts().contains("Log out"));
    }

    @Test
    public void pickedCityIsStoredAndTheWeatherFollows() {
        AppRunner app = new AppRunner();
        SettingsActivity settings = app.open("settings", SettingsActivity.class);
        settings.findViewById(R.id.btn_city).performClick();
        List<String> cities = List.of(settings.getResources().getStringArray(R.array.weather_cities));
        // The picker opens with the stored city, Damascus, already checked.
        assertEquals(cities.indexOf("Damascus"), dialog().getListView().getCheckedItemPosition());
        // A null view is enough here, since the item is chosen by position in the city array.
        dialog().getListView().performItemClick(null, cities.indexOf("Aleppo"), 0);
        // Choosing a city closes the dialog at once.
        assertNull(dialog());
        assertEquals("Aleppo", AppManager.getInstance().getPreferences().getWeatherLocation());

        settings.finish();
        app.until(() -> app.texts().containsAll(List.of("Aleppo", "25° C")), 10000);
        // Closing settings brings back the main screen, which must show the new city's weather and
        // icon.
        assertTrue(PanelsTest.shows(app.current().findViewById(R.id.weather_icon), R.drawable.weather_few_clouds));
    }

    @Test
    public void parentalControlSetsThenChecksThePassword() {
        AppRunner app = new AppRunner();
        SettingsActivity settings = app.open("settings", SettingsActivity.class);

        // First time: the password is set, then the protected channels.
        settings.findViewById(R.id.btn_parental_control).performClick();
        submit("1234", "1234");
        // Submitting the same password twice stores it, and checkPassword now accepts it.
        assertTrue(AppManager.getInstance().getPreferences().checkPassword("1234"));
        protectedChannelsShown(app);

        // Afterwards: the password is checked; a wrong one opens nothing.
        settings.findViewById(R.id.btn_parental_control).performClick();
        // Once a password exists, the dialog asks only for it and has no check field.
        assertNull(dialog().findViewById(R.id.et_password_check));
        submit("9999");
        // A wrong password only shows a toast and leaves the dialog open, so the right one can be
        // submitted in the same dialog.
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        submit("1234");
        protectedChannelsShown(app);
    }
}
