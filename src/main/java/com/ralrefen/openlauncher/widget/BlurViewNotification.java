package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background of a notification row: draws the part of the blurred wallpaper that lies under the
 * view on screen, so the row looks like frosted glass.
 */
public class BlurViewNotification extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] location = new int[2];
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private boolean enabled;
    private Bitmap blurBitmap;

    public BlurViewNotification(Context context) {
        this(context, null);
    }

    public BlurViewNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the blurred wallpaper (screen-sized or scaled down) and redraws. */
    public void applyBlur(boolean enabled, Bitmap blurBitmap) {
        this.enabled = enabled;
        this.blurBitmap = blurBitmap;
        invalidate();
    }

    /** Redraws with the blurred wallpaper after the view moved on screen. */
    public void drawBlur(boolean enabled, Bitmap blurBitmap) {
        applyBlur(enabled, blurBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!enabled || blurBitmap == null || blurBitmap.isRecycled() || getWidth() == 0) {
            return;
        }
        getLocationOnScreen(location);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        float scale = screenW > 0 ? (float) blurBitmap.getWidth() / screenW : 1f;
        src.set((int) (location[0] * scale), (int) (location[1] * scale),
                (int) ((location[0] + getWidth()) * scale), (int) ((location[1] + getHeight()) * scale));
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(blurBitmap, src, dst, paint);
    }
}
