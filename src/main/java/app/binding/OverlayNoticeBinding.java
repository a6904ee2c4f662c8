/*
 * Binds the icon, title and message views of the overlay notice layout to typed fields. bind
 * searches the root for each id in turn and stops with a NullPointerException that names the
 * missing resource; only when all are found does it build the binding. inflate creates the layout
 * detached from any parent before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.ralrefen.openlauncher.R;

/**
 * Views of app.view.OverlayNoticeView, layout overlay_notice (its button is R.id.action_button).
 */
public final class OverlayNoticeBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private OverlayNoticeBinding(@NonNull View rootView, View[] views) {
        this.rootView = rootView;
        // Index 0 is the icon, 1 the title and 2 the message, matching the id array in bind; any
        // other order would fail on these casts.
        this.iconView = (ImageView) views[0];
        this.titleText = (TextView) views[1];
        this.messageText = (TextView) views[2];
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.overlay_notice, null, false));
    }

    @NonNull
    public static OverlayNoticeBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.iconView, R.id.titleText, R.id.messageText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new OverlayNoticeBinding(rootView, views);
    }
}
