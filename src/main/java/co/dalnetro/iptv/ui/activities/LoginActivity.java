/*
 * Login screen that serves as the LoginView for LoginPresenter. It gives out the typed username,
 * password and remember-me flag through getters and takes prefilled values through setters. The
 * presenter drives the rest: field errors, a loading state that swaps the form for a spinner, a
 * snackbar on failure, and the switch to MainActivity on success. The login button hides the
 * keyboard and calls presenter.login(); the language link goes to AppManager.
 */
package co.dalnetro.iptv.ui.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.presenters.LoginPresenter;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.LoginView;

public class LoginActivity extends AppActivity implements LoginView {
    @BindView(R.id.login_form)
    ViewGroup login_form;
    @BindView(R.id.loading)
    ViewGroup loading;
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.remember_me)
    CheckBox input_remember_me;
    @BindView(R.id.link_change_language)
    Button link_change_language;

    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_login);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);

        Helpers.setupFocusableView(btn_login);
        Helpers.setupFocusableView(link_change_language);
        btn_login.setOnClickListener(v -> onLoginClick(v));
        link_change_language.setOnClickListener((this::onChangeLanguageClick));

        onViewsReady();
        // Runs after the presenter is created and after onViewsReady, so any remember-me value set
        // during those calls is replaced by checked.
        input_remember_me.setChecked(true);
    }

    @Override
    public void setUsername(String username) {
        input_username.setText(username);
    }

    @Override
    public void setPassword(String password) {
        input_password.setText(password);
    }

    @Override
    public void setRememberMe(boolean isChecked) {
        input_remember_me.setChecked(isChecked);
    }

    @Override
    public String getUsername() {
        return input_username.getText().toString();
    }

    @Override
    public String getLoginSuffix() {
        // The suffix comes from the alias string resource, not from anything the user types.
        return getString(sy.e_lcom.iptv.R.string.alias);
    }

    @Override
    public String getPassword() {
        return input_password.getText().toString();
    }

    @Override
    public boolean isRememberMeChecked() {
        return input_remember_me.isChecked();
    }

    @Override
    public void showEmptyLoginError() {
        // The message stays on the username field until its text changes or setError is called
        // again.
        input_username.setError(getResources().getString(sy.e_lcom.iptv.R.string.username_validate));
    }

    @Override
    public void showEmptyPasswordError() {
        input_password.setError(getResources().getString(sy.e_lcom.iptv.R.string.password_validate));
    }

    @Override
    public void showLoading() {
        // The form and the spinner are swapped, and GONE also takes the form out of the layout
        // while loading.
        login_form.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        login_form.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoginError() {
        // Snackbar uses the form view only to find a parent to attach to.
        Snackbar.make(login_form, sy.e_lcom.iptv.R.string.login_failed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void openMainScreen() {
        MainActivity.start(this);
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }

    private void onLoginClick(View v) {
        Helpers.hideKeyboard(this);
        presenter.login();
    }

    private void onChangeLanguageClick(View v) {
        AppManager.getInstance().changeLanguage(this, false);
    }
}
