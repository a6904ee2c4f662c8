/*
 * An empty FrameLayout panel that adds no behaviour; its children and look are set wherever it is
 * used.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Home-screen panel that warns that the blur effect is unavailable.
 */
public class HomeWarningBlur extends FrameLayout {

    /**
     * The two-argument constructor is the one Android calls when the view is inflated from XML.
     */
    public HomeWarningBlur(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
