/*
 * Gives typed access to the views of a ConstraintLayout-rooted panel: runs of ImageViewExt slots,
 * TouchPanelChild children, three ConstraintLayout rows, three ThemeBackground views and a
 * Guideline. Either inflate overload builds the tree and passes its root to bind. bind resolves 38
 * children through ViewFinder in a fixed order and builds the binding only when none is null. When
 * a lookup fails, bind throws a NullPointerException naming the resource of that id, so later
 * children are never checked. No field here holds the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.widget.TouchPanelChild;
import com.huyanh.base.view.ImageViewExt;

import viewutil.ViewFinder;

public final class ThemePanelBinding {
    /**
     * The panel's root, cast from the view given to bind only after all 38 children are found.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * First of eight ImageViewExt fields looked up in a row at the start of bind. A missing one
     * stops the lookup before any TouchPanelChild is checked.
     */
    @NonNull
    public final ImageViewExt imageSlot1;

    @NonNull
    public final ImageViewExt imageSlot2;

    @NonNull
    public final ImageViewExt imageSlot3;

    @NonNull
    public final ImageViewExt imageSlot4;

    @NonNull
    public final ImageViewExt imageSlot5;

    @NonNull
    public final ImageViewExt imageSlot6;

    @NonNull
    public final ImageViewExt imageSlot7;

    @NonNull
    public final ImageViewExt imageSlot8;

    /**
     * First of six TouchPanelChild fields checked right after imageSlot8. panelChild7 to
     * panelChild13 are checked later in the lookup order.
     */
    @NonNull
    public final TouchPanelChild panelChild1;

    @NonNull
    public final TouchPanelChild panelChild2;

    @NonNull
    public final TouchPanelChild panelChild3;

    @NonNull
    public final TouchPanelChild panelChild4;

    @NonNull
    public final TouchPanelChild panelChild5;

    @NonNull
    public final TouchPanelChild panelChild6;

    /**
     * One of three ConstraintLayout rows. Because of the cast in bind, the layout must place a
     * ConstraintLayout or a subclass at each row's id.
     */
    @NonNull
    public final ConstraintLayout rowLayout1;

    @NonNull
    public final ConstraintLayout rowLayout2;

    @NonNull
    public final ConstraintLayout rowLayout3;

    /**
     * Starts a second run of eight ImageViewExt fields. They are checked after the three rows and
     * are separate from the imageSlot fields despite sharing their type.
     */
    @NonNull
    public final ImageViewExt iconSlot1;

    @NonNull
    public final ImageViewExt iconSlot2;

    @NonNull
    public final ImageViewExt iconSlot3;

    @NonNull
    public final ImageViewExt iconSlot4;

    @NonNull
    public final ImageViewExt iconSlot5;

    @NonNull
    public final ImageViewExt iconSlot6;

    @NonNull
    public final ImageViewExt iconSlot7;

    @NonNull
    public final ImageViewExt iconSlot8;

    /**
     * Starts a second run of six TouchPanelChild fields, checked after iconSlot8.
     */
    @NonNull
    public final TouchPanelChild panelChild7;

    @NonNull
    public final TouchPanelChild panelChild8;

    @NonNull
    public final TouchPanelChild panelChild9;

    @NonNull
    public final TouchPanelChild panelChild10;

    @NonNull
    public final TouchPanelChild panelChild11;

    @NonNull
    public final TouchPanelChild panelChild12;

    /**
     * imageSlot9 and imageSlot10 are looked up after panelChild12, far from imageSlot1 to
     * imageSlot8. A gap in the first eight is therefore reported before these are ever checked.
     */
    @NonNull
    public final ImageViewExt imageSlot9;

    @NonNull
    public final ImageViewExt imageSlot10;

    /**
     * One of three ThemeBackground views, checked in order after imageSlot10.
     */
    @NonNull
    public final ThemeBackground themeBackground1;

    @NonNull
    public final ThemeBackground themeBackground2;

    @NonNull
    public final ThemeBackground themeBackground3;

    /**
     * A single TouchPanelChild, looked up after the ThemeBackground views and apart from both runs
     * of six.
     */
    @NonNull
    public final TouchPanelChild panelChild13;

    /**
     * A ConstraintLayout Guideline held like any other child. It is checked last, so it is
     * reported missing only when all 37 earlier lookups succeed.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Parameters follow the same order as the lookups in bind. Many share a type, so swapping two
     * arguments of one type would still compile and store views in the wrong fields.
     */
    private ThemePanelBinding(@NonNull ConstraintLayout root, @NonNull ImageViewExt imageSlot1,
        @NonNull ImageViewExt imageSlot2, @NonNull ImageViewExt imageSlot3,
        @NonNull ImageViewExt imageSlot4, @NonNull ImageViewExt imageSlot5,
        @NonNull ImageViewExt imageSlot6, @NonNull ImageViewExt imageSlot7,
        @NonNull ImageViewExt imageSlot8, @NonNull TouchPanelChild panelChild1,
        @NonNull TouchPanelChild panelChild2, @NonNull TouchPanelChild panelChild3,
        @NonNull TouchPanelChild panelChild4, @NonNull TouchPanelChild panelChild5,
        @NonNull TouchPanelChild panelChild6, @NonNull ConstraintLayout rowLayout1,
        @NonNull ConstraintLayout rowLayout2, @NonNull ConstraintLayout rowLayout3,
        @NonNull ImageViewExt iconSlot1, @NonNull ImageViewExt iconSlot2,
        @NonNull ImageViewExt iconSlot3, @NonNull ImageViewExt iconSlot4,
        @NonNull ImageViewExt iconSlot5, @NonNull ImageViewExt iconSlot6,
        @NonNull ImageViewExt iconSlot7, @NonNull ImageViewExt iconSlot8,
        @NonNull TouchPanelChild panelChild7, @NonNull TouchPanelChild panelChild8,
        @NonNull TouchPanelChild panelChild9, @NonNull TouchPanelChild panelChild10,
        @NonNull TouchPanelChild panelChild11, @NonNull TouchPanelChild panelChild12,
        @NonNull ImageViewExt imageSlot9, @NonNull ImageViewExt imageSlot10,
        @NonNull ThemeBackground themeBackground1, @NonNull ThemeBackground themeBackground2,
        @NonNull ThemeBackground themeBackground3, @NonNull TouchPanelChild panelChild13,
        @NonNull Guideline guideline) {
        this.root = root;
        this.imageSlot1 = imageSlot1;
        this.imageSlot2 = imageSlot2;
        this.imageSlot3 = imageSlot3;
        this.imageSlot4 = imageSlot4;
        this.imageSlot5 = imageSlot5;
        this.imageSlot6 = imageSlot6;
        this.imageSlot7 = imageSlot7;
        this.imageSlot8 = imageSlot8;
        this.panelChild1 = panelChild1;
        this.panelChild2 = panelChild2;
        this.panelChild3 = panelChild3;
        this.panelChild4 = panelChild4;
        this.panelChild5 = panelChild5;
        this.panelChild6 = panelChild6;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.iconSlot1 = iconSlot1;
        this.iconSlot2 = iconSlot2;
        this.iconSlot3 = iconSlot3;
        this.iconSlot4 = iconSlot4;
        this.iconSlot5 = iconSlot5;
        this.iconSlot6 = iconSlot6;
        this.iconSlot7 = iconSlot7;
        this.iconSlot8 = iconSlot8;
        this.panelChild7 = panelChild7;
        this.panelChild8 = panelChild8;
        this.panelChild9 = panelChild9;
        this.panelChild10 = panelChild10;
        this.panelChild11 = panelChild11;
        this.panelChild12 = panelChild12;
        this.imageSlot9 = imageSlot9;
        this.imageSlot10 = imageSlot10;
        this.themeBackground1 = themeBackground1;
        this.themeBackground2 = themeBackground2;
        this.themeBackground3 = themeBackground3;
        this.panelChild13 = panelChild13;
        this.guideline = guideline;
    }

    /**
     * Returns the ConstraintLayout root, the tree in which bind found every child.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThemePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes yield no LayoutParams until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemePanelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this call returns the new root rather than the parent, keeping
        // bind's input the panel root. The parent still shapes LayoutParams and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(2131558854, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemePanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The fixed lookup order also fixes which id is reported. For example, if imageSlot2
            // and panelChild4 are both missing, only imageSlot2's id appears in the exception.
            id = 2131362334;
            ImageViewExt imageSlot1 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot1 == null) {
                break missingId;
            }

            id = 2131362335;
            ImageViewExt imageSlot2 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot2 == null) {
                break missingId;
            }

            id = 2131362336;
            ImageViewExt imageSlot3 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot3 == null) {
                break missingId;
            }

            id = 2131362337;
            ImageViewExt imageSlot4 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot4 == null) {
                break missingId;
            }

            id = 2131362338;
            ImageViewExt imageSlot5 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot5 == null) {
                break missingId;
            }

            id = 2131362339;
            ImageViewExt imageSlot6 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot6 == null) {
                break missingId;
            }

            id = 2131362340;
            ImageViewExt imageSlot7 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot7 == null) {
                break missingId;
            }

            id = 2131362341;
            ImageViewExt imageSlot8 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot8 == null) {
                break missingId;
            }

            // Each cast here requires a TouchPanelChild. A view of another class at one of these
            // ids throws ClassCastException, which bypasses the missing-view message.
            id = 2131362342;
            TouchPanelChild panelChild1 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild1 == null) {
                break missingId;
            }

            id = 2131362343;
            TouchPanelChild panelChild2 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild2 == null) {
                break missingId;
            }

            id = 2131362344;
            TouchPanelChild panelChild3 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild3 == null) {
                break missingId;
            }

            id = 2131362345;
            TouchPanelChild panelChild4 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild4 == null) {
                break missingId;
            }

            id = 2131362346;
            TouchPanelChild panelChild5 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild5 == null) {
                break missingId;
            }

            id = 2131362347;
            TouchPanelChild panelChild6 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild6 == null) {
                break missingId;
            }

            // The rows are checked only after panelChild1 to panelChild6 all succeed, so a missing
            // row is reported only when those six exist.
            id = 2131362357;
            ConstraintLayout rowLayout1 = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = 2131362359;
            ConstraintLayout rowLayout2 = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = 2131362362;
            ConstraintLayout rowLayout3 = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (rowLayout3 == null) {
                break missingId;
            }

            // Found views stay in locals until the constructor call. Nothing is stored on a
            // binding until every lookup has passed, so a failed bind leaves no partly filled
            // object.
            id = 2131362472;
            ImageViewExt iconSlot1 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot1 == null) {
                break missingId;
            }

            id = 2131362473;
            ImageViewExt iconSlot2 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot2 == null) {
                break missingId;
            }

            id = 2131362474;
            ImageViewExt iconSlot3 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot3 == null) {
                break missingId;
            }

            id = 2131362475;
            ImageViewExt iconSlot4 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot4 == null) {
                break missingId;
            }

            id = 2131362476;
            ImageViewExt iconSlot5 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot5 == null) {
                break missingId;
            }

            id = 2131362477;
            ImageViewExt iconSlot6 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot6 == null) {
                break missingId;
            }

            id = 2131362478;
            ImageViewExt iconSlot7 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot7 == null) {
                break missingId;
            }

            id = 2131362479;
            ImageViewExt iconSlot8 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (iconSlot8 == null) {
                break missingId;
            }

            // The second TouchPanelChild run follows the icon slots. A miss here means all 25
            // earlier lookups succeeded.
            id = 2131362494;
            TouchPanelChild panelChild7 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild7 == null) {
                break missingId;
            }

            id = 2131362495;
            TouchPanelChild panelChild8 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild8 == null) {
                break missingId;
            }

            id = 2131362496;
            TouchPanelChild panelChild9 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild9 == null) {
                break missingId;
            }

            id = 2131362497;
            TouchPanelChild panelChild10 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild10 == null) {
                break missingId;
            }

            id = 2131362498;
            TouchPanelChild panelChild11 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild11 == null) {
                break missingId;
            }

            id = 2131362499;
            TouchPanelChild panelChild12 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild12 == null) {
                break missingId;
            }

            id = 2131362786;
            ImageViewExt imageSlot9 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot9 == null) {
                break missingId;
            }

            id = 2131362787;
            ImageViewExt imageSlot10 = (ImageViewExt) ViewFinder.findView(rootView, id);
            if (imageSlot10 == null) {
                break missingId;
            }

            // Each of these casts requires a ThemeBackground at the id. A null result ends the
            // block like any other miss.
            id = 2131363855;
            ThemeBackground themeBackground1 = (ThemeBackground) ViewFinder.findView(rootView, id);
            if (themeBackground1 == null) {
                break missingId;
            }

            id = 2131363856;
            ThemeBackground themeBackground2 = (ThemeBackground) ViewFinder.findView(rootView, id);
            if (themeBackground2 == null) {
                break missingId;
            }

            id = 2131363860;
            ThemeBackground themeBackground3 = (ThemeBackground) ViewFinder.findView(rootView, id);
            if (themeBackground3 == null) {
                break missingId;
            }

            id = 2131363911;
            TouchPanelChild panelChild13 = (TouchPanelChild) ViewFinder.findView(rootView, id);
            if (panelChild13 == null) {
                break missingId;
            }

            // Requires a Guideline at this id. It is found and null-checked the same way as the
            // visible children.
            id = 2131363912;
            Guideline guideline = (Guideline) ViewFinder.findView(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The root is cast only now, after all 38 lookups, so a root of another type fails
            // with ClassCastException rather than the missing-view message. The arguments must
            // stay in constructor order.
            return new ThemePanelBinding((ConstraintLayout) rootView, imageSlot1, imageSlot2,
                imageSlot3, imageSlot4, imageSlot5, imageSlot6, imageSlot7, imageSlot8,
                panelChild1, panelChild2, panelChild3, panelChild4, panelChild5, panelChild6,
                rowLayout1, rowLayout2, rowLayout3, iconSlot1, iconSlot2, iconSlot3, iconSlot4,
                iconSlot5, iconSlot6, iconSlot7, iconSlot8, panelChild7, panelChild8, panelChild9,
                panelChild10, panelChild11, panelChild12, imageSlot9, imageSlot10,
                themeBackground1, themeBackground2, themeBackground3, panelChild13, guideline);
        }
        // id still holds the last value assigned, the one whose lookup returned null.
        // getResourceName turns it into a package:type/entry name, or throws
        // Resources.NotFoundException if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name. Callers learn which view
        // failed only from this text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
