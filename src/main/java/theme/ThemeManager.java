/*
 * Keeps the last constructed instance in a static field, and decides between dark and light from
 * the app preference, falling back to the system night mode.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

/** Text colour that follows the app's dark or light look, for screens outside the launcher proper. */
public class ThemeManager {
    private static ThemeManager instance;
    private final Context context;

    public ThemeManager(Context context) {
        this.context = context;
        // Each construction replaces the shared instance; getInstance returns null until one
        // exists.
        instance = this;
    }

    public static void init(Context context) {
        new ThemeManager(context);
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    public boolean isDark() {
        try {
            return settings.AppPreferences.getInstance().isDarkMode();
        } catch (Exception e) {
            // Reached when reading the preference throws; then the night bits of the system uiMode
            // decide.
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        }
    }

    public int getTextColor() {
        return isDark() ? Color.WHITE : Color.BLACK;
    }
}
