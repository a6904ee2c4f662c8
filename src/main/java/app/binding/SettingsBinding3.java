/*
 * Binds a layout rooted in a RelativeLayout to forty typed child references: eight CardViews,
 * fourteen text views, five AppCompatCheckBoxes, four LinearLayouts, seven RelativeLayouts, one
 * AdsBanner and one ProgressBar. inflate creates the tree from a fixed layout resource and hands
 * the root to bind. bind looks up the children one at a time in ascending ID order and throws a
 * NullPointerException naming the first ID it cannot find. Only after all forty succeed does it
 * cast the root and call the private constructor, so every public field of the returned instance
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

/**
 * Settings Interface 3 View Binding
 */
public final class SettingsBinding3 {

    /**
     * The root passed to bind, kept private and handed out by getRootView as a RelativeLayout. It
     * is not one of layoutFifth to layoutEleventh, which are RelativeLayouts found beneath it by
     * ID.
     */
    private final RelativeLayout rootView;

    /**
     * The eight CardView fields are numbered in the order bind looks them up, which is ascending
     * ID. cardEighth's ID comes after all five checkbox IDs, so it is declared and looked up after
     * them rather than beside the other cards.
     */
    public final CardView cardFirst;

    /**
     * titleFirst to titleEleventh are resolved in one unbroken run of lookups near the start of
     * bind. titleTwelfth to titleFourteenth come later, mixed in among cards, layouts and the
     * progress bar, again following ID order.
     */
    public final TextViewExt titleFirst;

    public final TextViewExt titleSecond;

    public final TextViewExt titleThird;

    public final TextViewExt titleFourth;

    public final TextViewExt titleFifth;

    public final TextViewExt titleSixth;

    public final TextViewExt titleSeventh;

    public final TextViewExt titleEighth;

    public final TextViewExt titleNinth;

    public final TextViewExt titleTenth;

    public final TextViewExt titleEleventh;

    /**
     * Uses the same ID as ListScreenBinding2.adsBanner; this class only stores the view and calls
     * no method on it.
     */
    public final AdsBanner adsBanner;

    public final CardView cardSecond;

    public final CardView cardThird;

    public final CardView cardFourth;

    public final CardView cardFifth;

    public final CardView cardSixth;

    public final CardView cardSeventh;

    /**
     * The five checkboxes are exposed as views only. bind reads no checked state and sets no
     * listener, so their state is whatever the inflated layout and the caller give them.
     */
    public final AppCompatCheckBox checkBoxFirst;

    public final AppCompatCheckBox checkBoxSecond;

    public final AppCompatCheckBox checkBoxThird;

    public final AppCompatCheckBox checkBoxFourth;

    public final AppCompatCheckBox checkBoxFifth;

    public final CardView cardEighth;

    public final TextViewExt titleTwelfth;

    /**
     * layoutFirst to layoutFourth are LinearLayouts and layoutFifth onward are RelativeLayouts, so
     * the shared numbering does not tell the type. layoutSecond uses the same ID as
     * ListScreenBinding2.contentLayout.
     */
    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final LinearLayout layoutFourth;

    /**
     * Same ID as ListScreenBinding2.progressBar; nothing here changes its progress or visibility.
     */
    public final ProgressBar progressBar;

    /**
     * Uses the same ID as ListScreenBinding2.emptyLayout. Each binding's lookup is confined to its
     * own root, so the two never resolve to each other's view.
     */
    public final RelativeLayout layoutFifth;

    public final RelativeLayout layoutSixth;

    public final RelativeLayout layoutSeventh;

    public final RelativeLayout layoutEighth;

    public final RelativeLayout layoutNinth;

    public final RelativeLayout layoutTenth;

    public final RelativeLayout layoutEleventh;

    public final TextViewExt titleThirteenth;

    /**
     * Its ID is also behind ItemHeaderBinding.titleSixth, ItemIconBinding.titleText and
     * ListScreenBinding2.titleFourth. In each of those classes, as here, it is the last lookup in
     * bind.
     */
    public final TextViewExt titleFourteenth;

