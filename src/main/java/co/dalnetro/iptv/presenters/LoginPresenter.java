/*
 * Drives the login screen: it pre-fills saved credentials, skips straight to the main screen when
 * already logged in, checks the fields and sends the auth request. A successful reply stores the
 * token, marks the session as logged in, and saves or clears the remembered credentials before
 * opening the main screen. Any failure hides loading and shows a login error.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.views.LoginView;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {

    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
        // Pre-filling happens before the logged-in check, so the fields are set even when
        // openMainScreen follows at once.
        if (AppManager.getInstance().getPreferences().isRememberMe()) {
            view.setRememberMe(true);
            view.setUsername(AppManager.getInstance().getPreferences().getSavedLogin());
            view.setPassword(AppManager.getInstance().getPreferences().getSavedPassword());
        }
        if (AppManager.getInstance().getPreferences().isLoggedIn()) view.openMainScreen();
    }

    private boolean validateInput() {
        // The username is checked before the password, so with both empty only the empty-login
        // error is shown.
        if (view.getUsername().isEmpty()) {
            view.showEmptyLoginError();
            return false;
        }

        if (view.getPassword().isEmpty()) {
            view.showEmptyPasswordError();
            return false;
        }

        return true;
    }

    public void login() {

        if (!validateInput()) return;
        view.showLoading();

        // The server receives the username with the view's login suffix appended, while the saved
        // login below keeps only the bare username.
        AppManager.getInstance().getApi().auth(view.getUsername() + view.getLoginSuffix(), view.getPassword())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        JsonObject res = response.body();
                        if (res == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        // Reads the "token" string from the reply body; the token and the
                        // logged-in mark are both stored before the main screen is opened.
                        AppManager.getInstance().setToken(res.get("token").getAsString());
                        AppManager.getInstance().getPreferences().markLoggedIn();

                        if (view.isRememberMeChecked()) {
                            AppManager.getInstance().getPreferences().setRememberMe(true);
                            AppManager.getInstance().getPreferences().setSavedLogin(view.getUsername());
                            AppManager.getInstance().getPreferences().setSavedPassword(view.getPassword());
                        } else {
                            AppManager.getInstance().getPreferences().setRememberMe(false);
                            AppManager.getInstance().getPreferences().setSavedLogin("");
                            AppManager.getInstance().getPreferences().setSavedPassword("");
                        }

                        view.hideLoading();
                        view.openMainScreen();
                    }

                    @Override
                    public void onFailure(@Nullable Call<JsonObject> call, @Nullable Throwable t) {
                        view.hideLoading();
                        view.showLoginError();
                    }
                });
    }
}
