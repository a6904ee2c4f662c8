/*
 * onCreate decodes the item's lock image and reads the starting mode from whether a home file
 * already exists. It then builds a full-screen preview with three buttons. The dimmed field is the
 * only editing state: the two mode buttons set it and redraw the preview. save reads it to either
 * write a dimmed copy or delete the existing home file, then stores the item again.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperNewItem;

import java.io.File;

/**
 * Home-screen editor of a wallpaper ("data"): the home screen shows the lock-screen image as it
 * is, or a dimmed copy of it. Saving writes (or removes) home.png and returns RESULT_OK with
 * "data".
 */
public class SettingsWallpaperHome extends SettingsActivityBase {
    private WallpaperNewItem item;
    private Bitmap lockBitmap;
    private ImageView preview;
    private boolean dimmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an item there is nothing to edit, so the screen closes at once.
        item = (WallpaperNewItem) getIntent().getSerializableExtra("data");
        if (item == null) {
            finish();
            return;
        }
        // Null if the file cannot be decoded. The preview then stays empty, and saving removes any
        // home file instead of writing one.
        lockBitmap = BitmapFactory.decodeFile(item.getLsPath());
        // An existing home file means the wallpaper was last saved dimmed, so the editor opens in
        // that mode.
        dimmed = new File(item.getHomePath()).exists();
        float d = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setBackgroundColor(0xccffffff);
        buttons.addView(button(R.string.same_as_lock_screen, v -> show(false)), new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(button(R.string.dimmed, v -> show(true)), new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(button(R.string.save, v -> save()), new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        show(dimmed);
    }

    private void show(boolean dimmed) {
        this.dimmed = dimmed;
        if (lockBitmap != null) {
            // Each switch to dimmed makes a fresh darkened copy; lockBitmap itself is never
            // changed.
            preview.setImageBitmap(dimmed ? WallpaperFiles.dimmed(lockBitmap) : lockBitmap);
        }
    }

    private void save() {
        try {
            File home = new File(item.getHomePath());
            // Dimmed writes home.png from the lock image; otherwise any existing home file is
            // deleted.
            if (dimmed && lockBitmap != null) {
                WallpaperFiles.write(WallpaperFiles.dimmed(lockBitmap), item.getHomePath());
            } else if (home.exists()) {
                home.delete();
            }
            // The item is stored again whichever branch ran.
            Application.getInstance().getDatabase().saveWallpaper(item);
        } catch (Exception e) {
            // A failed write or store keeps the screen open with a toast and no result.
            Toast.makeText(this, R.string.retry_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("data", item);
        setResult(RESULT_OK, result);
        finish();
    }

    private TextView button(int text, View.OnClickListener click) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(click);
        return button;
    }
}
