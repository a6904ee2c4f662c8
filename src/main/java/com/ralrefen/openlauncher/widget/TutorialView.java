/*
 * Shows a one-time spotlight overlay over an on-screen element. show() inflates the tutorial
 * layout into this view, copies the given drawable into the icon and sizes the icon and both rings
 * from size. It pins the icon at pos with a ConstraintSet, places the label by tutoId, scales the
 * background in and starts a ring pulse loop. The loop alternates growInnerRing and
 * shrinkInnerRing, firing playOuterPulse each cycle, and continues while this view is VISIBLE. A
 * tap anywhere marks tutoId as seen, stops the rings, shrinks the background, hides the view and
 * calls the callback.
 */
package com.ralrefen.openlauncher.widget;

import settings.AppPreferences;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.view.TextViewExt;

import ui.TutorialCallback;

import utils.DisplayUtils;

public class TutorialView extends RelativeLayout {
    /**
     * All six views are rebound from a fresh inflate on every show call; they are null until the
     * first call.
     */
    private View backgroundView;
    private View outerRing;
    private View innerRing;
    private ImageView iconView;
    private TextViewExt labelView;
    private ConstraintLayout contentLayout;

    /**
     * One outward pulse: the outer ring grows to twice its size and fades to 0.4 alpha over 400
     * ms. It is then reset to scale 1.1, full alpha and GONE, so every pulse starts from the same
     * state.
     */
    private void playOuterPulse() {
        outerRing.animate().setDuration(400).scaleX(2).scaleY(2).alpha(0.4f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                outerRing.setScaleX(1.1f);
                outerRing.setScaleY(1.1f);
                outerRing.setAlpha(1f);
                outerRing.setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                outerRing.setVisibility(VISIBLE);
            }
        }).start();
    }

    /**
     * First half of the loop: grows the inner ring to 1.1 over 600 ms. Only this end handler
     * checks visibility, so once the view is not VISIBLE the loop stops here after its current
     * step.
     */
    private void growInnerRing() {
        innerRing.animate().setDuration(600).scaleX(1.1f).scaleY(1.1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getVisibility() == VISIBLE) {
                    playOuterPulse();
                    shrinkInnerRing();
                }
            }
        }).start();
    }

    /**
     * Second half of the loop: returns the inner ring to scale 1 over 400 ms, then starts growth
     * again, so one full cycle lasts about one second.
     */
    private void shrinkInnerRing() {
        innerRing.animate().setDuration(400).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                growInnerRing();
            }
        }).start();
    }

    /**
     * Called from the constructor, so the overlay takes no space and receives no touches until
     * show is called.
     */
    private void hideInitially() {
        setVisibility(GONE);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideInitially();
    }

    /**
     * size holds the target's width and height in pixels, and pos its left and top offsets within
     * contentLayout; both arrays need at least two entries. tutoId must be non-null because equals
     * is called on it, while callback may be null.
     */
    public void show(Drawable drawable, String label, final String tutoId, int[] size, int[] pos, final TutorialCallback callback) {
        View parent = inflate(getContext(), R.layout.tutorial, null);
        // Old content is removed before the new layout is added, so repeated calls replace the
        // overlay instead of stacking copies.
        removeAllViews();
        addView(parent, new LayoutParams(-1, -1));
        contentLayout = parent.findViewById(R.id.contentLayout);
        backgroundView = parent.findViewById(R.id.backgroundView);
        iconView = parent.findViewById(R.id.iconView);
        outerRing = parent.findViewById(R.id.outerRing);
        innerRing = parent.findViewById(R.id.innerRing);
        labelView = parent.findViewById(R.id.textView);
        backgroundView.setBackgroundResource(R.drawable.tutorial_shape);

        // The listener sits on this full-size view, so a tap anywhere dismisses the overlay.
        // tutoId and callback are captured per call, and each show replaces the previous listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tutorial id is recorded as seen (clearFirstTimeFor) when the user dismisses,
                // before the closing animation runs.
                AppPreferences.getInstance().clearFirstTimeFor(tutoId);
                // Listeners are cleared before cancel, so the cancellation cannot run
                // growInnerRing's or shrinkInnerRing's end handlers and restart the loop.
                outerRing.animate().setListener(null).cancel();
                innerRing.animate().setListener(null).cancel();
                backgroundView.animate().scaleX(0).scaleY(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE also makes growInnerRing's visibility check fail, and clearing the
                        // image drops this view's reference to the drawable.
                        setVisibility(GONE);
                        iconView.setImageDrawable(null);
                        if (callback != null)
                            callback.onDismiss();

                    }
                }).start();
            }
        });
        backgroundView.animate().setListener(null).cancel();
        outerRing.animate().setListener(null).cancel();
        innerRing.animate().setListener(null).cancel();
        try {
            // A mutated copy made from the constant state keeps changes made through the icon view
            // off the caller's drawable. If getConstantState returns null, the resulting exception
            // is caught and the original drawable is used.
            iconView.setImageDrawable(drawable.getConstantState().newDrawable().mutate());
        } catch (Exception e) {
            iconView.setImageDrawable(drawable);
        }
        // p is 8dp in pixels and pads the icon. Example at density 3: p = 24, so size {96, 64}
        // gives an icon box of 144 x 112 and rings of 144 x 144, which is the larger side plus 2p.
        int p = DisplayUtils.dpToPx(getContext(), 8);
        iconView.setPadding(p, p, p, p);
        ConstraintLayout.LayoutParams childParam = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
        childParam.width = size[0] + (p * 2);
        childParam.height = size[1] + (p * 2);


        ConstraintLayout.LayoutParams childParam2 = (ConstraintLayout.LayoutParams) outerRing.getLayoutParams();
        childParam2.width = Math.max(size[0], size[1]) + (p * 2);
        childParam2.height = Math.max(size[0], size[1]) + (p * 2);
        outerRing.setLayoutParams(childParam2);

        ConstraintLayout.LayoutParams childParam3 = (ConstraintLayout.LayoutParams) innerRing.getLayoutParams();
        childParam3.width = Math.max(size[0], size[1]) + (p * 2);
        childParam3.height = Math.max(size[0], size[1]) + (p * 2);
        innerRing.setLayoutParams(childParam3);

        // Zero margins leave positioning to the ConstraintSet connections made below.
        childParam.leftMargin = 0;
        childParam.topMargin = 0;
        iconView.setLayoutParams(childParam);
        // The background starts collapsed so it can grow in at the end of show.
        backgroundView.setScaleX(0);
        backgroundView.setScaleY(0);

        // Place the highlighted icon at the given position and the label relative to it
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        constraintSet.clear(iconView.getId(), ConstraintSet.LEFT);
        constraintSet.clear(iconView.getId(), ConstraintSet.TOP);
        // The offsets are pos minus p, so the drawable itself lands on pos rather than its
        // padding. With pos {100, 200} and p = 24, the connections get margins 76 and 176.
        constraintSet.connect(iconView.getId(), ConstraintSet.LEFT, contentLayout.getId(), ConstraintSet.LEFT, pos[0] - p);
        constraintSet.connect(iconView.getId(), ConstraintSet.TOP, contentLayout.getId(), ConstraintSet.TOP, pos[1] - p);
        // These ids put the label's bottom 32dp above the icon, with centred text; the later
        // branches anchor the label to the inner ring instead. Ids not listed keep the label
        // constraints from the layout.
        if (tutoId.equals("tutorial_id_sm_edit") || tutoId.equals("tutorial_id_ls_custom_cc") || tutoId.equals("tutorial_id_ls_custom_ls1") || tutoId.equals("tutorial_id_theme_widget")) {
            constraintSet.clear(labelView.getId(), ConstraintSet.TOP);
            constraintSet.connect(labelView.getId(), ConstraintSet.BOTTOM, iconView.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(getContext(), 32));
            labelView.setGravity(Gravity.CENTER);
        } else if (tutoId.equals("tutorial_id_indicator")) {
            constraintSet.clear(labelView.getId(), ConstraintSet.TOP);
            constraintSet.connect(labelView.getId(), ConstraintSet.BOTTOM, innerRing.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(getContext(), 32));
            labelView.setGravity(Gravity.CENTER);
        } else if (tutoId.equals("tutorial_id_action_al")) {
            constraintSet.clear(labelView.getId(), ConstraintSet.TOP);
            constraintSet.connect(labelView.getId(), ConstraintSet.BOTTOM, innerRing.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(getContext(), 32));
        } else if (tutoId.equals("tutorial_id_home_rotation")) {
            constraintSet.clear(labelView.getId(), ConstraintSet.TOP);
            constraintSet.connect(labelView.getId(), ConstraintSet.BOTTOM, innerRing.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(getContext(), 32));
            constraintSet.connect(labelView.getId(), ConstraintSet.RIGHT, innerRing.getId(), ConstraintSet.RIGHT, 0);
            labelView.setGravity(Gravity.RIGHT);
        } else if (tutoId.equals("tutorial_id_ls_custom_ls")) {

            labelView.setGravity(Gravity.CENTER);
        } else if (tutoId.equals("tutorial_id_theme")) {
            constraintSet.clear(labelView.getId(), ConstraintSet.TOP);
            constraintSet.connect(labelView.getId(), ConstraintSet.BOTTOM, innerRing.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(getContext(), 32));
            labelView.setGravity(Gravity.CENTER);
        }
        constraintSet.applyTo(contentLayout);
        labelView.setText(label);

        // The view becomes VISIBLE before the loop starts, because growInnerRing's end handler
        // only continues the loop while the view is visible.
        setVisibility(VISIBLE);
        backgroundView.animate().scaleX(1).scaleY(1).setListener(null).start();
        // A zero size means there is nothing to ring. Both rings stay hidden, the label is centred
        // and no pulse loop starts, so only the background animates in.
        if (size[0] == 0 && size[1] == 0) {
            outerRing.setVisibility(GONE);
            innerRing.setVisibility(GONE);
            labelView.setGravity(Gravity.CENTER);
        } else {
            outerRing.setVisibility(VISIBLE);
            innerRing.setVisibility(VISIBLE);
            growInnerRing();
        }
    }
}
