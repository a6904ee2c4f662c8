/*
 * Finds each gallery view once, right after inflation, and exposes it as a final field for the
 * screen code. A field is null when its id is missing from the layout, and the root must be a
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrefen.openlauncher.R;

import eightbitlab.com.blurview.BlurView;

/** View binding of the gallery screen (layout ph_gallery). */
public final class GalleryBinding {
    private final FrameLayout rootView;
    public final RecyclerView thumbRecycler;
    public final RecyclerView photoRecycler;
    public final RecyclerView dateRecycler;
    public final RecyclerView lastRecycler;
    public final View menuButton;
    public final TextView actionButton;
    public final View bottomBar;
    public final TabLayout tabLayout;
    public final BlurView blurView;

    private GalleryBinding(FrameLayout root) {
        rootView = root;
        thumbRecycler = root.findViewById(R.id.ph_thumb_recycler);
        photoRecycler = root.findViewById(R.id.ph_photo_recycler);
        dateRecycler = root.findViewById(R.id.ph_date_recycler);
        lastRecycler = root.findViewById(R.id.ph_last_recycler);
        menuButton = root.findViewById(R.id.ph_menu_button);
        actionButton = root.findViewById(R.id.ph_action_button);
        bottomBar = root.findViewById(R.id.ph_gallery_bottom_bar);
        tabLayout = root.findViewById(R.id.ph_tab_layout);
        blurView = root.findViewById(R.id.ph_blur_view);
    }

    public static GalleryBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not applied until the
        // caller attaches it; a root of another type throws ClassCastException.
        return new GalleryBinding((FrameLayout) inflater.inflate(R.layout.ph_gallery, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
