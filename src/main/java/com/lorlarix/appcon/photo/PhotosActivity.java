/*
 * Sets up the Photos screen from a layout and keeps references to its bottom bar and selection bar
 * for the gallery to drive. The gallery fragment is added once. Read permission is checked on
 * every creation: when all of it is held the shared PhotoViewModel loads. Otherwise it is
 * requested, and onRequestPermissionsResult either loads or swaps the loading indicator for a
 * permission message.
 */
package com.lorlarix.appcon.photo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lorlarix.appcon.photo.ui.gallery.GalleryFragment;
import com.ralrefen.openlauncher.R;

import java.util.List;

import model.MediaItem;
import viewmodel.PhotoViewModel;

/**
 * The Photos app: hosts the gallery and, above it, the viewer and its info page. It asks for read
 * access to photos and videos, then loads the shared view model.
 */
public class PhotosActivity extends AppCompatActivity {

    /** Things the gallery hands to the activity. */
    public interface PhotoCallback {
    }

    /** The prefix of the FileProvider authority ("<package>.provider"). */
    public static String packageName;

    /**
     * Request code that ties the answer in onRequestPermissionsResult back to this request.
     */
    private static final int REQUEST_READ = 4101;

    private PhotoViewModel viewModel;
    private PhotoCallback callback;
    private View bottomNav;
    private View selectionBar;
    private TextView selectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the theme applies to everything the activity inflates.
        setTheme(R.style.PhotosTheme);
        super.onCreate(savedInstanceState);
        // Static and set again on every creation, so readers outside this activity see it only
        // after the first onCreate.
        packageName = getPackageName();
        setContentView(R.layout.ph_activity_photos);
        bottomNav = findViewById(R.id.ph_bottom_nav);
        selectionBar = findViewById(R.id.ph_selection_bar);
        selectedCount = findViewById(R.id.ph_selected_count);
        // Scoped to this activity, so fragments that ask for it through the activity get the same
        // instance.
        viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // Only on first creation; after recreation the fragment manager restores the gallery
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ph_container, new GalleryFragment())
                    .commit();
        }
        String[] permissions = readPermissions();
        if (hasAll(permissions)) {
            viewModel.load();
        } else {
            requestPermissions(permissions, REQUEST_READ);
        }
    }

    private static String[] readPermissions() {
        // From Android 13 on, reading media needs the two media permissions; earlier versions use
        // the single storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * True only if every permission is granted; an empty array counts as true.
     */
    private boolean hasAll(String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ) {
            // Checks the permissions again rather than reading grantResults, which can be empty
            // when the request is cancelled.
            if (hasAll(readPermissions())) {
                viewModel.load();
            } else {
                findViewById(R.id.ph_loading).setVisibility(View.GONE);
                findViewById(R.id.ph_permission_text).setVisibility(View.VISIBLE);
            }
        }
    }

    public View getBottomNav() {
        return bottomNav;
    }

    public void showSelectionBar() {
        // The count starts at 0 each time the bar opens.
        selectedCount.setText(getString(R.string.ph_selected_count, 0));
        selectionBar.setVisibility(View.VISIBLE);
    }

    public void hideSelectionBar() {
        selectionBar.setVisibility(View.GONE);
    }

    /** Shows how many of the items are selected. */
    public void updateSelectedCount(List<MediaItem> items) {
        // Counts the items flagged as selected; an empty list shows 0.
        int count = 0;
        for (MediaItem item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        selectedCount.setText(getString(R.string.ph_selected_count, count));
    }

    /** The gallery got its first list: the loading indicator goes. */
    public void onMediaLoaded() {
        findViewById(R.id.ph_loading).setVisibility(View.GONE);
    }

    public void setCallback(PhotoCallback callback) {
        this.callback = callback;
    }
}
