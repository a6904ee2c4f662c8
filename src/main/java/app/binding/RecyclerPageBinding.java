/*
 * Binds a page whose RelativeLayout root holds two RecyclerViews, an AdsBanner, a button, a frame
 * layout, three more layouts and two text views. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, optionally attaches it and calls bind. bind
 * alone can also wrap a root inflated elsewhere. It fetches the ten children one by one in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * instance has every field set. No field is the root itself; the root is reached only through
 * getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class RecyclerPageBinding {
    private final RelativeLayout rootView;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final AdsBanner adsBanner;

    public final Button actionButton;

    public final FrameLayout frameLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RelativeLayout bottomLayout;

    public final TextViewExt titleText;

    public final TextViewExt subtitleText;

    /**
     * Stores what bind found; no checks happen here.
     */
    private RecyclerPageBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
            @NonNull AdsBanner adsBanner, @NonNull Button actionButton,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull RelativeLayout bottomLayout,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.adsBanner = adsBanner;
        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * This is the only route to the root, since no field refers to it.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the returned view is the page root. parent still
        // supplies layout parameters, and it must not be null when attachToParent is true.
        View root = inflater.inflate(2131558497, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only when the instance is built, after all ten lookups
     * succeed.
     */
    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Each step writes id before looking up, so a break carries the ID of the view that
            // was missing.
            id = 2131362088;
            RecyclerView firstList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = 2131362089;
            RecyclerView secondList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // The result is cast to AdsBanner. A view of another type under this ID throws
            // ClassCastException instead of being reported as missing.
            id = 2131362094;
            AdsBanner adsBanner = (AdsBanner) ViewFinder.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = 2131362213;
            Button actionButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362609;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362956;
            LinearLayout leftLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131363015;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131363531;
            RelativeLayout bottomLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131364036;
            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after every
            // child has been found.
            return new RecyclerPageBinding((RelativeLayout) rootView, firstList, secondList,
                    adsBanner, actionButton, frameLayout, leftLayout, rightLayout, bottomLayout,
                    titleText, subtitleText);
        }
        // Builds the message from whichever id was last set, throwing Resources.NotFoundException
        // if it is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
