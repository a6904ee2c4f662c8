/*
 * Maps the views of one inflated layout onto typed, final fields, so callers reach each child view
 * without doing their own lookups. Control enters through inflate, which inflates the layout
 * resource and passes the root to bind, or goes straight to bind when the view tree already
 * exists. bind looks up each required child by resource ID, in ascending ID order, and stops at
 * the first one that is absent. If all are found, it hands them to the private constructor, which
 * only stores them. A missing view ends in a NullPointerException that names the missing resource,
 * so a returned binding holds a real view in every field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.theme.DesktopLine;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.view.GroupPopupViewNew;
import com.ralrefen.openlauncher.view.HomeRotation;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.view.StatusBar;
import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.ralrefen.openlauncher.widget.BlurView;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.ralrefen.openlauncher.widget.HomeOptimizing;
import com.ralrefen.openlauncher.widget.HomeRequestPermission;
import com.ralrefen.openlauncher.widget.HomeSettingUp;
import com.ralrefen.openlauncher.widget.HomeWarningBlur;
import com.ralrefen.openlauncher.widget.PagerIndicator;
import com.ralrefen.openlauncher.widget.RLExt;
import com.ralrefen.openlauncher.widget.SHApps;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.huyanh.base.ads.AdsNative;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Immutable holder of view references. The only way to get one is the static inflate or bind
 * methods, because the constructor is private. The binding keeps references and nothing else: it
 * adds no listeners and changes no view state. It stays valid only as long as the caller keeps
 * using the same view tree it was built from.
 */
public final class HomeScreenBinding {
    /**
     * The view bind was called with, cast to RLExt. getRoot is the only way to read it from
     * outside the class.
     */
    @NonNull
    private final RLExt rootView;

    /**
     * Each public field below is final and assigned exactly once in the constructor. bind passes
     * nothing in unless its lookup returned non-null, so a constructed binding never holds null
     * here. Fields are declared in alphabetical order, not in layout or lookup order.
     */
    @NonNull
    public final AdsNative adsNative;

    @NonNull
    public final AppItemViewTiny appItemViewTiny;

    @NonNull
    public final AppLibrary appLibrary;

    @NonNull
    public final BlurViewColor blurViewColor;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayoutTwo;

    @NonNull
    public final Desktop desktop;

    @NonNull
    public final DesktopLine desktopLine;

    @NonNull
    public final DockNew dock;

    @NonNull
    public final EditTextExt editText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GroupPopupViewNew groupPopupView;

    @NonNull
    public final HomeOptimizing homeOptimizing;

    @NonNull
    public final HomeRequestPermission homeRequestPermission;

    @NonNull
    public final HomeRotation homeRotation;

    @NonNull
    public final HomeSettingUp homeSettingUp;

    @NonNull
    public final HomeWarningBlur homeWarningBlur;

    /**
     * Within each view type, the number in the field name rises with the resource ID bind looks it
     * up by. For example, imageViewOne comes from 2131362492, imageViewSeven from 2131362890 and
     * imageViewTwenty from 2131363706. Alphabetical declaration order therefore scatters the
     * numbers (Eight, Eighteen, Eleven, ...).
     */
    @NonNull
    public final ImageViewExt imageViewEight;

    @NonNull
    public final ImageViewExt imageViewEighteen;

    @NonNull
    public final ImageViewExt imageViewEleven;

    @NonNull
    public final ImageViewExt imageViewFifteen;

    @NonNull
    public final ImageViewExt imageViewFive;

    @NonNull
    public final ImageViewExt imageViewFour;

    @NonNull
    public final ImageViewExt imageViewFourteen;

    @NonNull
    public final ImageViewExt imageViewNine;

    @NonNull
    public final ImageViewExt imageViewNineteen;

    @NonNull
    public final ImageViewExt imageViewOne;

    @NonNull
    public final ImageViewExt imageViewSeven;

    @NonNull
    public final ImageViewExt imageViewSeventeen;

    @NonNull
    public final ImageViewExt imageViewSix;

    @NonNull
    public final ImageViewExt imageViewSixteen;

    @NonNull
    public final ImageViewExt imageViewTen;

