/*
 * Inflates a layout whose root is a RelativeLayout and keeps typed references to its children: a
 * title, an ad banner, a container, two RecyclerViews, and several RelativeLayout and text
 * children. The inflate overloads create the view tree and pass it to bind. bind looks up every
 * child by ID and either builds the binding or throws, naming the first ID it could not find. The
 * root view is stored twice, as the private root and as the public mRefer field, so both refer to
 * one object. All references are final and stay fixed for the life of the binding.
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

/**
 * View binding for an inflated layout.
 */
public final class AdsRecyclerBinding {
    /**
     * Returned by getRoot; the same object is also stored in mRefer.
     */
    private final RelativeLayout root;

    public final TextViewExt title;

    public final AdsBanner adBanner;

    public final LinearLayout adMob;

    public final RecyclerView list;

    public final RecyclerView list1;

    public final RelativeLayout mPro;

    /**
     * Not a separate child: bind passes the root view here, so setting its visibility or padding
     * acts on the whole layout.
     */
    public final RelativeLayout mRefer;

    public final RelativeLayout mShare;

    public final RelativeLayout mSub;

    public final TextViewExt txtInterval;

    public final TextViewExt txtNative;

    /**
     * Private, so instances come only from bind, after each required child has been found.
     */
    private AdsRecyclerBinding(RelativeLayout root, TextViewExt title, AdsBanner adBanner,
                               LinearLayout adMob, RecyclerView list, RecyclerView list1, RelativeLayout mPro,
                               RelativeLayout mRefer, RelativeLayout mShare, RelativeLayout mSub,
                               TextViewExt txtInterval, TextViewExt txtNative) {
        this.root = root;
        this.title = title;
        this.adBanner = adBanner;
        this.adMob = adMob;
        this.list = list;
        this.list1 = list1;
        this.mPro = mPro;
        this.mRefer = mRefer;
        this.mShare = mShare;
        this.mSub = mSub;
        this.txtInterval = txtInterval;
        this.txtNative = txtNative;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below. If attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(2131558458, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsRecyclerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // A break from this labeled block skips the return and falls to the throw below, with id
        // still holding the ID that failed. For example, if both title and list are absent, the
        // title lookup breaks first, so the message names title's ID.
        missingId: {
            id = 2131361912;
            // findChildViewById searches below rootView, not rootView itself. The result type
            // comes from the declared variable, so a view of another class with this ID throws
            // ClassCastException.
            TextViewExt title = ViewBindings.findChildViewById(rootView, 2131361912);
            if (title == null) {
                break missingId;
            }

            id = 2131362094;
            AdsBanner adBanner = ViewBindings.findChildViewById(rootView, 2131362094);
            if (adBanner == null) {
                break missingId;
            }

            id = 2131362956;
            LinearLayout adMob = ViewBindings.findChildViewById(rootView, 2131362956);
            if (adMob == null) {
                break missingId;
            }

            id = 2131363475;
            RecyclerView list = ViewBindings.findChildViewById(rootView, 2131363475);
            if (list == null) {
                break missingId;
            }

            id = 2131363481;
            RecyclerView list1 = ViewBindings.findChildViewById(rootView, 2131363481);
            if (list1 == null) {
                break missingId;
            }

            id = 2131363531;
            RelativeLayout mPro = ViewBindings.findChildViewById(rootView, 2131363531);
            if (mPro == null) {
                break missingId;
            }

            // The root view doubles as mRefer.
            RelativeLayout root = (RelativeLayout) rootView;

            id = 2131363546;
            RelativeLayout mShare = ViewBindings.findChildViewById(rootView, 2131363546);
            if (mShare == null) {
                break missingId;
            }

            id = 2131363548;
            RelativeLayout mSub = ViewBindings.findChildViewById(rootView, 2131363548);
            if (mSub == null) {
                break missingId;
            }

            id = 2131364037;
            TextViewExt txtInterval = ViewBindings.findChildViewById(rootView, 2131364037);
            if (txtInterval == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt txtNative = ViewBindings.findChildViewById(rootView, 2131364087);
            if (txtNative == null) {
                break missingId;
            }

            // root fills both the root slot and the mRefer slot of the constructor.
            return new AdsRecyclerBinding(root, title, adBanner, adMob, list, list1, mPro, root,
                    mShare, mSub, txtInterval, txtNative);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
