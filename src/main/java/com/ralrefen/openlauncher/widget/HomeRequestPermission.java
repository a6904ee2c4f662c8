/*
 * An empty FrameLayout panel with no behaviour of its own; its children and look are set wherever
 * it is used.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Home-screen panel that asks the user for a missing permission.
 */
public class HomeRequestPermission extends FrameLayout {

    /**
     * The two-argument constructor is the one Android calls when the view is inflated from XML.
     */
    public HomeRequestPermission(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
