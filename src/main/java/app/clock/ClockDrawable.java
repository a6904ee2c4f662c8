/*
 * Draws an analog clock whose hour, minute and second hands are bitmaps rotated to the current
 * time in a chosen time zone. A host sets the face and zone, then setBounds triggers
 * onBoundsChange, which stores the bounds and derives the hand scale. On each draw the time comes
 * from getCalendar and is turned into angles by setTime. The face and label are painted, then
 * drawHand places each hand. The bounds also serve as the intrinsic size, so nothing is drawn
 * until they are set.
 */
package app.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.dao.BaseTypeface;

import utils.DisplayUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class ClockDrawable extends Drawable {
    private Paint fillPaint;
    private Paint hourPaint;
    private Paint minutePaint;

    /**
     * Decoded once in the constructor; the hour bitmap's height sets the shared scale in
     * onBoundsChange.
     */
    private Bitmap hourHand;
    private Bitmap minuteHand;
    private Bitmap secondHand;
    private Drawable faceDrawable;

    /**
     * Degrees clockwise from twelve, written by setTime and read by draw on the same frame.
     */
    private float hourAngle;
    private float minuteAngle;
    private float secondAngle;

    private Context context;
    private Rect bounds;
    private final Rect textBounds = new Rect();
    private TextPaint textPaint;
    /**
     * Text drawn above the dial center by drawLabel; nothing is drawn while it is null or empty.
     */
    private String label;
    /**
     * Bitmap-to-screen factor shared by all three hands, 1 until onBoundsChange computes it.
     */
    private float scale = 1.0f;
    /**
     * Cached by getCalendar and reused on every frame instead of allocating a new calendar.
     */
    private Calendar calendar;
    private TimeZone timeZone;
    private boolean showOffset;
    /**
     * Compact mode draws only the hands, skipping face and label, and uses thicker stroke ratios.
     */
    private boolean compact = false;
    private boolean showLabel = true;

    public ClockDrawable(Context context) {
        this.context = context;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        hourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourPaint.setStyle(Paint.Style.STROKE);
        hourPaint.setStrokeCap(Paint.Cap.ROUND);
        hourPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 4.0f));
        minutePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minutePaint.setStyle(Paint.Style.STROKE);
        minutePaint.setStrokeCap(Paint.Cap.ROUND);
        minutePaint.setColor(Color.parseColor("#eb9d36"));
        minutePaint.setStrokeWidth(DisplayUtils.dpToPx(context, 1.5f));
        hourHand = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_clock_hour);
        minuteHand = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_clock_minute);
        secondHand = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_clock_second);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // -2 is PixelFormat.TRANSLUCENT.
        return -2;
    }

    @Override
    public int getIntrinsicWidth() {
        // Before onBoundsChange there is no size, so the Drawable default of -1 is reported.
        if (bounds == null) {
            return super.getIntrinsicWidth();
        }
        return bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        if (bounds == null) {
            return super.getIntrinsicHeight();
        }
        return bounds.height();
    }

    /**
     * Scales the bitmap, rotates it about a pivot at its horizontal middle and cPos of its height,
     * then moves that pivot to the center of the bounds, so the hand turns around the dial center;
     * e.g. scale 0.5 on a 40x200 bitmap with cPos 0.9 gives w=20, h=100, pivot (10, 90), then a
     * shift by (size/2 - 10, size/2 - 90).
     */
    private void drawHand(Canvas canvas, Bitmap hand, float angle, float cPos) {
        float w = hand.getWidth() * this.scale;
        float h = hand.getHeight() * this.scale;
        Matrix matrix = new Matrix();
        matrix.postScale(this.scale, this.scale);
        matrix.postRotate(angle, w / 2.0f, h * cPos);
        matrix.postTranslate((getIntrinsicWidth() / 2.0f) - (w / 2.0f), (getIntrinsicHeight() / 2.0f) - (h * cPos));
        canvas.drawBitmap(hand, matrix, null);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Draws the label centered horizontally with its baseline one text size above center, and
     * below it a signed hour offset two text sizes below center; hand picks the normal label color
     * when true and the highlight color when false.
     */
    public void drawLabel(Canvas canvas, boolean hand) {
        if (!TextUtils.isEmpty(this.label) && this.showLabel) {
            if (this.textPaint == null) {
                this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                this.textPaint.setTypeface(BaseTypeface.getBold());
            }
            // A tenth of the face, e.g. 30 px text on a 300 px face.
            this.textPaint.setTextSize(((float) getFaceSize()) / 10.0f);

            if (hand) {
                this.textPaint.setColor(ContextCompat.getColor(this.context, R.color.clock_label_normal));
            } else {
                this.textPaint.setColor(ContextCompat.getColor(this.context, R.color.dial_highlight_line));
            }
            this.textPaint.getTextBounds(this.label, 0, this.label.length(), this.textBounds);

            canvas.drawText(this.label, (((float) getFaceSize()) - ((float) this.textBounds.width())) / 2.0f, (((float) getFaceSize()) / 2.0f) - this.textPaint.getTextSize(), this.textPaint);
            if (showOffset) {
                // The expression below equals (clock raw offset + clock DST savings) minus (device
                // raw offset + device DST savings), truncated toward zero; a device at UTC with no
                // DST and a clock at UTC+9 gives 9, a +5:30 zone gives 5. It reads timeZone, so
                // setTimeZone must have run.
                TimeZone systemDefault = TimeZone.getDefault();
                // Whole-hour difference between this clock's zone and the device zone
                long offsetHours = -(((systemDefault.getRawOffset() - this.timeZone.getRawOffset()) + systemDefault.getDSTSavings()) - this.timeZone.getDSTSavings()) / 1000 / 60 / 60;
                // A zero offset draws nothing; positive values get an explicit plus sign,
                // negatives already carry a minus.
                if (offsetHours != 0) {
                    String offsetStr;
                    if (offsetHours > 0) {
                        offsetStr = "+" + offsetHours;
                    } else {
                        offsetStr = offsetHours + "";
                    }
                    this.textPaint.getTextBounds(offsetStr, 0, offsetStr.length(), this.textBounds);
                    canvas.drawText(offsetStr, (((float) getFaceSize()) - ((float) this.textBounds.width())) / 2.0f, (((float) getFaceSize()) / 2.0f) + (this.textPaint.getTextSize() * 2.0f), this.textPaint);
                }
            }
        }
    }

    /**
     * Takes a 24-hour time; each hand creeps with the next finer unit: hour 30° per hour plus 0.5°
     * per minute, minute 6° per minute plus 0.1° per second, second 6° per second plus 0.006° per
     * millisecond. At 15:30:00 the hour angle is 465°, the same rotation as 105°.
     */
    public void setTime(int hour, int minute, int second, int millis) {
        this.hourAngle = ((((float) hour) * 360.0f) / 12.0f) + ((((float) minute) * 30.0f) / 60.0f);
        this.minuteAngle = ((((float) minute) * 360.0f) / 60.0f) + ((((float) second) * 6.0f) / 60.0f);
        this.secondAngle = ((((float) second) * 360.0f) / 60.0f) + ((((float) millis) * 6.0f) / 1000.0f);
    }

    /**
     * The calendar is built once in the zone set at that moment, so a later setTimeZone leaves an
     * existing calendar's zone unchanged; every call resets it to the current time.
     */
    public Calendar getCalendar() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance(this.timeZone);
        }
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        return this.calendar;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without bounds there is no square to draw into.
        if (this.bounds == null) {
            return;
        }
        Calendar calendar = getCalendar();
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        setTime(calendar.get(11), calendar.get(12), calendar.get(13), calendar.get(14));
        canvas.save();
        // Moving the origin to the bounds corner lets face, label and hands use coordinates
        // relative to the square; restore undoes it.
        canvas.translate((float) this.bounds.left, (float) this.bounds.top);
        if (this.compact) {
            this.hourPaint.setColor(-16777216);
        } else {
            // This branch needs setFace to have been called.
            this.faceDrawable.setBounds(0, 0, getFaceSize(), getFaceSize());
            this.faceDrawable.draw(canvas);
            this.hourPaint.setColor(-16777216);
            drawLabel(canvas, true);
        }
        // Drawn in this order so the second hand ends on top; the cPos values set how far down
        // each bitmap its pivot sits.
        drawHand(canvas, this.hourHand, this.hourAngle, 0.9f);
        drawHand(canvas, this.minuteHand, this.minuteAngle, 0.93f);
        drawHand(canvas, this.secondHand, this.secondAngle, 0.8f);
        canvas.restore();
    }

    /**
     * Falls back to the intrinsic width, which is -1 while bounds are unset.
     */
    public int getFaceSize() {
        if (this.bounds != null) {
            return this.bounds.width();
        }
        return getIntrinsicWidth();
    }

    public void setFace(Drawable faceDrawable) {
        this.faceDrawable = faceDrawable;
    }

    /**
     * showOffset only matters in drawLabel, which also needs a non-empty label.
     */
    public void setTimeZone(TimeZone timeZone, boolean showOffset) {
        this.timeZone = timeZone;
        this.showOffset = showOffset;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = bounds;
        // Strokes scale with the face: on 320 px, compact gives 12.5 and about 4.4 px, normal
        // gives 10 and about 3.6 px.
        if (this.compact) {
            this.hourPaint.setStrokeWidth(((float) getFaceSize()) / 25.6f);
            this.minutePaint.setStrokeWidth(((float) getFaceSize()) / 72.0f);
        } else {
            this.hourPaint.setStrokeWidth(((float) getFaceSize()) / 32.0f);
            this.minutePaint.setStrokeWidth(((float) getFaceSize()) / 90.0f);
        }
        // Makes the hour bitmap 32% of the face height and applies the same factor to all hands; a
        // 400 px face with a 200 px hour bitmap gives 0.64.
        this.scale = (((float) getIntrinsicHeight()) / ((float) this.hourHand.getHeight())) * 0.32f;
    }
}
