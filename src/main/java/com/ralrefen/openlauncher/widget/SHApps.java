/*
 * A LinearLayout with no added behaviour; its orientation and children are set wherever it is
 * used.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of suggested apps on the home screen.
 */
public class SHApps extends LinearLayout {

    public SHApps(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
