// Stand-in for ads.InterstitialAds of the ads library, which no registry serves: shows no ad; a callback the code waits on is called at once.
package ads;

import android.app.Activity;

/**
 * Stand-in for the ads library's interstitials (not served by any registry): shows no ad and
 * calls {@link AdCallback#onAdClosed()} at once.
 */
public class InterstitialAds {
    private static final InterstitialAds INSTANCE = new InterstitialAds();

    public static InterstitialAds getInstance() {
        return INSTANCE;
    }

    public void showInterThemeResume(Activity activity, AdCallback callback, int delayMillis) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
