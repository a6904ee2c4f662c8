/*
 * Binds a RelativeLayout-rooted layout holding two images, a nested relative layout and two text
 * views. inflate inflates the layout, attaches it to the parent only when asked and hands the root
 * to bind. bind fills one local variable per child in a fixed order, treats a null lookup as a
 * missing view and throws a NullPointerException carrying the resource name of the first one
 * missing. contentLayout is the root itself, not a child, so it and getRootView return the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class ImageTextItemBinding2 {
    private final RelativeLayout rootView;

    public final ImageViewExt imageOne;

    public final ImageViewExt imageTwo;

    public final RelativeLayout contentLayout;

    public final RelativeLayout listLayout;

    public final TextViewExt titleText;

    public final TextViewExt subtitleText;

    /**
     * Private, so bind is the only caller, and it passes only non-null references.
     */
    private ImageTextItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageViewExt imageOne,
            @NonNull ImageViewExt imageTwo, @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout listLayout, @NonNull TextViewExt titleText,
            @NonNull TextViewExt subtitleText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the same RelativeLayout that contentLayout holds.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's root. parent
        // supplies layout parameters, and it must not be null when attachToParent is true.
        View root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Setting id first means a break here leaves it pointing at imageOne.
            id = 2131362834;
            ImageViewExt imageOne = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362845;
            ImageViewExt imageTwo = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // The root is cast after two lookups and without updating id. A root of another type
            // throws ClassCastException here, not the missing-view error.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = 2131363545;
            RelativeLayout listLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131364007;
            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364022;
            TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casts the root a second time. This cast is the same one done for contentLayout, so
            // both references point to one view.
            return new ImageTextItemBinding2((RelativeLayout) rootView, imageOne, imageTwo,
                    contentLayout, listLayout, titleText, subtitleText);
        }
        // The name comes from the id value set by the last step that ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
