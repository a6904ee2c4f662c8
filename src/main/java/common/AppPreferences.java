/*
 * Reads and writes the clock's settings in one private SharedPreferences file through a
 * process-wide instance. The tip flags default to true, so each tip shows until a setter turns it
 * off. The 12/24-hour answer comes from the system setting, not from the file. Writes use apply(),
 * so a new value reads back at once while the disk write finishes later.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import core.AppContext;

/** The Clock app's settings: tips closed by the user, 12/24-hour time, the default ringtone. */
public class AppPreferences {
    private static final String FILE = "clock_preferences";
    private static final String PERMISSION_TIP = "permission_tip";
    private static final String LOCK_SCREEN_TIP = "lock_screen_tip";
    private static final String BACKGROUND_POPUP_TIP = "background_popup_tip";
    private static final String ALARM_TAB_OPENED = "alarm_tab_opened";
    private static final String NOTIFICATION_SETTINGS_OPENED = "notification_settings_opened";
    private static final String DEFAULT_RINGTONE = "default_ringtone";

    /**
     * Public and mutable: each constructor call replaces it, and getInstance() creates one only
     * while it is null.
     */
    public static AppPreferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Keeps the application context, so an Activity passed in is not held for the life of this
        // object.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        instance = this;
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            // The constructor stores itself in instance, which is why the result of new is not
            // assigned here.
            new AppPreferences(AppContext.getContext());
        }
        return instance;
    }

    public boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    public String getDefaultRingtone() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // When nothing is stored, the system's default alarm ringtone URI is returned as a string;
        // with no system default either, the fallback is an empty string.
        return preferences.getString(DEFAULT_RINGTONE, uri == null ? "" : uri.toString());
    }

    public boolean isPermissionTipEnabled() {
        return preferences.getBoolean(PERMISSION_TIP, true);
    }

    public void setPermissionTipEnabled(boolean enabled) {
        preferences.edit().putBoolean(PERMISSION_TIP, enabled).apply();
    }

    public boolean isLockScreenTipEnabled() {
        return preferences.getBoolean(LOCK_SCREEN_TIP, true);
    }

    public void setLockScreenTipEnabled(boolean enabled) {
        preferences.edit().putBoolean(LOCK_SCREEN_TIP, enabled).apply();
    }

    public boolean isBackgroundPopupTipEnabled() {
        return preferences.getBoolean(BACKGROUND_POPUP_TIP, true);
    }

    public void setBackgroundPopupTipEnabled(boolean enabled) {
        preferences.edit().putBoolean(BACKGROUND_POPUP_TIP, enabled).apply();
    }

    public void setAlarmTabOpened(boolean opened) {
        preferences.edit().putBoolean(ALARM_TAB_OPENED, opened).apply();
    }

    public void setNotificationSettingsOpened(boolean opened) {
        preferences.edit().putBoolean(NOTIFICATION_SETTINGS_OPENED, opened).apply();
    }
}