    /**
     * Takes forty-one arguments by position, fourteen of them TextViewExt and eight CardView. Two
     * same-typed arguments swapped in bind's call would still compile and bind the wrong view to a
     * field, so the call at the end of bind must follow this order exactly.
     */
    private SettingsBinding3(RelativeLayout rootView,
                                     CardView cardFirst,
                                     TextViewExt titleFirst,
                                     TextViewExt titleSecond,
                                     TextViewExt titleThird,
                                     TextViewExt titleFourth,
                                     TextViewExt titleFifth,
                                     TextViewExt titleSixth,
                                     TextViewExt titleSeventh,
                                     TextViewExt titleEighth,
                                     TextViewExt titleNinth,
                                     TextViewExt titleTenth,
                                     TextViewExt titleEleventh,
                                     AdsBanner adsBanner,
                                     CardView cardSecond,
                                     CardView cardThird,
                                     CardView cardFourth,
                                     CardView cardFifth,
                                     CardView cardSixth,
                                     CardView cardSeventh,
                                     AppCompatCheckBox checkBoxFirst,
                                     AppCompatCheckBox checkBoxSecond,
                                     AppCompatCheckBox checkBoxThird,
                                     AppCompatCheckBox checkBoxFourth,
                                     AppCompatCheckBox checkBoxFifth,
                                     CardView cardEighth,
                                     TextViewExt titleTwelfth,
                                     LinearLayout layoutFirst,
                                     LinearLayout layoutSecond,
                                     LinearLayout layoutThird,
                                     LinearLayout layoutFourth,
                                     ProgressBar progressBar,
                                     RelativeLayout layoutFifth,
                                     RelativeLayout layoutSixth,
                                     RelativeLayout layoutSeventh,
                                     RelativeLayout layoutEighth,
                                     RelativeLayout layoutNinth,
                                     RelativeLayout layoutTenth,
                                     RelativeLayout layoutEleventh,
                                     TextViewExt titleThirteenth,
                                     TextViewExt titleFourteenth) {
        // No argument is checked here; the fields are non-null only because bind has already
        // thrown for any missing view before calling this private constructor.
        this.rootView = rootView;
        this.cardFirst = cardFirst;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.titleFifth = titleFifth;
        this.titleSixth = titleSixth;
        this.titleSeventh = titleSeventh;
        this.titleEighth = titleEighth;
        this.titleNinth = titleNinth;
        this.titleTenth = titleTenth;
        this.titleEleventh = titleEleventh;
        this.adsBanner = adsBanner;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.cardSeventh = cardSeventh;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.checkBoxFifth = checkBoxFifth;
        this.cardEighth = cardEighth;
        this.titleTwelfth = titleTwelfth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.progressBar = progressBar;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.layoutTenth = layoutTenth;
        this.layoutEleventh = layoutEleventh;
        this.titleThirteenth = titleThirteenth;
        this.titleFourteenth = titleFourteenth;
    }

    /**
     * Returns the same object bind received as root, so adding it to a hierarchy shows every view
     * these fields refer to.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflate SettingsBinding3 from layout
     */
    public static SettingsBinding3 inflate(LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build layout params from. The root's
        // own layout attributes for a parent are dropped, and a later addView gives it default
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate SettingsBinding3 from layout
     */
    public static SettingsBinding3 inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToRoot) {
        // Inflation never attaches by itself; a non-null parent only supplies layout params.
        // Attaching, when asked for, is done by the explicit addView below, so root stays the
        // inflated layout rather than the parent.
        View root = inflater.inflate(2131558486, parent, false);
        if (attachToRoot) {
            // addView appends the root as the parent's last child. With attachToRoot true and a
            // null parent, this line throws NullPointerException.
            parent.addView(root);
        }
        // bind sees only the inflated root, so even when attached, the binding covers this
        // layout's views and not the parent's other children.
        return bind(root);
    }

