/*
 * onCreate builds the views first, then chooses the starting image. That is the saved item's lock
 * file, a download on a worker thread for style 1, or a generated gradient for every other case.
 * The fields style, lockBitmap, headerColor and editId are shared by the swatches, the preview and
 * save. Each change of colour or background goes through showPreview to redraw. save writes on a
 * worker thread and reports back on the UI thread through onSaved, which finishes only on success
 * and otherwise leaves the editor open for another try.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperNewItem;

import java.util.Date;

import settings.AppPreferences;

/**
 * Lock-screen layout editor of a wallpaper. It starts from an image ("url"/"urlSmall", style 1),
 * from a preset gradient (style 2), a plain colour (style 3), the applied wallpaper (style 0, from
 * the lock screen) or a saved wallpaper ("data"). The user picks the colour of the clock header
 * (and for styles 2 and 3 the background), then saves: the images go under
 * files/wallpaperNew/<id>/, the item into the database, and the caller gets RESULT_OK with "data"
 * (the WallpaperNewItem) and "editHome" (whether the home editor comes next).
 */
public class SettingsLSLayout extends SettingsActivityBase {
    /**
     * Header swatches in row order; white is also the starting header colour.
     */
    static final int[] HEADER_COLORS = {Color.WHITE, Color.BLACK, 0xffffc107, 0xff03a9f4, 0xffe91e63};
    /**
     * Each pair is the top and bottom of a gradient. The plain-colour style uses only the first
     * colour of the pair.
     */
    static final int[][] BACKGROUNDS = {{0xff3f51b5, 0xff9c27b0}, {0xff009688, 0xff8bc34a},
            {0xffff5722, 0xffffc107}, {0xff212121, 0xff607d8b}, {0xff03a9f4, 0xffe1f5fe}};

