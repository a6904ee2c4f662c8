// Stand-in for ads.InterstitialManager of the ads library, which no registry serves: shows no ad; a callback the code waits on is called at once.
package ads;

import android.app.Activity;

/**
 * Stand-in for the ads library's interstitial manager (not served by any registry): shows no ad
 * and calls {@link AdCallback#onAdClosed()} at once.
 */
public class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitial(Activity activity, AdCallback callback, int delayMillis) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
