/*
 * Holds typed references to a check box and a text view under a RelativeLayout root. inflate
 * inflates the layout, attaches it only on request and then calls bind, and bind can also be
 * called directly on an existing root. bind throws a NullPointerException naming the first
 * required view it cannot find, so a returned instance always carries both references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class CheckItemBinding {
    private final RelativeLayout rootView;

    public final AppCompatCheckBox checkBox;

    public final TextViewExt labelText;

    private CheckItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull TextViewExt labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    /**
     * Returns the root cast in bind. Callers that inflated without attaching add this view to a
     * container themselves.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so that the inflated root, not parent, is returned, while
        // parent still supplies layout parameters. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(2131558494, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id changes before each lookup, so after a break it names the view that was missing.
            id = 2131362275;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131364033;
            TextViewExt labelText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups. A root that is not a RelativeLayout
            // therefore fails with ClassCastException instead of the missing-view message.
            return new CheckItemBinding((RelativeLayout) rootView, checkBox, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
