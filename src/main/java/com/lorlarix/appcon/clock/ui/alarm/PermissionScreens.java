/*
 * Opens the app's own permission page. It prefers the MIUI permission editor and falls back to the
 * standard app details screen when nothing on the device handles the MIUI action.
 */
package com.lorlarix.appcon.clock.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The screen where "Show on Lock screen" and "Background pop-ups" are granted: the MIUI permission
 * editor where the device has it, else the system's app details screen.
 */
final class PermissionScreens {
    private PermissionScreens() {
    }

    static void openAppPermissions(Context context) {
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName());
        // resolveActivity returns null when no installed activity answers the intent, which is the
        // case on devices without that editor.
        if (miui.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(miui);
            return;
        }
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }
}
