/*
 * Binds a page whose RelativeLayout root holds two linear layouts, a relative layout, a ScrollView
 * and a text view. Both inflate overloads inflate the layout, attach it only when asked and pass
 * the root to bind, and bind also works on roots inflated elsewhere. bind looks up each child by
 * ID in a fixed order and throws a NullPointerException naming the first one it does not find, so
 * a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class ScrollPageBinding {
    private final RelativeLayout rootView;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RelativeLayout headerLayout;

    public final ScrollView scrollView;

    public final TextViewExt bodyText;

    /**
     * Private. Only bind calls it, and it does so after every lookup has passed.
     */
    private ScrollPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull RelativeLayout headerLayout,
            @NonNull ScrollView scrollView, @NonNull TextViewExt bodyText) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
    }

    /**
     * Returns the root cast in bind. Callers attach it themselves unless attachToParent was true.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the root of the layout is returned. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(2131558495, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, but it is cast only at construction, after all five
     * lookups.
     */
    @NonNull
    public static ScrollPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup so that the name reported after a break belongs to
            // the missing view.
            id = 2131362956;
            LinearLayout leftLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131362994;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131363531;
            RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The cast to ScrollView throws ClassCastException if a view of another type carries
            // this ID.
            id = 2131363806;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt bodyText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // This cast is the last step that can fail, for a root that is not a RelativeLayout.
            return new ScrollPageBinding((RelativeLayout) rootView, leftLayout, rightLayout,
                    headerLayout, scrollView, bodyText);
        }
        // Resolves the last id set into a resource name, throwing Resources.NotFoundException if
        // it is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
