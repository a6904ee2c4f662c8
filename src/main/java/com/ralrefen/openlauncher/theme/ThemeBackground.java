/*
 * A plain View that fills its whole bounds either with the theme's background drawable, when one
 * is set and found, or with a rounded rectangle in the paint colour. setPlate and setBg only store
 * state and invalidate; onDraw chooses between the two on every draw.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background plate of a themed panel or card: a rounded rectangle in the theme's colour, drawn
 * behind the views placed over it.
 */
public class ThemeBackground extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private Drawable themeDrawable;

    public ThemeBackground(Context context) {
        this(context, null);
    }

    public ThemeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
        // The default corner radius is 16 dp, converted to pixels with the density.
        radius = 16 * getResources().getDisplayMetrics().density;
    }

    /** Sets the fill colour and corner radius (px) of the plate. */
    public void setPlate(int color, float radius) {
        // The radius here is taken in pixels, while the default was derived from dp.
        paint.setColor(color);
        this.radius = radius;
        invalidate();
    }

    public int getPlateColor() {
        return paint.getColor();
    }

    /** Uses the theme's background image instead of the plain plate. */
    public void setBg(ThemeConfig.Background bg) {
        // A null bg, or a background whose image the theme lacks, clears the image and brings the
        // plate back.
        themeDrawable = bg == null ? null : bg.getDrawable();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (themeDrawable != null) {
            // The image is stretched over the whole view; neither the radius nor the plate colour
            // applies to it.
            themeDrawable.setBounds(0, 0, getWidth(), getHeight());
            themeDrawable.draw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
