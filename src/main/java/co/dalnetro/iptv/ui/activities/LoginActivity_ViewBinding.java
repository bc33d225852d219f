/*
 * Binds LoginActivity's seven view fields for ButterKnife and releases them again. The constructor
 * looks each view up by id in the source view and assigns it, cast to the declared type; the
 * checkbox id remember_me fills the input_remember_me field. unbind first clears the binding's own
 * target and then nulls every field.
 */
package co.dalnetro.iptv.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.login_form = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'login_form'", ViewGroup.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ViewGroup.class);
        target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
        target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.link_change_language = Utils.findRequiredViewAsType(source, R.id.link_change_language, "field 'link_change_language'", Button.class);
        // Each lookup passes the field name, which appears in the exception message when the view
        // is missing from the layout.
        target.input_remember_me = Utils.findRequiredViewAsType(source, R.id.remember_me, "field 'input_remember_me'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Because target is cleared before the fields, a repeated unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_form = null;
        target.loading = null;
        target.input_username = null;
        target.input_password = null;
        target.btn_login = null;
        target.link_change_language = null;
        target.input_remember_me = null;
    }
}
