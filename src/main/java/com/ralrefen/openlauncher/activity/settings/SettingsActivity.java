/*
 * Settings screen built in code rather than from a layout: a title and a vertical list of text
 * rows inside a scroll view. Each row with an intent opens that screen on tap; the theme store is
 * opened three ways, told apart by the boolean extras "widgets" and "wallpaper".
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.ThemeGiftActivity;

import theme.ThemeManager;

/**
 * The launcher's settings entry (its own icon in the app list): opens the wallpapers, the theme,
 * widget and wallpaper stores, and the promoted apps.
 */
public class SettingsActivity extends SettingsActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        // 32 dp of top padding keeps the title clear of the status bar area.
        list.setPadding(0, (int) (32 * d), 0, 0);
        // A null intent leaves the title without a click listener, so it is not tappable.
        TextView title = row(R.string.settings_title, null);
        title.setTextSize(22);
        list.addView(title);
        list.addView(row(R.string.wallpaper, new Intent(this, SettingsWallpaper.class)));
        list.addView(row(R.string.themes_store, new Intent(this, ThemeActivity.class)));
        // The same ThemeActivity; the extra picks the widgets store, and the next row's extra the
        // wallpaper store.
        list.addView(row(R.string.widgets_store, new Intent(this, ThemeActivity.class).putExtra("widgets", true)));
        list.addView(row(R.string.wallpaper_store, new Intent(this, ThemeActivity.class).putExtra("wallpaper", true)));
        list.addView(row(R.string.more_apps, new Intent(this, ThemeGiftActivity.class)));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /**
     * Sizes go from dp to px through the display density: at density 2.75 the 52 dp minimum height
     * is 143 px and the 16 dp side padding 44 px.
     */
    private TextView row(int text, Intent target) {
        float d = getResources().getDisplayMetrics().density;
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(ThemeManager.getInstance().getTextColor());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        row.setMinHeight((int) (52 * d));
        if (target != null) {
            // The same Intent object is started on each tap.
            row.setOnClickListener(v -> startActivity(target));
        }
        return row;
    }
}
