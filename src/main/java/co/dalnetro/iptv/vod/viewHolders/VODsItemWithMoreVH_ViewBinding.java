/*
 * Links VODsItemWithMoreVH's six view fields, including the showMediaFL and showMoreFL frames, to
 * views under a source view. Each lookup throws if its id is missing or has a different view
 * class. unbind clears the target reference before nulling the fields.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsItemWithMoreVH_ViewBinding implements Unbinder {
  private VODsItemWithMoreVH target;

  @UiThread
  public VODsItemWithMoreVH_ViewBinding(VODsItemWithMoreVH target, View source) {
    this.target = target;

    target.vodMediaImg = Utils.findRequiredViewAsType(source, R.id.vodMediaImg, "field 'vodMediaImg'", ImageView.class);
    target.purchasedMediaIV = Utils.findRequiredViewAsType(source, R.id.purchasedMediaIV, "field 'purchasedMediaIV'", ImageView.class);
    target.needToPurchaseMediaIV = Utils.findRequiredViewAsType(source, R.id.needToPurchaseMediaIV, "field 'needToPurchaseMediaIV'", ImageView.class);
    target.vodMediaTitleTV = Utils.findRequiredViewAsType(source, R.id.vodMediaTitleTV, "field 'vodMediaTitleTV'", TextView.class);
    // Both frames are looked up as FrameLayout, so the card layout must use that class for
    // showMediaFL and showMoreFL.
    target.showMediaFL = Utils.findRequiredViewAsType(source, R.id.showMediaFL, "field 'showMediaFL'", FrameLayout.class);
    target.showMoreFL = Utils.findRequiredViewAsType(source, R.id.showMoreFL, "field 'showMoreFL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODsItemWithMoreVH target = this.target;
    // A second unbind finds null and throws IllegalStateException, so each binding can be undone
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodMediaImg = null;
    target.purchasedMediaIV = null;
    target.needToPurchaseMediaIV = null;
    target.vodMediaTitleTV = null;
    target.showMediaFL = null;
    target.showMoreFL = null;
  }
}
