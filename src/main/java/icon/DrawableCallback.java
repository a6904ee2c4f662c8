/*
 * Single-method callback handed a drawable once it has loaded.
 */
package icon;

import android.graphics.drawable.Drawable;

/** Receives a drawable loaded in the background. */
public interface DrawableCallback {
    void onLoaded(Drawable drawable);
}
