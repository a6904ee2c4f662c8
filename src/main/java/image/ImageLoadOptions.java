/*
 * Static factory that returns a new center-crop RequestOptions on each call, so callers may add
 * options without changing each other's.
 */
package image;

import com.bumptech.glide.request.RequestOptions;

/** Glide options shared by the full-screen background images. */
public final class ImageLoadOptions {
    private ImageLoadOptions() {
    }

    /** Center-cropped to the view. */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop();
    }
}
