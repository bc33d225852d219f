/*
 * Shows the current weather icon, temperature and city name. The weather views start hidden and
 * appear only when the presenter calls showWeather, while the loading spinner is shown and hidden
 * on its own. An UPDATE_WEATHER_INFO event from the event bus asks the presenter to refresh. The
 * fragment stays registered on the bus from onViewCreated until onDestroyView, which also detaches
 * and drops the presenter.
 */
package co.dalnetro.iptv.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.models.MessageEvent;
import co.dalnetro.iptv.models.Weather;
import co.dalnetro.iptv.presenters.WeatherPresenter;
import co.dalnetro.iptv.views.WeatherView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherFragment extends Fragment implements WeatherView {

  @BindView(R.id.loading) ProgressBar loading;
  @BindView(R.id.weather_icon) ImageView weather_icon;
  @BindView(R.id.weather_temperature) TextView weather_temperature;
  @BindView(R.id.text_city_name) TextView cityNameTv;

  WeatherPresenter presenter;

  @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    // Layout from another package's R class, while the ids come from co.dalnetro.iptv.R.
    View view = inflater.inflate(sy.e_lcom.iptv.R.layout.fragment_weather, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The presenter is created before registering on the bus, so any event delivered after
    // registration finds it set.
    presenter = new WeatherPresenter(this);

    // Hidden until the first showWeather, so no blank values show during the first load.
    weather_icon.setVisibility(View.GONE);
    weather_temperature.setVisibility(View.GONE);
    cityNameTv.setVisibility(View.GONE);

    EventBus.getDefault().register(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unregistering first stops further events before the presenter they call is detached and
    // nulled.
    EventBus.getDefault().unregister(this);
    presenter.detachView();
    presenter = null;
  }

  /**
   * MAIN mode delivers on the UI thread, whichever thread posts the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    switch (event) {
      case UPDATE_WEATHER_INFO:
        presenter.refresh();
        break;
    }
  }

  @Override public void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  @Override public void showWeather(final Weather weather) {
    weather_icon.setImageResource(weather.getIconResource());
    // The int cast drops any fraction toward zero: 21.7 shows as "21° C" and -3.6 as "-3° C".
    weather_temperature.setText(TextUtils.concat(String.valueOf((int) weather.temperature), "° C"));

    weather_icon.setVisibility(View.VISIBLE);
    weather_temperature.setVisibility(View.VISIBLE);
    cityNameTv.setVisibility(View.VISIBLE);
    cityNameTv.setText(weather.cityName);
  }
}
