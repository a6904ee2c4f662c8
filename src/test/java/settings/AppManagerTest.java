/*
 * Drives the app list singleton end to end under Robolectric. It installs test packages, waits on
 * load callbacks, then checks the loaded list, the desktop and dock seeding, a package added
 * later, the recent-launch log and a removal broadcast. A recording listener turns the
 * asynchronous load callbacks into semaphore permits that the test thread can wait on. Install and
 * removal handling is pushed through by idling the main looper before each assert.
 */
package settings;

import com.ralrefen.openlauncher.view.SlideTestApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lorlarix.appcon.calculator.CalculatorActivity;
import com.lorlarix.appcon.calendar.ViewCalendarActivity;
import com.lorlarix.appcon.clock.ClockHomeActivity;
import com.lorlarix.appcon.photo.PhotosActivity;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import callbacks.AppsListener;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Wraps the package in a package: URI, the form package broadcasts carry, then idles the main
     * looper so the receivers have run before the caller asserts.
     */
    private void broadcast(String action, String pkg) {
        context.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appListLoadsSeedsTheHomeScreenAndFollowsInstallsAndRemovals() throws Exception {
        // The application's own load ran before the app was installed and used up the one-time
        // dock seeding, so the test loads once more as a first run would.
        SlideTestApps.install(context, "com.example.zeta", "Zeta");
        // The listener is set before any wait, so a load that finishes early still leaves its
        // permit in the semaphore.
        Listener listener = new Listener();
        AppManager manager = AppManager.getInstance(context);
        manager.setListener(listener);
        // Each onAppsLoaded adds one permit and each tryAcquire takes one, so this wait and the
        // one after init need two separate completed loads; a false result after 20 seconds fails
        // the test.
        assertTrue(listener.loaded.tryAcquire(20, TimeUnit.SECONDS));
        // The tab is switched on just before the reload, so the later assert that it is off checks
        // that this load turns it off.
        AppPreferences.getInstance().setShowAppsTab(true);
        manager.init();
        assertTrue(listener.loaded.tryAcquire(20, TimeUnit.SECONDS));

        // The launchable app and the built-in entries at 1-7.
        List<App> apps = manager.getAllApps();
        assertNotNull(manager.findAppByPackage("com.example.zeta"));
        String[] builtIns = {WeatherActivity.class.getName(), CalculatorActivity.class.getName(),
                ViewCalendarActivity.class.getName(), PhotosActivity.class.getName(),
                ClockHomeActivity.class.getName(), ThemeActivity.class.getName(), WidgetsThemeActivity.class.getName()};
        // Entry 0 is not checked; builtIns[i] is compared with apps.get(i + 1), so builtIns[0]
        // must sit at index 1 and builtIns[6] at index 7.
        for (int i = 0; i < builtIns.length; i++) {
            assertEquals(builtIns[i], apps.get(i + 1).getClassName());
        }
        // Theme and WidgetsTheme are placed on page 0 at (2,3) and (3,3); the dock is seeded once.
        Item theme = DataManager.getInstance().getItemAt(2, 3, 0, HideAppConfig.ItemPosition.Desktop.ordinal());
        assertEquals(ThemeActivity.class.getName(), theme.getIntent().getComponent().getClassName());
        Item widgets = DataManager.getInstance().getItemAt(3, 3, 0, HideAppConfig.ItemPosition.Desktop.ordinal());
        assertEquals(WidgetsThemeActivity.class.getName(), widgets.getIntent().getComponent().getClassName());
        assertEquals(4, DataManager.getInstance().getItems(HideAppConfig.ItemPosition.Dock).size());
        assertFalse(AppPreferences.getInstance().isShowAppsTab());
        // With the four seeded items already in the dock, adding another app at index 0 is
        // expected to be refused with -1.
        assertEquals(-1, DataManager.getInstance().addToDock(Item.newAppItemDock(manager.findAppByPackage("com.example.zeta")), 0));

        // A newly installed package is added and reported; its package is recorded.
        SlideTestApps.install(context, "com.example.alpha", "Alpha");
        // Idling the main looper lets the install's handling run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        App alpha = manager.findAppByPackage("com.example.alpha");
        assertNotNull(alpha);
        // Counting, rather than a contains check, also catches the app being listed twice.
        assertEquals(1, java.util.Collections.frequency(manager.getShowApps(), alpha));
        // Index 0 means no app was reported as added during the two loads before this install.
        assertEquals(alpha, listener.added.get(0));

        // Recent launches: newest first, one per package, optionally of one kind.
        Application.getInstance().getDatabase().logAppLaunch("com.example.alpha", "2");
        // The pause keeps the two launch times apart, so the newest-first order checked below does
        // not rest on a tie.
        Thread.sleep(5);
        Application.getInstance().getDatabase().logAppLaunch("com.example.zeta", "1");
        List<App> recent = Application.getInstance().getDatabase().getRecentApps(System.currentTimeMillis(), null);
        assertEquals("com.example.zeta", recent.get(0).getPackageName());
        assertEquals("com.example.alpha", recent.get(1).getPackageName());
        // With the kind "2" only the alpha launch matches, so one entry comes back.
        assertEquals(1, Application.getInstance().getDatabase().getRecentApps(System.currentTimeMillis(), "2").size());

        // A removed package leaves the list.
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.example.zeta");
        // The broadcast helper has already idled the looper, so the app must be gone by now.
        assertNull(manager.findAppByPackage("com.example.zeta"));
        assertEquals("com.example.zeta", listener.removedPackage);
    }

    /**
     * Records only what the test asserts on; the update, app-removed and shortcut callbacks are
     * left empty.
     */
    private static class Listener implements AppsListener {
        /**
         * Starts with no permits, so tryAcquire blocks until a load has been reported.
         */
        final Semaphore loaded = new Semaphore(0);
        final List<App> added = new ArrayList<>();
        String removedPackage;

        @Override
        public void onAppsLoaded() {
            loaded.release();
        }

        @Override
        public void onAppAdded(App app) {
            added.add(app);
        }

        @Override
        public void onAppUpdated(App app) {
        }

        @Override
        public void onAppRemoved(App app) {
        }

        @Override
        public void onPackageRemoved(String packageName) {
            removedPackage = packageName;
        }

        @Override
        public void onShortcutUpdated(ShortcutInfo shortcutInfo) {
        }
    }
}
