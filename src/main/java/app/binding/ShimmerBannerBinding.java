/*
 * Binds the children of a layout whose root is a RelativeLayout: an icon, two plain Views, two
 * text views, a ShimmerFrameLayout and a ViewPagerSMBanner. inflate builds the tree, and bind
 * looks up each child by ID in a fixed order, throwing with the first missing ID's name if any is
 * absent. viewIcon is not looked up: bind assigns the root itself to it, so viewIcon and getRoot
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.widget.ViewPagerSMBanner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * View binding for an inflated layout.
 */
public final class ShimmerBannerBinding {
    private final RelativeLayout root;

    public final ImageViewExt imgIcon1;

    public final View line1;

    public final View line2;

    public final TextViewExt txtAppName;

    public final TextViewExt txtSubName;

    /**
     * Same object as root, so acting on it acts on the whole layout.
     */
    public final RelativeLayout viewIcon;

    public final ShimmerFrameLayout shimmer;

    public final ViewPagerSMBanner vpN;

    private ShimmerBannerBinding(RelativeLayout root, ImageViewExt imgIcon1, View line1, View line2,
                                 TextViewExt txtAppName, TextViewExt txtSubName,
                                 RelativeLayout viewIcon, ShimmerFrameLayout shimmer,
                                 ViewPagerSMBanner vpN) {
        this.root = root;
        this.imgIcon1 = imgIcon1;
        this.line1 = line1;
        this.line2 = line2;
        this.txtAppName = txtAppName;
        this.txtSubName = txtSubName;
        this.viewIcon = viewIcon;
        this.shimmer = shimmer;
        this.vpN = vpN;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params; addView attaches the root when asked, and
        // needs a non-null parent then.
        View root = inflater.inflate(2131558860, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerBannerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // A failed lookup breaks here to the throw with id set to that child's ID. For example, if
        // txtSubName and vpN are both missing, txtSubName is reported because it is checked first.
        missingId: {
            id = 2131362172;
            ImageViewExt imgIcon1 = ViewBindings.findChildViewById(rootView, 2131362172);
            if (imgIcon1 == null) {
                break missingId;
            }

            id = 2131362173;
            View line1 = ViewBindings.findChildViewById(rootView, 2131362173);
            if (line1 == null) {
                break missingId;
            }

            id = 2131362174;
            View line2 = ViewBindings.findChildViewById(rootView, 2131362174);
            if (line2 == null) {
                break missingId;
            }

            id = 2131362175;
            TextViewExt txtAppName = ViewBindings.findChildViewById(rootView, 2131362175);
            if (txtAppName == null) {
                break missingId;
            }

            id = 2131362176;
            TextViewExt txtSubName = ViewBindings.findChildViewById(rootView, 2131362176);
            if (txtSubName == null) {
                break missingId;
            }

            // This cast sits between lookups: a root that is not a RelativeLayout throws
            // ClassCastException here, before the shimmer and vpN lookups run.
            RelativeLayout viewIcon = (RelativeLayout) rootView;

            id = 2131363740;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, 2131363740);
            if (shimmer == null) {
                break missingId;
            }

            id = 2131364249;
            ViewPagerSMBanner vpN = ViewBindings.findChildViewById(rootView, 2131364249);
            if (vpN == null) {
                break missingId;
            }

            // rootView fills both the root slot and the viewIcon slot.
            return new ShimmerBannerBinding((RelativeLayout) rootView, imgIcon1, line1, line2,
                    txtAppName, txtSubName, viewIcon, shimmer, vpN);
        }
        // The ID is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
