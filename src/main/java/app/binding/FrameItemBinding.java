/*
 * Binds a layout whose root is a FrameLayout and exposes two images, a linear layout and four text
 * views as final fields. inflate without a parent delegates to the three-argument form, which
 * inflates the layout, attaches it only when asked and ends in bind. bind can also be called on a
 * root inflated elsewhere. It looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one it does not find, so no field of a returned instance
 * is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FrameItemBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is not a child view. bind stores the root itself here, so frameLayout and getRoot refer
     * to the same object.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageViewExt leftImage;

    @NonNull
    public final ImageViewExt rightImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt detailText;

    @NonNull
    public final TextViewExt footerText;

    /**
     * Stores the references as given; every null check has already happened in bind.
     */
    private FrameItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageViewExt leftImage, @NonNull ImageViewExt rightImage,
            @NonNull LinearLayout contentLayout, @NonNull TextViewExt titleText,
            @NonNull TextViewExt subtitleText, @NonNull TextViewExt detailText,
            @NonNull TextViewExt footerText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Returns the root that bind received, which the caller attaches itself unless attachToParent
     * was true.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attachment, so the root keeps
     * no layout parameters from any container.
     */
    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the new root is returned, while parent, if given, still
        // shapes its layout parameters. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException at once. id is still unassigned here, which does no harm because
            // this step never breaks out of the block.
            FrameLayout frameLayout = (FrameLayout) rootView;

            // Each step sets id just before its lookup. For example, if leftImage is missing, the
            // break leaves id at this value for the message below.
            id = 2131362834;
            ImageViewExt leftImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131362863;
            ImageViewExt rightImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = 2131362968;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363935;
            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363957;
            TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364007;
            TextViewExt detailText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt footerText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new FrameItemBinding((FrameLayout) rootView, frameLayout, leftImage, rightImage,
                    contentLayout, titleText, subtitleText, detailText, footerText);
        }
        // getResourceName turns the stored ID into a readable resource name, or throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
