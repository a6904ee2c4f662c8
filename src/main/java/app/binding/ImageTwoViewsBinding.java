/*
 * Binds an image and two plain Views under a RelativeLayout root. inflate builds the layout and
 * passes the root to bind. bind looks up the three children in order and builds the binding, or
 * throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;

/**
 * View binding for an inflated layout.
 */
public final class ImageTwoViewsBinding {
    private final RelativeLayout root;

    public final ImageViewExt imgIcon;

    /**
     * line1 and line2 are plain Views, so no cast narrower than View is made for them.
     */
    public final View line1;

    public final View line2;

    private ImageTwoViewsBinding(RelativeLayout root, ImageViewExt imgIcon, View line1,
                                 View line2) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.line1 = line1;
        this.line2 = line2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTwoViewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTwoViewsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; with attachToParent true, parent must be non-null
        // for addView.
        View root = inflater.inflate(2131558861, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTwoViewsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // Breaking out leaves id at the failed lookup. Lookups run imgIcon, line1, line2, so if
        // line1 and line2 are both missing, the message names line1.
        missingId: {
            id = 2131362850;
            ImageViewExt imgIcon = ViewBindings.findChildViewById(rootView, 2131362850);
            if (imgIcon == null) {
                break missingId;
            }

            id = 2131362931;
            View line1 = ViewBindings.findChildViewById(rootView, 2131362931);
            if (line1 == null) {
                break missingId;
            }

            id = 2131362932;
            View line2 = ViewBindings.findChildViewById(rootView, 2131362932);
            if (line2 == null) {
                break missingId;
            }

            // The root is cast only after all three children are found.
            return new ImageTwoViewsBinding((RelativeLayout) rootView, imgIcon, line1, line2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
