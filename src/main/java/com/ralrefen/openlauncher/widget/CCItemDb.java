/*
 * Draws a round control-centre tile whose fill colour is worked out in reload() and cached in
 * model, so onDraw only paints the cached colour. setType and reset mark the model changed and
 * rebuild it. A bare reload() keeps the cached colour unless changed was set, and always schedules
 * a redraw.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import weather.ScreenRecordState;

/**
 * A control-centre tile drawn as a round button; type 2 is the screen-record tile, red while a
 * recording runs and grey when idle.
 */
public class CCItemDb extends View {

    /** What the tile shows; reload() rebuilds it when changed. */
    public static class Model {
        /**
         * Starts true so the first reload() computes a colour; reload() clears it once the colour
         * is stored.
         */
        public boolean changed = true;
        int color;
    }

    public final Model model = new Model();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int type;

    public CCItemDb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        // Changing the type always recomputes the colour, since the choice below depends on type.
        reset();
    }

    /** Marks the tile out of date and rebuilds it. */
    public void reset() {
        model.changed = true;
        reload();
    }

    public void reload() {
        if (model.changed) {
            // Red only when this tile's type is 2 and ScreenRecordState.state is 2; every other
            // type is always grey.
            model.color = type == 2 && ScreenRecordState.state == 2 ? Color.rgb(229, 57, 53) : Color.rgb(120, 120, 128);
            model.changed = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(model.color);
        // The radius is half the shorter side, so the circle fits inside non-square bounds.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
