/*
 * Binds a layout with a RelativeLayout root and exposes a LinearLayout, two ImageViewExt views and
 * a plain TextView found beneath it by id. There is no parent-less inflate here, so callers always
 * pass a parent argument and say whether to attach. bind checks the four ids in order and throws
 * on the first one that is missing, and the instance does not change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;

public final class ItemStatusBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageViewExt iconImage;

    @NonNull
    public final ImageViewExt actionImage;

    @NonNull
    public final TextView labelText;

    private ItemStatusBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout infoLayout,
            @NonNull ImageViewExt iconImage, @NonNull ImageViewExt actionImage,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.actionImage = actionImage;
        this.labelText = labelText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent may be null; otherwise it must be non-null for the
        // addView that follows.
        View root = inflater.inflate(2131558450, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatusBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131361904;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131362798;
            ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362862;
            ImageViewExt actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            id = 2131364075;
            // labelText is a framework TextView rather than TextViewExt, so any TextView subclass
            // under this id is accepted.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Reached only after all four lookups are non-null. Example: if infoLayout and
            // iconImage resolve but actionImage does not, id holds actionImage's id when the block
            // is left and labelText is never looked up.
            return new ItemStatusBinding((RelativeLayout) rootView, infoLayout, iconImage,
                    actionImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
