/*
 * Long-press action for LockScreenView2 that opens its customize layout: it vibrates, wires the
 * add-wallpaper and customize buttons, reloads the wallpaper pager onto the active wallpaper, then
 * fades the layout in while shrinking the content to 0.6× and alpha 0. The customize button slides
 * up an options panel whose layout and wallpaper routes start a settings activity and then call
 * hideBottomControls(true), which restores the content and closes the lock screen; cancel and
 * tapping the panel only slide it away. TutorialListener runs once the fade-in ends.
 */
package lockscreen;

import android.content.Intent;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.SettingsLSLayout;
import com.ralrefen.openlauncher.activity.settings.SettingsLSWallpaper;

import utils.Logger;
import utils.DisplayUtils;

class LongClickRunnable implements Runnable {
    /**
     * The view whose binding and wallpaper adapter are driven directly; TutorialListener reaches
     * it through this field.
     */
    final LockScreenView2 lockScreenView;

    LongClickRunnable(LockScreenView2 lockScreenView) {
        this.lockScreenView = lockScreenView;
    }

    /**
     * Opens wallpaper settings with openPick set, unlike openWallpaperPicker, which starts the
     * same screen without it.
     */
    private void openWallpaperSettings(View view) {
        Intent intent = new Intent(lockScreenView.getContext(), SettingsLSWallpaper.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("openPick", true);
        if (intent.resolveActivity(lockScreenView.getContext().getPackageManager()) != null) {
            lockScreenView.getContext().startActivity(intent);
        }
        lockScreenView.hideBottomControls(true);
    }

    private void onHideClick(View view) {
        lockScreenView.hideBottomControls(false);
    }

    private void onCancelClick(View view) {
        lockScreenView.hideBottomControls(false);
    }

    /**
     * Opens the layout settings with style 0.
     */
    private void openLayoutSettings(View view) {
        Intent intent = new Intent(lockScreenView.getContext(), SettingsLSLayout.class);
        intent.putExtra("style", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(lockScreenView.getContext().getPackageManager()) != null) {
            lockScreenView.getContext().startActivity(intent);
        }
        lockScreenView.hideBottomControls(true);
    }

    private void openWallpaperPicker(View view) {
        Intent intent = new Intent(lockScreenView.getContext(), SettingsLSWallpaper.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(lockScreenView.getContext().getPackageManager()) != null) {
            lockScreenView.getContext().startActivity(intent);
        }
        lockScreenView.hideBottomControls(true);
    }

    /**
     * Starts the panel one height below and slides it up. Setting alpha 1 only here, after the
     * offset, keeps it from showing in place for a frame.
     */
    private void animateButtonsIn() {
        lockScreenView.binding.optionsPanel.setTranslationY(lockScreenView.binding.optionsPanel.getHeight());
        lockScreenView.binding.optionsPanel.setAlpha(1f);
        lockScreenView.binding.optionsPanel.animate().translationY(0).setListener(null).start();
    }

    /**
     * Click handlers are rewired on every call; the panel is made visible at alpha 0 and the slide
     * is posted so its height is measured first.
     */
    private void showOptionButtons(View v) {
        lockScreenView.binding.optionsPanel.setOnClickListener(view -> onHideClick(view));
        lockScreenView.binding.btnCancel.setOnClickListener(view -> onCancelClick(view));
        lockScreenView.binding.btnLayout.setOnClickListener(view -> openLayoutSettings(view));
        lockScreenView.binding.btnWallpaper.setOnClickListener(view -> openWallpaperPicker(view));

        lockScreenView.binding.optionsPanel.setAlpha(0f);
        lockScreenView.binding.optionsPanel.setVisibility(View.VISIBLE);
        lockScreenView.binding.optionsPanel.post(() -> animateButtonsIn());
    }

    /**
     * Shrinks and fades the content and fades the customize layout in; TutorialListener hears the
     * end of that fade.
     */
    private void showPanelOverlay() {
        lockScreenView.binding.contentLayout.animate()
                .scaleX(0.6f)
                .scaleY(0.6f)
                .alpha(0f)
                .setListener(null).start();

        lockScreenView.binding.customizeLayout.animate()
                .alpha(1)
                .setListener(new TutorialListener(LongClickRunnable.this))
                .start();
    }

    @Override
    public void run() {
        // A second long press while customizing does nothing.
        if (lockScreenView.binding.customizeLayout.getVisibility() == View.VISIBLE) return;
        Logger.info("runnableLongClick --------");
        try {
            DisplayUtils.vibrate(lockScreenView.getContext(), 48);
            lockScreenView.binding.btnAddWallpaper.setOnClickListener(view -> openWallpaperSettings(view));
            lockScreenView.binding.btnCustomize.setOnClickListener(view -> showOptionButtons(view));

            lockScreenView.wallpaperAdapter.reload();
            lockScreenView.wallpaperAdapter.notifyDataSetChanged();
            lockScreenView.binding.wallpaperPager.setAdapter(lockScreenView.wallpaperAdapter);
            // Page of the active wallpaper in the reloaded list, or -1 when it is not there.
            int currentPosWp = lockScreenView.wallpaperAdapter.getItems().indexOf(Application.getInstance().getDatabase().getActiveWallpaper());
            lockScreenView.binding.wallpaperPager.setCurrentItem(currentPosWp);
            lockScreenView.binding.customizeLayout.setAlpha(0);
            lockScreenView.binding.customizeLayout.setVisibility(View.VISIBLE);
            lockScreenView.binding.pageIndicator.setViewPager(lockScreenView.binding.wallpaperPager);
            // Posted so the pager is laid out before the overlay animation starts.
            lockScreenView.binding.wallpaperPager.post(() -> showPanelOverlay());
        } catch (Exception e) {
            Logger.error("runnableLongClick", e);
        }
    }
}
