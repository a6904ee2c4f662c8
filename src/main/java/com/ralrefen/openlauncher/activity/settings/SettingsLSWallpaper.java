/*
 * Shows three rows built in code. Two of them add a stored mode at once, and the third opens the
 * system photo picker. A picked image is loaded on a worker thread and written as a PNG under
 * files/lsWallpaper/. It is then added on the UI thread with its path. Adding clears the in-use
 * status of every stored entry, inserts the new one as in use, returns RESULT_OK and finishes.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import java.util.List;

import settings.WidgetConfig;

/**
 * Adds a lock-screen wallpaper to the lock screen's list: the device wallpaper, a shuffle of the
 * bundled wallpapers, or a picked photo (at once with "openPick"). The added one becomes the one
 * in use.
 */
public class SettingsLSWallpaper extends SettingsActivityBase {
    private ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the activity starts, as the result API requires; the
        // picked Uri arrives in onPicked.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onPicked);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, (int) (32 * d), 0, 0);
        list.addView(row(R.string.device_wallpaper, () -> add(WidgetConfig.WallpaperMode.DEVICE, null)));
        list.addView(row(R.string.shuffle_wallpapers, () -> add(WidgetConfig.WallpaperMode.SHUFFLE, null)));
        list.addView(row(R.string.pick_from_gallery, this::pick));
        setContentView(list);
        // Only on a fresh start, so a recreation does not reopen the picker.
        if (savedInstanceState == null && getIntent().getBooleanExtra("openPick", false)) {
            pick();
        }
    }

    private void pick() {
        pickLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    private void onPicked(Uri uri) {
        // A null Uri means the picker closed without a choice; nothing changes and the list stays
        // open.
        if (uri == null) return;
        new Thread(() -> {
            try {
                Bitmap bitmap = WallpaperFiles.load(this, uri.toString());
                // Named by the current time in milliseconds, so each pick gets its own file.
                String path = getFilesDir().getPath() + "/lsWallpaper/" + System.currentTimeMillis() + ".png";
                WallpaperFiles.write(bitmap, path);
                // The database work and finish run back on the UI thread.
                runOnUiThread(() -> add(WidgetConfig.WallpaperMode.SINGLE, path));
            } catch (Exception e) {
                // A failed load or write shows a toast; no entry is added and the screen stays
                // open.
                runOnUiThread(() -> Toast.makeText(this, R.string.retry_message, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /** Stores the new wallpaper as the one in use; the others are set back to not in use. */
    private void add(WidgetConfig.WallpaperMode style, String path) {
        // Status 1 marks the entry in use. Each such entry is reset to 0 both in memory and in the
        // database, so the insert below leaves the new entry as the only one this pass set to 1.
        List<WallpaperDBItem> items = Application.getInstance().getDatabase().getWallpapers();
        for (WallpaperDBItem item : items) {
            if (item.getStatus() == 1) {
                item.setStatus(0);
                Application.getInstance().getDatabase().setWallpaperStatus(item, 0);
            }
        }
        // The id is the current time in milliseconds. The path is null for the device and shuffle
        // modes and set only for a picked photo.
        Application.getInstance().getDatabase().addWallpaper(new WallpaperDBItem(System.currentTimeMillis(), style, path, 1));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Each row runs its Runnable on tap; the style matches the settings list, with a minimum
     * height of 52dp and 16dp side padding.
     */
    private TextView row(int text, Runnable click) {
        float d = getResources().getDisplayMetrics().density;
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        row.setMinHeight((int) (52 * d));
        row.setOnClickListener(v -> click.run());
        return row;
    }
}
