/*
 * Wraps the rounded image tile: bind finds the single RoundedImageView child and pairs it with the
 * RelativeLayout root. inflate creates that layout before calling bind. With only one lookup, a
 * failure always names R.id.rounded.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for <code>m_5_image_rounded.xml</code>: a rounded image tile.
 */
public final class RoundedImageBinding {

    private final RelativeLayout rootView;

    /**
     * Non-null once constructed; taken from R.id.rounded.
     */
    public final RoundedImageView roundedImage;

    private RoundedImageBinding(RelativeLayout rootView, RoundedImageView roundedImage) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
    }

    /**
     * Binds the rounded-image tile ({@code m_5_image_rounded.xml}) to an
     * inflated layout hierarchy by resolving its child view IDs.
     *
     * @param rootView view to bind the generated class to
     * @return Binding object for the given view
     *
     * @throws NullPointerException missing view(s)
     */
    public static RoundedImageBinding bind(View rootView) {
        // Only ever set to R.id.rounded, so the error path always reports that name.
        int id;
        missingId:
        {
            id = R.id.rounded;
            RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (roundedImage == null) break missingId;

            // The root cast happens only after the child is found; a root of another type throws
            // ClassCastException.
            return new RoundedImageBinding((RelativeLayout) rootView, roundedImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout ({@code m_5_image_rounded.xml}) into a
     * new view hierarchy and binds to it.
     *
     * @param inflater service present in all activities
     * @param root context to pass layout parameters to the inflated hierarchy
     * @param attachToRoot whether to attach inflated hierarchy to context
     * @return Binding object for the bound view hierarchy
     *
     * @throws NullPointerException missing view(s)
     */
    public static RoundedImageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Attached by hand below so bind receives the tile itself rather than root; root must be
        // non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.m_5_image_rounded, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }
}
