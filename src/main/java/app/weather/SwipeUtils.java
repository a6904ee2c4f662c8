/*
 * A utility with one static method that clamps and applies the translation.
 */
package app.weather;

import android.view.View;

/** Moves a page sideways with the finger during a horizontal swipe. */
public final class SwipeUtils {

    private SwipeUtils() {
    }

    /**
     * Shifts the page by the finger's horizontal distance, only to the left and at most by its own
     * width, so it can be dragged away but not past its resting place.
     */
    public static void translate(View view, float dx) {
        // For example, with width 300: dx 50 gives 0, dx -120 gives -120 and dx -500 gives -300.
        float x = Math.min(0f, dx);
        // At width 0, before layout, only the right-hand limit applies.
        if (view.getWidth() > 0) x = Math.max(-view.getWidth(), x);
        view.setTranslationX(x);
    }
}
