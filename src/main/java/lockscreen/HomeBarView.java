/*
 * Draws a thin strip along the bottom edge as an overlay window and turns an upward swipe on it
 * into opening the control centre held by the running OverlayService. It also copies the
 * fullscreen bit of each system UI visibility change into that service's isFullScreen field, where
 * other code can read it. Both paths go through the static OverlayService.overlayService and do
 * nothing while it is null.
 */
package lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.ralrefen.openlauncher.service.OverlayService;

/**
 * Thin bar overlay at the bottom edge; swiping up on it opens the control centre. It also reports
 * whether the app in front is full screen (the status bar hidden).
 */
@SuppressLint("ViewConstructor")
public class HomeBarView extends View {
    /**
     * Raw screen Y of the last ACTION_DOWN, compared with the ACTION_UP position.
     */
    private float touchStartY;

    public HomeBarView(Context context) {
        super(context);
        setBackgroundColor(0x66FFFFFF);
        // 12 dp in pixels; the laid-out height also serves as the minimum swipe distance in
        // onTouchEvent.
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        setLayoutParams(OverlayService.overlayParams(WindowManager.LayoutParams.MATCH_PARENT, height,
                Gravity.BOTTOM, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        setOnSystemUiVisibilityChangeListener(visibility -> {
            if (OverlayService.overlayService != null) {
                OverlayService.overlayService.isFullScreen = (visibility & SYSTEM_UI_FLAG_FULLSCREEN) != 0;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Raw Y grows downwards, so start minus end is the distance moved up; e.g. on a 3x
                // screen the bar is 36 px, so lifting 40 px above the press opens the centre and
                // 30 px does nothing.
                if (touchStartY - event.getRawY() > getHeight() && OverlayService.overlayService != null
                        && OverlayService.overlayService.controlCenter != null) {
                    OverlayService.overlayService.controlCenter.setOpen(true);
                }
                break;
        }
        // Returning true for ACTION_DOWN is what makes the matching ACTION_UP reach this view.
        return true;
    }
}
