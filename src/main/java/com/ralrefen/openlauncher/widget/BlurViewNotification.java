/*
 * Draws, as a view's background, the piece of a scaled-down blurred screen image that lies behind
 * the view on screen. Its owner calls drawBlur before each frame; a redraw happens only when the
 * bitmap, the enabled flag or the view's screen position changed. onDraw maps the view's screen
 * rectangle into the bitmap by the bitmap-to-screen ratio, and onMeasure asks for no size of its
 * own.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background of a notification row: draws the part of the blurred wallpaper (a scaled-down copy of
 * the whole screen) that lies behind the view.
 */
public class BlurViewNotification extends View {
    private Bitmap blur;
    private boolean enabled;
    /**
     * Reused for each frame, so no arrays or rects are allocated while drawing.
     */
    private final int[] location = new int[2];
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public BlurViewNotification(Context context) {
        super(context);
    }

    public BlurViewNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the blurred wallpaper and redraws. */
    public void applyBlur(boolean enabled, Bitmap bitmap) {
        this.enabled = enabled;
        this.blur = bitmap;
        invalidate();
    }

    /** Called before each frame: redraws only when the bitmap or the view's place changed. */
    public void drawBlur(boolean enabled, Bitmap bitmap) {
        // The previous position is kept before getLocationOnScreen overwrites location, so a move
        // can be seen.
        int x = location[0], y = location[1];
        getLocationOnScreen(location);
        // The bitmap is compared by reference: a new bitmap redraws, while the same one changed in
        // place does not.
        if (bitmap != blur || enabled != this.enabled || x != location[0] || y != location[1]) {
            applyBlur(enabled, bitmap);
        }
    }

    /**
     * A card's background: it takes the size its card gives it exactly and asks for no room of its
     * own, so a card wraps its text rather than the whole stack's height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(exactSize(widthMeasureSpec), exactSize(heightMeasureSpec));
    }

    private static int exactSize(int measureSpec) {
        // Any mode other than EXACTLY gives 0, so the view never pushes its parent to grow.
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when off, unset or recycled, leaving the view transparent.
        if (!enabled || blur == null || blur.isRecycled()) return;
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        if (screenW <= 0 || screenH <= 0) return;
        getLocationOnScreen(location);
        // For a 270x480 bitmap of a 1080x1920 screen, sx and sy are 0.25; a view at (0, 400) sized
        // 1080x200 reads src (0, 100, 270, 150).
        float sx = (float) blur.getWidth() / screenW;
        float sy = (float) blur.getHeight() / screenH;
        src.set((int) (location[0] * sx), (int) (location[1] * sy),
                (int) ((location[0] + getWidth()) * sx), (int) ((location[1] + getHeight()) * sy));
        // The source piece is stretched over the whole view.
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(blur, src, dst, null);
    }
}
