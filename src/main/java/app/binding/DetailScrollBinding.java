/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes fourteen of its descendant
 * views as final fields, each looked up once by resource id. Callers get an instance from inflate,
 * which inflates the layout resource and then hands its root to bind, or from bind directly on a
 * view inflated elsewhere. bind resolves the ids in a fixed order and stops at the first one that
 * is not found, throwing a NullPointerException that names that id's resource entry. Once it is
 * built, the object keeps no other state and never searches the view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

public final class DetailScrollBinding {
    @NonNull
    public final TextViewExt actionText;

    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextViewExt priceText;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextViewExt detailText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    private final RelativeLayout rootView;

    private DetailScrollBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt actionText,
            @NonNull TextViewExt priceText, @NonNull AdsBanner adsBanner,
            @NonNull CardView firstCard, @NonNull CardView secondCard,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow, @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout footerLayout, @NonNull ScrollView scrollView,
            @NonNull TextViewExt detailText, @NonNull TextViewExt subtitleText,
            @NonNull TextViewExt titleText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.priceText = priceText;
        this.adsBanner = adsBanner;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because inflate with true returns the parent
        // rather than the layout root that bind needs; the parent is still passed so the root's
        // LayoutParams are generated from it.
        View root = inflater.inflate(2131558504, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out of this block with id still set to the view it was looking
        // for; the block cannot end normally, since its last statement returns.
        missingId: {
            id = 2131362060;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches; a view of another class under this id
            // fails with ClassCastException at the assignment instead.
            TextViewExt actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131362064;
            TextViewExt priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131362094;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = 2131362265;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = 2131362266;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            // Example: if actionText through secondCard resolve and this lookup returns null, the
            // break leaves id at this value, so the error names this entry and the remaining eight
            // ids are never searched.
            id = 2131362956;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131362973;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131363016;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = 2131363531;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131363548;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131363805;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363975;
            TextViewExt detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364095;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the layout's root must be a
            // RelativeLayout or this cast throws ClassCastException.
            return new DetailScrollBinding((RelativeLayout) rootView, actionText, priceText,
                    adsBanner, firstCard, secondCard, firstRow, secondRow, thirdRow, headerLayout,
                    footerLayout, scrollView, detailText, subtitleText, titleText);
        }
        // Turns the failing integer id into its package:type/name string for the message;
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
