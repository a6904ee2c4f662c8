/*
 * Binds the more_app layout: a LinearLayout root holding an image, an icon, a title, a description
 * and a LinearLayout button, each found by its themes_more id. It reuses the image, title,
 * description and button ids of the banner binding but has no divider, and here the button is a
 * LinearLayout rather than a TextView. Both inflate overloads create the view detached, add it
 * when asked, and then bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

/**
 * Binding of layout more_app: a promoted app's card (image, title, description, button with an
 * arrow icon). background is the root.
 */
public final class MoreAppBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout button;

    private MoreAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageView icon,
                           @NonNull TextView title, @NonNull TextView description, @NonNull LinearLayout button) {
        this.rootView = rootView;
        // background is the root object itself, so changes through either field affect the same
        // view.
        this.background = rootView;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_app, parent, false);
        // Adding the view by hand means parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreAppBinding bind(@NonNull View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.themes_more_image);
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.themes_more_icon);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.themes_more_title);
        TextView description = ViewBindings.findChildViewById(rootView, R.id.themes_more_description);
        // The variable's type makes this a LinearLayout, so a TextView under this id would fail
        // the cast.
        LinearLayout button = ViewBindings.findChildViewById(rootView, R.id.themes_more_button);
        // The check is made once for all five views, so the message does not name the missing one.
        if (image == null || icon == null || title == null || description == null || button == null) {
            throw new NullPointerException("Missing required view in more_app");
        }
        return new MoreAppBinding((LinearLayout) rootView, image, icon, title, description, button);
    }
}
