/*
 * Exposes two layout resource ids from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Layouts of the photo viewer's dialogs. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int dialogConfirm = R.layout.dialog_confirm;
    public static final int sheetWallpaper = R.layout.sheet_wallpaper;
}
