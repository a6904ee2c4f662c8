/*
 * Four callbacks for the built-in rows and one for an app row, which passes the chosen
 * WidgetChooseItem.
 */
package notifications;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

/** Taps on the rows of the widget picker. */
public interface WidgetChooseListener {
    void onClockClick();

    void onItemClick(WidgetChooseItem item);

    void onWeatherClick();

    void onBatteryClick();

    void onPhotoClick();
}
