/*
 * Looks up the four views the group browser uses in its inflated layout and stores them on the
 * fragment, then clears them in unbind(). A missing id or wrong view type throws while binding,
 * and a second unbind() throws IllegalStateException because target is already null.
 */
package co.dalnetro.iptv.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VideoGroupsFragment_ViewBinding implements Unbinder {
  private VideoGroupsFragment target;

  @UiThread
  public VideoGroupsFragment_ViewBinding(VideoGroupsFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.input_search = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'input_search'", EditText.class);
    // loading is bound as a plain View, so no type cast is applied.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.group_grid = Utils.findRequiredViewAsType(source, R.id.group_grid, "field 'group_grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input_search = null;
    target.loading = null;
    target.group_grid = null;
  }
}
