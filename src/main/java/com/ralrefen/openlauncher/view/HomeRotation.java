/*
 * Covers the home screen with opaque black each time onScreenOn is called, fades it to transparent
 * over 400 ms, then sets it to GONE so it stops drawing and taking touches.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Dark veil over the home screen that fades away when the screen turns on, so the desktop
 * appears gradually instead of at once.
 */
public class HomeRotation extends FrameLayout {

    public HomeRotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
    }

    /** Called when the screen turns on, from any thread. */
    public void onScreenOn() {
        // post moves the work onto the UI thread. Cancelling first stops a fade that is still
        // running, so a new call always starts again from full black.
        post(() -> {
            animate().cancel();
            setAlpha(1f);
            setVisibility(VISIBLE);
            animate().alpha(0f).setDuration(400).withEndAction(() -> setVisibility(GONE)).start();
        });
    }
}
