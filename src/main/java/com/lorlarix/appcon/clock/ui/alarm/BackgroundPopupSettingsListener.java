/*
 * Closes the dialog first, then uses the fragment's context to open the permission page through
 * PermissionScreens.
 */
package com.lorlarix.appcon.clock.ui.alarm;

import android.content.DialogInterface;

/**
 * "Open Settings" of the alarm tab's BackgroundPopup dialog: opens the screen where the app's own permissions
 * are granted (see {@link PermissionScreens}).
 */
public class BackgroundPopupSettingsListener implements DialogInterface.OnClickListener {
    final AlarmIosFragment fragment;

    public BackgroundPopupSettingsListener(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        PermissionScreens.openAppPermissions(fragment.requireContext());
    }
}
