/*
 * Binds a layout whose RelativeLayout root contains one image view, exposed as imageView. inflate
 * inflates the layout resource and passes the root to bind, which looks up the single id and
 * either builds the binding or throws a NullPointerException naming that id.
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

public final class ImageOverlayBinding {
    @NonNull
    public final ImageViewExt imageView;

    @NonNull
    private final RelativeLayout rootView;

    private ImageOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps the returned view as the layout root
        // while still deriving its LayoutParams from the parent; attaching, if asked for, happens
        // next and needs a non-null parent.
        View root = inflater.inflate(2131558844, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131362789;
            ImageViewExt imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ImageOverlayBinding((RelativeLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
