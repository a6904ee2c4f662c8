/*
 * Home-screen widget showing a live analog clock. init builds a ClockDrawable set to the device
 * zone and face, and onMeasure fits it into a centered square. onDraw paints a rounded dark
 * background, draws the clock and schedules the next frame. Tapping opens the clock activity.
 */
package app.clock;

import settings.HomeIntentFactory;
import settings.AppManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;

import com.lorlarix.appcon.clock.ClockHomeActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.Item;

import utils.LogUtils;

import java.util.TimeZone;

public class ClockWidget extends BaseWidgetView {
    public ClockDrawable clockDrawable;
    private Paint backgroundPaint;
    /**
     * Posted from onDraw to request the next frame; postInvalidate can be called from any thread.
     */
    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            ClockWidget.this.postInvalidate();
        }
    };

    public ClockWidget(Context context, Item item) {
        super(context, item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), getResources().getDimension(R.dimen.widget_clock_corner), getResources().getDimension(R.dimen.widget_clock_corner), this.backgroundPaint);
        this.clockDrawable.draw(canvas);
        // Frames repeat only while the view is shown; removing the pending task first keeps one
        // redraw queued, and 41 ms gives about 24 frames per second.
        if (isShown()) {
            removeCallbacks(this.redrawTask);
            postDelayed(this.redrawTask, 41);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Sizes of 0 or 1 skip the update and keep the previous bounds.
        if (widthSize > 1 && heightSize > 1) {
            // Padding is 5% of the shorter side; a 400x300 spec gives padding 15, size 270 and
            // bounds from (65,15) to (335,285).
            int padding = Math.min(widthSize, heightSize) / 20;
            Rect newBounds = new Rect();
            int size = Math.min(widthSize, heightSize) - (padding * 2);
            newBounds.left = (widthSize - size) / 2;
            newBounds.top = (heightSize - size) / 2;
            newBounds.right = newBounds.left + size;
            newBounds.bottom = newBounds.top + size;
            this.clockDrawable.setBounds(newBounds);
        }
    }

    private void openClock(View view) {
        Home home = Home.instance;
        // Taps do nothing unless the home activity exists and its desktop is idle.
        if (home != null && home.binding.desktop.isIdle()) {
            try {
                // Prefers the launcher's own App entry for the clock activity; otherwise starts it
                // directly with FLAG_ACTIVITY_NEW_TASK (268435456), which startActivity needs from
                // a non-activity context.
                App app = AppManager.getInstance(getContext()).findAppByComponent(getContext().getPackageName(), ClockHomeActivity.class.getName());
                if (app != null) {
                    HomeIntentFactory.launchApp(getContext(), app);
                } else {
                    Intent intent = new Intent(getContext(), ClockHomeActivity.class);
                    intent.addFlags(268435456);
                    getContext().startActivity(intent, HomeIntentFactory.makeLaunchOptions(this));
                }
            } catch (Exception e) {
                // Launch failures are only logged, so a failed tap has no visible effect.
                LogUtils.log("wgc clock " + e.getMessage());
            }
        }
    }

    @Override
    public void init() {
        super.init();
        // Clears the will-not-draw flag so onDraw is called.
        setWillNotDraw(false);
        this.backgroundPaint = new Paint(1);
        this.backgroundPaint.setColor(Color.parseColor("#1d1d1f"));
        setOnClickListener(this::openClock);
        // onMeasure and onDraw dereference clockDrawable, so they rely on init having created it.
        this.clockDrawable = new ClockDrawable(getContext());
        this.clockDrawable.setTimeZone(TimeZone.getDefault(), false);
        this.clockDrawable.setFace(ContextCompat.getDrawable(getContext(), R.drawable.ic_clock_face));
    }
}
