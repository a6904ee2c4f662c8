/*
 * Turns each package broadcast into one AppManager call: the package's activities are looked up by
 * name and then added or updated, or else the whole package is removed.
 */
package settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Feeds package installs, updates and removals into AppManager, which tells its AppsListener.
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || intent.getAction() == null) return;
        // For "package:com.example.app" this gives "com.example.app".
        String packageName = data.getSchemeSpecificPart();
        AppManager appManager = AppManager.getInstance(context.getApplicationContext());
        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_ADDED:
                // A reinstall for an update arrives as an added broadcast with EXTRA_REPLACING, so
                // existing entries are updated rather than added a second time.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    appManager.updateApps(appManager.getActivityListForPackage(packageName));
                } else {
                    appManager.addApps(appManager.getActivityListForPackage(packageName));
                }
                break;
            // Only a full removal drops the package; every other action falls through and is
            // ignored.
            case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                appManager.removePackage(packageName);
                break;
        }
    }
}
