package co.dalnetro.iptv.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings store, kept in SharedPreferences: the remembered sign-in, the session
 * token, the language, the weather city and the parental-control password.
 */
public class AppSettings {
    static final String DEFAULT_CITY = "Damascus";

    private final SharedPreferences prefs;

    AppSettings(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean isRememberMe() {
        return prefs.getBoolean("remember_me", false);
    }

    public void setRememberMe(boolean rememberMe) {
        prefs.edit().putBoolean("remember_me", rememberMe).apply();
    }

    public String getSavedLogin() {
        return prefs.getString("saved_login", "");
    }

    public void setSavedLogin(String login) {
        prefs.edit().putString("saved_login", login).apply();
    }

    public String getSavedPassword() {
        return prefs.getString("saved_password", "");
    }

    public void setSavedPassword(String password) {
        prefs.edit().putString("saved_password", password).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public void markLoggedIn() {
        prefs.edit().putBoolean("logged_in", true).apply();
    }

    /**
     * Ends the session; the remembered sign-in stays as the sign-in screen last saved it.
     */
    public void logout() {
        prefs.edit().remove("logged_in").remove("token").apply();
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public String getLanguage() {
        return prefs.getString("language", "en");
    }

    public void setLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    public String getWeatherLocation() {
        return prefs.getString("weather_location", DEFAULT_CITY);
    }

    public void setWeatherLocation(String city) {
        prefs.edit().putString("weather_location", city).apply();
    }

    public boolean hasPassword() {
        return prefs.contains("parental_password");
    }

    public void setPassword(String password) {
        prefs.edit().putString("parental_password", password).apply();
    }

    public boolean checkPassword(String password) {
        return password.equals(prefs.getString("parental_password", null));
    }
}
