/*
 * Fades a view out over 150 ms, applies a change while the view is invisible, then fades it back
 * in over 150 ms.
 */
package animation;

import android.view.View;

/** Short view transitions. */
public final class ViewAnimator {
    private static final long HALF_DURATION = 150;

    private ViewAnimator() {
    }

    /** Fades the view out, runs the change, and fades it back in. */
    public static void animate(View view, Runnable change) {
        // Any fade still running on the view is cancelled first, so two fades do not fight over
        // its alpha.
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(HALF_DURATION).withEndAction(() -> {
            change.run();
            view.animate().alpha(1f).setDuration(HALF_DURATION).start();
        }).start();
    }
}
