/*
 * Binds a layout of two images, a linear layout and two text views, and keeps the root as a plain
 * View so that any root type is accepted. inflate inflates the layout and calls bind. bind finds
 * each child by ID and stops at the first one that is absent, throwing a NullPointerException with
 * its resource name. The constructor's parameter names differ from the fields they fill, so the
 * assignments, not the names, show which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class ImageInfoBinding {
    /**
     * Kept as a plain View, so bind never casts the root.
     */
    private final View rootView;

    public final ImageViewExt collapseIcon;

    public final ImageViewExt delete;

    public final LinearLayout collapse;

    public final TextViewExt title;

    public final TextViewExt collapseText;

    /**
     * Maps by position: the first image goes to collapseIcon, the second to delete, the linear
     * layout to collapse, and the two text views to title and collapseText in that order.
     */
    private ImageInfoBinding(@NonNull View rootView, @NonNull ImageViewExt leftImage,
            @NonNull ImageViewExt rightImage, @NonNull LinearLayout infoLayout,
            @NonNull TextViewExt nameText, @NonNull TextViewExt valueText) {
        this.rootView = rootView;
        this.collapseIcon = leftImage;
        this.delete = rightImage;
        this.collapse = infoLayout;
        this.title = nameText;
        this.collapseText = valueText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's root is returned, and parent only supplies
        // layout parameters. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(2131558810, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is updated before every lookup, so a break leaves it holding the ID of the
            // missing view.
            id = 2131362809;
            ImageViewExt leftImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131362816;
            ImageViewExt rightImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = 2131363006;
            LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131363948;
            TextViewExt nameText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363965;
            TextViewExt valueText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is passed uncast, so its type can never cause a failure at this step.
            return new ImageInfoBinding(rootView, leftImage, rightImage, infoLayout, nameText,
                    valueText);
        }
        // Converts the numeric ID to its resource name for the message. This throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
