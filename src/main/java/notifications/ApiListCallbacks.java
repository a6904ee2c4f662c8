/*
 * Holds the listener interface through which taps on a wallpaper API image or its "see all" row
 * are reported.
 */
package notifications;

import com.ralrefen.openlauncher.model.WallpaperApiItem;

/** Callbacks of WallpaperApiListAdapter. */
public final class ApiListCallbacks {
    private ApiListCallbacks() {
    }

    public interface Listener {
        void onImageClick(WallpaperApiItem.ListImages image);

        void onSeeAllClick(WallpaperApiItem wallpaperApiItem);
    }
}
