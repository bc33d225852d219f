/*
 * Assigns VideoDetailsActivity's image, text, layout and button fields from the inflated source
 * view, and clears them on unbind. The content and loading ids are bound as plain Views, so any
 * view type works for them. The other ids must exist and match their declared widget type, or
 * construction fails with an error naming the field.
 */
package co.dalnetro.iptv.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here means the bindings are already
   * cleared.
   */
  private VideoDetailsActivity target;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.display_name = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'display_name'", TextView.class);
    target.cost_per_day = Utils.findRequiredViewAsType(source, R.id.cost_per_day, "field 'cost_per_day'", TextView.class);
    target.display_description = Utils.findRequiredViewAsType(source, R.id.display_description, "field 'display_description'", TextView.class);
    target.content_layout = Utils.findRequiredView(source, R.id.content, "field 'content_layout'");
    target.loading_layout = Utils.findRequiredView(source, R.id.loading, "field 'loading_layout'");
    target.btn_play_trailer = Utils.findRequiredViewAsType(source, R.id.btn_play_trailer, "field 'btn_play_trailer'", Button.class);
    target.btn_play = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btn_play'", Button.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice, and then the
    // activity's fields stop referencing the views.
    this.target = null;

    target.photo = null;
    target.display_name = null;
    target.cost_per_day = null;
    target.display_description = null;
    target.content_layout = null;
    target.loading_layout = null;
    target.btn_play_trailer = null;
    target.btn_play = null;
    target.btn_buy = null;
  }
}
