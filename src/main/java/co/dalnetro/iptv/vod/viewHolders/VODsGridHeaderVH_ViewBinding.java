/*
 * Links VODsGridHeaderVH's fields to views in the header layout and sends search-view clicks to
 * onViewClicked. The search view is also kept here, so that unbind can null the target fields and
 * then remove its click listener.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;

public class VODsGridHeaderVH_ViewBinding implements Unbinder {
  private VODsGridHeaderVH target;

  private View searchView;

  @UiThread
  public VODsGridHeaderVH_ViewBinding(final VODsGridHeaderVH target, View source) {
    this.target = target;

    target.vodSlider = Utils.findRequiredViewAsType(source, R.id.vodSlider, "field 'vodSlider'", SliderLayout.class);
    target.customIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
    // The search view is fetched untyped first, so the same reference serves both the field cast
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.vodSearchIV, "field 'vodSearchIV' and method 'onViewClicked'");
    target.vodSearchIV = Utils.castView(view, R.id.vodSearchIV, "field 'vodSearchIV'", ImageView.class);
    searchView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so fast repeated taps
    // start only one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vodTabLayout = Utils.findRequiredViewAsType(source, R.id.vodTabLayout, "field 'vodTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODsGridHeaderVH target = this.target;
    // A second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodSlider = null;
    target.customIndicator = null;
    target.vodSearchIV = null;
    target.vodTabLayout = null;

    // Removing the listener stops the search view from holding a reference to the target through
    // the anonymous class.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
