/*
 * Exposes one theme attribute id from R through a holder that cannot be instantiated.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Theme attributes read by the photo viewer. */
public final class AttrIds {
    private AttrIds() {
    }

    public static final int detailBackground = R.attr.detailBackground;
}
