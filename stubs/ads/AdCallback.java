// Stand-in for ads.AdCallback of the ads library, which no registry serves: shows no ad; a callback the code waits on is called at once.
package ads;

/**
 * Stand-in for the ads library's callback (not served by any registry). The stand-in managers
 * call {@link #onAdClosed()} for interstitials and {@link #onComplete()} for reward/gate ads at
 * once, since no ad is shown.
 */
public abstract class AdCallback {
    /** The interstitial was closed (here: none was shown). */
    public void onAdClosed() {
    }

    /** The ad step is over and the action may go on. */
    public void onComplete() {
    }
}
