/*
 * A NestedScrollView with only the constructor used for XML inflation; all scrolling behaviour
 * comes from its base.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * Scrolling container of the app library cells.
 */
public class CellContainerScroll extends NestedScrollView {

    public CellContainerScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
