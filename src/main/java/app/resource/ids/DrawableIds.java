/*
 * Holds the Clock notification icon resource id as a constant; it cannot be instantiated.
 */
package app.resource.ids;

import com.ralrefen.openlauncher.R;

/** Icons of the Clock app. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int notificationIcon = R.drawable.ic_clock_notification;
}
