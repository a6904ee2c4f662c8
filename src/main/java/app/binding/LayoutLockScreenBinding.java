/*
 * Holds the 27 views of the layout_lock_screen layout, each found by id below the inflated root
 * and kept in a public field. bind looks the ids up in a fixed order into an array. The private
 * constructor casts each array slot to its field's type by the same index, so the ids array and
 * the constructor must stay in step. Any missing id stops binding with a NullPointerException that
 * names it. inflate always creates the layout without a parent, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.LockScreenExt;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of the notification centre overlay (lockscreen.LockScreenView2), layout_lock_screen.
 */
public final class LayoutLockScreenBinding {
    /**
     * This is the inflated root that the ids below were searched from, and the view to add to a
     * window or container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final View swipeArea;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView tvCarrier;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final ImageView ivFingerprint;

    @NonNull
    public final ImageView batteryView;

    @NonNull
    public final RecyclerView rvNotifications;

    @NonNull
    public final LockScreenExt lockScreenExt;

    @NonNull
    public final ImageView ivMusic;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final View btnHome;

    @NonNull
    public final View btnNotificationAccess;

    @NonNull
    public final FrameLayout customizeLayout;

    @NonNull
    public final LinearLayout wallpaperRow;

    @NonNull
    public final ViewPager wallpaperPager;

    @NonNull
    public final DotsIndicator pageIndicator;

    @NonNull
    public final View btnAddWallpaper;

    @NonNull
    public final View btnCustomize;

    @NonNull
    public final LinearLayout optionsPanel;

    @NonNull
    public final View btnLayout;

    @NonNull
    public final View btnWallpaper;

    @NonNull
    public final View btnCancel;

    @NonNull
    public final TutorialView tutorialView;

    private LayoutLockScreenBinding(@NonNull View rootView, View[] views) {
        this.rootView = rootView;
        // Each index must match the id at the same place in bind's array: 0 is ivBackground and 26
        // is tutorialView. Each cast must match the view's type in the layout, or a
        // ClassCastException is thrown here. To add a view, append its id in bind and assign it at
        // that same index here.
        this.ivBackground = (ImageView) views[0];
        this.swipeArea = (View) views[1];
        this.contentLayout = (RelativeLayout) views[2];
        this.tvCarrier = (TextView) views[3];
        this.ivSignal = (ImageView) views[4];
        this.ivWifi = (ImageView) views[5];
        this.ivLevel = (ImageView) views[6];
        this.tvLevel = (TextView) views[7];
        this.ivFingerprint = (ImageView) views[8];
        this.batteryView = (ImageView) views[9];
        this.rvNotifications = (RecyclerView) views[10];
        this.lockScreenExt = (LockScreenExt) views[11];
        this.ivMusic = (ImageView) views[12];
        this.ivCamera = (ImageView) views[13];
        this.btnHome = (View) views[14];
        this.btnNotificationAccess = (View) views[15];
        this.customizeLayout = (FrameLayout) views[16];
        this.wallpaperRow = (LinearLayout) views[17];
        this.wallpaperPager = (ViewPager) views[18];
        this.pageIndicator = (DotsIndicator) views[19];
        this.btnAddWallpaper = (View) views[20];
        this.btnCustomize = (View) views[21];
        this.optionsPanel = (LinearLayout) views[22];
        this.btnLayout = (View) views[23];
        this.btnWallpaper = (View) views[24];
        this.btnCancel = (View) views[25];
        this.tutorialView = (TutorialView) views[26];
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the layout_ size and margin attributes on the
        // root are ignored until whatever adds the root gives it layout params.
        return bind(inflater.inflate(R.layout.layout_lock_screen, null, false));
    }

    @NonNull
    public static LayoutLockScreenBinding bind(@NonNull View rootView) {
        // The order of this array sets the index each view is read from in the constructor, so
        // reordering or inserting ids means changing both places.
        int[] ids = {R.id.ivBackground, R.id.swipeArea, R.id.contentLayout, R.id.tvCarrier, R.id.ivSignal, R.id.ivWifi, R.id.ivLevel, R.id.tvLevel, R.id.ivFingerprint, R.id.batteryView, R.id.rvNotifications, R.id.lockScreenExt, R.id.ivMusic, R.id.ivCamera, R.id.btnHome, R.id.btnNotificationAccess, R.id.customizeLayout, R.id.wallpaperRow, R.id.wallpaperPager, R.id.pageIndicator, R.id.btnAddWallpaper, R.id.btnCustomize, R.id.optionsPanel, R.id.btnLayout, R.id.btnWallpaper, R.id.btnCancel, R.id.tutorialView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below rootView, so an id that is only on the root itself
            // is not found.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first id that is not found, and getResourceName turns that
                // id into its name for the message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new LayoutLockScreenBinding(rootView, views);
    }
}
