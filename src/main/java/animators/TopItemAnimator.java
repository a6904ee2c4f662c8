/*
 * Animates each added item from one item-height above its slot down to its slot, fading it in at
 * the same time. Adds start at once instead of waiting for runPendingAnimations, and runningAdds
 * tracks them. endAnimation, endAnimations and isRunning cover these adds as well as the
 * animations the base class runs. The last add to finish reports that all animations are done,
 * unless the base class is still running some.
 */
package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator for lists that grow at the top: an added item slides down from above its place
 * while fading in; removals, moves and changes are the default ones (no change cross-fade).
 */
public class TopItemAnimator extends ListItemAnimator {
    /**
     * This holds the adds currently animating. Holders are removed in onAnimationEnd, which runs
     * even after a cancel, so the list empties either way.
     */
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Any animation already on this holder is finished first, so the start offset and alpha
        // set below are not overwritten.
        endAnimation(holder);
        final View view = holder.itemView;
        // getHeight can still be 0 before layout, so the larger of it and the measured height is
        // used. A 120 px item starts at -120.
        view.setTranslationY(-Math.max(view.getHeight(), view.getMeasuredHeight()));
        view.setAlpha(0f);
        runningAdds.add(holder);
        dispatchAddStarting(holder);
        view.animate().translationY(0f).alpha(1f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // The view is put back at its resting offset and full opacity, so a
                        // cancelled add never leaves it shifted or invisible.
                        view.setTranslationY(0f);
                        view.setAlpha(1f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        runningAdds.remove(holder);
                        dispatchAddFinished(holder);
                        // The finished callback for all animations is sent only when no other add
                        // and no base animation is still running.
                        if (!isRunning()) {
                            dispatchAnimationsFinished();
                        }
                    }
                }).start();
        // The animation has already started, so false tells RecyclerView that runPendingAnimations
        // is not needed for this add.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        if (runningAdds.contains(item)) {
            item.itemView.animate().cancel();
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // The loop runs over a copy, because each cancel leads to onAnimationEnd, which removes
        // the holder from runningAdds.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !runningAdds.isEmpty() || super.isRunning();
    }
}
