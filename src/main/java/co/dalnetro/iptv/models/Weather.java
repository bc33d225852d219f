package co.dalnetro.iptv.models;

import sy.e_lcom.iptv.R;

/**
 * Current weather of one city, filled by WeatherPresenter from the weather document.
 */
public class Weather {
    public double temperature;
    public String icon;
    public String cityName;

    /**
     * Drawable for the icon code, day ("d") and night ("n") codes alike.
     */
    public int getIconResource() {
        switch (icon) {
            case "02d": case "02n": return R.drawable.weather_few_clouds;
            case "03d": case "03n": return R.drawable.weather_scattered_clouds;
            case "04d": case "04n": return R.drawable.weather_broken_clouds;
            case "09d": case "09n": return R.drawable.weather_showers;
            case "10d": case "10n": return R.drawable.weather_rain;
            case "11d": case "11n": return R.drawable.weather_thunder;
            case "13d": case "13n": return R.drawable.weather_snow;
            case "50d": case "50n": return R.drawable.weather_mist;
        }
        // "01d"/"01n" and unknown codes show clear sky.
        return R.drawable.weather_clear;
    }
}
