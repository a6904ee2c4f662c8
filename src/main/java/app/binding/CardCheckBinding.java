/*
 * Wraps one inflated layout whose root is a FrameLayout and holds typed references to a card, four
 * check boxes, two linear layouts, a progress bar and three text views, so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and end in bind, and bind can also
 * wrap a root that was inflated elsewhere. bind resolves each required child by ID in a fixed
 * order. At the first child it cannot find, it throws a NullPointerException naming that resource,
 * so an instance it returns has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class CardCheckBinding {
    /**
     * This is the same object as contentLayout, because bind casts the one root view for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final AppCompatCheckBox thirdCheckBox;

    @NonNull
    public final AppCompatCheckBox fourthCheckBox;

    /**
     * This is not looked up by ID. bind assigns the root view itself here, so it is the same
     * FrameLayout that getRoot returns.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt detailText;

    /**
     * Stores each reference without checking it. It relies on bind having already rejected every
     * null lookup.
     */
    private CardCheckBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
            @NonNull AppCompatCheckBox thirdCheckBox, @NonNull AppCompatCheckBox fourthCheckBox,
            @NonNull FrameLayout contentLayout, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull ProgressBar progressBar,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
            @NonNull TextViewExt detailText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Returns the root given to bind. After inflate with attachToParent false, the caller must add
     * this view to a hierarchy itself.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static CardCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
        // than the parent. The parent is still passed so that LayoutInflater can build layout
        // parameters that fit it.
        View root = inflater.inflate(2131558431, parent, false);
        // Attaching by hand keeps the returned view as the new root. When attachToParent is true,
        // parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout that holds every required child. A root of another type fails
     * with a ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static CardCheckBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup is what lets the code after the block name the right
            // view. For example, if cardView is missing, id still holds this value at the break.
            id = 2131362264;
            CardView cardView = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362279;
            AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131362282;
            AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131362286;
            AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }

            id = 2131362303;
            AppCompatCheckBox fourthCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
            if (fourthCheckBox == null) {
                break missingId;
            }

            // Taken from the root with no lookup and no null check, so id is not updated here. A
            // root of another type throws ClassCastException at this step.
            FrameLayout contentLayout = (FrameLayout) rootView;

            id = 2131362968;
            LinearLayout leftLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131363004;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131363433;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363957;
            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364022;
            TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364039;
            TextViewExt detailText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new CardCheckBinding((FrameLayout) rootView, cardView, firstCheckBox,
                    secondCheckBox, thirdCheckBox, fourthCheckBox, contentLayout, leftLayout,
                    rightLayout, progressBar, titleText, subtitleText, detailText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, and it throws Resources.NotFoundException if these resources do
        // not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is partly returned: the caller gets either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
