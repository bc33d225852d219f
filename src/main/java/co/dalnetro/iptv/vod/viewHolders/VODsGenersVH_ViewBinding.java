/*
 * Links VODsGenersVH's five public view fields to views in the item layout and clears them again.
 * The constructor looks up each id under source and assigns it with a type check. unbind drops the
 * target reference first and then nulls every field.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsGenersVH_ViewBinding implements Unbinder {
  private VODsGenersVH target;

  @UiThread
  public VODsGenersVH_ViewBinding(VODsGenersVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong view class, so the
    // layout must hold all five ids with these types.
    target.vodGenerListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodGenerListTitleTV, "field 'vodGenerListTitleTV'", TextView.class);
    target.vodGenerListRV = Utils.findRequiredViewAsType(source, R.id.vodGenerListRV, "field 'vodGenerListRV'", RecyclerView.class);
    target.vodGenerListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodGenerListToStartIndicator, "field 'vodGenerListToStartIndicator'", ImageView.class);
    target.vodGenerListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodGenerListToEndIndicator, "field 'vodGenerListToEndIndicator'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.vodCatsRootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be nulled after this.target is cleared; a second unbind finds
    // null and throws IllegalStateException.
    VODsGenersVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodGenerListTitleTV = null;
    target.vodGenerListRV = null;
    target.vodGenerListToStartIndicator = null;
    target.vodGenerListToEndIndicator = null;
    target.rootView = null;
  }
}
