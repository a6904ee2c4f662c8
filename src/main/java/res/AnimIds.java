/*
 * Holds the four fragment-transition animation ids from R as constants in a holder that cannot be
 * instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Fragment transition animations of the photo viewer. */
public final class AnimIds {
    private AnimIds() {
    }

    public static final int enter = R.anim.detail_enter;
    public static final int exit = R.anim.detail_exit;
    public static final int popEnter = R.anim.detail_pop_enter;
    public static final int popExit = R.anim.detail_pop_exit;
}
