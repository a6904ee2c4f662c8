/*
 * Binds a layout with a RelativeLayout root that holds an ad banner, a text input with an icon, a
 * list container with a RecyclerView, two RelativeLayout sections and a status text. inflate reads
 * the layout resource, attaches the root to the parent only on request, and passes it to bind,
 * which resolves eight ids in a fixed order. An id with no matching descendant stops the lookup
 * and raises a NullPointerException carrying that id's resource name. Otherwise bind returns a
 * binding with eight final view fields.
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
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class SearchListBinding {
    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final EditTextExt searchInput;

    @NonNull
    public final ImageViewExt searchIcon;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextViewExt statusText;

    @NonNull
    private final RelativeLayout rootView;

    private SearchListBinding(@NonNull RelativeLayout rootView, @NonNull AdsBanner adsBanner,
            @NonNull EditTextExt searchInput, @NonNull ImageViewExt searchIcon,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout toolbarLayout,
            @NonNull TextViewExt statusText) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.toolbarLayout = toolbarLayout;
        this.statusText = statusText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less form; the result is not attached and has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root bind expects; the
        // parent only shapes the root's LayoutParams.
        View root = inflater.inflate(2131558852, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131362094;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = 2131362580;
            // The local's EditTextExt type fixes the cast, so a view of another class under this
            // id fails with ClassCastException here rather than producing null.
            EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131362870;
            ImageViewExt searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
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
            // The same id fills headerLayout, topLayout, overlayLayout and contentContainer in the
            // other bindings; here the field holds whatever view has this id in this layout.
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = 2131363548;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Only reached after all eight lookups succeed; the root must be a RelativeLayout for
            // the cast to pass.
            return new SearchListBinding((RelativeLayout) rootView, adsBanner, searchInput,
                    searchIcon, listContainer, recyclerView, emptyLayout, toolbarLayout,
                    statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
