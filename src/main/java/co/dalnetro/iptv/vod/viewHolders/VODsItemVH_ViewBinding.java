/*
 * Links VODsItemVH's four view fields to views under a source view and nulls them on unbind. Each
 * lookup requires the id to exist with the stated view class. The target reference is cleared
 * before its fields, so the binding can only be undone once.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsItemVH_ViewBinding implements Unbinder {
  private VODsItemVH target;

  @UiThread
  public VODsItemVH_ViewBinding(VODsItemVH target, View source) {
    this.target = target;

    // Unlike findViewById in VODsItemVH's own constructor, findRequiredViewAsType throws for a
    // missing or wrongly typed id instead of leaving a null field.
    target.vodMediaImg = Utils.findRequiredViewAsType(source, R.id.vodMediaImg, "field 'vodMediaImg'", ImageView.class);
    target.purchasedMediaIV = Utils.findRequiredViewAsType(source, R.id.purchasedMediaIV, "field 'purchasedMediaIV'", ImageView.class);
    target.needToPurchaseMediaIV = Utils.findRequiredViewAsType(source, R.id.needToPurchaseMediaIV, "field 'needToPurchaseMediaIV'", ImageView.class);
    target.vodMediaTitleTV = Utils.findRequiredViewAsType(source, R.id.vodMediaTitleTV, "field 'vodMediaTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODsItemVH target = this.target;
    // A second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodMediaImg = null;
    target.purchasedMediaIV = null;
    target.needToPurchaseMediaIV = null;
    target.vodMediaTitleTV = null;
  }
}
