/*
 * Both touch entry points check scrollingEnabled: while it is false the view never intercepts its
 * children's touches and passes only ACTION_DOWN on to ScrollView, so the content stays where it
 * is.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** A ScrollView whose scrolling by touch can be switched off while another gesture runs. */
public class ScrollViewExt extends ScrollView {
    private boolean scrollingEnabled = true;

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, children keep every touch instead of losing it to a scroll.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN still reaches ScrollView while disabled so its gesture state is set up; any
        // other event returns false and is ignored.
        if (!scrollingEnabled && ev.getAction() != MotionEvent.ACTION_DOWN) return false;
        return super.onTouchEvent(ev);
    }
}
