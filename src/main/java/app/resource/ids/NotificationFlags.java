/*
 * Resource ids of the alarm notification icons; smallIcon is the same drawable as
 * DrawableIds.notificationIcon.
 */
package app.resource.ids;

import com.ralrefen.openlauncher.R;

/** Icons of the Clock app's alarm notification. */
public final class NotificationFlags {
    private NotificationFlags() {
    }

    public static final int smallIcon = R.drawable.ic_clock_notification;
    public static final int actionIcon = R.drawable.ic_alarm_dismiss;
}
