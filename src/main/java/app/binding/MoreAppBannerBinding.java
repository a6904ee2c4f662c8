/*
 * Binds the more_app_banner layout: a LinearLayout root holding an image, a title, a description,
 * a text button and a divider, each found by its themes_more id. bind looks up all five views and
 * then checks them together. Both inflate overloads create the view detached, add it by hand when
 * asked, and then bind it. background and getRoot both return the root.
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
 * Binding of layout more_app_banner: a promoted app's banner row (image, title, description,
 * button) with a divider under it. background is the root.
 */
public final class MoreAppBannerBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView button;
    @NonNull
    public final View divider;

    private MoreAppBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title,
                                 @NonNull TextView description, @NonNull TextView button, @NonNull View divider) {
        this.rootView = rootView;
        // background is the same object as the root, not a separate child.
        this.background = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.button = button;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreAppBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreAppBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_app_banner, parent, false);
        // Adding the view by hand means parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreAppBannerBinding bind(@NonNull View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.themes_more_image);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.themes_more_title);
        TextView description = ViewBindings.findChildViewById(rootView, R.id.themes_more_description);
        TextView button = ViewBindings.findChildViewById(rootView, R.id.themes_more_button);
        View divider = ViewBindings.findChildViewById(rootView, R.id.themes_more_divider);
        // All five lookups run before the single check, so the message does not say which view was
        // missing.
        if (image == null || title == null || description == null || button == null || divider == null) {
            throw new NullPointerException("Missing required view in more_app_banner");
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new MoreAppBannerBinding((LinearLayout) rootView, image, title, description, button, divider);
    }
}
