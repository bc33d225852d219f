/*
 * Binds VODsRentedMoreActivity's title, search icon, list and loading views by id from the given
 * source view, and unbind sets those four fields back to null. A missing view or a wrong type
 * makes the constructor throw. unbind may run once; a second call throws because target is already
 * null.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsRentedMoreActivity_ViewBinding implements Unbinder {
  private VODsRentedMoreActivity target;

  @UiThread
  public VODsRentedMoreActivity_ViewBinding(VODsRentedMoreActivity target, View source) {
    this.target = target;

    target.vodMoreListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodMoreListTitleTV, "field 'vodMoreListTitleTV'", TextView.class);
    target.vodSearchIV = Utils.findRequiredViewAsType(source, R.id.vodSearchIV, "field 'vodSearchIV'", ImageView.class);
    target.vodMoreListsRV = Utils.findRequiredViewAsType(source, R.id.vodMoreListsRV, "field 'vodMoreListsRV'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after target is nulled, and a null
    // here means unbind already ran.
    VODsRentedMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodMoreListTitleTV = null;
    target.vodSearchIV = null;
    target.vodMoreListsRV = null;
    target.loading = null;
  }
}
