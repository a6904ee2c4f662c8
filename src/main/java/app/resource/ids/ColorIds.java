/*
 * Holds constants that map readable names to the Clock colour resource ids; it cannot be
 * instantiated.
 */
package app.resource.ids;

import com.ralrefen.openlauncher.R;

/** Colours of the Clock app. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int accentColor = R.color.clock_accent;
    public static final int notificationColor = R.color.clock_notification;
}
