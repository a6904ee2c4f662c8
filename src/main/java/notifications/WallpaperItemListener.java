/*
 * Holds only the listener type used by WallpaperAdapter; the private constructor keeps the class
 * from being instantiated.
 */
package notifications;

import com.ralrefen.openlauncher.model.WallpaperApiItem;

/** Listeners of the wallpaper store pages. */
public final class WallpaperItemListener {
    private WallpaperItemListener() {
    }

    public interface OnItemClickListener {
        void onItemClick(WallpaperApiItem.ListImages listImage);
    }
}
