// Stand-in for the consent (privacy form) service of the ad libraries, which can't be had here:
// no form is shown, and the caller's listener is told at once that consent is done.
package consent;

import android.app.Activity;

public final class ConsentHelper {

    /** Told when the consent form is done. */
    public interface ConsentListener {
        void onConsentDone();
    }

    private static final ConsentHelper INSTANCE = new ConsentHelper();

    private ConsentHelper() {
    }

    public static ConsentHelper getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, ConsentListener listener, boolean debug, boolean force) {
        listener.onConsentDone();
    }
}