    private ImageView preview;
    private TextView clock;
    private ProgressBar progress;
    private int style;
    /**
     * -1 means a new wallpaper; save then takes the current time in milliseconds as its id.
     */
    private long editId = -1;
    private Bitmap lockBitmap;
    private int headerColor = Color.WHITE;
    /**
     * Index of the chosen pair in BACKGROUNDS, set by setBackground.
     */
    private int background = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildViews();
        WallpaperNewItem data = null;
        try {
            // A missing extra, or one that is not a WallpaperNewItem, leaves data null, which
            // counts as having no saved wallpaper.
            data = (WallpaperNewItem) getIntent().getSerializableExtra("data");
        } catch (Exception ignored) {
        }
        // An explicit style extra wins. Without one, the default is -1 when editing saved data and
        // 3 (plain colour) otherwise.
        style = getIntent().getIntExtra("style", data != null ? -1 : 3);
        if (data == null && style == 0) {
            // From the lock screen: edit the applied wallpaper when there is one.
            long applied = AppPreferences.getInstance().getLastSyncTime();
            // Item ids are compared with the value stored as the last sync time. If none matches,
            // data stays null and the style-0 call ends up in the plain-colour branch below.
            for (WallpaperNewItem item : Application.getInstance().getDatabase().getAllWallpapers()) {
                if (item.getId() == applied) data = item;
            }
        }
        if (data != null) {
            editId = data.getId();
            headerColor = data.getHeaderColor();
            // decodeFile returns null for a missing or undecodable file; the preview is then empty
            // and save returns at once.
            lockBitmap = BitmapFactory.decodeFile(data.getLsPath());
            showPreview();
        } else if (style == 1) {
            String url = getIntent().getStringExtra("url");
            progress.setVisibility(View.VISIBLE);
            // Loaded on a worker thread. Any failure becomes a null result, which onImageLoaded
            // turns into a toast and finish.
            new Thread(() -> {
                Bitmap loaded = null;
                try {
                    loaded = WallpaperFiles.load(this, url);
                } catch (Exception e) {
                    loaded = null;
                }
                // An effectively final copy is needed for the runnable, since loaded is
                // reassigned.
                Bitmap result = loaded;
                runOnUiThread(() -> onImageLoaded(result));
            }).start();
        } else {
            // Any style except 2 becomes plain colour here, including style 0 when nothing applied
            // was found.
            if (style != 2) style = 3;
            // Starts on the first background pair.
            setBackground(0);
        }
    }

    private void onImageLoaded(Bitmap bitmap) {
        // The activity can be gone by the time the download ends; nothing is touched then.
        if (isDestroyed()) return;
        progress.setVisibility(View.GONE);
        if (bitmap == null) {
            Toast.makeText(this, R.string.retry_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        lockBitmap = bitmap;
        showPreview();
    }

    private void setBackground(int index) {
        background = index;
        int[] colors = BACKGROUNDS[index];
        // Style 2 uses both colours; style 3 passes the top colour twice and gets a flat image.
        // For example, pair 0 gives 0xff3f51b5 fading to 0xff9c27b0 in style 2, and plain
        // 0xff3f51b5 in style 3. This replaces any image already in lockBitmap.
        lockBitmap = WallpaperFiles.gradient(this, colors[0], style == 2 ? colors[1] : colors[0]);
        showPreview();
    }

    private void showPreview() {
        preview.setImageBitmap(lockBitmap);
        clock.setTextColor(headerColor);
    }

    /** Writes the images, stores the item, and returns it to the caller. */
    private void save(boolean editHome) {
        // There is nothing to save until an image exists, for example while the download is still
        // running or after a failed decode.
        if (lockBitmap == null) return;
        progress.setVisibility(View.VISIBLE);
        // An edited item keeps its id, so its folder and database entry are reused; a new one is
        // keyed by the current time in milliseconds.
        long id = editId != -1 ? editId : System.currentTimeMillis();
        // Read on the UI thread and passed into the worker; the current typeface settings are
        // stored with the item.
        AppPreferences prefs = AppPreferences.getInstance();
        new Thread(() -> {
            WallpaperNewItem item = null;
            try {
                item = WallpaperFiles.saveLockImage(this, id, lockBitmap, headerColor,
                        prefs.getTypefaceStyle(), prefs.getTypefaceWeight());
                Application.getInstance().getDatabase().saveWallpaper(item);
            } catch (Exception e) {
                // A failure of either the file write or the database store becomes null, which
                // onSaved reports.
                item = null;
            }
            WallpaperNewItem saved = item;
            runOnUiThread(() -> onSaved(saved, editHome));
        }).start();
    }

    private void onSaved(WallpaperNewItem item, boolean editHome) {
        progress.setVisibility(View.GONE);
        // On failure the editor stays open with the user's choices intact, so saving can be tried
        // again.
        if (item == null) {
            Toast.makeText(this, R.string.retry_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("data", item);
        result.putExtra("editHome", editHome);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Stacks layers in a FrameLayout: the full-screen preview, the clock 96dp from the top, and
     * the control panel at the bottom. The progress bar is added last and centred, so it draws
     * above everything else.
     */
    private void buildViews() {
        float d = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        clock = new TextView(this);
        clock.setTextSize(64);
        clock.setGravity(Gravity.CENTER_HORIZONTAL);
        // Shows the time at creation in the device's 12- or 24-hour format; it is not updated
        // afterwards.
        clock.setText(DateFormat.getTimeFormat(this).format(new Date()));
        FrameLayout.LayoutParams clockLp = new FrameLayout.LayoutParams(-1, -2, Gravity.TOP);
        clockLp.topMargin = (int) (96 * d);
        root.addView(clock, clockLp);

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The alpha 0xcc makes the panel about 80% opaque white.
        panel.setBackgroundColor(0xccffffff);
        panel.setPadding((int) (12 * d), (int) (8 * d), (int) (12 * d), (int) (8 * d));
        LinearLayout headerRow = new LinearLayout(this);
        for (int i = 0; i < HEADER_COLORS.length; i++) {
            // Copied to a local, so each listener captures its own colour.
            int color = HEADER_COLORS[i];
            headerRow.addView(swatch(color, color, v -> {
                headerColor = color;
                showPreview();
            }));
        }
        panel.addView(headerRow);
        // Reads the intent rather than the style field. The background row shows for style 2 or 3,
        // or when no style extra is given, and never when editing data. A style-0 call that falls
        // back to plain colour gets no row.
        if (getIntent().getIntExtra("style", 3) >= 2 && !getIntent().hasExtra("data")) {
            LinearLayout backgroundRow = new LinearLayout(this);
            for (int i = 0; i < BACKGROUNDS.length; i++) {
                // Copy of i for the lambda, since a loop variable cannot be captured.
                int index = i;
                backgroundRow.addView(swatch(BACKGROUNDS[i][0], BACKGROUNDS[i][1], v -> setBackground(index)));
            }
            panel.addView(backgroundRow);
        }
        LinearLayout buttons = new LinearLayout(this);
        TextView saveButton = button(R.string.save);
        saveButton.setOnClickListener(v -> save(false));
        TextView homeButton = button(R.string.edit_home_screen);
        homeButton.setOnClickListener(v -> save(true));
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(saveButton, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(homeButton, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        panel.addView(buttons);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
    }

    /**
     * A round swatch with a top-to-bottom gradient. The header row passes one colour twice and
     * gets a flat dot. The 1dp grey stroke keeps white swatches visible on the pale panel.
     */
    private View swatch(int top, int bottom, View.OnClickListener click) {
        float d = getResources().getDisplayMetrics().density;
        View view = new View(this);
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke((int) d, Color.GRAY);
        view.setBackground(shape);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (36 * d), (int) (36 * d));
        lp.setMargins((int) (4 * d), (int) (4 * d), (int) (4 * d), (int) (4 * d));
        view.setLayoutParams(lp);
        view.setOnClickListener(click);
        return view;
    }

    private TextView button(int text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.myColorPrimary, getTheme()));
        return button;
    }
}
