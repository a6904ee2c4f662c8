/*
 * Binding for the ad container layout, whose root and single required child are both FrameLayouts.
 * inflate never lets the inflater attach the view, adds the root to the parent only when asked,
 * and then calls bind. bind looks up the child by id and throws a NullPointerException carrying
 * the resource name if it is absent.
 */
package basebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.R;

import viewutil.ViewFinder;

/** View binding of layout ads_container: a frame that holds a native ad view. */
public final class AdsContainerBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private AdsContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsContainerBinding bind(@NonNull View rootView) {
        FrameLayout container = ViewFinder.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.container)));
        }
        // The root is cast without a check, so bind works only for a view whose root is a
        // FrameLayout; any other root throws ClassCastException.
        return new AdsContainerBinding((FrameLayout) rootView, container);
    }
}
