/*
 * Binds a layout tree whose root is a RelativeLayout to typed references for an icon image, a
 * badge image, a divider and a title text view. Unlike the other bindings here, it offers only the
 * inflate form that takes a parent and an attach flag, plus bind for an existing root. bind checks
 * all four children before it casts the root and constructs the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Item Icon View Binding
 */
public final class ItemIconBinding {

    private final RelativeLayout rootView;

    public final ImageViewExt iconImage;

    public final ImageView badgeImage;

    /**
     * Typed only as View, so a view of any class under this ID satisfies the lookup.
     */
    public final View divider;

    public final TextViewExt titleText;

    private ItemIconBinding(RelativeLayout rootView,
                                    ImageViewExt iconImage,
                                    ImageView badgeImage,
                                    View divider,
                                    TextViewExt titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.titleText = titleText;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflate ItemIconBinding from layout
     */
    public static ItemIconBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToRoot) {
        // With attachToRoot false the caller owns adding the returned root. With attachToRoot true
        // and a null parent, parent.addView throws NullPointerException.
        View root = inflater.inflate(2131558633, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind ItemIconBinding to root view
     */
    public static ItemIconBinding bind(View root) {
        // Each lookup is followed by a check that throws with the resource name of the missing ID.
        // A layout without one of these four children therefore fails at once in bind instead of
        // later, when the field is used.
        ImageViewExt iconImage = ViewBindings.findChildViewById(root, 2131362800);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362800));
        }

        ImageView badgeImage = ViewBindings.findChildViewById(root, 2131362803);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362803));
        }

        View divider = ViewBindings.findChildViewById(root, 2131362930);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362930));
        }

        TextViewExt titleText = ViewBindings.findChildViewById(root, 2131364087);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364087));
        }

        // The root cast happens only after all four lookups succeed, so a missing child is
        // reported before a wrong root type would be.
        return new ItemIconBinding(
                (RelativeLayout) root,
                iconImage,
                badgeImage,
                divider,
                titleText);
    }
}
