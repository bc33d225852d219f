/*
 * Login screen contract: the login logic fills and reads the user name, password and remember-me
 * box through it, and reports empty fields, progress, a failed login or success.
 */
package co.dalnetro.iptv.views;

public interface LoginView {
    void setUsername(String username);

    void setPassword(String password);

    void setRememberMe(boolean isChecked);

    String getUsername();

    /**
     * Appended to the user name before it is sent.
     */
    String getLoginSuffix();

    String getPassword();

    boolean isRememberMeChecked();

    void showEmptyLoginError();

    void showEmptyPasswordError();

    void showLoading();

    void hideLoading();

    void showLoginError();

    void openMainScreen();
}
