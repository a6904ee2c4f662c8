/*
 * Exposes one menu resource id from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Menu of the gallery's top bar. */
public final class ResourceMenus {
    private ResourceMenus() {
    }

    public static final int galleryMenu = R.menu.gallery_menu;
}
