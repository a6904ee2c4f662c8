/*
 * Collects the sixteen required child views of the full-screen layout, plus its FrameLayout root,
 * into one holder with final fields. inflate builds the hierarchy without attaching it, adds it to
 * the parent when asked, and passes it to bind. bind resolves each child by ID in field order and
 * constructs the holder only if every lookup succeeds. A failed lookup aborts with a
 * NullPointerException whose message carries the resource name of the first missing ID, so later
 * views are never searched.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.al.CellContainerScroll;
import com.ralrefen.openlauncher.al.FastScrollView;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.huyanh.base.ads.AdsNative;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FullScreenBinding {

    /**
     * Returned by getRootView; set from a cast in bind, so the layout root must be a FrameLayout
     * or ClassCastException follows.
     */
    private final FrameLayout rootView;

    /**
     * Every public field is final and non-null once the object exists.
     */
    public final AdsNative adsContainer;
    public final BlurViewColor blurBackground;
    public final CellContainerScroll cellContainer;
    public final EditTextExt searchInput;
    public final FastScrollView fastScroll;
    public final FrameLayout contentFrame;
    public final ImageViewExt iconImage;
    public final LinearLayout linearTop;
    public final LinearLayout linearMiddle;
    public final LinearLayout linearBottom;
    public final RecyclerView recyclerList;
    /**
     * Found under R.id.relativeTop; relativeSecond comes from R.id.relativeBottom.
     */
    public final RelativeLayout relativeFirst;
    public final RelativeLayout relativeSecond;
    public final ImageViewExt imageBadge;
    /**
     * Found under R.id.headerTitle; subtitleText comes from R.id.headerSubtitle.
     */
    public final TextViewExt titleText;
    public final TextViewExt subtitleText;

    private FullScreenBinding(
            FrameLayout rootView,
            AdsNative adsContainer,
            BlurViewColor blurBackground,
            CellContainerScroll cellContainer,
            EditTextExt searchInput,
            FastScrollView fastScroll,
            FrameLayout contentFrame,
            ImageViewExt iconImage,
            LinearLayout linearTop,
            LinearLayout linearMiddle,
            LinearLayout linearBottom,
            RecyclerView recyclerList,
            RelativeLayout relativeFirst,
            RelativeLayout relativeSecond,
            ImageViewExt imageBadge,
            TextViewExt titleText,
            TextViewExt subtitleText) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.blurBackground = blurBackground;
        this.cellContainer = cellContainer;
        this.searchInput = searchInput;
        this.fastScroll = fastScroll;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.linearTop = linearTop;
        this.linearMiddle = linearMiddle;
        this.linearBottom = linearBottom;
        this.recyclerList = recyclerList;
        this.relativeFirst = relativeFirst;
        this.relativeSecond = relativeSecond;
        this.imageBadge = imageBadge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds the full-screen activity root
     * ({@code m_12_fullscreen_activ_activities.xml}).
     */
    public static FullScreenBinding bind(View rootView) {
        // Last ID attempted; the throw reads it to report which view was absent.
        int id;
        // Breaking out skips the return, so the constructor never receives a null argument.
        missingId:
        {
            // Order matters for the error text: the first null wins, e.g. missing both searchInput
            // and imageBadge reports searchInput.
            id = R.id.adsContainer;
            AdsNative adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) break missingId;
            id = R.id.blurBackground;
            BlurViewColor blurBackground = ViewBindings.findChildViewById(rootView,
                    id);
            if (blurBackground == null) break missingId;
            id = R.id.cellContainer;
            CellContainerScroll cellContainer = ViewBindings.findChildViewById(rootView,
                    id);
            if (cellContainer == null) break missingId;
            id = R.id.searchInput;
            EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;
            id = R.id.fastScroll;
            FastScrollView fastScroll = ViewBindings.findChildViewById(rootView, id);
            if (fastScroll == null) break missingId;
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) break missingId;
            id = R.id.iconImage;
            ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) break missingId;
            id = R.id.linearMiddle;
            LinearLayout linearMiddle = ViewBindings.findChildViewById(rootView, id);
            if (linearMiddle == null) break missingId;
            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) break missingId;
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) break missingId;
            // From here, several IDs differ from the field names, so a rename must touch both the
            // layout and this mapping.
            id = R.id.relativeTop;
            RelativeLayout relativeFirst = ViewBindings.findChildViewById(rootView, id);
            if (relativeFirst == null) break missingId;
            id = R.id.relativeBottom;
            RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
            if (relativeSecond == null) break missingId;
            id = R.id.imageBadge;
            ImageViewExt imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) break missingId;
            id = R.id.headerTitle;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.headerSubtitle;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            // Reached only after all sixteen lookups succeeded; the root cast is the last check
            // made.
            return new FullScreenBinding((FrameLayout) rootView, adsContainer, blurBackground,
                    cellContainer, searchInput, fastScroll, contentFrame, iconImage, linearTop,
                    linearMiddle, linearBottom, recyclerList, relativeFirst, relativeSecond,
                    imageBadge, titleText, subtitleText);
        }
        // getResourceName yields the package:type/entry form, e.g. a name ending in id/fastScroll
        // for that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout ({@code m_12_fullscreen_activ_activities.xml})
     * into a new view hierarchy and binds to it (without attaching to a parent).
     */
    public static FullScreenBinding inflate(LayoutInflater inflater) {
        // A null parent also means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching by hand instead of passing attachToParent keeps the inflated view as the
        // return value, since LayoutInflater returns the parent when it attaches.
        View view = inflater.inflate(R.layout.m_12_fullscreen_activ_activities, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRootView() {
        return rootView;
    }
}
