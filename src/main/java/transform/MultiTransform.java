/*
 * Varargs wrapper over MultiTransformation; the transformations run in argument order, each on the
 * previous one's output.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/** Glide transformations applied one after the other to a bitmap (Glide's MultiTransformation). */
public class MultiTransform extends MultiTransformation<Bitmap> {
    @SafeVarargs
    public MultiTransform(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}
