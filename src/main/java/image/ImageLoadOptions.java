package image;

import com.bumptech.glide.request.RequestOptions;

/** Glide options for full-screen background images: cropped to fill the view. */
public final class ImageLoadOptions {
    private ImageLoadOptions() {
    }

    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop();
    }
}
