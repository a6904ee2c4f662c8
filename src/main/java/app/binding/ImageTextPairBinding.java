/*
 * Binds the two-image caption layout under a RelativeLayout root. inflate creates the hierarchy,
 * optionally attaches it, and calls bind, which finds the left image, right image and caption by
 * ID. The binding is constructed only when all three are found; a miss throws a
 * NullPointerException naming the first absent resource.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Binding for <code>m_1_images_texts</code>: two images and a caption.
 */
public final class ImageTextPairBinding {

    private final RelativeLayout rootView;

    public final ImageViewExt leftImage;
    /**
     * Looked up under R.id.image rather than an ID matching its name.
     */
    public final ImageViewExt rightImage;
    public final TextViewExt caption;

    private ImageTextPairBinding(
            RelativeLayout rootView,
            ImageViewExt leftImage,
            ImageViewExt rightImage,
            TextViewExt caption) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.caption = caption;
    }

    /**
     * Binds the image-text pair ({@code m_1_images_texts.xml}) to an inflated
     * layout hierarchy by resolving its child view IDs.
     *
     * @param rootView view to bind the generated class to
     * @return Binding object for the given view
     *
     * @throws NullPointerException missing view(s)
     */
    public static ImageTextPairBinding bind(View rootView) {
        // Holds the current ID so the failure path can report it.
        int id;
        missingId:
        {
            // Checked in the order left, right, caption; if leftImage is missing the message names
            // it even when the others are missing too.
            id = R.id.leftImage;
            ImageViewExt leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) break missingId;
            id = R.id.image;
            ImageViewExt rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) break missingId;
            id = R.id.caption;
            TextViewExt caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break missingId;

            return new ImageTextPairBinding((RelativeLayout) rootView, leftImage, rightImage,
                    caption);
        }
        // e.g. a missing caption gives a message ending in id/caption.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout ({@code m_1_images_texts.xml}) into a new
     * view hierarchy and binds to it.
     *
     * @param inflater service present in all activities
     * @param root context to pass layout parameters to the inflated hierarchy
     * @param attachToRoot whether to attach inflated hierarchy to context
     * @return Binding object for the bound view hierarchy
     *
     * @throws NullPointerException missing view(s)
     */
    public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Not attached during inflation, so the inflated view and not root is bound; root must be
        // non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.m_1_images_texts, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }
}
