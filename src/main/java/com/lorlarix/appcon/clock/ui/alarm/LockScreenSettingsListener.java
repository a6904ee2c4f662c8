/*
 * Closes the dialog first, then uses the fragment's context to open the permission page through
 * PermissionScreens.
 */
package com.lorlarix.appcon.clock.ui.alarm;

import android.content.DialogInterface;

/**
 * "Open Settings" of the alarm tab's LockScreen dialog: opens the screen where the app's own permissions
 * are granted (see {@link PermissionScreens}).
 */
public class LockScreenSettingsListener implements DialogInterface.OnClickListener {
    final AlarmIosFragment fragment;

    public LockScreenSettingsListener(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        PermissionScreens.openAppPermissions(fragment.requireContext());
    }
}
