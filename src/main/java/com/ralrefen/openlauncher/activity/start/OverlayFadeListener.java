/*
 * Animation listener that, once PermissionActivity's content has faded out, switches the screen to
 * the third step and fades it back in. It works directly on the activity's package-private
 * binding, so it is only usable after that binding has been inflated. The retry text reruns the
 * activity's startup flow.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralrefen.openlauncher.R;

class OverlayFadeListener extends AnimatorListenerAdapter {
    final PermissionActivity permissionActivity;

    OverlayFadeListener(PermissionActivity permissionActivity) {
        this.permissionActivity = permissionActivity;
    }

    /**
     * Bound to textThird as a method reference, so a tap reruns the startup flow.
     */
    private void onRetryClicked(View view) {
        permissionActivity.runStartupFlow();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        permissionActivity.binding.textThird.setVisibility(View.VISIBLE);
        permissionActivity.binding.textThird.setOnClickListener(this::onRetryClicked);

        permissionActivity.binding.textFourth.setText(permissionActivity.getString(R.string.almost_done));
        permissionActivity.binding.imageView.setImageResource(R.drawable.ic_step_3);
        permissionActivity.binding.textSecond.setText(permissionActivity.getString(R.string.enable_header_3));
        permissionActivity.binding.textFirst.setOnClickListener(new OverlayButtonListener(this));
        // The layout fades back in only after every view has been updated, so the user never sees
        // the old step's content.
        permissionActivity.binding.linearLayout.animate().alpha(1).setListener(new OverlayFadeInListener(this)).start();
    }
}
