/*
 * A bare FrameLayout with only the constructor used for XML inflation; it adds no behaviour of its
 * own.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A category folder of the app library.
 */
public class CategoryFolder extends FrameLayout {

    public CategoryFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
