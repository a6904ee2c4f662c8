/*
 * Wraps an already inflated LinearLayout-rooted view and exposes one image and two text views. The
 * class offers only bind as a factory, so the layout must be inflated elsewhere. bind checks each
 * child by ID in order and throws a NullPointerException naming the first one that is absent.
 * contentLayout is the root itself rather than a child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class LinearItemBinding {
    private final LinearLayout rootView;

    public final ImageViewExt iconImage;

    public final LinearLayout contentLayout;

    public final TextViewExt titleText;

    public final TextViewExt subtitleText;

    /**
     * Private. bind calls it only after all lookups succeed.
     */
    private LinearItemBinding(@NonNull LinearLayout rootView, @NonNull ImageViewExt iconImage,
            @NonNull LinearLayout contentLayout, @NonNull TextViewExt titleText,
            @NonNull TextViewExt subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * rootView must be a LinearLayout and must contain every required ID. Otherwise bind throws
     * either ClassCastException or the missing-view NullPointerException.
     */
    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is recorded before each lookup so that the throw below can name the missing view.
            id = 2131362845;
            ImageViewExt iconImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast after the icon lookup. id is not changed at this step, because a
            // failure here is a ClassCastException, not a break.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131363972;
            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364082;
            TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new LinearItemBinding((LinearLayout) rootView, iconImage, contentLayout,
                    titleText, subtitleText);
        }
        // Turns the ID from the step that broke out into a resource name, throwing
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
