/*
 * Binds a layout with a RelativeLayout root that holds an ad banner, a LinearLayout that wraps a
 * RecyclerView, a RelativeLayout container and one title text. inflate reads the layout resource,
 * optionally attaches the root, and delegates to bind. bind resolves five ids in order and either
 * returns a binding that does not change or throws a NullPointerException naming the first id it
 * could not find.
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

public final class RecyclerBannerBinding2 {
    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    private final RelativeLayout rootView;

    private RecyclerBannerBinding2(@NonNull RelativeLayout rootView, @NonNull AdsBanner adsBanner,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout contentContainer, @NonNull TextViewExt titleText) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBannerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the root receives no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBannerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // casts; the parent is passed only so the root's LayoutParams are generated from it.
        View root = inflater.inflate(2131558503, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBannerBinding2 bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Lookups are checked one at a time; the first null breaks out of this block with id
        // naming it, and the later ids are never searched.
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

            id = 2131363531;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five views exist. Example: a layout lacking only titleText
            // gets through four lookups and then fails with titleText's id in the message.
            return new RecyclerBannerBinding2((RelativeLayout) rootView, adsBanner, listContainer,
                    recyclerView, contentContainer, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
