/*
 * Looks up the title, search box, loading container and video grid in the inflated layout and
 * stores them on the video menu fragment; unbind() clears them. A missing id or wrong type throws
 * during binding, and a second unbind() throws IllegalStateException because target is nulled on
 * the first call.
 */
package co.dalnetro.iptv.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VideosMenuFragment_ViewBinding implements Unbinder {
  private VideosMenuFragment target;

  @UiThread
  public VideosMenuFragment_ViewBinding(VideosMenuFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.input_search = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'input_search'", EditText.class);
    // loading is cast to ViewGroup to match the fragment's field; the group browser binds the same
    // id as a plain View.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ViewGroup.class);
    target.videos_grid = Utils.findRequiredViewAsType(source, R.id.videos_grid, "field 'videos_grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input_search = null;
    target.loading = null;
    target.videos_grid = null;
  }
}
