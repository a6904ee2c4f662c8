// Stand-in for the BlurAlgorithm interface of Dimezis BlurView 2.x (package eightbitlab.com.blurview),
// which no reachable registry serves. Only the members the app uses.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap and returns the result (may be the same bitmap). */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /** Frees what the algorithm holds. */
    void destroy();

    /** How much the captured content is scaled down before it is blurred. */
    float scaleFactor();
}
