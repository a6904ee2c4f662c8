// Stand-in for the BlurViewFacade of Dimezis BlurView 2.x, which no reachable registry serves.
// Only the members the app uses.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    /** Drawn under the captured content, so transparent parts of the window blur to it. */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
