package basebinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list slot that holds a native ad view: container is the root, full width.
 */
public final class AdsContainerBinding {
    @NonNull
    public final FrameLayout container;

    private AdsContainerBinding(@NonNull FrameLayout container) {
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        FrameLayout container = new FrameLayout(inflater.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attachToParent && parent != null) {
            parent.addView(container);
        }
        return new AdsContainerBinding(container);
    }
}
