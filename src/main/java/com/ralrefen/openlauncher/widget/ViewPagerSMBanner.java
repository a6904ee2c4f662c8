/*
 * Overrides only touch dispatch: on each finger-down it asks its parent chain not to intercept, so
 * the whole gesture stays with this pager.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the slide menu's theme banner. It keeps the touch while the finger moves across it,
 * so a swipe turns the banner instead of dragging the slide menu away.
 */
public class ViewPagerSMBanner extends ViewPager {

    public ViewPagerSMBanner(Context context) {
        super(context);
    }

    public ViewPagerSMBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Asked again on every ACTION_DOWN because parents reset the disallow request at the
            // start of each new gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
