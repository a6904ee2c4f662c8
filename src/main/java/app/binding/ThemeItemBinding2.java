/*
 * Binds a layout with an icon, a rounded image, three linear columns, a nested binding for an
 * included sub-layout, a relative layout, a ThemeBackground view, a plain view and three text
 * views. inflate inflates the layout and calls bind. bind finds each child by ID in a fixed order;
 * for the included part it first finds that subtree's root and then wraps it with
 * ThemeBackgroundsBinding.bind. At the first missing child bind throws a NullPointerException
 * naming it, so every field of a returned instance is set. The constructor's parameter names
 * differ from the fields they fill, so its assignments show what each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

import viewutil.ViewFinder;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ThemeItemBinding2 {
    /**
     * Kept as a plain View, so the root is never cast and its type cannot make bind fail.
     */
    private final View rootView;

    public final ImageViewExt icon;

    public final RoundedImageView iconSmall;

    public final LinearLayout firstColumn;

    public final LinearLayout secondColumn;

    public final LinearLayout thirdColumn;

    /**
     * Holds a separate binding over the included sub-layout rather than a view, so that part's
     * views are reached through this binding object.
     */
    public final ThemeBackgroundsBinding menu;

    public final RelativeLayout content;

    public final ThemeBackground background;

    /**
     * Typed as a plain View, so bind accepts any view type under its ID.
     */
    public final View topSpace;

    public final TextViewExt title;

    public final TextViewExt time;

    public final TextViewExt message;

    /**
     * Maps by position: iconImage goes to icon, avatarImage to iconSmall, headerBinding to menu,
     * previewLayout to content, themeBackground to background and dividerView to topSpace. The
     * three text views go to title, time and message in that order.
     */
    private ThemeItemBinding2(@NonNull View rootView, @NonNull ImageViewExt iconImage,
            @NonNull RoundedImageView avatarImage, @NonNull LinearLayout firstColumn,
            @NonNull LinearLayout secondColumn, @NonNull LinearLayout thirdColumn,
            @NonNull ThemeBackgroundsBinding headerBinding, @NonNull RelativeLayout previewLayout,
            @NonNull ThemeBackground themeBackground, @NonNull View dividerView,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
            @NonNull TextViewExt valueText) {
        this.rootView = rootView;
        this.icon = iconImage;
        this.iconSmall = avatarImage;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.menu = headerBinding;
        this.content = previewLayout;
        this.background = themeBackground;
        this.topSpace = dividerView;
        this.title = titleText;
        this.time = subtitleText;
        this.message = valueText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's root is returned. parent supplies layout
        // parameters, and it must not be null when attachToParent is true.
        View root = inflater.inflate(2131558809, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the missing view.
            id = 2131362834;
            ImageViewExt iconImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362839;
            RoundedImageView avatarImage = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362999;
            LinearLayout firstColumn = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (firstColumn == null) {
                break missingId;
            }

            id = 2131363012;
            LinearLayout secondColumn = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (secondColumn == null) {
                break missingId;
            }

            // The order of the checks, not the ID values, decides which view is reported when
            // several are missing.
            id = 2131363374;
            LinearLayout thirdColumn = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (thirdColumn == null) {
                break missingId;
            }

            id = 2131363369;
            // Fetched as a plain View because only its subtree is needed. This null check covers
            // only the subtree's root.
            View headerLayout = ViewFinder.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Anything the nested bind throws propagates out unchanged, without passing through
            // the missing-ID message below.
            ThemeBackgroundsBinding headerBinding = ThemeBackgroundsBinding.bind(headerLayout);

            id = 2131363533;
            RelativeLayout previewLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = 2131363862;
            ThemeBackground themeBackground = (ThemeBackground) ViewFinder.findChildViewById(rootView, id);
            if (themeBackground == null) {
                break missingId;
            }

            id = 2131363875;
            // No cast is applied, so any view type found under this ID is accepted.
            View dividerView = ViewFinder.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131364022;
            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364082;
            TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt valueText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is passed through uncast. A returned instance therefore depends only on the
            // children being present with the expected types.
            return new ThemeItemBinding2(rootView, iconImage, avatarImage, firstColumn,
                    secondColumn, thirdColumn, headerBinding, previewLayout, themeBackground,
                    dividerView, titleText, subtitleText, valueText);
        }
        // Reached only by a break. getResourceName resolves the last id set, or throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
