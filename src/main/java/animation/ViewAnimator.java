package animation;

import android.view.View;

/**
 * Swaps a view's content behind a short fade: fade out, run the change, fade back in.
 */
public final class ViewAnimator {
    private static final long HALF = 120;

    private ViewAnimator() {
    }

    public static void animate(View view, Runnable change) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(HALF).withEndAction(() -> {
            change.run();
            view.animate().alpha(1f).setDuration(HALF).start();
        }).start();
    }
}