    @NonNull
    public final ImageViewExt imageViewThirteen;

    @NonNull
    public final ImageViewExt imageViewThree;

    @NonNull
    public final ImageViewExt imageViewTwelve;

    @NonNull
    public final ImageViewExt imageViewTwenty;

    @NonNull
    public final ImageViewExt imageViewTwo;

    /**
     * The unsuffixed linearLayout has the lowest ID of its type (2131362656). linearLayoutTwo
     * through linearLayoutSix follow in ascending ID order, the same numbering rule the image
     * views use.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayoutFive;

    @NonNull
    public final LinearLayout linearLayoutFour;

    @NonNull
    public final LinearLayout linearLayoutSix;

    @NonNull
    public final LinearLayout linearLayoutThree;

    @NonNull
    public final LinearLayout linearLayoutTwo;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final PagerIndicator pagerIndicator;

    /**
     * Same object as rootView. bind fills it by casting the root itself, not by looking up a
     * child, so it is the value getRoot returns, exposed as a public field.
     */
    @NonNull
    public final RLExt rlExt;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The relative layouts are numbered by ascending lookup ID as well: relativeLayoutOne is
     * 2131363574 and relativeLayoutSeven is 2131363712. The Five/Four/One/... declaration order
     * here is only alphabetical.
     */
    @NonNull
    public final RelativeLayout relativeLayoutFive;

    @NonNull
    public final RelativeLayout relativeLayoutFour;

    @NonNull
    public final RelativeLayout relativeLayoutOne;

    @NonNull
    public final RelativeLayout relativeLayoutSeven;

    @NonNull
    public final RelativeLayout relativeLayoutSix;

    @NonNull
    public final RelativeLayout relativeLayoutThree;

    @NonNull
    public final RelativeLayout relativeLayoutTwo;

    @NonNull
    public final SHApps shApps;

    @NonNull
    public final SlideMenuNew slideMenu;

    @NonNull
    public final StatusBar statusBar;

    /**
     * The text views keep the same rule: textViewOne (2131362662) has the lowest ID and
     * textViewThirteen (2131363982) the highest. A new text view that falls between existing IDs
     * would shift the numbering if it were renamed to match.
     */
    @NonNull
    public final TextViewExt textViewEight;

    @NonNull
    public final TextViewExt textViewEleven;

    @NonNull
    public final TextViewExt textViewFive;

    @NonNull
    public final TextViewExt textViewFour;

    @NonNull
    public final TextViewExt textViewNine;

    @NonNull
    public final TextViewExt textViewOne;

    @NonNull
    public final TextViewExt textViewSeven;

    @NonNull
    public final TextViewExt textViewSix;

    @NonNull
    public final TextViewExt textViewTen;

    @NonNull
    public final TextViewExt textViewThirteen;

    @NonNull
    public final TextViewExt textViewThree;

    @NonNull
    public final TextViewExt textViewTwelve;

    @NonNull
    public final TextViewExt textViewTwo;

    @NonNull
    public final ThemeBackground themeBackground;

    @NonNull
    public final TutorialView tutorialView;

