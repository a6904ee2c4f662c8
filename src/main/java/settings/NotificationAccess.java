/*
 * Checks whether the app's package is among the enabled notification listeners, and opens the
 * system screen where the user can enable it.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification-listener access: whether the user granted it, and the system screen to grant it.
 */
public class NotificationAccess {

    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void request(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to open the screen is swallowed, and the call then has no effect.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
