// Stand-in for ads.NativeAdManager of the ads library, which no registry serves: there is no ad.
package ads;

import android.view.View;
import android.widget.Space;

import core.AppContext;

/**
 * Stand-in for the ads library's native ad holder (not served by any registry): there is no ad,
 * so the ad view is an empty space and releasing it does nothing.
 */
public class NativeAdManager {
    /** An empty view in place of the native ad. */
    public static View getAdView() {
        return new Space(AppContext.getContext());
    }

    /** No ad is held, nothing to release. */
    public static void release() {
    }

    /** No ad is held, nothing to destroy. */
    public static void destroy() {
    }
}
