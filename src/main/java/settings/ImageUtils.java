/*
 * Thin pass-through to HomeIntentFactory.saveIconCache, so where and how the icon file is written
 * is decided there.
 */
package settings;

import android.content.Context;
import android.graphics.Bitmap;

/** Saves images into the launcher's icon cache, where HomeIntentFactory.loadCachedIcon reads them. */
public class ImageUtils {
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        HomeIntentFactory.saveIconCache(context, bitmap, name);
    }
}
