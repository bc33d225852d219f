/*
 * Binds SettingsActivity's buttons and cell views from an inflated layout when constructed, and
 * nulls them again on unbind. The constructor must run after the layout exists under source,
 * because every lookup is required. unbind may be called once, and after it the activity's bound
 * fields are null.
 */
package co.dalnetro.iptv.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared, which is how a
   * second unbind is detected and rejected.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is absent from source or
    // the view is not a Button; they never leave the field null.
    target.linkLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'linkLogout'", Button.class);
    target.linkChangeLanguage = Utils.findRequiredViewAsType(source, R.id.btn_language, "field 'linkChangeLanguage'", Button.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btnRate'", Button.class);
    target.btnCity = Utils.findRequiredViewAsType(source, R.id.btn_city, "field 'btnCity'", Button.class);
    target.btnParentalControl = Utils.findRequiredViewAsType(source, R.id.btn_parental_control, "field 'btnParentalControl'", Button.class);
    target.cell1 = Utils.findRequiredView(source, R.id.cell_1, "field 'cell1'");
    target.cell2 = Utils.findRequiredView(source, R.id.cell_2, "field 'cell2'");
    target.cell3 = Utils.findRequiredView(source, R.id.cell_3, "field 'cell3'");
    target.cell4 = Utils.findRequiredView(source, R.id.cell_4, "field 'cell4'");
    target.cell5 = Utils.findRequiredView(source, R.id.cell_5, "field 'cell5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkLogout = null;
    target.linkChangeLanguage = null;
    target.btnRate = null;
    target.btnCity = null;
    target.btnParentalControl = null;
    target.cell1 = null;
    target.cell2 = null;
    target.cell3 = null;
    target.cell4 = null;
    target.cell5 = null;
  }
}
