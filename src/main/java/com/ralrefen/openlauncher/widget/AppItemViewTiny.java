/*
 * A LinearLayout subclass with no behaviour of its own; it can only be built with an AttributeSet,
 * as when inflated from a layout, and gets its children from there.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Small app icon with its label.
 */
public class AppItemViewTiny extends LinearLayout {

    public AppItemViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
