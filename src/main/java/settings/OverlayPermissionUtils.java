package settings;

import android.content.Context;
import android.provider.Settings;

/**
 * The "draw over other apps" permission the overlays need.
 */
public class OverlayPermissionUtils {

    public static boolean isOverlayGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
