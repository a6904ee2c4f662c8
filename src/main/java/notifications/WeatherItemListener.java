/*
 * Removal passes the location record itself, while a tap passes only its position in the list.
 */
package notifications;

import com.ralrefen.openlauncher.model.LocationWeather;

/** Events of the saved-locations list: a row swiped away, a row tapped. */
public interface WeatherItemListener {
    void onRemove(LocationWeather locationWeather);

    void onClick(int position);
}
