/*
 * Listens to app-op changes through AppOpsManager and acts only on this app's package. It then
 * unregisters itself and posts the permission screen's recheck runnable at once.
 */
package com.ralrefen.openlauncher.activity.start;

import android.app.AppOpsManager;

/**
 * Watches the overlay app-op while the user is in the system settings; once it changes, the
 * permission screen's recheck loop runs until the grant is seen.
 */
class OverlayModeWatcher implements AppOpsManager.OnOpChangedListener {
    private final PermissionActivity permissionActivity;
    private final AppOpsManager appOpsManager;

    OverlayModeWatcher(PermissionActivity permissionActivity, AppOpsManager appOpsManager) {
        this.permissionActivity = permissionActivity;
        this.appOpsManager = appOpsManager;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // Changes for other packages are ignored, and the watch stays registered.
        if (!permissionActivity.getPackageName().equals(packageName)) {
            return;
        }
        // Unregistering first means one change leads to one immediate recheck; later changes no
        // longer reach this watcher.
        appOpsManager.stopWatchingMode(this);
        if (permissionActivity.handler != null) {
            permissionActivity.handler.removeCallbacks(permissionActivity.recheckRunnable);
            permissionActivity.handler.post(permissionActivity.recheckRunnable);
        }
    }
}
