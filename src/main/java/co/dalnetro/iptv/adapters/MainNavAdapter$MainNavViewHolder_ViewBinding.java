/*
 * Binds the image, order icon and name views of a MainNavViewHolder from its row by id, and unbind
 * clears those fields again. findRequiredViewAsType throws if an id is missing or its view is of
 * another type, naming the field in its message.
 */
package co.dalnetro.iptv.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class MainNavAdapter$MainNavViewHolder_ViewBinding implements Unbinder {
  private MainNavAdapter.MainNavViewHolder target;

  @UiThread
  public MainNavAdapter$MainNavViewHolder_ViewBinding(MainNavAdapter.MainNavViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_main_nav_item, "field 'image'", ImageView.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'orderImage'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_main_nav_item, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNavAdapter.MainNavViewHolder target = this.target;
    // unbind nulls target first, so a second call throws here and never clears the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.orderImage = null;
    target.name = null;
  }
}