    /**
     * The plain View fields are numbered by ascending ID too. viewOne to viewFour come from
     * 2131362533 through 2131362536, and viewFive and viewSix from 2131363692 and 2131363693.
     */
    @NonNull
    public final View viewFive;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewSix;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded. Arguments
     * are positional, and many are the same type (ImageViewExt, TextViewExt, RelativeLayout,
     * View). Swapping two neighbours such as imageViewEight and imageViewEighteen would still
     * compile but would wire the wrong view to each field. rootView comes first, and the other
     * parameters follow the alphabetical field order.
     */
    private HomeScreenBinding(@NonNull RLExt rootView, @NonNull AdsNative adsNative,
            @NonNull AppItemViewTiny appItemViewTiny, @NonNull AppLibrary appLibrary,
            @NonNull BlurViewColor blurViewColor, @NonNull BlurView blurView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayoutTwo, @NonNull Desktop desktop,
            @NonNull DesktopLine desktopLine, @NonNull DockNew dock, @NonNull EditTextExt editText,
            @NonNull FrameLayout frameLayout, @NonNull GroupPopupViewNew groupPopupView,
            @NonNull HomeOptimizing homeOptimizing,
            @NonNull HomeRequestPermission homeRequestPermission,
            @NonNull HomeRotation homeRotation, @NonNull HomeSettingUp homeSettingUp,
            @NonNull HomeWarningBlur homeWarningBlur, @NonNull ImageViewExt imageViewEight,
            @NonNull ImageViewExt imageViewEighteen, @NonNull ImageViewExt imageViewEleven,
            @NonNull ImageViewExt imageViewFifteen, @NonNull ImageViewExt imageViewFive,
            @NonNull ImageViewExt imageViewFour, @NonNull ImageViewExt imageViewFourteen,
            @NonNull ImageViewExt imageViewNine, @NonNull ImageViewExt imageViewNineteen,
            @NonNull ImageViewExt imageViewOne, @NonNull ImageViewExt imageViewSeven,
            @NonNull ImageViewExt imageViewSeventeen, @NonNull ImageViewExt imageViewSix,
            @NonNull ImageViewExt imageViewSixteen, @NonNull ImageViewExt imageViewTen,
            @NonNull ImageViewExt imageViewThirteen, @NonNull ImageViewExt imageViewThree,
            @NonNull ImageViewExt imageViewTwelve, @NonNull ImageViewExt imageViewTwenty,
            @NonNull ImageViewExt imageViewTwo, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayoutFive, @NonNull LinearLayout linearLayoutFour,
            @NonNull LinearLayout linearLayoutSix, @NonNull LinearLayout linearLayoutThree,
            @NonNull LinearLayout linearLayoutTwo, @NonNull NestedScrollView nestedScrollView,
            @NonNull PagerIndicator pagerIndicator, @NonNull RLExt rlExt,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutFive,
            @NonNull RelativeLayout relativeLayoutFour, @NonNull RelativeLayout relativeLayoutOne,
            @NonNull RelativeLayout relativeLayoutSeven,
            @NonNull RelativeLayout relativeLayoutSix,
            @NonNull RelativeLayout relativeLayoutThree,
            @NonNull RelativeLayout relativeLayoutTwo, @NonNull SHApps shApps,
            @NonNull SlideMenuNew slideMenu, @NonNull StatusBar statusBar,
            @NonNull TextViewExt textViewEight, @NonNull TextViewExt textViewEleven,
            @NonNull TextViewExt textViewFive, @NonNull TextViewExt textViewFour,
            @NonNull TextViewExt textViewNine, @NonNull TextViewExt textViewOne,
            @NonNull TextViewExt textViewSeven, @NonNull TextViewExt textViewSix,
            @NonNull TextViewExt textViewTen, @NonNull TextViewExt textViewThirteen,
            @NonNull TextViewExt textViewThree, @NonNull TextViewExt textViewTwelve,
            @NonNull TextViewExt textViewTwo, @NonNull ThemeBackground themeBackground,
            @NonNull TutorialView tutorialView, @NonNull View viewFive, @NonNull View viewFour,
            @NonNull View viewOne, @NonNull View viewSix, @NonNull View viewThree,
            @NonNull View viewTwo) {
        // Plain reference assignments with no checks of their own. The @NonNull annotations are
        // not enforced at runtime, so non-null values depend entirely on bind having rejected
        // missing views first.
        this.rootView = rootView;
        this.adsNative = adsNative;
        this.appItemViewTiny = appItemViewTiny;
        this.appLibrary = appLibrary;
        this.blurViewColor = blurViewColor;
        this.blurView = blurView;
        this.constraintLayout = constraintLayout;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.desktop = desktop;
        this.desktopLine = desktopLine;
        this.dock = dock;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.groupPopupView = groupPopupView;
        this.homeOptimizing = homeOptimizing;
        this.homeRequestPermission = homeRequestPermission;
        this.homeRotation = homeRotation;
        this.homeSettingUp = homeSettingUp;
        this.homeWarningBlur = homeWarningBlur;
        this.imageViewEight = imageViewEight;
        this.imageViewEighteen = imageViewEighteen;
        this.imageViewEleven = imageViewEleven;
        this.imageViewFifteen = imageViewFifteen;
        this.imageViewFive = imageViewFive;
        this.imageViewFour = imageViewFour;
        this.imageViewFourteen = imageViewFourteen;
        this.imageViewNine = imageViewNine;
        this.imageViewNineteen = imageViewNineteen;
        this.imageViewOne = imageViewOne;
        this.imageViewSeven = imageViewSeven;
        this.imageViewSeventeen = imageViewSeventeen;
        this.imageViewSix = imageViewSix;
        this.imageViewSixteen = imageViewSixteen;
        this.imageViewTen = imageViewTen;
        this.imageViewThirteen = imageViewThirteen;
        this.imageViewThree = imageViewThree;
        this.imageViewTwelve = imageViewTwelve;
        this.imageViewTwenty = imageViewTwenty;
        this.imageViewTwo = imageViewTwo;
        this.linearLayout = linearLayout;
        this.linearLayoutFive = linearLayoutFive;
        this.linearLayoutFour = linearLayoutFour;
        this.linearLayoutSix = linearLayoutSix;
        this.linearLayoutThree = linearLayoutThree;
        this.linearLayoutTwo = linearLayoutTwo;
        this.nestedScrollView = nestedScrollView;
        this.pagerIndicator = pagerIndicator;
        this.rlExt = rlExt;
        this.recyclerView = recyclerView;
        this.relativeLayoutFive = relativeLayoutFive;
        this.relativeLayoutFour = relativeLayoutFour;
        this.relativeLayoutOne = relativeLayoutOne;
        this.relativeLayoutSeven = relativeLayoutSeven;
        this.relativeLayoutSix = relativeLayoutSix;
        this.relativeLayoutThree = relativeLayoutThree;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.shApps = shApps;
        this.slideMenu = slideMenu;
        this.statusBar = statusBar;
        this.textViewEight = textViewEight;
        this.textViewEleven = textViewEleven;
        this.textViewFive = textViewFive;
        this.textViewFour = textViewFour;
        this.textViewNine = textViewNine;
        this.textViewOne = textViewOne;
        this.textViewSeven = textViewSeven;
        this.textViewSix = textViewSix;
        this.textViewTen = textViewTen;
        this.textViewThirteen = textViewThirteen;
        this.textViewThree = textViewThree;
        this.textViewTwelve = textViewTwelve;
        this.textViewTwo = textViewTwo;
        this.themeBackground = themeBackground;
        this.tutorialView = tutorialView;
        this.viewFive = viewFive;
        this.viewFour = viewFour;
        this.viewOne = viewOne;
        this.viewSix = viewSix;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    /**
     * Returns the same RLExt that bind received and that rlExt also holds. It is the view to place
     * in a window or container when inflate was called without attaching.
     */
    @NonNull
    public RLExt getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout with no parent and without attaching. The root then gets no layout
     * params from a parent, so the caller must supply them if needed when adding it somewhere.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. That satisfies the three-argument
        // overload's rule that attaching needs a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, and binds it. A non-null parent with
     * attachToParent false still affects the result: the inflater can use it to build the root's
     * layout params without adding the root to it.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. LayoutInflater.inflate returns the parent
        // instead of the new root when it attaches, and bind needs the inflated root itself.
        // Attaching is therefore done by hand below.
        View root = inflater.inflate(2131558435, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach. A missing view therefore throws only after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree whose root must be an RLExt. Each required child
     * is searched for under rootView by resource ID. On the first one not found, control leaves
     * the labelled block and the method throws instead of returning. On success, every found view
     * is passed to the constructor.
     */
    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each search, so when a
        // break happens it still names the view that was not found. For example, if the view under
        // 2131362124 is absent, id stays 2131362124 for the error message.
        int id;
        // A labelled block used as a single exit for every failed lookup. Any break skips the
        // return and falls through to the error code after the block. The label shares its name
        // with a local variable declared later, which Java allows because labels and variables
        // live in separate namespaces.
        missingId: {
            id = 2131362100;
            // findChildViewById returns null when no matching view is found. Its generic result is
            // cast to the declared local type on assignment, so a view of a different class under
            // this ID throws ClassCastException here rather than reaching the null check.
            AdsNative adsNative = ViewBindings.findChildViewById(rootView, id);
            if (adsNative == null) {
                break missingId;
            }

            // Each lookup repeats the same three steps: set id, search, break on null. The
            // searches run in strictly ascending ID order. Order affects only which missing view
            // is reported when several are absent: the one with the lowest ID wins.
            id = 2131362124;
            AppItemViewTiny appItemViewTiny = ViewBindings.findChildViewById(rootView, id);
            if (appItemViewTiny == null) {
                break missingId;
            }

            id = 2131362125;
            AppLibrary appLibrary = ViewBindings.findChildViewById(rootView, id);
            if (appLibrary == null) {
                break missingId;
            }

            // frameLayout is found here by its ID position, next to blurViewColor. Its place among
            // the fields is alphabetical and has no bearing on lookup order.
            id = 2131362253;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362254;
            BlurViewColor blurViewColor = ViewBindings.findChildViewById(rootView, id);
            if (blurViewColor == null) {
                break missingId;
            }

            id = 2131362361;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131362489;
            Desktop desktop = ViewBindings.findChildViewById(rootView, id);
            if (desktop == null) {
                break missingId;
            }

            id = 2131362490;
            PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = 2131362491;
            DesktopLine desktopLine = ViewBindings.findChildViewById(rootView, id);
            if (desktopLine == null) {
                break missingId;
            }

            // imageViewOne is the lowest-ID ImageViewExt, which is why it carries the number One.
            // Adding an image view with a lower ID would break that numbering unless the fields
            // were renamed.
            id = 2131362492;
            ImageViewExt imageViewOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) {
                break missingId;
            }

            id = 2131362524;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = 2131362525;
            ImageViewExt imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            id = 2131362526;
            DockNew dock = ViewBindings.findChildViewById(rootView, id);
            if (dock == null) {
                break missingId;
            }

            id = 2131362533;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = 2131362534;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = 2131362535;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = 2131362536;
            View viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }

            id = 2131362645;
            GroupPopupViewNew groupPopupView = ViewBindings.findChildViewById(rootView, id);
            if (groupPopupView == null) {
                break missingId;
            }

            id = 2131362656;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362657;
            ImageViewExt imageViewThree = ViewBindings.findChildViewById(rootView, id);
            if (imageViewThree == null) {
                break missingId;
            }

            id = 2131362658;
            ImageViewExt imageViewFour = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFour == null) {
                break missingId;
            }

