/*
 * Exposes one style resource id from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Styles of the photo viewer's sheets. */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int bottomSheetTheme = R.style.PhotoBottomSheetTheme;
}
