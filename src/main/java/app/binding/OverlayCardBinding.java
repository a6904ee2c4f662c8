/*
 * Binds a layout with a RelativeLayout root and exposes an image, a divider kept as a plain View,
 * and a caption text. Only the three-argument inflate exists; it inflates the resource, optionally
 * attaches it, and calls bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class OverlayCardBinding {
    @NonNull
    public final TextViewExt captionText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageViewExt imageView;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Parameter order (image, divider, caption) differs from the field declaration order; the
     * assignments go by name, so keep them paired when adding views.
     */
    private OverlayCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt imageView,
            @NonNull View divider, @NonNull TextViewExt captionText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.divider = divider;
        this.imageView = imageView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558853, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayCardBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131362834;
            ImageViewExt imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362931;
            // Typed as View, so any view class under this id is accepted; only its absence causes
            // a failure.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131364007;
            TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // Reached only when all three views were found; the argument order here must match the
            // constructor's, not the field order.
            return new OverlayCardBinding((RelativeLayout) rootView, imageView, divider,
                    captionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
