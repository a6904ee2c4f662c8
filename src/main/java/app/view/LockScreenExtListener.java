/*
 * Callbacks for the notification stack: open a notification, open its settings, or react when the
 * list changes.
 */
package app.view;

import android.service.notification.StatusBarNotification;

/**
 * Actions from the top notification stack of the notification centre.
 */
public interface LockScreenExtListener {
    void onOpenNotification(StatusBarNotification sbn);

    void onOpenSettings(StatusBarNotification sbn);

    void onListChanged();
}
