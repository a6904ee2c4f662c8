/*
 * Keeps the inherited dot row in step with a ViewPager: count and position are copied on
 * setViewPager, then updated on each page selection.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Page dots that follow a ViewPager.
 */
public class PagerIndicatorNormal extends PagerIndicator {

    public PagerIndicatorNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Without an adapter the count is 0, which draws no dots.
        setCount(viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0);
        setCurrent(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The count is reread on every selection, so pages added to the adapter appear
                // once the user changes page.
                if (viewPager.getAdapter() != null) {
                    setCount(viewPager.getAdapter().getCount());
                }
                setCurrent(position);
            }
        });
    }
}
