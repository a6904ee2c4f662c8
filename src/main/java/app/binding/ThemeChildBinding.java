/*
 * Wraps one inflated theme_child item, whose root is a LinearLayout holding an image and a title
 * text. inflate never lets the inflater attach the view, which still lets the parent supply layout
 * params, and adds the view itself only when asked. bind then finds both children and casts the
 * root.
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
 * Binding of layout theme_child: one store thumbnail (container) with its title.
 */
public final class ThemeChildBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView container;
    @NonNull
    public final TextView title;

    private ThemeChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView container, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is told not to attach, the addView below is the only attach step;
        // when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.theme_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeChildBinding bind(@NonNull View rootView) {
        ImageView container = ViewBindings.findChildViewById(rootView, R.id.themes_child_image);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.themes_child_title);
        // Both children are required and either one missing throws, but unlike the other bindings
        // the message does not say which id was absent.
        if (container == null || title == null) {
            throw new NullPointerException("Missing required view in theme_child");
        }
        return new ThemeChildBinding((LinearLayout) rootView, container, title);
    }
}
