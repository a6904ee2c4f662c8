/*
 * Dismisses the clicked dialog, whatever button index it reports, and starts nothing else.
 */
package com.lorlarix.appcon.clock.ui.alarm;

import android.content.DialogInterface;

/** "Cancel" of the alarm tab's BackgroundPopup dialog: closes the dialog. */
public class BackgroundPopupCancelListener implements DialogInterface.OnClickListener {
    final AlarmIosFragment fragment;

    public BackgroundPopupCancelListener(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
