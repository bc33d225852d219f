/*
 * Callbacks a screen implements to toggle loading and show one Weather value.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Weather;

public interface WeatherView {
    void showLoading();

    void hideLoading();

    void showWeather(Weather weather);
}
