/*
 * Binds the three-image row with a divider and a title under a RelativeLayout root. inflate builds
 * the layout unattached, adds it to root on request, and passes it to bind. bind resolves each
 * child by ID and builds the binding only when all five exist. A missing child ends in a
 * NullPointerException naming that ID.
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
 * Binding for <code>m_1_image_text</code>: three images, a divider line
 * and a title.
 */
public final class ImageTripleBinding {

    private final RelativeLayout rootView;

    /**
     * Filled from R.id.startImage.
     */
    public final ImageViewExt leftImage;
    /**
     * Filled from R.id.image, the same ID other bindings here map to differently named fields.
     */
    public final ImageViewExt centerImage;
    public final ImageViewExt rightImage;
    /**
     * Plain View type, so the lookup accepts whatever view class carries that ID.
     */
    public final View divider;
    public final TextViewExt titleText;

    private ImageTripleBinding(
            RelativeLayout rootView,
            ImageViewExt leftImage,
            ImageViewExt centerImage,
            ImageViewExt rightImage,
            View divider,
            TextViewExt titleText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Binds the triple-image row ({@code m_1_image_text.xml}) to an inflated
     * layout hierarchy by resolving its child view IDs.
     *
     * @param rootView view to bind the generated class to
     * @return Binding object for the given view
     *
     * @throws NullPointerException missing view(s)
     */
    public static ImageTripleBinding bind(View rootView) {
        // Last ID tried; read after a break to name the missing view.
        int id;
        missingId:
        {
            id = R.id.startImage;
            ImageViewExt leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) break missingId;
            id = R.id.image;
            ImageViewExt centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) break missingId;
            id = R.id.rightImage;
            ImageViewExt rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            // titleText comes from R.id.title.
            id = R.id.title;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // The rootView cast runs after all lookups; a root of another type throws
            // ClassCastException.
            return new ImageTripleBinding((RelativeLayout) rootView, leftImage, centerImage,
                    rightImage, divider, titleText);
        }
        // For a missing divider the message ends in id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout ({@code m_1_image_text.xml}) into a new
     * view hierarchy and binds to it.
     *
     * @param inflater service present in all activities
     * @param root context to pass layout parameters to the inflated hierarchy
     * @param attachToRoot whether to attach inflated hierarchy to context
     * @return Binding object for the bound view hierarchy
     *
     * @throws NullPointerException missing view(s)
     */
    public static ImageTripleBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // False keeps the row itself as the value passed to bind; root must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.m_1_image_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }
}
