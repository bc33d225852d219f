/*
 * Keeps a WeatherView supplied with the weather for the location stored in preferences, and
 * reloads it every ten minutes. The constructor starts this at once. Each refresh sends one
 * request through the shared API and sets a single delayed reload on the handler. A good response
 * becomes a Weather model for the view, and any failure only hides the loading state. detachView
 * nulls the view, which the callbacks check, and cancels the pending reload.
 */
package co.dalnetro.iptv.presenters;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Weather;
import co.dalnetro.iptv.views.WeatherView;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherPresenter {
    private WeatherView view;
    private final Handler handler = new Handler();

    public WeatherPresenter(WeatherView view) {
        this.view = view;
        refresh();
    }

    // Loads the weather now and schedules the next reload in ten minutes
    public void refresh() {
        fetchWeather();
        handler.removeCallbacksAndMessages(null);
        // Clearing first leaves exactly one reload pending, so an outside refresh() call restarts
        // the 600000 ms countdown instead of starting a second loop.
        handler.postDelayed(this::refresh, 10 * 60 * 1000);
    }

    private void fetchWeather() {
        view.showLoading();
        AppManager.getInstance().getApi().getWeather(AppManager.getInstance().getPreferences().getWeatherLocation()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (view == null) return;
                JsonObject jsonObject = response.body();
                if (jsonObject != null && response.isSuccessful()) {
                    Weather weather = new Weather();
                    // Reads main.temp, the icon of the first element of the weather array, and the
                    // top-level name from the body.
                    weather.temperature = jsonObject.get("main").getAsJsonObject().get("temp").getAsDouble();
                    weather.icon = jsonObject.get("weather").getAsJsonArray().get(0).getAsJsonObject().get("icon").getAsString();
                    weather.cityName = jsonObject.get("name").getAsString();
                    view.showWeather(weather);
                    view.hideLoading();
                } else {
                    // An error status or an empty body goes to the same handler as a network
                    // failure, so the loading indicator is hidden in every failed case.
                    onFailure(null, null);
                }
            }

            @Override
            public void onFailure(@Nullable Call<JsonObject> call, @Nullable Throwable t) {
                if (view != null) view.hideLoading();
            }
        });
    }

    /**
     * Callbacks still in flight when this is called leave the view alone.
     */
    public void detachView() {
        view = null;
        handler.removeCallbacksAndMessages(null);
    }
}
