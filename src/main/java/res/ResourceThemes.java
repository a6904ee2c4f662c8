/*
 * Exposes one style resource id from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Themes of the gallery's popups. */
public final class ResourceThemes {
    private ResourceThemes() {
    }

    public static final int popupTheme = R.style.PhotoPopupTheme;
}
