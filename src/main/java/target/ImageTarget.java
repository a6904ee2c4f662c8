/*
 * Adapts Glide's CustomTarget to two abstract callbacks, and wraps Glide's transition so
 * subclasses receive a LoadTransition.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.LoadTransition;

/**
 * Glide target that is not a view (a CustomTarget of the original size): subclasses get the loaded
 * resource in {@link #onReady} and the clear in {@link #onCleared}.
 */
public abstract class ImageTarget extends CustomTarget<Object> {
    public ImageTarget() {
        super();
    }

    public ImageTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onReady(Object resource, LoadTransition transition);

    public abstract void onCleared(Drawable placeholder);

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        // The method reference works because LoadTransition adds no method to Transition's single
        // one; a null transition stays null.
        onReady(resource, transition == null ? null : transition::transition);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide calls this when the request is cleared; after that, a subclass must stop using the
        // resource it got in onReady.
        onCleared(placeholder);
    }
}
