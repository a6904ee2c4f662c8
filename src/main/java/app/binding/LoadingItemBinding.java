/*
 * Binds a layout rooted in a RelativeLayout that holds a FrameLayout container, an image, a
 * ProgressBar, an inner RelativeLayout and two text views. inflate builds the tree from a fixed
 * layout resource and defers to bind. bind resolves the six children in ascending ID order, throws
 * on the first missing one, and returns an instance with all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Loading Item View Binding
 */
public final class LoadingItemBinding {

    /**
     * This is the root. contentLayout is a separate RelativeLayout found under it by ID, not this
     * one.
     */
    private final RelativeLayout rootView;

    public final FrameLayout frameContainer;

    public final ImageViewExt image;

    /**
     * Holds a plain ProgressBar; this class neither starts, stops nor hides it.
     */
    public final ProgressBar progress;

    public final RelativeLayout contentLayout;

    public final TextViewExt titleText;

    public final TextViewExt subtitleText;

    private LoadingItemBinding(RelativeLayout rootView,
                                       FrameLayout frameContainer,
                                       ImageViewExt image,
                                       ProgressBar progress,
                                       RelativeLayout contentLayout,
                                       TextViewExt titleText,
                                       TextViewExt subtitleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.image = image;
        this.progress = progress;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflate LoadingItemBinding from layout
     */
    public static LoadingItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so attachToRoot stays false here. Calling the three-argument form
        // with true and no parent would throw at addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate LoadingItemBinding from layout
     */
    public static LoadingItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToRoot) {
        // When a parent is given but attachToRoot is false, the parent is used only to build
        // layout params, and the root is returned unattached.
        View root = inflater.inflate(2131558625, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind LoadingItemBinding to root view
     */
    public static LoadingItemBinding bind(View root) {
        // The first lookup whose result is null ends bind with a NullPointerException carrying the
        // resource name from root's Resources. Later lookups do not run.
        FrameLayout frameContainer = ViewBindings.findChildViewById(root, 2131362604);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362604));
        }

        // A view under this ID whose class is not ImageViewExt throws ClassCastException at this
        // assignment, because the generic lookup casts to the declared type.
        ImageViewExt image = ViewBindings.findChildViewById(root, 2131362871);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362871));
        }

        ProgressBar progress = ViewBindings.findChildViewById(root, 2131363434);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363434));
        }

        RelativeLayout contentLayout = ViewBindings.findChildViewById(root, 2131363594);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363594));
        }

        TextViewExt titleText = ViewBindings.findChildViewById(root, 2131364046);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364046));
        }

        TextViewExt subtitleText = ViewBindings.findChildViewById(root, 2131364057);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364057));
        }

        // All six children are confirmed before the root is cast, so a root that is not a
        // RelativeLayout is detected last.
        return new LoadingItemBinding(
                (RelativeLayout) root,
                frameContainer,
                image,
                progress,
                contentLayout,
                titleText,
                subtitleText);
    }
}
