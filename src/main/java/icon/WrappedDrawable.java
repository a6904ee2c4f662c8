/*
 * Wraps a mutated icon so changes made through it stay off other drawables that share its state.
 */
package icon;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** An app icon that draws another drawable, so callers can change its bounds without touching the original's. */
public class WrappedDrawable extends DrawableWrapper {
    public WrappedDrawable(Drawable drawable) {
        // A null drawable is passed on as null without calling mutate.
        super(drawable == null ? null : drawable.mutate());
    }
}
