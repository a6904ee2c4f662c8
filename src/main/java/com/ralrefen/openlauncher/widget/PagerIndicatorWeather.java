/*
 * Draws dots from live ViewPager state: each onDraw reads the count from the pager's current
 * adapter and the highlighted dot from its current item. A page listener and a data-set observer
 * only invalidate, so a page change or an adapter data change triggers a redraw. setViewPager
 * detaches both from the previous pager and adapter before attaching to the new one.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under the weather pages: one per page, the current one solid white.
 */
public class PagerIndicatorWeather extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are fixed at construction from the density: 3 dp radius and 10 dp between dot
     * centres.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    /**
     * The adapter the observer was registered on, kept so it can be unregistered even if the pager
     * later gets another adapter.
     */
    private PagerAdapter observedAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public PagerIndicatorWeather(Context context) {
        this(context, null);
    }

    public PagerIndicatorWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 10 * density;
    }

    public void setViewPager(ViewPager pager) {
        // Unhooking first lets setViewPager be called again without the old pager or adapter still
        // invalidating this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        // An adapter set on the pager after this call isn't observed, though its count is still
        // read at draw time.
        if (pager.getAdapter() != null) {
            observedAdapter = pager.getAdapter();
            observedAdapter.registerDataSetObserver(dataObserver);
        }
        invalidate();
    }

    public int getCount() {
        // Zero before setViewPager or while the pager has no adapter, which makes onDraw draw
        // nothing.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Centres lie gap apart and the row is centred on the centres: 3 pages, a 30 px gap and a
        // 300 px view put them at 120, 150 and 180.
        float width = (count - 1) * gap;
        float x = (getWidth() - width) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current item is read for each dot; the others are drawn half-transparent white
            // (alpha 0x80).
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
