/*
 * Shows every image of one wallpaper category passed in as the "data" extra, in a three-column
 * grid built in code. A tap starts SettingsLSLayout with the image's large and small URLs for a
 * result; a successful result is passed back unchanged and this screen closes, while a cancel
 * leaves the grid open.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WallpaperApiItem;

import java.util.ArrayList;
import java.util.List;

import notifications.ThumbAdapter;

import theme.ThemeManager;

/**
 * All images of one server wallpaper category ("data"). A tap opens the layout editor with the
 * image; its result (the new wallpaper, "editHome") goes back to the caller as it is.
 */
public class SettingsWallpaperSeeAll extends SettingsActivityBase {
    /**
     * Matched in onActivityResult to the layout screen started by openLayout.
     */
    private static final int REQUEST_LAYOUT = 125;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a category there is nothing to show, so the screen closes at once.
        WallpaperApiItem category = (WallpaperApiItem) getIntent().getSerializableExtra("data");
        if (category == null) {
            finish();
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(category.getName());
        title.setTextSize(18);
        title.setTextColor(ThemeManager.getInstance().getTextColor());
        title.setPadding((int) (16 * d), (int) (32 * d), (int) (16 * d), (int) (8 * d));
        root.addView(title);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // -1 is MATCH_PARENT for both sides, so the grid fills the rest of the screen.
        root.addView(grid, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);

        List<ThumbAdapter.Entry> entries = new ArrayList<>();
        for (WallpaperApiItem.ListImages image : category.getList_images()) {
            // Each thumbnail has an empty label and the small image; its tap action opens the
            // layout editor with that image.
            entries.add(new ThumbAdapter.Entry("", image.getSmall(), () -> openLayout(image)));
        }
        ThumbAdapter adapter = new ThumbAdapter(entries);
        grid.setAdapter(adapter);
    }

    private void openLayout(WallpaperApiItem.ListImages image) {
        Intent intent = new Intent(this, SettingsLSLayout.class);
        intent.putExtra("url", image.getLarge());
        intent.putExtra("urlSmall", image.getSmall());
        // Style 1 is passed to the layout screen as it is.
        intent.putExtra("style", 1);
        startActivityForResult(intent, REQUEST_LAYOUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LAYOUT && resultCode == RESULT_OK && data != null) {
            // The editor's data goes back unchanged, so the caller gets the same result it would
            // from the editor.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
