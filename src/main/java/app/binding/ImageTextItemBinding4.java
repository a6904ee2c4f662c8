/*
 * Binds an icon, a plain View and two text views under a RelativeLayout root. inflate builds the
 * tree, and bind looks up the four children by ID. bind returns the binding only if each child is
 * found; otherwise it throws with the first missing ID's resource name.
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
public final class ImageTextItemBinding4 {
    private final RelativeLayout root;

    public final ImageViewExt imgIcon;

    /**
     * Typed as a plain View, so a view of any class with this ID is accepted.
     */
    public final View line;

    public final TextViewExt title;

    public final TextViewExt txtName;

    private ImageTextItemBinding4(RelativeLayout root, ImageViewExt imgIcon, View line,
                                  TextViewExt title, TextViewExt txtName) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.line = line;
        this.title = title;
        this.txtName = txtName;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextItemBinding4 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131558459, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding4 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // A failed lookup breaks out with id holding that child's ID. imgIcon is checked first and
        // txtName last, so if both are absent the message names imgIcon.
        missingId: {
            id = 2131362784;
            ImageViewExt imgIcon = ViewBindings.findChildViewById(rootView, 2131362784);
            if (imgIcon == null) {
                break missingId;
            }

            id = 2131362931;
            View line = ViewBindings.findChildViewById(rootView, 2131362931);
            if (line == null) {
                break missingId;
            }

            id = 2131363947;
            TextViewExt title = ViewBindings.findChildViewById(rootView, 2131363947);
            if (title == null) {
                break missingId;
            }

            id = 2131364033;
            TextViewExt txtName = ViewBindings.findChildViewById(rootView, 2131364033);
            if (txtName == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds.
            return new ImageTextItemBinding4((RelativeLayout) rootView, imgIcon, line, title,
                    txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
