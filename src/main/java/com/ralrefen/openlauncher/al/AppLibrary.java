package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app library page of the home screen.
 */
public class AppLibrary extends FrameLayout {

    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
