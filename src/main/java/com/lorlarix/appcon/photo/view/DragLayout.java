/*
 * Lets children keep taps and horizontal swipes, but intercepts a single-finger, mostly vertical
 * drag. From then on onTouchEvent moves the layout by the finger's offset from the down point. It
 * also shrinks the layout by the vertical distance, down to half size. On release it animates back
 * and reports the final offsets, so the listener can close the viewer instead.
 */
package com.lorlarix.appcon.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the viewer's pager. A mostly vertical drag moves and shrinks the content with the finger
 * and reports its start and its end offsets; the listener decides whether to close. On release
 * below the close distance the content springs back.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onDragStart(float dx, float dy);

        void onDragEnd(float dx, float dy);
    }

    private DragListener dragListener;
    private final int touchSlop;
    /**
     * Raw screen coordinates of the last down event, read by both touch methods.
     */
    private float downX, downY;
    /**
     * True from the start of a drag until release, so onDragStart is reported once per drag.
     */
    private boolean dragging;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Only a vertical drag is taken; horizontal ones page the pager.
                if (ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) * 2) {
                    // With a touch slop of 8, dx 10 and dy 30 is taken because 30 > 8 and 30 > 20;
                    // dx 20 and dy 30 is not. A second finger never starts a drag here.
                    startDrag(dx, dy);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startDrag(float dx, float dy) {
        dragging = true;
        if (dragListener != null) {
            dragListener.onDragStart(dx, dy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Offsets from the down point, computed before the switch so that up and cancel can report
        // them too.
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture here.
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the layout itself got the down event, the drag starts here with no slop
                // test.
                if (!dragging) {
                    startDrag(dx, dy);
                }
                // Shrinks with vertical distance: a height of 2000 and dy of 500 give 0.75, and a
                // dy of 1000 or more stays at 0.5. Math.max(1, …) avoids dividing by zero before
                // layout.
                float scale = Math.max(0.5f, 1f - Math.abs(dy) / Math.max(1, getHeight()));
                setTranslationX(dx);
                setTranslationY(dy);
                setScaleX(scale);
                setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Springs back; a close animation that the listener starts replaces this one.
                    animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(150);
                    if (dragListener != null) {
                        dragListener.onDragEnd(dx, dy);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
