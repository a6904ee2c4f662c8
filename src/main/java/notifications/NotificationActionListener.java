package notifications;

import android.service.notification.StatusBarNotification;

/**
 * Actions from the notification centre's list (NotificationAdapter).
 */
public interface NotificationActionListener {
    /** A row was tapped: open its notification. */
    void onOpenNotification(StatusBarNotification sbn);

    /** The options button: the app's notification settings. */
    void onOpenSettings(StatusBarNotification sbn);

    /** Rows were added or removed by the list itself (group expanded). */
    void onListChanged();
}
