/*
 * A FrameLayout with only the constructor used for XML inflation; all drawing and touch handling
 * come from its base.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Fast-scroll strip beside the app library list.
 */
public class FastScrollView extends FrameLayout {

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
