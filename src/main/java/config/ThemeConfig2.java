/*
 * Keeps two flags in a private preferences file behind a lazily created, synchronized singleton.
 * Reads default to false, and the setters persist with apply(), so a new value reads back at once.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * Switches of the remote app config kept on the device: whether the consent form is shown before
 * the home screen, and whether native ad slots are filled. Both are off until the config turns
 * them on.
 */
public class ThemeConfig2 {
    private static ThemeConfig2 instance;
    private final SharedPreferences preferences;

    private ThemeConfig2(Context context) {
        preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public static synchronized ThemeConfig2 getInstance() {
        if (instance == null) {
            // Uses the application object, so AppContext must be constructed before the first
            // call.
            instance = new ThemeConfig2(AppContext.get());
        }
        return instance;
    }

    public boolean isEnabled() {
        return preferences.getBoolean("consent_enabled", false);
    }

    public boolean isAdEnabled() {
        return preferences.getBoolean("ads_enabled", false);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean("consent_enabled", enabled).apply();
    }

    public void setAdEnabled(boolean enabled) {
        preferences.edit().putBoolean("ads_enabled", enabled).apply();
    }
}
