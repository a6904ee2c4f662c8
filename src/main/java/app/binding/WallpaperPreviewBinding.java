/*
 * Gives typed access to the ten views of the wallpaper preview screen inside its FrameLayout root.
 * Both inflate methods end in bind, which walks a fixed id array and throws a NullPointerException
 * naming the first id it cannot find. Otherwise bind hands the found views to the constructor by
 * position. Only the preview image is cast to a narrower type; the buttons, overlay, panel and
 * progress view stay plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

/**
 * Binding of layout wallpaper_preview: the previewed wallpaper with close and apply buttons, a dim
 * overlay, the target panel (home, lock, both, cancel) and a progress view.
 */
public final class WallpaperPreviewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View applyButton;
    @NonNull
    public final View overlay;
    @NonNull
    public final View optionsPanel;
    @NonNull
    public final View homeButton;
    @NonNull
    public final View lockButton;
    @NonNull
    public final View bothButton;
    @NonNull
    public final View cancelButton;
    @NonNull
    public final View progressView;

    /**
     * Reads v by position, so v must come from bind in exactly its id order: 0 image, 1 close, 2
     * apply, 3 overlay, 4 panel, 5 home, 6 lock, 7 both, 8 cancel, 9 progress.
     */
    private WallpaperPreviewBinding(@NonNull FrameLayout rootView, View[] v) {
        this.rootView = rootView;
        this.previewImage = (ImageView) v[0];
        this.closeButton = v[1];
        this.applyButton = v[2];
        this.overlay = v[3];
        this.optionsPanel = v[4];
        this.homeButton = v[5];
        this.lockButton = v[6];
        this.bothButton = v[7];
        this.cancelButton = v[8];
        this.progressView = v[9];
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the preview with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root itself, which bind casts
        // to FrameLayout. Attaching happens afterwards only when requested, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.wallpaper_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperPreviewBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.themes_preview_image, R.id.themes_preview_close, R.id.themes_preview_apply,
                R.id.themes_preview_overlay, R.id.themes_preview_panel, R.id.themes_preview_home,
                R.id.themes_preview_lock, R.id.themes_preview_both, R.id.themes_preview_cancel,
                R.id.themes_preview_progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new WallpaperPreviewBinding((FrameLayout) rootView, views);
    }
}
