/*
 * Exposes one menu resource id from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Menu of the photo viewer's top bar. */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int detailMenu = R.menu.detail_menu;
}
