/*
 * Binds a layout with a RelativeLayout root that combines an ad banner, a checkbox, a progress
 * bar, a ViewPager, layout containers and three text views. inflate reads the layout resource,
 * attaches the root to the parent only when asked, and passes it to bind. bind walks nine ids in a
 * fixed order, stops at the first one that resolves to null and reports it by resource name.
 * Otherwise it builds the binding, whose final fields then always refer to those same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

public final class PagerProgressBinding {
    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final TextViewExt footerText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    private final RelativeLayout rootView;

    private PagerProgressBinding(@NonNull RelativeLayout rootView, @NonNull AdsBanner adsBanner,
            @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout overlayLayout,
            @NonNull TextViewExt footerText, @NonNull TextViewExt subtitleText,
            @NonNull TextViewExt titleText, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root stays detached and has no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this call returns the layout root itself; with true it would
        // return the parent, which bind could not use as its root.
        View root = inflater.inflate(2131558451, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerProgressBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Every null result breaks out of this block, and only the return at its end leaves it
        // normally, so the code after the block runs only on failure.
        missingId: {
            id = 2131362094;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = 2131362283;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131362956;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363433;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363531;
            // This id and footerText's are bound under other names in sibling bindings; each field
            // holds whichever view carries its id in this layout.
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = 2131364022;
            TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131364064;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364091;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364247;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Example: if the first eight lookups succeed but viewPager is absent, id still equals
            // viewPager's id at the throw below; when all nine succeed, this return runs and the
            // root is cast to RelativeLayout.
            return new PagerProgressBinding((RelativeLayout) rootView, adsBanner, checkBox,
                    contentLayout, progressBar, overlayLayout, footerText, subtitleText, titleText,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
