/*
 * Serves as ConsentHelper's listener: when consent is done it opens the home screen through
 * HomeIntentFactory, then finishes the permission screen so Back does not return to it.
 */
package com.ralrefen.openlauncher.activity.start;

import consent.ConsentHelper;
import settings.HomeIntentFactory;

/**
 * After the consent form of the first run: on to the home screen.
 */
class PermissionResultCallback implements ConsentHelper.ConsentListener {
    private final PermissionActivity permissionActivity;

    PermissionResultCallback(PermissionActivity permissionActivity) {
        this.permissionActivity = permissionActivity;
    }

    @Override
    public void onConsentDone() {
        HomeIntentFactory.openHome(permissionActivity);
        permissionActivity.finish();
    }
}
