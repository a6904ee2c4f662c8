/*
 * Holds the notification_header row and its NHeader child. inflate creates the row and bind finds
 * the child, throwing if it is missing. getRoot returns the inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.NHeader;

/**
 * Header row of the notification list, notification_header.
 */
public final class HeaderBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NHeader header;

    private HeaderBinding(@NonNull View rootView, View[] views) {
        this.rootView = rootView;
        // Index 0 matches the single entry in the ids array in bind, and the cast assumes the
        // layout declares that view as an NHeader.
        this.header = (NHeader) views[0];
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching so that bind always receives the row itself. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.notification_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.header};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id stops binding, and the exception names that id's resource name.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new HeaderBinding(rootView, views);
    }
}
