/*
 * Binds a screen layout rooted in a RelativeLayout to nine children: an ad banner, a progress bar,
 * a RecyclerView, the RelativeLayout held in emptyLayout, a LinearLayout content layout and four
 * text views. inflate creates the tree from a fixed layout resource and passes it to bind. bind
 * resolves the children in ascending ID order and throws a NullPointerException naming the first
 * missing ID. Otherwise it constructs an instance whose public fields are all non-null. The class
 * only exposes these views and changes none of their state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

/**
 * List Screen 2 View Binding
 */
public final class ListScreenBinding2 {

    /**
     * Kept private and exposed through getRootView, typed as RelativeLayout because bind casts the
     * root to that class.
     */
    private final RelativeLayout rootView;

    public final AdsBanner adsBanner;

    public final TextViewExt titleMain;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final TextViewExt titleSecond;

    /**
     * Only the view is bound here; no adapter or layout manager is set, so the caller must supply
     * both before the list can show anything.
     */
    public final RecyclerView recyclerView;

    public final RelativeLayout emptyLayout;

    public final TextViewExt titleThird;

    public final TextViewExt titleFourth;

    private ListScreenBinding2(RelativeLayout rootView,
                                       AdsBanner adsBanner,
                                       TextViewExt titleMain,
                                       LinearLayout contentLayout,
                                       ProgressBar progressBar,
                                       TextViewExt titleSecond,
                                       RecyclerView recyclerView,
                                       RelativeLayout emptyLayout,
                                       TextViewExt titleThird,
                                       TextViewExt titleFourth) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.titleMain = titleMain;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleSecond = titleSecond;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflate ListScreenBinding2 from layout
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes for a parent are dropped, and a
        // later addView gives it default params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ListScreenBinding2 from layout
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToRoot) {
        // The layout resource ID is a fixed literal. Passing false keeps the inflater from
        // attaching, and the explicit addView below does it only when requested. Either way, bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(2131558488, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind ListScreenBinding2 to root view
     */
    public static ListScreenBinding2 bind(View root) {
        // This ID is shared with SettingsBinding3's adsBanner, and the IDs of progressBar,
        // contentLayout, emptyLayout and titleFourth recur there too. The lookups stay separate
        // because each search starts at its own root.
        AdsBanner adsBanner = ViewBindings.findChildViewById(root, 2131362094);
        if (adsBanner == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362094));
        }

        TextViewExt titleMain = ViewBindings.findChildViewById(root, 2131362213);
        if (titleMain == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362213));
        }

        LinearLayout contentLayout = ViewBindings.findChildViewById(root, 2131362956);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362956));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(root, 2131363433);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363433));
        }

        TextViewExt titleSecond = ViewBindings.findChildViewById(root, 2131363438);
        if (titleSecond == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363438));
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131363480);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363480));
        }

        RelativeLayout emptyLayout = ViewBindings.findChildViewById(root, 2131363531);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363531));
        }

        TextViewExt titleThird = ViewBindings.findChildViewById(root, 2131363992);
        if (titleThird == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363992));
        }

        TextViewExt titleFourth = ViewBindings.findChildViewById(root, 2131364087);
        if (titleFourth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364087));
        }

        // The root cast comes last, so a root that is not a RelativeLayout throws
        // ClassCastException only after every child lookup has passed.
        return new ListScreenBinding2(
                (RelativeLayout) root,
                adsBanner,
                titleMain,
                contentLayout,
                progressBar,
                titleSecond,
                recyclerView,
                emptyLayout,
                titleThird,
                titleFourth);
    }
}
