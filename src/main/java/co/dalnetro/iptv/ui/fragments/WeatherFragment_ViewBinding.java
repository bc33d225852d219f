/*
 * Looks up the spinner, icon, temperature and city name views in the weather layout and stores
 * them on the fragment; unbind() nulls them. Each lookup throws if the id is absent or the view
 * has another type, and a second unbind() throws IllegalStateException because target is already
 * null.
 */
package co.dalnetro.iptv.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.weather_icon = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weather_icon'", ImageView.class);
    target.weather_temperature = Utils.findRequiredViewAsType(source, R.id.weather_temperature, "field 'weather_temperature'", TextView.class);
    // The field name differs from the layout id; the description string names the field, so an
    // error for a missing text_city_name view points to cityNameTv.
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.text_city_name, "field 'cityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.weather_icon = null;
    target.weather_temperature = null;
    target.cityNameTv = null;
  }
}
