/*
 * Finds a view by id below a root by searching each direct child's subtree in turn. find and
 * findView are other names for the same search.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Looks up a view by id among the direct and nested children of a root, as the generated view
 * bindings do (androidx.viewbinding.ViewBindings.findChildViewById): a root that is not a
 * ViewGroup yields null, and the root itself is never returned.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById also matches the child itself, so a direct child with the id is found.
            // The first child whose subtree holds the id wins, so an id used twice resolves to the
            // earlier child.
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Nullable
    public static <T extends View> T find(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findView(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }
}
