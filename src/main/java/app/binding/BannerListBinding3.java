/*
 * Wraps an inflated banner layout in an object whose final fields point at its nine required child
 * views, so callers reach them without repeated lookups. inflate builds the hierarchy detached,
 * optionally adds it to a parent, then hands it to bind. bind finds each child by ID and passes
 * them all to the private constructor. A binding exists only once every child has been found;
 * otherwise bind throws, naming the first ID that failed.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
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
 * Binding for the banner activity root ({@code m_6_1_banner_activ.xml}).
 */
public final class BannerListBinding3 {

    /**
     * Set from a cast in bind, so a root that is not a RelativeLayout throws ClassCastException,
     * and only after all nine children were found.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once in the constructor; none is null, because bind never
     * reaches the constructor while any lookup returned null.
     */
    public final AdsBanner adsBanner;
    public final LinearLayout linearContent;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerList;
    public final RelativeLayout relativeFirst;
    public final RelativeLayout relativeSecond;
    public final TextViewExt titleText;
    public final TextViewExt subtitleText;
    public final TextViewExt footerText;

    private BannerListBinding3(
            RelativeLayout rootView,
            AdsBanner adsBanner,
            LinearLayout linearContent,
            ProgressBar loadingBar,
            RecyclerView recyclerList,
            RelativeLayout relativeFirst,
            RelativeLayout relativeSecond,
            TextViewExt titleText,
            TextViewExt subtitleText,
            TextViewExt footerText) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.linearContent = linearContent;
        this.loadingBar = loadingBar;
        this.recyclerList = recyclerList;
        this.relativeFirst = relativeFirst;
        this.relativeSecond = relativeSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Binds the banner activity root ({@code m_6_1_banner_activ.xml}) by
     * resolving its child view IDs.
     *
     * @param rootView view to bind the generated class to
     * @return Binding object for the given view
     *
     * @throws NullPointerException missing view(s)
     */
    public static BannerListBinding3 bind(View rootView) {
        // Holds the ID currently being looked up; after a break it still names the missing view,
        // which the error path turns into a message.
        int id;
        // Labelled block used as a forward jump: every failed lookup breaks out of it, skipping
        // the return and landing on the throw.
        missingId:
        {
            // Lookups run in field order and stop at the first miss, so if both adsBanner and
            // footerText are absent only adsBanner is reported.
            id = R.id.adsBanner;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) break missingId;
            id = R.id.linearContent;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) break missingId;
            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) break missingId;
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) break missingId;
            id = R.id.relativeFirst;
            RelativeLayout relativeFirst = ViewBindings.findChildViewById(rootView, id);
            if (relativeFirst == null) break missingId;
            id = R.id.relativeSecond;
            RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView,
                    id);
            if (relativeSecond == null) break missingId;
            id = R.id.titleText;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.subtitleText;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.footerText;
            TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            return new BannerListBinding3((RelativeLayout) rootView, adsBanner, linearContent,
                    loadingBar, recyclerList, relativeFirst, relativeSecond, titleText,
                    subtitleText, footerText);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, e.g. a missing
        // loadingBar gives a message ending in id/loadingBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BannerListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerListBinding3 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Always passes false and attaches by hand, because with true LayoutInflater returns the
        // parent instead of the inflated layout and bind would search the wrong tree.
        View view = inflater.inflate(R.layout.m_6_1_banner_activ, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }
}
