/*
 * Draws nothing but a fixed background of white at alpha 0x33 (about 20%), so whatever lies behind
 * shows through, slightly lightened.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frosted plate behind a home-screen element: a translucent light tint over the wallpaper.
 */
public class BlurView extends View {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x33FFFFFF);
    }
}
