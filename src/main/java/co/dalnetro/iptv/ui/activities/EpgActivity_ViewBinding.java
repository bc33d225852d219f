/*
 * Binds EpgActivity's single EPG field for ButterKnife. The constructor finds the required view by
 * id and casts it, and unbind nulls it; a second unbind call fails.
 */
package co.dalnetro.iptv.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.customViews.epg.EPG;

public class EpgActivity_ViewBinding implements Unbinder {
  private EpgActivity target;

  @UiThread
  public EpgActivity_ViewBinding(EpgActivity target, View source) {
    this.target = target;

    target.epg = Utils.findRequiredViewAsType(source, R.id.epg, "field 'epg'", EPG.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epg = null;
  }
}
