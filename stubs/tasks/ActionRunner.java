// Stand-in for the ad-gated action runner (an interstitial ad before a screen change), which can't
// be had here: no ad is shown and the action runs at once.
package tasks;

import android.app.Activity;

public final class ActionRunner {
    private static final ActionRunner INSTANCE = new ActionRunner();

    private ActionRunner() {
    }

    public static ActionRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Activity activity, ActionCallback callback, boolean showLoading, boolean force) {
        callback.run();
    }
}
