/*
 * Handles the confirm button of a dialog from ThemeDetailActivity. onClick shows the loading bar
 * and hands applyTheme to a background thread. applyTheme resets the stored preferences, reloads
 * IconPackManager and waits one second. It then returns to the UI thread, where onThemeApplied
 * restarts two OverlayService actions and resets the activity's button and labels.
 */
package com.ralrefen.openlauncher.activity;

import settings.AppPreferences;

import android.content.DialogInterface;
import android.view.View;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import util.ThreadUtils;

class ThemeApplyListener implements DialogInterface.OnClickListener {

    /**
     * Runs on the UI thread, so it may touch the activity's binding views.
     */
    private void onThemeApplied() {
        OverlayService.startServiceExt(activity, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(activity, "ACTION_DRAW_CENTER");
        activity.binding.labelTwo.setText(R.string.apply);
        activity.binding.labelThree.setVisibility(View.GONE);
        activity.binding.loadingBar.setVisibility(View.GONE);
    }

    // Switches back to the launcher's own built-in theme
    private void applyTheme() {
        AppPreferences.getInstance().setSkipSplash(true);
        // Storing this app's own package as the custom package is what ThemeDetailActivity later
        // compares against when choosing the button label.
        AppPreferences.getInstance().setCustomPackageName(activity.getPackageName());
        IconPackManager.release(true);
        ThemeSettings.get().usingBack(false);
        IconPackManager.init(true, false, false);
        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
        }
        // The work above runs off the main thread, so view updates must be posted back.
        activity.runOnUiThread(this::onThemeApplied);
    }

    final ThemeDetailActivity activity;

    ThemeApplyListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.binding.loadingBar.setVisibility(View.VISIBLE);
        // The loading bar is shown first and hidden again by onThemeApplied.
        ThreadUtils.runInBackground(this::applyTheme);
    }
}
