/*
 * A RelativeLayout with one extra action: clearTouch sends a synthetic cancel through the normal
 * dispatch path, so every child tracking the current gesture receives ACTION_CANCEL.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root layout of the home screen; it also serves as the drag layer over the desktop.
 */
public class RLExt extends RelativeLayout {

    public RLExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cancels the touch gesture in progress, so no child keeps a pressed or dragging state after
     * a long press has taken over.
     */
    public void clearTouch() {
        long now = SystemClock.uptimeMillis();
        // The coordinates don't matter for a cancel; the event comes from the MotionEvent pool and
        // is recycled once dispatched.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
