/*
 * Binds activity_weather_location, whose root must be a RelativeLayout containing a RecyclerView
 * with id recyclerView. Both inflate overloads lead to bind, which throws if that child is
 * missing. getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

/**
 * View binding for the saved-locations screen (R.layout.activity_weather_location).
 */
public final class LocationBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private LocationBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent, so the root's layout_ attributes are ignored until the
        // view is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weather_location, parent, false);
        // The view is always inflated detached and added by hand, so parent must not be null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            // The exception names the missing id through getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return new LocationBinding((RelativeLayout) rootView, recyclerView);
    }
}
