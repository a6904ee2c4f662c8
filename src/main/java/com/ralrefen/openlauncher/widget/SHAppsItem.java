/*
 * A LinearLayout with no added behaviour; its orientation and children are set wherever it is
 * used.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One suggested app of an SHApps row.
 */
public class SHAppsItem extends LinearLayout {

    public SHAppsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
