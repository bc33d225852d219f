/*
 * Fills SingersActivity's spinner, list, empty-view and background fields from the inflated source
 * view, and nulls them again on unbind. A missing id or a wrong view type fails at construction. A
 * second unbind throws because target is already null.
 */
package co.dalnetro.iptv.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class SingersActivity_ViewBinding implements Unbinder {
  private SingersActivity target;

  @UiThread
  public SingersActivity_ViewBinding(SingersActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.singers_list = Utils.findRequiredViewAsType(source, R.id.singers_list, "field 'singers_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.loading = null;
    target.singers_list = null;
    target.empty_view = null;
    target.bg = null;
  }
}
