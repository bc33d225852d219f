/*
 * Covers the way in: the splash screen, the login form and its checks, signing in, and the
 * remembered login through AppRunner. Each test starts from launch, waits for LoginActivity, fills
 * the two fields and clicks the login button. Results are read from the next screen and from
 * AppManager's preferences: token, remember-me flag and saved login. The last test checks that the
 * language link flips AppManager's Arabic flag and the locale of the rebuilt screen.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.ui.activities.LoginActivity;
import co.dalnetro.iptv.ui.activities.MainActivity;
import co.dalnetro.iptv.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The splash screen hands over to sign-in, and signing in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private LoginActivity fill(AppRunner app, String user, String password) {
        // Waits for the login screen before filling it. Calling it again fills the same screen
        // while it is still current.
        LoginActivity login = app.waitFor(LoginActivity.class);
        ((EditText) login.findViewById(R.id.input_username)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        return login;
    }

    @Test
    public void splashOpensSignInAfterOneSecond() {
        AppRunner app = new AppRunner().launch();
        assertTrue(app.current() instanceof SplashActivity);
        // The splash screen's content holds a single view.
        assertEquals(1, ((android.view.ViewGroup) app.current().findViewById(android.R.id.content)).getChildCount());
        app.waitFor(LoginActivity.class);
    }

    @Test
    public void signInKeepsTokenAndRemembersLogin() {
        AppRunner app = new AppRunner().launch();
        LoginActivity login = fill(app, "demo", "demo123");
        login.findViewById(R.id.btn_login).performClick();
        app.waitFor(MainActivity.class);
        assertNotNull(AppManager.getInstance().getPreferences().getToken());
        // The remember-me box is ticked by default, since this test never touches it and the login
        // is remembered.
        assertTrue(AppManager.getInstance().getPreferences().isRememberMe());
        assertEquals("demo", AppManager.getInstance().getPreferences().getSavedLogin());

        // A signed-in user goes straight on to the main menu; the remembered login is filled in.
        AppRunner again = new AppRunner().launch();
        // A fresh launch while signed in goes straight to the main menu, skipping the login
        // screen.
        again.waitFor(MainActivity.class);
        // Logging out through the preferences ends the session but keeps the saved login, which
        // the third launch fills in.
        AppManager.getInstance().getPreferences().logout();
        LoginActivity third = new AppRunner().launch().waitFor(LoginActivity.class);
        assertEquals("demo", ((EditText) third.findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void unrememberedSignInClearsStoredLogin() {
        AppRunner app = new AppRunner().launch();
        LoginActivity login = fill(app, "demo", "demo123");
        ((CheckBox) login.findViewById(R.id.remember_me)).setChecked(false);
        login.findViewById(R.id.btn_login).performClick();
        app.waitFor(MainActivity.class);
        assertFalse(AppManager.getInstance().getPreferences().isRememberMe());
        // Without remember-me the saved login is blank, not just left unused.
        assertEquals("", AppManager.getInstance().getPreferences().getSavedLogin());
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        AppRunner app = new AppRunner().launch();
        LoginActivity login = fill(app, "", "x");
        login.findViewById(R.id.btn_login).performClick();
        // An empty username is flagged on the username field even though a password was given.
        assertEquals(login.getString(R.string.username_validate),
                ((EditText) login.findViewById(R.id.input_username)).getError().toString());
        fill(app, "demo", "");
        login.findViewById(R.id.btn_login).performClick();
        // The same screen is filled again, now with a blank password, which is flagged on the
        // password field.
        assertEquals(login.getString(R.string.password_validate),
                ((EditText) login.findViewById(R.id.input_password)).getError().toString());
    }

    @Test
    public void refusedSignInShowsLoginFailed() {
        AppRunner app = new AppRunner().launch();
        LoginActivity login = fill(app, "demo", "wrong");
        login.findViewById(R.id.btn_login).performClick();
        String failed = login.getString(R.string.login_failed);
        app.until(() -> app.viewWithText(failed) != null, 10000);
        assertTrue(app.current() instanceof LoginActivity);
        // A refused sign-in stores no token.
        assertEquals(null, AppManager.getInstance().getPreferences().getToken());
    }

    @Test
    public void languageLinkSwitchesArabicAndEnglish() {
        AppRunner app = new AppRunner().launch();
        LoginActivity login = app.waitFor(LoginActivity.class);
        assertFalse(AppManager.getInstance().isArabic());
        login.findViewById(R.id.link_change_language).performClick();
        // The flag changes as soon as the link is clicked. The locale is checked only after an
        // idle, once the screen has been rebuilt.
        assertTrue(AppManager.getInstance().isArabic());
        app.idle(200);
        assertEquals("ar", app.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The link is taken from the current, rebuilt screen, since the earlier login screen may
        // have been replaced.
        app.current().findViewById(R.id.link_change_language).performClick();
        assertFalse(AppManager.getInstance().isArabic());
    }
}
