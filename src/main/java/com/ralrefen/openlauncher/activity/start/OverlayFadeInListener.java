/*
 * Is set on the prompt layout's animator during the step-3 fade-in. When that animation ends it
 * reaches the layout through the fade listener's activity binding and clears the animator's
 * listener.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the step-3 fade-in: the prompt's animator drops its listeners, so a later animation of the
 * prompt doesn't swap the content again.
 */
class OverlayFadeInListener extends AnimatorListenerAdapter {
    private final OverlayFadeListener fadeListener;

    OverlayFadeInListener(OverlayFadeListener fadeListener) {
        this.fadeListener = fadeListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fadeListener.permissionActivity.binding.linearLayout.animate().setListener(null);
    }
}
