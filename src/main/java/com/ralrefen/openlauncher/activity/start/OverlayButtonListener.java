/*
 * Reaches the permission screen through the fade listener it is given, opens this package's
 * overlay-permission settings page, and re-arms the screen's recheck runnable on the screen's
 * handler.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The step-3 button: opens the overlay settings again and starts the recheck loop, which brings
 * the permission screen back once the grant is seen.
 */
class OverlayButtonListener implements View.OnClickListener {
    private final OverlayFadeListener fadeListener;

    OverlayButtonListener(OverlayFadeListener fadeListener) {
        this.fadeListener = fadeListener;
    }

    @Override
    public void onClick(View view) {
        PermissionActivity activity = fadeListener.permissionActivity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // When no activity resolves the settings intent the launch is skipped, but the recheck
        // below is armed either way.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        if (activity.handler != null) {
            // Removing before posting keeps repeated taps from queuing several rechecks; only one
            // runs, one second after the last tap.
            activity.handler.removeCallbacks(activity.recheckRunnable);
            activity.handler.postDelayed(activity.recheckRunnable, 1000);
        }
    }
}
