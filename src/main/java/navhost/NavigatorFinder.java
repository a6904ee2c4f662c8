/*
 * A host stores its Navigator as a keyed tag on its container view. find starts at any view and
 * walks up through its parents to the first view carrying that tag.
 */
package navhost;

import android.view.View;
import android.view.ViewParent;

import com.ralrefen.openlauncher.R;

import nav.Navigator;

/** Finds the {@link Navigator} of the host that a view is shown in. */
public final class NavigatorFinder {
    private NavigatorFinder() {
    }

    /** The host sets its navigator on its container view. */
    public static void attach(View hostView, Navigator navigator) {
        hostView.setTag(R.id.clock_navigator_tag, navigator);
    }

    public static Navigator find(View view) {
        Object current = view;
        // The walk ends at a null parent, or at a ViewParent that is not a View such as the window
        // root, and then throws.
        while (current instanceof View) {
            Object tag = ((View) current).getTag(R.id.clock_navigator_tag);
            if (tag instanceof Navigator) {
                return (Navigator) tag;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        throw new IllegalStateException("View " + view + " is not inside a Navigator host");
    }
}
