/*
 * Binds a layout with a RelativeLayout root that holds an ad banner, a list container with a
 * RecyclerView, two RelativeLayout sections and two text views. inflate reads the layout resource,
 * attaches the root to the parent only when asked, and hands it to bind. bind resolves the seven
 * ids one after another and builds the object only when every one is found. The fields are final
 * and set once, so the binding keeps pointing at the views it found when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

public final class ListWithTabsBinding {
    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    private final RelativeLayout rootView;

    private ListWithTabsBinding(@NonNull RelativeLayout rootView, @NonNull AdsBanner adsBanner,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout,
            @NonNull TextViewExt subtitleText, @NonNull TextViewExt titleText) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the root gets no parent-derived
        // LayoutParams until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithTabsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // The labelled block is left by break on the first null lookup, which carries that
        // lookup's id out to the error message below.
        missingId: {
            id = 2131362094;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = 2131362956;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = 2131363481;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // These ids are bound under other names in sibling bindings; the field holds whatever
            // view carries the id in this layout, whatever its name says.
            id = 2131363531;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131363548;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131364022;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364051;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached after all seven lookups returned non-null; the root must be a
            // RelativeLayout or the cast throws.
            return new ListWithTabsBinding((RelativeLayout) rootView, adsBanner, listContainer,
                    recyclerView, topLayout, bottomLayout, subtitleText, titleText);
        }
        // Example: with adsBanner through recyclerView present and topLayout absent, id still
        // holds topLayout's id here, so the message names that entry and the last three ids are
        // not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