            id = 2131362659;
            ImageViewExt imageViewFive = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFive == null) {
                break missingId;
            }

            // constraintLayoutTwo sits between imageViewFive and imageViewSix because lookups
            // follow ID order, not view type. Its ID is above the unsuffixed constraintLayout's
            // 2131362361.
            id = 2131362660;
            ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTwo == null) {
                break missingId;
            }

            id = 2131362661;
            ImageViewExt imageViewSix = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSix == null) {
                break missingId;
            }

            id = 2131362662;
            TextViewExt textViewOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewOne == null) {
                break missingId;
            }

            id = 2131362671;
            HomeOptimizing homeOptimizing = ViewBindings.findChildViewById(rootView, id);
            if (homeOptimizing == null) {
                break missingId;
            }

            id = 2131362672;
            HomeRequestPermission homeRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (homeRequestPermission == null) {
                break missingId;
            }

            id = 2131362673;
            HomeRotation homeRotation = ViewBindings.findChildViewById(rootView, id);
            if (homeRotation == null) {
                break missingId;
            }

            id = 2131362674;
            HomeSettingUp homeSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (homeSettingUp == null) {
                break missingId;
            }

            id = 2131362675;
            HomeWarningBlur homeWarningBlur = ViewBindings.findChildViewById(rootView, id);
            if (homeWarningBlur == null) {
                break missingId;
            }

            id = 2131362890;
            ImageViewExt imageViewSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSeven == null) {
                break missingId;
            }

            id = 2131362983;
            LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTwo == null) {
                break missingId;
            }

            id = 2131363002;
            LinearLayout linearLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutThree == null) {
                break missingId;
            }

            id = 2131363505;
            ImageViewExt imageViewEight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEight == null) {
                break missingId;
            }

            id = 2131363506;
            TextViewExt textViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (textViewTwo == null) {
                break missingId;
            }

            id = 2131363507;
            ImageViewExt imageViewNine = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNine == null) {
                break missingId;
            }

            id = 2131363508;
            TextViewExt textViewThree = ViewBindings.findChildViewById(rootView, id);
            if (textViewThree == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast and reused as rlExt. If the root is not an
            // RLExt, this throws ClassCastException, and the lookups below it never run. The cast
            // sits between the IDs 2131363508 and 2131363574 and does not change id, so a failure
            // here leaves id at 2131363508.
            RLExt rlExt = (RLExt) rootView;

            // Lookups resume after the root cast. The same rule holds: id always names the view
            // currently being searched for.
            id = 2131363574;
            RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutOne == null) {
                break missingId;
            }

            id = 2131363575;
            ImageViewExt imageViewTen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTen == null) {
                break missingId;
            }

            id = 2131363576;
            ImageViewExt imageViewEleven = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEleven == null) {
                break missingId;
            }

            id = 2131363577;
            ImageViewExt imageViewTwelve = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwelve == null) {
                break missingId;
            }

            id = 2131363600;
            RelativeLayout relativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTwo == null) {
                break missingId;
            }

            id = 2131363678;
            ImageViewExt imageViewThirteen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewThirteen == null) {
                break missingId;
            }

            id = 2131363679;
            TextViewExt textViewFour = ViewBindings.findChildViewById(rootView, id);
            if (textViewFour == null) {
                break missingId;
            }

            id = 2131363684;
            LinearLayout linearLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFour == null) {
                break missingId;
            }

            id = 2131363685;
            ImageViewExt imageViewFourteen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFourteen == null) {
                break missingId;
            }

            id = 2131363686;
            TextViewExt textViewFive = ViewBindings.findChildViewById(rootView, id);
            if (textViewFive == null) {
                break missingId;
            }

            id = 2131363687;
            ImageViewExt imageViewFifteen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFifteen == null) {
                break missingId;
            }

            // recyclerView is only found and stored here. No adapter or layout manager is
            // attached, so callers must configure it before it shows anything.
            id = 2131363688;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363689;
            TextViewExt textViewSix = ViewBindings.findChildViewById(rootView, id);
            if (textViewSix == null) {
                break missingId;
            }

            // editText is the only EditTextExt, and it is looked up like every other child. A
            // layout where this ID names a view of another class fails at the cast, not at the
            // null check.
            id = 2131363691;
            EditTextExt editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131363692;
            View viewFive = ViewBindings.findChildViewById(rootView, id);
            if (viewFive == null) {
                break missingId;
            }

            id = 2131363693;
            View viewSix = ViewBindings.findChildViewById(rootView, id);
            if (viewSix == null) {
                break missingId;
            }

            id = 2131363694;
            ImageViewExt imageViewSixteen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSixteen == null) {
                break missingId;
            }

            id = 2131363695;
            TextViewExt textViewSeven = ViewBindings.findChildViewById(rootView, id);
            if (textViewSeven == null) {
                break missingId;
            }

            id = 2131363696;
            RelativeLayout relativeLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutThree == null) {
                break missingId;
            }

            id = 2131363697;
            RelativeLayout relativeLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutFour == null) {
                break missingId;
            }

            id = 2131363698;
            RelativeLayout relativeLayoutFive = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutFive == null) {
                break missingId;
            }

            id = 2131363699;
            ImageViewExt imageViewSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSeventeen == null) {
                break missingId;
            }

            id = 2131363700;
            TextViewExt textViewEight = ViewBindings.findChildViewById(rootView, id);
            if (textViewEight == null) {
                break missingId;
            }

            id = 2131363701;
            ImageViewExt imageViewEighteen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEighteen == null) {
                break missingId;
            }

            id = 2131363702;
            TextViewExt textViewNine = ViewBindings.findChildViewById(rootView, id);
            if (textViewNine == null) {
                break missingId;
            }

            id = 2131363705;
            ImageViewExt imageViewNineteen = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNineteen == null) {
                break missingId;
            }

            id = 2131363706;
            ImageViewExt imageViewTwenty = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwenty == null) {
                break missingId;
            }

            id = 2131363707;
            LinearLayout linearLayoutFive = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFive == null) {
                break missingId;
            }

            id = 2131363708;
            LinearLayout linearLayoutSix = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSix == null) {
                break missingId;
            }

            // relativeLayoutSix and relativeLayoutSeven use consecutive IDs (2131363711,
            // 2131363712). That matches their numbering by ascending ID among the relative
            // layouts.
            id = 2131363711;
            RelativeLayout relativeLayoutSix = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSix == null) {
                break missingId;
            }

            id = 2131363712;
            RelativeLayout relativeLayoutSeven = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSeven == null) {
                break missingId;
            }

            id = 2131363714;
            TextViewExt textViewTen = ViewBindings.findChildViewById(rootView, id);
            if (textViewTen == null) {
                break missingId;
            }

            id = 2131363715;
            TextViewExt textViewEleven = ViewBindings.findChildViewById(rootView, id);
            if (textViewEleven == null) {
                break missingId;
            }

            // shApps and the views after it are the highest-ID children. A missing one is reported
            // only if every lower-ID view was found first.
            id = 2131363736;
            SHApps shApps = ViewBindings.findChildViewById(rootView, id);
            if (shApps == null) {
                break missingId;
            }

            id = 2131363757;
            SlideMenuNew slideMenu = ViewBindings.findChildViewById(rootView, id);
            if (slideMenu == null) {
                break missingId;
            }

            id = 2131363793;
            StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = 2131363808;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = 2131363861;
            ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, id);
            if (themeBackground == null) {
                break missingId;
            }

            id = 2131363925;
            TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
            if (tutorialView == null) {
                break missingId;
            }

            id = 2131363938;
            TextViewExt textViewTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textViewTwelve == null) {
                break missingId;
            }

            // The final lookup. Reaching the return below means no break fired, so every local
            // passed on is non-null.
            id = 2131363982;
            TextViewExt textViewThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textViewThirteen == null) {
                break missingId;
            }

            // Arguments must appear in exactly the constructor's parameter order. Because many
            // neighbouring parameters share a type, a reordering here would compile and silently
            // bind the wrong views. The root is cast to RLExt a second time for the constructor's
            // first parameter.
            return new HomeScreenBinding((RLExt) rootView, adsNative, appItemViewTiny, appLibrary,
                    blurViewColor, blurView, constraintLayout, constraintLayoutTwo, desktop,
                    desktopLine, dock, editText, frameLayout, groupPopupView, homeOptimizing,
                    homeRequestPermission, homeRotation, homeSettingUp, homeWarningBlur, imageViewEight,
                    imageViewEighteen, imageViewEleven, imageViewFifteen, imageViewFive, imageViewFour,
                    imageViewFourteen, imageViewNine, imageViewNineteen, imageViewOne, imageViewSeven,
                    imageViewSeventeen, imageViewSix, imageViewSixteen, imageViewTen, imageViewThirteen,
                    imageViewThree, imageViewTwelve, imageViewTwenty, imageViewTwo, linearLayout,
                    linearLayoutFive, linearLayoutFour, linearLayoutSix, linearLayoutThree, linearLayoutTwo,
                    nestedScrollView, pagerIndicator, rlExt, recyclerView, relativeLayoutFive,
                    relativeLayoutFour, relativeLayoutOne, relativeLayoutSeven, relativeLayoutSix,
                    relativeLayoutThree, relativeLayoutTwo, shApps, slideMenu, statusBar, textViewEight,
                    textViewEleven, textViewFive, textViewFour, textViewNine, textViewOne, textViewSeven,
                    textViewSix, textViewTen, textViewThirteen, textViewThree, textViewTwelve,
                    textViewTwo, themeBackground, tutorialView, viewFive, viewFour, viewOne, viewSix,
                    viewThree, viewTwo);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        // getResourceName turns the numeric ID into its full resource name for a readable message.
        // It throws Resources.NotFoundException instead if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as an unchecked NullPointerException, not a null return. Callers of
        // bind or inflate get a fully filled binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
