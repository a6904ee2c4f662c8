/*
 * An empty FrameLayout panel that adds no behaviour; its children and look are set wherever it is
 * used.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Home-screen panel shown while the launcher optimizes its data.
 */
public class HomeOptimizing extends FrameLayout {

    /**
     * The two-argument constructor is the one Android calls when the view is inflated from XML.
     */
    public HomeOptimizing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
