/*
 * Binds an image and a text view under a RelativeLayout root: inflate creates the tree, and bind
 * finds both children by ID and returns the binding, or throws naming the first one it could not
 * find.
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
import com.huyanh.base.view.TextViewExt;

/**
 * View binding for an inflated layout.
 */
public final class ImageTextRowBinding {
    private final RelativeLayout root;

    public final ImageViewExt imgIcon1;

    public final TextViewExt txtName;

    /**
     * Private, so instances come only from bind once both children exist.
     */
    private ImageTextRowBinding(RelativeLayout root, ImageViewExt imgIcon1, TextViewExt txtName) {
        this.root = root;
        this.imgIcon1 = imgIcon1;
        this.txtName = txtName;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for the root's layout params only; addView attaches the root when asked,
        // and needs a non-null parent then.
        View root = inflater.inflate(2131558460, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // If imgIcon1 is missing, the message names it even when txtName is also missing, since
        // imgIcon1 is checked first.
        missingId: {
            id = 2131362769;
            ImageViewExt imgIcon1 = ViewBindings.findChildViewById(rootView, 2131362769);
            if (imgIcon1 == null) {
                break missingId;
            }

            id = 2131363926;
            TextViewExt txtName = ViewBindings.findChildViewById(rootView, 2131363926);
            if (txtName == null) {
                break missingId;
            }

            return new ImageTextRowBinding((RelativeLayout) rootView, imgIcon1, txtName);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
