/*
 * Binds two plain Views under a LinearLayout root: inflate builds the tree, and bind finds both
 * children by ID, returning the binding or throwing with the first missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for an inflated layout.
 */
public final class TwoViewsBinding {
    private final LinearLayout root;

    public final View line1;

    public final View line2;

    private TwoViewsBinding(LinearLayout root, View line1, View line2) {
        this.root = root;
        this.line1 = line1;
        this.line2 = line2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoViewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoViewsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params only; addView attaches the root when asked, and
        // needs a non-null parent then.
        View root = inflater.inflate(2131558862, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoViewsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // If line1 is absent, the message names it even when line2 is absent too, since line1 is
        // checked first.
        missingId: {
            id = 2131362925;
            View line1 = ViewBindings.findChildViewById(rootView, 2131362925);
            if (line1 == null) {
                break missingId;
            }

            id = 2131363515;
            View line2 = ViewBindings.findChildViewById(rootView, 2131363515);
            if (line2 == null) {
                break missingId;
            }

            // Casting the root last means missing children are reported before a wrong root type
            // can throw ClassCastException.
            return new TwoViewsBinding((LinearLayout) rootView, line1, line2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
