/*
 * Hosts one widget Item on the desktop or in the slide menu. setPadding insets the hosted widget
 * by the app-wide widget margins, less the AppWidgetHostView's own padding. On the desktop onDraw
 * draws the item label in the bottom padding, and in edit mode dispatchDraw overlays a corner
 * badge whose taps onInterceptTouchEvent turns into a remove request. Long press is timed here
 * rather than by View: a down event posts LongPressChecker after the system long-press timeout,
 * and a 36 px move, an up or a cancel removes it. Once the checker fires, the next intercepted
 * event is taken from the children.
 */
package com.ralrefen.openlauncher.widget;

import settings.AppPreferences;
import settings.WidgetConfig;
import settings.HideAppConfig;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseTypeface;

public class WidgetContainer extends FrameLayout {
    private String label;
    /**
     * Built by initPaint from the text size, icon tint, medium typeface and letter spacing in
     * effect at that moment; initPaint runs again only if this is null.
     */
    private TextPaint textPaint = null;
    /**
     * Static, so the badges are loaded once by whichever container draws first and are shared by
     * all containers. Their bounds are set again before each draw.
     */
    private static Drawable badgeLight, badgeDark;
    private Item item;
    /**
     * Reused Runnable for the long-press timer, created on first use.
     */
    private LongPressChecker longPressChecker;
    /**
     * Kept here because setOnLongClickListener is overridden, so View's own long-click handling
     * never receives this listener.
     */
    private View.OnLongClickListener longClickListener;
    /**
     * Set when the checker ran and the listener returned true; the next intercepted event then
     * takes the gesture from the children.
     */
    private boolean longPressFired;
    /**
     * Down position recorded in onInterceptTouchEvent and used by both move checks.
     */
    private float downX, downY;
    /**
     * Time of the last accepted badge tap, used for the one-second throttle.
     */
    private long lastTapTime = 0;

