/*
 * Shows a spinner with the theme's label, or its package name when there is no label. It then
 * stores the package and reloads the icon pack on a background thread. Back on the UI thread, it
 * restarts the touch and centre overlays, shows a toast and finishes. A missing or empty package
 * name finishes at once with nothing changed.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import settings.AppPreferences;

/**
 * Applies an installed theme app ("packageName", shown by its "label") as the launcher's theme:
 * the same steps as going back to the built-in theme (ThemeApplyListener), with the theme's
 * package and its icon backgrounds. Then it redraws the overlays and closes.
 */
public class ApplyThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }
        String label = getIntent().getStringExtra("label");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText(getString(R.string.applying_theme, label == null ? packageName : label));
        root.addView(text);
        setContentView(root);
        // The preference and icon-pack work runs off the UI thread, so the progress screen keeps
        // drawing while it loads.
        new Thread(() -> apply(packageName)).start();
    }

    private void apply(String packageName) {
        AppPreferences.getInstance().setSkipSplash(true);
        // The new package name is stored before the icon pack is released and initialised again,
        // so the reload happens after the name is in place.
        AppPreferences.getInstance().setCustomPackageName(packageName);
        IconPackManager.release(true);
        ThemeSettings.get().usingBack(true);
        IconPackManager.init(true, false, false);
        runOnUiThread(this::onApplied);
    }

    private void onApplied() {
        // The thread can end after the user has left; a destroyed activity skips the overlay
        // restart and the toast.
        if (isDestroyed()) return;
        OverlayService.startServiceExt(this, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(this, "ACTION_DRAW_CENTER");
        Toast.makeText(this, R.string.theme_applied, Toast.LENGTH_SHORT).show();
        finish();
    }
}
