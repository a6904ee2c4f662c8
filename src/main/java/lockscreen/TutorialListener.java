/*
 * Animator listener that, when the customize layout's fade-in ends, shows the first-run tutorial
 * beside the add-wallpaper button, only while isFirstTimeFor reports its key as new.
 */
package lockscreen;

import settings.AppPreferences;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.ralrefen.openlauncher.R;

import utils.Logger;
import utils.DisplayUtils;

class TutorialListener extends AnimatorListenerAdapter {
    final LongClickRunnable longClickRunnable;

    TutorialListener(LongClickRunnable longClickRunnable) {
        this.longClickRunnable = longClickRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (AppPreferences.getInstance().isFirstTimeFor("tutorial_id_ls_custom_ls1")) {
            int[] size = {DisplayUtils.dpToPx(longClickRunnable.lockScreenView.getContext(), 28), DisplayUtils.dpToPx(longClickRunnable.lockScreenView.getContext(), 28)};
            // The 28 dp marker sits 10 dp right of the button's x and 10 dp below the wallpaper
            // row's y: at density 3 with the button at x 120 and the row at y 900, it lands at
            // (150, 930).
            int[] location = {(int) longClickRunnable.lockScreenView.binding.btnAddWallpaper.getX() + DisplayUtils.dpToPx(longClickRunnable.lockScreenView.getContext(), 10), (int) longClickRunnable.lockScreenView.binding.wallpaperRow.getY() + DisplayUtils.dpToPx(longClickRunnable.lockScreenView.getContext(), 10)};
            Logger.debug(longClickRunnable.lockScreenView.binding.btnAddWallpaper.getX() + "  -  " + longClickRunnable.lockScreenView.binding.btnAddWallpaper.getY());
            // A TutorialCallback receives the done signal from the tutorial view.
            longClickRunnable.lockScreenView.binding.tutorialView.show(ResourcesCompat.getDrawable(longClickRunnable.lockScreenView.getResources(), R.drawable.hand_down, null), longClickRunnable.lockScreenView.getResources().getString(R.string.custom_lockscreen_tutorial_1), "tutorial_id_ls_custom_ls1", size, location, new TutorialCallback(TutorialListener.this));
        }
    }
}
