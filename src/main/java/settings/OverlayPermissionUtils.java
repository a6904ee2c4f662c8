/*
 * Requires the overlay setting first, then confirms it with the app-op mode for the app's own uid
 * and package.
 */
package settings;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

/**
 * The "draw over other apps" permission the overlays need: the setting, and the app-op behind it
 * (some systems report the setting while the op is still ignored).
 */
public class OverlayPermissionUtils {

    public static boolean isOverlayGranted(Context context) {
        if (!Settings.canDrawOverlays(context)) return false;
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    Process.myUid(), context.getPackageName());
            // MODE_DEFAULT counts as allowed because in that mode the setting decides, and the
            // setting is already known to be true.
            return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_DEFAULT;
        } catch (Exception e) {
            // If the app-op check throws, the setting alone decides.
            return true;
        }
    }
}
