/*
 * Exposes one colour resource id from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Colours of the photo viewer. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int restoreText = R.color.restore_text;
}
