/*
 * Guards a window layout field that exists only from API 28 onwards. On older platforms the call
 * does nothing, so callers need no version check of their own.
 */
package compat;

import android.os.Build;
import android.view.WindowManager;

/** Window layout parameters that exist only on newer platforms. */
public final class WindowParamsCompat {
    private WindowParamsCompat() {
    }

    /**
     * Sets how the window lays out around a display cutout (API 28+; a
     * WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* value).
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
