/*
 * Draws a horizontally centred row of dots, one per page, with the current page picked out by
 * colour. setCount, setCurrent and setColors only store values and invalidate; the geometry is
 * worked out anew in each onDraw from the view size and screen density.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page, with the current page drawn opaque.
 */
public class PagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;
    /**
     * Opaque white for the current dot and 40% white (alpha 0x66) for the others until setColors
     * is called.
     */
    private int currentColor = 0xFFFFFFFF;
    private int otherColor = 0x66FFFFFF;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        // Pulls current back into range when the count shrinks, e.g. current 4 with count 3
        // becomes 2; setCurrent itself does no clamping.
        if (current >= count) {
            current = Math.max(0, count - 1);
        }
        invalidate();
    }

    /** Dots for a light background; Home keeps the white ones. */
    public void setColors(int currentColor, int otherColor) {
        this.currentColor = currentColor;
        this.otherColor = otherColor;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One page or none draws no dots.
        if (count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3.5f * density;
        float gap = 10 * density;
        // At density 2 the radius is 7 and the gap 20, so 3 dots span 3 x 14 + 2 x 20 = 82 px; in
        // a 200 px view the first centre is at 59 + 7 = 66 and the next at 100.
        float total = count * radius * 2 + (count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? currentColor : otherColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
