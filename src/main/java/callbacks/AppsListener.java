/*
 * Callbacks for the app list: one when the whole list has loaded, then one for each added, updated
 * or removed app, removed package or updated shortcut.
 */
package callbacks;

import android.content.pm.ShortcutInfo;

import com.ralrefen.openlauncher.model.App;

/** Receives the app list's changes from AppManager. */
public interface AppsListener {
    void onAppsLoaded();

    void onAppAdded(App app);

    void onAppUpdated(App app);

    void onAppRemoved(App app);

    void onPackageRemoved(String packageName);

    void onShortcutUpdated(ShortcutInfo shortcutInfo);
}
