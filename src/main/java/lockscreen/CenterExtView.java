/*
 * Turns a downward drag that starts on a thin top-edge overlay into a request to the overlay
 * service to open the notification centre.
 */
package lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralrefen.openlauncher.service.OverlayService;

/**
 * Accessibility overlay strip along the top edge: pulling down on it opens the notification
 * centre. Its window is cut to the strip height once attached, so it blocks no other touches.
 */
@SuppressLint("ViewConstructor")
public class CenterExtView extends View {
    private float touchStartY;

    public CenterExtView(Context context) {
        super(context);
    }

    /**
     * 24 dp in pixels, e.g. 72 px at density 3. It is both the window height and the minimum drag
     * distance.
     */
    int stripHeight() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only window layout params are resized, and only when the height differs, so the update
        // runs once.
        if (lp instanceof WindowManager.LayoutParams && lp.height != stripHeight()) {
            lp.height = stripHeight();
            // If the window manager rejects the update, the window keeps the height it was given.
            try {
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, lp);
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Example at density 3: down at 10 and up at 100 is 90 px, more than 72, so the
                // centre opens. Nothing happens when no overlay service exists.
                if (event.getRawY() - touchStartY > stripHeight() && OverlayService.overlayService != null) {
                    OverlayService.overlayService.openNC();
                }
                break;
        }
        // Returning true for ACTION_DOWN is what makes the matching ACTION_UP arrive here.
        return true;
    }
}