    public WidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        label = "";
        initPaint();
        // A FrameLayout skips onDraw otherwise, and the label is drawn there.
        setWillNotDraw(false);
    }

    /**
     * Depth-first search of this view and its descendants for a ListView. A view that is not a
     * ViewGroup returns false, and the ListView check comes first because a ListView is itself a
     * ViewGroup.
     */
    private boolean containsListView(View v) {
        if (v instanceof ViewGroup) {

            if (v instanceof ListView) {
                return true;
            }

            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (containsListView(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A null or empty label draws nothing. A label wider than the frame minus 16 px is ellipsized
     * to that width and drawn from x = 8, leaving 8 px on each side; a shorter label is centred.
     */
    private void drawLabel(Canvas canvas) {
        if (TextUtils.isEmpty(label))
            return;
        if (textPaint == null)
            initPaint();
        Rect r = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), r);
        if (r.width() > 0 && label.length() != 0) {
            // The baseline is the inner bottom edge plus the margin_bottom_desktop_indicator
            // dimension, minus the ascent. The ascent is negative, so the text's top sits on that
            // line: height 300, paddingBottom 60, dimension 4 and ascent -12 give y = 256.
            int maxW = getWidth() - 16;
            if (r.width() > maxW)
                canvas.drawText(TextUtils.ellipsize(label, textPaint, maxW, TextUtils.TruncateAt.END).toString(),
                        8.0f,
                        getHeight() - getPaddingBottom() + getResources().getDimension(R.dimen.margin_bottom_desktop_indicator) - textPaint.ascent(),
                        textPaint);
            else
                canvas.drawText(label, (getWidth() - r.width()) / 2.0f, getHeight() - getPaddingBottom() + getResources().getDimension(R.dimen.margin_bottom_desktop_indicator) - textPaint.ascent(), textPaint);
        }
    }

    /**
     * Besides building the paint, this sets longClickListener, through the overridden setter, to
     * one that only returns true. The constructor calls it, so a new container claims every long
     * press until another listener is set.
     */
    private void initPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(AppPreferences.getInstance().getScaledTextSize());
        textPaint.setColor(AppPreferences.getInstance().getIconTint());
        textPaint.setTypeface(BaseTypeface.getMedium());
        textPaint.setLetterSpacing(Application.getInstance().getLetterSpacing());
        setOnLongClickListener(v -> true);
    }

    /**
     * Goes through the overridden setPadding, which ignores the zeros and recomputes the insets.
     */
    private void resetPadding() {
        setPadding(0, 0, 0, 0);
    }

    /**
     * With no listener, a long press still counts as handled.
     */
    private boolean fireLongClick() {
        if (longClickListener != null) {
            return longClickListener.onLongClick(WidgetContainer.this);
        } else {
            return true;
        }
    }

    /**
     * Records the window attach count before posting, so a checker that runs after the view was
     * detached and re-attached does nothing.
     */
    private void startLongPress() {
        longPressFired = false;
        if (longPressChecker == null) {
            longPressChecker = new LongPressChecker();
        }
        longPressChecker.recordAttachCount();
        postDelayed(longPressChecker, ViewConfiguration.getLongPressTimeout());
    }

    /**
     * Also stops this container's own timer and clears longPressFired.
     */
    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        longPressFired = false;
        if (longPressChecker != null) {
            removeCallbacks(longPressChecker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the badge is painted over the widget.
        super.dispatchDraw(canvas);
        if (Home.instance == null) return;
        if (Home.instance.editMode) {
            if (badgeLight == null) {
                badgeLight = getContext().getResources().getDrawable(R.drawable.ic_badge_light, null);
            }
            if (badgeDark == null) {
                badgeDark = getContext().getResources().getDrawable(R.drawable.ic_badge_dark, null);
            }
            // The badge is a square of side cellWidth / 2.2. It is shifted up and left by miniW /
            // 2.4 from the widget margins so it overlaps the widget's corner: a 220 px cell gives
            // miniW 100 and an offset of the margin minus about 41.7. save and restore keep the
            // translation local to the badge.
            float miniW = AppPreferences.getInstance().getCellWidth() / 2.2f;
            canvas.save();
            canvas.translate(Application.getInstance().widgetMarginLeft - miniW / 2.4f, Application.getInstance().widgetMarginTop - miniW / 2.4f);
            if (AppPreferences.getInstance().isDarkMode()) {
                badgeDark.setBounds(0, 0, (int) miniW, (int) miniW);
                badgeDark.draw(canvas);
            } else {
                badgeLight.setBounds(0, 0, (int) miniW, (int) miniW);
                badgeLight.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A ListView anywhere inside sets the shared WidgetConfig.enabled flag on every
                // down.
                if (containsListView(this)) {
                    WidgetConfig.enabled = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                boolean handled = super.dispatchTouchEvent(ev);
                cancelLongPress();
                return handled;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(downX - ev.getX());
                float dy = Math.abs(downY - ev.getY());
                if (dx >= 36 || dy >= 36) {
                    cancelLongPress();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelLongPress();
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public Item getItem() {
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (item.getItemPosition() == HideAppConfig.ItemPosition.Desktop)
            drawLabel(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The hit area matches the badge drawn in dispatchDraw, up to its right and bottom edges.
        // Returning true takes the whole gesture, so the widget underneath never sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (Home.instance != null && Home.instance.editMode) {
                float miniW = AppPreferences.getInstance().getCellWidth() / 2.2f;
                // Touch on the corner badge, throttled to once per second
                if (ev.getX() <= Application.getInstance().widgetMarginLeft - miniW / 2.4f + miniW && ev.getY() <= Application.getInstance().widgetMarginTop - miniW / 2.4f + miniW) {
                    if (System.currentTimeMillis() - lastTapTime >= 1000) {
                        lastTapTime = System.currentTimeMillis();
                        Home.instance.onRemoveItemClick(this, item);
                    }
                    return true;
                }
            }
        }

        // When Home's state is non-zero or the desktop is not idle, the pending long press is
        // dropped and every event is taken from the children. An exception here, as when
        // Home.instance is null, is caught and tracking continues below.
        try {
            if (Home.instance.state != 0 || !Home.instance.binding.desktop.isIdle()) {
                longPressFired = false;
                if (longPressChecker != null) {
                    removeCallbacks(longPressChecker);
                }
                return true;
            }
        } catch (Exception e) {
        }
        // After the checker has fired, the next event is intercepted. That sends ACTION_CANCEL to
        // the children, so the widget does not also treat the press as a click.
        if (longPressFired) {
            longPressFired = false;
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                startLongPress();
                break;
            }
            case MotionEvent.ACTION_UP: {
                cancelLongPress();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(downX - ev.getX());
                float dy = Math.abs(downY - ev.getY());
                // 36 px of movement on either axis ends a pending long press.
                if (dx >= 36 || dy >= 36) {
                    cancelLongPress();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelLongPress();
                break;
            }
        }
        // Every event that reaches this point stores its position in Home's static x and y.
        Home.x = (int) ev.getX();
        Home.y = (int) ev.getY();
        return false;
    }

    /**
     * Takes the touches that no hosted view takes (on its margin and label too), so the rest of the
     * gesture reaches this frame and ends its long-press timer; a swipe is still the desktop's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Padding is recomputed on a later main-thread pass after each focus change, using the
        // frame's current size for the square-centring step.
        post(this::resetPadding);
    }

    /**
     * The item must be set before any setPadding call that gets past the cell-size guard, since
     * that method reads it; the label is copied from the item here.
     */
    public void setItem(Item item) {
        this.item = item;
        label = item.getLabel();
        setPadding(0, 0, 0, 0);
    }

    /**
     * Replaces the text that drawLabel draws on the desktop.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    // Padding is always derived from the widget margins; the given values are ignored
    @Override
    public void setPadding(int padding, int top, int right, int bottom) {
        // Nothing changes until the app has non-zero widget cell sizes.
        if (Application.getInstance().widgetCellWidth == 0 || Application.getInstance().widgetCellHeight == 0) return;
        int widgetPaddingLeft = 0;
        int widgetPaddingTop = 0;
        int widgetPaddingRight = 0;
        int widgetPaddingBottom = 0;
        // The hosted widget's own padding is subtracted so its content sits exactly at the
        // margins: a margin of 16 with host padding 8 gives 8 here. With several AppWidgetHostView
        // children, the last one's padding is used.
        for (int i1 = 0; i1 < getChildCount(); i1++) {
            View child = getChildAt(i1);
            if (child instanceof AppWidgetHostView) {
                widgetPaddingLeft = child.getPaddingLeft();
                widgetPaddingRight = child.getPaddingRight();
                widgetPaddingTop = child.getPaddingTop();
                widgetPaddingBottom = child.getPaddingBottom();
            }
        }
        // In the slide menu, the top and bottom margins are halved and no label space is added.
        if (item.getItemPosition() == HideAppConfig.ItemPosition.SlideMenu) {
            super.setPadding(Application.getInstance().widgetMarginLeft - widgetPaddingLeft, Application.getInstance().widgetMarginTop / 2 - widgetPaddingTop, Application.getInstance().widgetMarginRight - widgetPaddingRight, Application.getInstance().widgetMarginBottom / 2 - widgetPaddingBottom);
        } else {
            // On the desktop the label is drawn under the widget, in the room an icon keeps for its label.
            super.setPadding(Application.getInstance().widgetMarginLeft - widgetPaddingLeft, Application.getInstance().widgetMarginTop - widgetPaddingTop, Application.getInstance().widgetMarginRight - widgetPaddingRight, Application.getInstance().widgetMarginBottom + (int) AppPreferences.getInstance().getDockHeight() - widgetPaddingBottom);
        }


        // Square widgets taller than wide are centred vertically
        if (item.getSpanX() == item.getSpanY()) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            // Example: w 200 and h 260 give mda 60, which adds 30 to both the top and the bottom
            // padding.
            int mda = h - w;
            if (mda > 0) {
                int topMargin = (int) (getPaddingTop() + mda / 2.0f);
                int bottomMargin = (int) (getPaddingBottom() + mda / 2.0f);
                super.setPadding(getPaddingLeft(), topMargin, getPaddingRight(), bottomMargin);
            }
        }
    }

    /**
     * Runs on the main thread after the long-press timeout unless cancelLongPress removes it
     * first.
     */
    class LongPressChecker implements Runnable {
        private int attachCount;

        public void recordAttachCount() {
            attachCount = getWindowAttachCount();
        }

        @Override
        public void run() {
            // Fires only while the view has a parent in the same attach session, and at most once
            // per press. longPressFired is set only if the listener returns true.
            if (getParent() != null && attachCount == getWindowAttachCount()) {
                if (!longPressFired) {
                    if (fireLongClick()) {
                        longPressFired = true;
                    }
                }
            }

            // Runs whether or not the listener fired, resetting touch state on Home's desktop and
            // rlExt when Home's binding exists.
            if (Home.instance != null) {
                if (Home.instance.binding != null)
                    Home.instance.binding.desktop.resetTouchState();
                if (Home.instance.binding != null)
                    Home.instance.binding.rlExt.clearTouch();
            }
        }
    }
}