    /**
     * Bind SettingsBinding3 to root view
     */
    public static SettingsBinding3 bind(View root) {
        // Every lookup searches beneath the same root and returns null when no view carries the
        // ID, which the following check turns into a NullPointerException naming the resource. The
        // generic result is cast to the declared type on assignment, so a view of another class
        // throws ClassCastException instead.
        CardView cardFirst = ViewBindings.findChildViewById(root, 2131361948);
        if (cardFirst == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131361948));
        }

        // Checks run strictly in sequence, so a layout missing several of these views reports only
        // the first missing ID in ascending order, starting with the card above and then the text
        // views.
        TextViewExt titleFirst = ViewBindings.findChildViewById(root, 2131361977);
        if (titleFirst == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131361977));
        }

        TextViewExt titleSecond = ViewBindings.findChildViewById(root, 2131362003);
        if (titleSecond == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362003));
        }

        TextViewExt titleThird = ViewBindings.findChildViewById(root, 2131362004);
        if (titleThird == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362004));
        }

        TextViewExt titleFourth = ViewBindings.findChildViewById(root, 2131362005);
        if (titleFourth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362005));
        }

        TextViewExt titleFifth = ViewBindings.findChildViewById(root, 2131362006);
        if (titleFifth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362006));
        }

        TextViewExt titleSixth = ViewBindings.findChildViewById(root, 2131362007);
        if (titleSixth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362007));
        }

        TextViewExt titleSeventh = ViewBindings.findChildViewById(root, 2131362008);
        if (titleSeventh == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362008));
        }

        TextViewExt titleEighth = ViewBindings.findChildViewById(root, 2131362009);
        if (titleEighth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362009));
        }

        TextViewExt titleNinth = ViewBindings.findChildViewById(root, 2131362010);
        if (titleNinth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362010));
        }

        TextViewExt titleTenth = ViewBindings.findChildViewById(root, 2131362027);
        if (titleTenth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362027));
        }

        TextViewExt titleEleventh = ViewBindings.findChildViewById(root, 2131362028);
        if (titleEleventh == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362028));
        }

        // The banner check sits between the text views and the cards because lookups follow ID
        // order rather than grouping by field type.
        AdsBanner adsBanner = ViewBindings.findChildViewById(root, 2131362094);
        if (adsBanner == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362094));
        }

        CardView cardSecond = ViewBindings.findChildViewById(root, 2131362265);
        if (cardSecond == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362265));
        }

        CardView cardThird = ViewBindings.findChildViewById(root, 2131362266);
        if (cardThird == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362266));
        }

        CardView cardFourth = ViewBindings.findChildViewById(root, 2131362267);
        if (cardFourth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362267));
        }

        CardView cardFifth = ViewBindings.findChildViewById(root, 2131362268);
        if (cardFifth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362268));
        }

        CardView cardSixth = ViewBindings.findChildViewById(root, 2131362269);
        if (cardSixth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362269));
        }

        CardView cardSeventh = ViewBindings.findChildViewById(root, 2131362270);
        if (cardSeventh == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362270));
        }

        AppCompatCheckBox checkBoxFirst = ViewBindings.findChildViewById(root, 2131362277);
        if (checkBoxFirst == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362277));
        }

        AppCompatCheckBox checkBoxSecond = ViewBindings.findChildViewById(root, 2131362278);
        if (checkBoxSecond == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362278));
        }

        AppCompatCheckBox checkBoxThird = ViewBindings.findChildViewById(root, 2131362280);
        if (checkBoxThird == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362280));
        }

        AppCompatCheckBox checkBoxFourth = ViewBindings.findChildViewById(root, 2131362293);
        if (checkBoxFourth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362293));
        }

        AppCompatCheckBox checkBoxFifth = ViewBindings.findChildViewById(root, 2131362300);
        if (checkBoxFifth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362300));
        }

        CardView cardEighth = ViewBindings.findChildViewById(root, 2131362437);
        if (cardEighth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362437));
        }

        // First of the three text views outside the opening run; its lookup falls between
        // cardEighth and the LinearLayouts.
        TextViewExt titleTwelfth = ViewBindings.findChildViewById(root, 2131362685);
        if (titleTwelfth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362685));
        }

        LinearLayout layoutFirst = ViewBindings.findChildViewById(root, 2131362955);
        if (layoutFirst == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362955));
        }

        LinearLayout layoutSecond = ViewBindings.findChildViewById(root, 2131362956);
        if (layoutSecond == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362956));
        }

        LinearLayout layoutThird = ViewBindings.findChildViewById(root, 2131362985);
        if (layoutThird == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362985));
        }

        LinearLayout layoutFourth = ViewBindings.findChildViewById(root, 2131362986);
        if (layoutFourth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362986));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(root, 2131363433);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363433));
        }

        // The seven RelativeLayout lookups that follow make up the last large group. A failure in
        // any of them still happens before the root is cast, so a wrong root type is never the
        // error reported while a child is missing.
        RelativeLayout layoutFifth = ViewBindings.findChildViewById(root, 2131363531);
        if (layoutFifth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363531));
        }

        RelativeLayout layoutSixth = ViewBindings.findChildViewById(root, 2131363534);
        if (layoutSixth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363534));
        }

        RelativeLayout layoutSeventh = ViewBindings.findChildViewById(root, 2131363537);
        if (layoutSeventh == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363537));
        }

        RelativeLayout layoutEighth = ViewBindings.findChildViewById(root, 2131363541);
        if (layoutEighth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363541));
        }

        RelativeLayout layoutNinth = ViewBindings.findChildViewById(root, 2131363548);
        if (layoutNinth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363548));
        }

        RelativeLayout layoutTenth = ViewBindings.findChildViewById(root, 2131363603);
        if (layoutTenth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363603));
        }

        RelativeLayout layoutEleventh = ViewBindings.findChildViewById(root, 2131363624);
        if (layoutEleventh == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363624));
        }

        TextViewExt titleThirteenth = ViewBindings.findChildViewById(root, 2131364002);
        if (titleThirteenth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364002));
        }

        // Last of the forty lookups; once it passes, every local is non-null and construction can
        // proceed.
        TextViewExt titleFourteenth = ViewBindings.findChildViewById(root, 2131364087);
        if (titleFourteenth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364087));
        }

        // The root cast happens only here, after all forty lookups, so a root that is not a
        // RelativeLayout throws ClassCastException only when every child was found. The argument
        // list mirrors the constructor's parameter order.
        return new SettingsBinding3(
                (RelativeLayout) root,
                cardFirst,
                titleFirst,
                titleSecond,
                titleThird,
                titleFourth,
                titleFifth,
                titleSixth,
                titleSeventh,
                titleEighth,
                titleNinth,
                titleTenth,
                titleEleventh,
                adsBanner,
                cardSecond,
                cardThird,
                cardFourth,
                cardFifth,
                cardSixth,
                cardSeventh,
                checkBoxFirst,
                checkBoxSecond,
                checkBoxThird,
                checkBoxFourth,
                checkBoxFifth,
                cardEighth,
                titleTwelfth,
                layoutFirst,
                layoutSecond,
                layoutThird,
                layoutFourth,
                progressBar,
                layoutFifth,
                layoutSixth,
                layoutSeventh,
                layoutEighth,
                layoutNinth,
                layoutTenth,
                layoutEleventh,
                titleThirteenth,
                titleFourteenth);
    }
}
