/*
 * Forwards overlay events to the live Home activity on its UI thread, and does nothing while no
 * Home instance is set.
 */
package home;

import com.ralrefen.openlauncher.activity.Home;

/**
 * Events the overlays send to the home screen.
 */
public class HomeEvents {

    /** The notification centre slid away: Home takes its system UI back. */
    public static void onLockScreenClosed() {
        Home home = Home.instance;
        if (home != null) {
            home.runOnUiThread(home::updateSystemUi);
        }
    }
}
