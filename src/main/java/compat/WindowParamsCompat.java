package compat;

import android.view.WindowManager;

/**
 * Sets the display-cutout mode of overlay window params (API 28+): 1 lays the window out into
 * the short edges of a cutout.
 */
public class WindowParamsCompat {

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
