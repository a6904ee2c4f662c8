/*
 * Watches the phone's notifications for the launcher's overlays. Once the system connects this
 * listener, it publishes itself in myService until it disconnects or is destroyed. Every posted or
 * removed notification is forwarded to the notification centre held by OverlayService. Call
 * notifications from other apps update coCuocGoiDenOTT: a post sets the flag at once, while a
 * removal recounts the active notifications, so the flag clears only when no call notification is
 * left.
 */
package com.ralrefen.openlauncher.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;

/**
 * Notification listener: the notification centre reads the active notifications from the
 * connected instance (myService) and cancels through it. An ongoing call notification of another
 * app sets coCuocGoiDenOTT ("an OTT call is in progress"), so the lock screen is not added then.
 */
public class NotificationServiceCustom extends NotificationListenerService {

    /**
     * Static handle to the connected instance. It is null while none is connected, so callers must
     * check it before use.
     */
    public static NotificationServiceCustom myService;

    public boolean coCuocGoiDenOTT = false;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        // Catches calls that are already ringing when the listener connects, since no post event
        // arrives for them.
        refreshCallFlag();
    }

    @Override
    public void onListenerDisconnected() {
        // Cleared only if it still points to this instance, so an old instance going away does not
        // wipe a newer connected one.
        if (myService == this) myService = null;
        super.onListenerDisconnected();
    }

    @Override
    public void onDestroy() {
        if (myService == this) myService = null;
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (isCall(sbn)) coCuocGoiDenOTT = true;
        refreshNotificationCenter(sbn, true);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Recounts instead of clearing: with two call notifications showing, removing one leaves
        // the flag true.
        if (isCall(sbn)) refreshCallFlag();
        refreshNotificationCenter(sbn, false);
    }

    private boolean isCall(StatusBarNotification sbn) {
        // The launcher's own notifications never count; only another app's notification in the
        // call category does.
        return sbn != null && !getPackageName().equals(sbn.getPackageName())
                && Notification.CATEGORY_CALL.equals(sbn.getNotification().category);
    }

    private void refreshCallFlag() {
        boolean call = false;
        try {
            StatusBarNotification[] active = getActiveNotifications();
            if (active != null) {
                for (StatusBarNotification sbn : active) {
                    if (isCall(sbn)) call = true;
                }
            }
        } catch (Exception ignored) {
        }
        // If reading the active notifications throws, call stays false, so the flag ends up
        // cleared.
        coCuocGoiDenOTT = call;
    }

    /** An open notification centre reloads its list when a notification comes or goes. */
    private void refreshNotificationCenter(StatusBarNotification sbn, boolean posted) {
        OverlayService service = OverlayService.overlayService;
        // There is nothing to forward while the overlay service is not running or has no centre
        // drawn.
        if (service == null || service.notificationCenter == null) return;
        if (posted) {
            service.notificationCenter.onNotificationPosted(sbn);
        } else {
            service.notificationCenter.onNotificationRemoved(sbn);
        }
        // A full reload happens only while the centre is visible; a hidden centre gets just the
        // single-notification callback.
        if (service.notificationCenter.isShown()) {
            service.notificationCenter.loadNotificationsAsync();
        }
    }

    /** True when some media session is active (the header shows its player card then). */
    public boolean checkMpController() {
        try {
            MediaSessionManager msm = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            // The query must name an enabled notification listener component. Without listener
            // access it throws, and the catch returns false.
            List<MediaController> controllers = msm.getActiveSessions(new ComponentName(this, NotificationServiceCustom.class));
            return controllers != null && !controllers.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
