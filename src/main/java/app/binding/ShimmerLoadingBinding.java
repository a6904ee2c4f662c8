/*
 * Binds a layout whose root is a ConstraintLayout, unlike the RelativeLayout roots of the other
 * bindings, and exposes an ad banner, an image, a progress bar, a ShimmerFrameLayout and a title
 * text. inflate reads the layout resource, optionally attaches it, and calls bind. bind resolves
 * five ids in order and throws a NullPointerException naming the first one that is missing.
 * getRoot returns the root typed as ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class ShimmerLoadingBinding {
    /**
     * Typed as ConstraintLayout, so bind's cast fails with ClassCastException if this layout's
     * root is ever a different container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final ImageViewExt imageView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextViewExt titleText;

    private ShimmerLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AdsBanner adsBanner,
            @NonNull ImageViewExt imageView, @NonNull ProgressBar loadingBar,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextViewExt titleText) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.imageView = imageView;
        this.loadingBar = loadingBar;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; with true, inflate would
        // return the parent instead.
        View root = inflater.inflate(2131558506, parent, false);
        // parent must be non-null here, because addView is called on it when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLoadingBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131362094;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = 2131362834;
            ImageViewExt imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363434;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = 2131363739;
            // The shimmer container is looked up like the rest: it must exist under this id and be
            // a ShimmerFrameLayout, or the assignment's cast fails.
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = 2131364014;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. Example: if loadingBar's id is absent,
            // the break leaves id at that value, and shimmerLayout and titleText are never
            // searched.
            return new ShimmerLoadingBinding((ConstraintLayout) rootView, adsBanner, imageView,
                    loadingBar, shimmerLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
