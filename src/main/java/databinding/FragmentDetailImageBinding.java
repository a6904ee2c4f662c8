/*
 * Looks up the viewer's views once after inflation and keeps them in final fields. Each bar's
 * buttons are grouped in a nested holder that searches only inside that bar's root. The layout
 * root must be a FrameLayout and must contain all three bar ids, because each bar holder uses its
 * root at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlarix.appcon.photo.view.DragLayout;
import com.ralrefen.openlauncher.R;

/** View binding of the viewer (layout ph_fragment_detail_image) with its three bars. */
public final class FragmentDetailImageBinding {

    /**
     * Searches for its buttons inside this bar only, so the same id elsewhere in the layout is not
     * picked up.
     */
    public static final class TopBar {
        private final View root;
        public final View actionButton;
        public final View moreButton;
        public final View backButton;

        TopBar(View root) {
            this.root = root;
            actionButton = root.findViewById(R.id.ph_top_action_button);
            moreButton = root.findViewById(R.id.ph_more_button);
            backButton = root.findViewById(R.id.ph_back_button);
        }

        public View getRoot() {
            return root;
        }
    }

    /**
     * Play, favorite and mute are typed as ImageView, which gives access to the setImage methods;
     * the other buttons are plain Views.
     */
    public static final class BottomBar {
        private final View root;
        public final ImageView playButton;
        public final View extraButton;
        public final ImageView favoriteButton;
        public final ImageView muteButton;
        public final View infoButton;
        public final View shareButton;
        public final View deleteButton;

        BottomBar(View root) {
            this.root = root;
            playButton = root.findViewById(R.id.ph_play_button);
            extraButton = root.findViewById(R.id.ph_extra_button);
            favoriteButton = root.findViewById(R.id.ph_favorite_button);
            muteButton = root.findViewById(R.id.ph_mute_button);
            infoButton = root.findViewById(R.id.ph_info_button);
            shareButton = root.findViewById(R.id.ph_share_button);
            deleteButton = root.findViewById(R.id.ph_delete_button);
        }

        public View getRoot() {
            return root;
        }
    }

    /**
     * Uses its own ph_trash_ ids, so its play, mute and delete views are separate from the bottom
     * bar's.
     */
    public static final class TrashBar {
        private final View root;
        public final ImageView playButton;
        public final ImageView muteButton;
        public final View deleteButton;
        public final View restoreButton;
        public final View spacer;

        TrashBar(View root) {
            this.root = root;
            playButton = root.findViewById(R.id.ph_trash_play_button);
            muteButton = root.findViewById(R.id.ph_trash_mute_button);
            deleteButton = root.findViewById(R.id.ph_trash_delete_button);
            restoreButton = root.findViewById(R.id.ph_trash_restore_button);
            spacer = root.findViewById(R.id.ph_trash_spacer);
        }

        public View getRoot() {
            return root;
        }
    }

    /**
     * Each field is null when its id is missing from the layout; nothing here checks for that.
     */
    private final FrameLayout rootView;
    public final TopBar topBar;
    public final BottomBar bottomBar;
    public final TrashBar trashBar;
    public final ViewPager viewPager;
    public final DragLayout dragLayout;
    public final View bottomBackground;
    public final RecyclerView thumbList;
    public final View pagerContainer;

    private FragmentDetailImageBinding(FrameLayout root) {
        rootView = root;
        topBar = new TopBar(root.findViewById(R.id.ph_top_bar));
        bottomBar = new BottomBar(root.findViewById(R.id.ph_detail_bottom_bar));
        trashBar = new TrashBar(root.findViewById(R.id.ph_trash_bar));
        viewPager = root.findViewById(R.id.ph_view_pager);
        dragLayout = root.findViewById(R.id.ph_drag_layout);
        bottomBackground = root.findViewById(R.id.ph_bottom_background);
        thumbList = root.findViewById(R.id.ph_thumb_list);
        pagerContainer = root.findViewById(R.id.ph_pager_container);
    }

    public static FragmentDetailImageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params from XML are not applied until a
        // caller attaches it; a root of any other type than FrameLayout throws ClassCastException.
        return new FragmentDetailImageBinding(
                (FrameLayout) inflater.inflate(R.layout.ph_fragment_detail_image, null, false));
    }

    /**
     * Returns the same FrameLayout the constructor searched; callers add it to their view
     * hierarchy.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
