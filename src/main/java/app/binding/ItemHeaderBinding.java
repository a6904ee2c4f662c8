/*
 * Wraps one inflated layout tree whose root is a FrameLayout and gives typed, final references to
 * its image, its content layout and six text views. Callers can inflate the layout through
 * inflate, which hands the new root to bind, or they can pass an already inflated root straight to
 * bind. bind casts the root, looks up every child by ID in ascending ID order, and throws on the
 * first one missing. Only then does it build the instance through the private constructor, so
 * every public field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Item Header View Binding
 */
public final class ItemHeaderBinding {

    /**
     * Same object as frameContent, because bind passes root for both constructor arguments.
     */
    private final FrameLayout rootView;

    /**
     * This is the layout's root itself, not a child, so bind gets it by casting rather than by an
     * ID lookup.
     */
    public final FrameLayout frameContent;

    public final ImageViewExt image;

    public final LinearLayout contentLayout;

    public final TextViewExt titleFirst;

    public final TextViewExt titleSecond;

    public final TextViewExt titleThird;

    public final TextViewExt titleFourth;

    public final TextViewExt titleFifth;

    public final TextViewExt titleSixth;

    /**
     * Private, so bind is the only way to create an instance and its null checks always run first.
     */
    private ItemHeaderBinding(FrameLayout rootView,
                                      FrameLayout frameContent,
                                      ImageViewExt image,
                                      LinearLayout contentLayout,
                                      TextViewExt titleFirst,
                                      TextViewExt titleSecond,
                                      TextViewExt titleThird,
                                      TextViewExt titleFourth,
                                      TextViewExt titleFifth,
                                      TextViewExt titleSixth) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.image = image;
        this.contentLayout = contentLayout;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.titleFifth = titleFifth;
        this.titleSixth = titleSixth;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflate ItemHeaderBinding from layout
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attaching, so the inflater has no
        // parent to build layout params from and the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate ItemHeaderBinding from layout
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToRoot) {
        // The inflater is always told not to attach, and the view is added afterwards, so root is
        // the inflated layout rather than the parent; a non-null parent still supplies layout
        // params. If attachToRoot is true while parent is null, parent.addView throws a
        // NullPointerException.
        View root = inflater.inflate(2131558626, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind ItemHeaderBinding to root view
     */
    public static ItemHeaderBinding bind(View root) {
        // Casting first means a root that is not a FrameLayout fails with ClassCastException
        // before any child lookup runs.
        FrameLayout frameContent = (FrameLayout) root;

        // findChildViewById searches only beneath root and is generic, so its result is cast to
        // the declared type on assignment. A view of another class under this ID throws
        // ClassCastException here rather than reaching the null check.
        ImageViewExt image = ViewBindings.findChildViewById(root, 2131362842);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362842));
        }

        LinearLayout contentLayout = ViewBindings.findChildViewById(root, 2131362968);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131362968));
        }

        TextViewExt titleFirst = ViewBindings.findChildViewById(root, 2131363970);
        if (titleFirst == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363970));
        }

        TextViewExt titleSecond = ViewBindings.findChildViewById(root, 2131363983);
        if (titleSecond == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131363983));
        }

        TextViewExt titleThird = ViewBindings.findChildViewById(root, 2131364011);
        if (titleThird == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364011));
        }

        TextViewExt titleFourth = ViewBindings.findChildViewById(root, 2131364022);
        if (titleFourth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364022));
        }

        TextViewExt titleFifth = ViewBindings.findChildViewById(root, 2131364056);
        if (titleFifth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364056));
        }

        // This ID is also looked up by ItemIconBinding, ListScreenBinding2 and SettingsBinding3.
        // Each search is confined to its own root, so the shared ID causes no clash between
        // layouts.
        TextViewExt titleSixth = ViewBindings.findChildViewById(root, 2131364087);
        if (titleSixth == null) {
            throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(2131364087));
        }

        return new ItemHeaderBinding(
                (FrameLayout) root,
                frameContent,
                image,
                contentLayout,
                titleFirst,
                titleSecond,
                titleThird,
                titleFourth,
                titleFifth,
                titleSixth);
    }
}
