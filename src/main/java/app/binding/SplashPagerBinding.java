/*
 * Binds the children of a layout whose root is a FrameLayout: three image views, a
 * PagerIndicatorWeather, a RelativeLayout, an RlSplash and a ViewPager. inflate builds the tree
 * and passes the root to bind. bind finds the seven children by ID in a fixed order and builds the
 * binding only when all are present. If any is absent, it throws a NullPointerException naming the
 * first missing ID by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.PagerIndicatorWeather;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.RlSplash;

/**
 * View binding for an inflated layout.
 */
public final class SplashPagerBinding {
    /**
     * Returned by getRoot; the view passed to bind, cast to FrameLayout.
     */
    private final FrameLayout root;

    public final ImageViewExt imgProgress0;

    public final ImageViewExt imgProgress1;

    public final ImageViewExt imgProgress2;

    public final PagerIndicatorWeather pageIndicator;

    public final RelativeLayout rlLoading;

    public final RlSplash rlSplash;

    public final ViewPager viewPager;

    /**
     * Private, so bindings come only from bind after each child has been found.
     */
    private SplashPagerBinding(FrameLayout root, ImageViewExt imgProgress0, ImageViewExt imgProgress1,
                               ImageViewExt imgProgress2, PagerIndicatorWeather pageIndicator,
                               RelativeLayout rlLoading, RlSplash rlSplash, ViewPager viewPager) {
        this.root = root;
        this.imgProgress0 = imgProgress0;
        this.imgProgress1 = imgProgress1;
        this.imgProgress2 = imgProgress2;
        this.pageIndicator = pageIndicator;
        this.rlLoading = rlLoading;
        this.rlSplash = rlSplash;
        this.viewPager = viewPager;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashPagerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params for the root. Attaching happens through
        // addView when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashPagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // Breaking the labeled block skips the return, and id still names the failed lookup. If
        // imgProgress2 and viewPager are both missing, imgProgress2 is reported, since it comes
        // first.
        missingId: {
            id = 2131362791;
            ImageViewExt imgProgress0 = ViewBindings.findChildViewById(rootView, 2131362791);
            if (imgProgress0 == null) {
                break missingId;
            }

            id = 2131362844;
            ImageViewExt imgProgress1 = ViewBindings.findChildViewById(rootView, 2131362844);
            if (imgProgress1 == null) {
                break missingId;
            }

            id = 2131362872;
            ImageViewExt imgProgress2 = ViewBindings.findChildViewById(rootView, 2131362872);
            if (imgProgress2 == null) {
                break missingId;
            }

            id = 2131363422;
            // The declared type sets the cast, so a view with this ID of another class throws
            // ClassCastException instead of reaching the null check.
            PagerIndicatorWeather pageIndicator = ViewBindings.findChildViewById(rootView, 2131363422);
            if (pageIndicator == null) {
                break missingId;
            }

            id = 2131363542;
            RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, 2131363542);
            if (rlLoading == null) {
                break missingId;
            }

            id = 2131363610;
            RlSplash rlSplash = ViewBindings.findChildViewById(rootView, 2131363610);
            if (rlSplash == null) {
                break missingId;
            }

            id = 2131364187;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131364187);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast after all lookups; a root other than a FrameLayout throws
            // ClassCastException here.
            return new SplashPagerBinding((FrameLayout) rootView, imgProgress0, imgProgress1,
                    imgProgress2, pageIndicator, rlLoading, rlSplash, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
