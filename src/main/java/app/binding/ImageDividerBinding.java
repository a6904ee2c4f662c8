/*
 * Wraps the debug image-text item. bind finds an icon, a plain View used as a divider, a
 * RelativeLayout container and two texts under the LinearLayout root. inflate produces that layout
 * before delegating to bind. The binding is created only when all five children exist; otherwise
 * the first missing ID is reported through a NullPointerException.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Binding for <code>m_1_image_text_item_debug</code>: an icon, a divider,
 * a content container and two texts.
 */
public final class ImageDividerBinding {

    /**
     * Cast from the view given to bind; a root that is not a LinearLayout throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageViewExt iconImage;
    /**
     * Typed as plain View, so whatever view class carries this ID satisfies the lookup.
     */
    public final View divider;
    public final RelativeLayout relativeContent;
    public final TextViewExt titleText;
    public final TextViewExt subtitleText;

    private ImageDividerBinding(
            LinearLayout rootView,
            ImageViewExt iconImage,
            View divider,
            RelativeLayout relativeContent,
            TextViewExt titleText,
            TextViewExt subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.divider = divider;
        this.relativeContent = relativeContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds the divider item ({@code m_1_image_text_item_debug.xml}) to an
     * inflated layout hierarchy by resolving its child view IDs.
     *
     * @param rootView view to bind the generated class to
     * @return Binding object for the given view
     *
     * @throws NullPointerException missing view(s)
     */
    public static ImageDividerBinding bind(View rootView) {
        int id;
        missingId:
        {
            // iconImage is looked up under R.id.image, titleText under R.id.itemTitle and
            // subtitleText under R.id.caption.
            id = R.id.image;
            ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.relativeContent;
            RelativeLayout relativeContent = ViewBindings.findChildViewById(rootView,
                    id);
            if (relativeContent == null) break missingId;
            id = R.id.itemTitle;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.caption;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            // Reached only after every lookup returned non-null.
            return new ImageDividerBinding((LinearLayout) rootView, iconImage, divider,
                    relativeContent, titleText, subtitleText);
        }
        // Resource name of the missing ID, e.g. ending in id/divider when the divider is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout ({@code m_1_image_text_item_debug.xml})
     * into a new view hierarchy and binds to it.
     *
     * @param inflater service present in all activities
     * @param root context to pass layout parameters to the inflated hierarchy
     * @param attachToRoot whether to attach inflated hierarchy to context
     * @return Binding object for the bound view hierarchy
     *
     * @throws NullPointerException missing view(s)
     */
    public static ImageDividerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // False keeps the inflated view as the return value; attaching happens below when
        // requested, and root must then be non-null.
        View view = inflater.inflate(R.layout.m_1_image_text_item_debug, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
