/*
 * Links VODsListTitleItemVH's title field to the vodGenerListTitleTV view, requiring it to be a
 * TextView, and nulls it on unbind.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsListTitleItemVH_ViewBinding implements Unbinder {
  private VODsListTitleItemVH target;

  @UiThread
  public VODsListTitleItemVH_ViewBinding(VODsListTitleItemVH target, View source) {
    this.target = target;

    target.vodGenerListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodGenerListTitleTV, "field 'vodGenerListTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODsListTitleItemVH target = this.target;
    // A second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodGenerListTitleTV = null;
  }
}
