/*
 * Binds the children of a layout whose root is a RelativeLayout: an icon, a LinearLayout and four
 * text views. Only the three-argument inflate exists, so callers must pass a parent and an attach
 * flag. It inflates the layout and hands the root to bind. bind looks up the six children in a
 * fixed order and constructs the binding once all are present, or throws naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * View binding for an inflated layout.
 */
public final class FourTextItemBinding {
    /**
     * Returned by getRoot; set from the view passed to bind.
     */
    private final RelativeLayout root;

    public final ImageViewExt imgIcon;

    public final LinearLayout lnInfo;

    public final TextViewExt txtCloud;

    public final TextViewExt txtHumidity;

    public final TextViewExt txtPressure;

    public final TextViewExt txtTemp;

    private FourTextItemBinding(RelativeLayout root, ImageViewExt imgIcon, LinearLayout lnInfo,
                                TextViewExt txtCloud, TextViewExt txtHumidity, TextViewExt txtPressure,
                                TextViewExt txtTemp) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.lnInfo = lnInfo;
        this.txtCloud = txtCloud;
        this.txtHumidity = txtHumidity;
        this.txtPressure = txtPressure;
        this.txtTemp = txtTemp;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FourTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater uses parent only for layout params. The manual addView attaches
        // the root when requested, and needs a non-null parent then.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourTextItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // Each failed lookup breaks to the throw with id set to that child's ID. The checks run in
        // the order shown, so if txtCloud and txtTemp are both absent, the error names txtCloud.
        missingId: {
            id = 2131362834;
            ImageViewExt imgIcon = ViewBindings.findChildViewById(rootView, 2131362834);
            if (imgIcon == null) {
                break missingId;
            }

            id = 2131362984;
            LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, 2131362984);
            if (lnInfo == null) {
                break missingId;
            }

            id = 2131363972;
            TextViewExt txtCloud = ViewBindings.findChildViewById(rootView, 2131363972);
            if (txtCloud == null) {
                break missingId;
            }

            id = 2131364043;
            TextViewExt txtHumidity = ViewBindings.findChildViewById(rootView, 2131364043);
            if (txtHumidity == null) {
                break missingId;
            }

            id = 2131364065;
            TextViewExt txtPressure = ViewBindings.findChildViewById(rootView, 2131364065);
            if (txtPressure == null) {
                break missingId;
            }

            id = 2131364080;
            TextViewExt txtTemp = ViewBindings.findChildViewById(rootView, 2131364080);
            if (txtTemp == null) {
                break missingId;
            }

            // The root is cast only after all six children are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new FourTextItemBinding((RelativeLayout) rootView, imgIcon, lnInfo, txtCloud,
                    txtHumidity, txtPressure, txtTemp);
        }
        // The numeric ID is turned into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
