/*
 * A single-method callback that hands over a weather page's current conditions.
 */
package app.weather.ui;

import com.ralrefen.openlauncher.model.WeatherData;

/** Told when a weather page has current data to show (from the cache or the network). */
public interface WeatherListener {
    void onCurrentWeather(WeatherData.CurrentData currentData);
}
