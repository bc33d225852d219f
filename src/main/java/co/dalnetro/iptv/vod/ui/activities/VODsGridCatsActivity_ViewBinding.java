/*
 * Looks up the five header and grid views of a VODsGridCatsActivity by id and assigns them to its
 * fields; unbind() later sets them back to null. This runs once per layout, before the activity
 * uses those fields in onCreate.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsGridCatsActivity_ViewBinding implements Unbinder {
  private VODsGridCatsActivity target;

  @UiThread
  public VODsGridCatsActivity_ViewBinding(VODsGridCatsActivity target, View source) {
    // The target is kept so that unbind() can clear the same activity's fields.
    this.target = target;

    // A missing id or a view of another type raises an error that names the quoted field.
    target.vodGenerTitleTV = Utils.findRequiredViewAsType(source, R.id.vodGenerTitleTV, "field 'vodGenerTitleTV'", TextView.class);
    target.vodSearchIV = Utils.findRequiredViewAsType(source, R.id.vodSearchIV, "field 'vodSearchIV'", ImageView.class);
    target.vodGenersHeaderRL = Utils.findRequiredViewAsType(source, R.id.vodGenersHeaderRL, "field 'vodGenersHeaderRL'", RelativeLayout.class);
    target.vodGenersListsRV = Utils.findRequiredViewAsType(source, R.id.vodGenersListsRV, "field 'vodGenersListsRV'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODsGridCatsActivity target = this.target;
    // this.target is cleared right after this check, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views once they are unbound.
    target.vodGenerTitleTV = null;
    target.vodSearchIV = null;
    target.vodGenersHeaderRL = null;
    target.vodGenersListsRV = null;
    target.loading = null;
  }
}
