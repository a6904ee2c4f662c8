/*
 * Draws nothing but a fixed background of black at alpha 0x66 (about 40%), so whatever lies behind
 * shows through, darkened.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frosted plate tinted with a colour: a translucent dark tint over what lies behind it.
 */
public class BlurViewColor extends View {

    public BlurViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66000000);
    }
}
