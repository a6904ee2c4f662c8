/*
 * A lazily created singleton over the private SharedPreferences file theme_settings; it holds one
 * flag that IconPackManager reads when it picks an icon back.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/** Per-theme switches kept on the device: whether app icons get the theme's icon backs. */
public class ThemeSettings {
    private static ThemeSettings instance;
    private final SharedPreferences preferences;

    private ThemeSettings(Context context) {
        preferences = context.getSharedPreferences("theme_settings", Context.MODE_PRIVATE);
    }

    public static synchronized ThemeSettings get() {
        if (instance == null) {
            instance = new ThemeSettings(AppContext.get());
        }
        return instance;
    }

    public void usingBack(boolean use) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // isUsingBack sees it immediately.
        preferences.edit().putBoolean("using_back", use).apply();
    }

    public boolean isUsingBack() {
        // Backs stay on until they are turned off.
        return preferences.getBoolean("using_back", true);
    }
}
