/*
 * Looks up six views of a VODsGridActivity by id under the given source view and stores them in
 * the activity's fields; unbind() later sets those fields back to null. A binding is made once per
 * layout, and unbind may run only once.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsGridActivity_ViewBinding implements Unbinder {
  private VODsGridActivity target;

  @UiThread
  public VODsGridActivity_ViewBinding(VODsGridActivity target, View source) {
    // The target is kept so that unbind() can clear the same activity's fields later.
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mediaListsRV = Utils.findRequiredViewAsType(source, R.id.mediaListsRV, "field 'mediaListsRV'", RecyclerView.class);
    target.listLoaderProgress = Utils.findRequiredViewAsType(source, R.id.listLoaderProgress, "field 'listLoaderProgress'", FrameLayout.class);
    target.vodContentsLL = Utils.findRequiredViewAsType(source, R.id.vodContentsLL, "field 'vodContentsLL'", LinearLayout.class);
    target.vodArrowDown = Utils.findRequiredViewAsType(source, R.id.vodArrowDown, "field 'vodArrowDown'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODsGridActivity target = this.target;
    // The reference is dropped just below, so a second unbind() hits this check and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views once they are unbound.
    target.mediaListsRV = null;
    target.listLoaderProgress = null;
    target.vodContentsLL = null;
    target.vodArrowDown = null;
    target.loading = null;
    target.rootView = null;
  }
}
