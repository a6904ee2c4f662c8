// Stand-in for ads.AdManager of the ads library, which no registry serves: shows no ad; a callback the code waits on is called at once.
package ads;

import android.app.Activity;

/**
 * Stand-in for the ads library's ad manager (not served by any registry): shows no ad and calls
 * the callback at once.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Gate before an action: no ad, {@link AdCallback#onComplete()} at once. */
    public void showAd(Activity activity, AdCallback callback, boolean force, boolean reward) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** Interstitial before a theme screen: no ad, {@link AdCallback#onAdClosed()} at once. */
    public void showInterTheme(Activity activity, AdCallback callback, boolean force, boolean reward) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
