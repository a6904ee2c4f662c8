/*
 * Holds typed references to the title, message and action views of the notice layout. inflate
 * creates the layout with no parent and passes it to bind, which looks up each child id in a fixed
 * order and throws as soon as one is absent, naming its resource. The private constructor then
 * casts the found views by that same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.ralrefen.openlauncher.R;

/**
 * Views of app.view.NoticeView, layout notice.
 */
public final class NoticeBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionButton;

    private NoticeBinding(@NonNull View rootView, View[] views) {
        this.rootView = rootView;
        this.titleText = (TextView) views[0];
        this.messageText = (TextView) views[1];
        this.actionButton = (TextView) views[2];
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.notice, null, false));
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View rootView) {
        // The order of these ids must match the indices read in the constructor: 0 is the title, 1
        // the message and 2 the action button.
        int[] ids = {R.id.titleText, R.id.messageText, R.id.action_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new NoticeBinding(rootView, views);
    }
}
