/*
 * Builds a NotificationChannel from id, name and importance; it applies only once registered with
 * NotificationManager.
 */
package notification;

import android.app.NotificationChannel;

/** Makes the notification channels of the Clock app. */
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
