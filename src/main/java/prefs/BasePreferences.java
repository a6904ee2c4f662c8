/*
 * Wraps one SharedPreferences file with typed getters and setters. Each resource-id method
 * resolves its key through getKey and delegates to the matching ByKey method, except the float
 * pair, which talks to the preferences directly. Every write is a separate edit applied
 * asynchronously. Subclasses inherit the context and preferences fields.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's default SharedPreferences. Most keys are string resource ids whose
 * text is the stored key; the *ByKey variants take the key string itself.
 */
public class BasePreferences {
    protected Context context;
    protected SharedPreferences preferences;

    public BasePreferences(Context context) {
        this.context = context;
        // packageName + "_preferences" in private mode is the same file
        // PreferenceManager.getDefaultSharedPreferences opens, so values written here and through
        // that API are shared.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /**
     * An id that is not a string resource makes getString throw Resources.NotFoundException.
     */
    public String getKey(int keyResId) {
        return context.getString(keyResId);
    }

    public String getString(int keyResId, String defaultValue) {
        return getStringByKey(getKey(keyResId), defaultValue);
    }

    public void putString(int keyResId, String value) {
        putStringByKey(getKey(keyResId), value);
    }

    public int getInt(int keyResId, int defaultValue) {
        return getIntByKey(getKey(keyResId), defaultValue);
    }

    public void putInt(int keyResId, int value) {
        putIntByKey(getKey(keyResId), value);
    }

    public boolean getBoolean(int keyResId, boolean defaultValue) {
        return getBooleanByKey(getKey(keyResId), defaultValue);
    }

    public void putBoolean(int keyResId, boolean value) {
        putBooleanByKey(getKey(keyResId), value);
    }

    public long getLong(int keyResId, long defaultValue) {
        return getLongByKey(getKey(keyResId), defaultValue);
    }

    public void putLong(int keyResId, long value) {
        putLongByKey(getKey(keyResId), value);
    }

    /**
     * There is no getFloatByKey, so the float pair reads and writes the preferences directly.
     */
    public float getFloat(int keyResId, float defaultValue) {
        return preferences.getFloat(getKey(keyResId), defaultValue);
    }

    public void putFloat(int keyResId, float value) {
        preferences.edit().putFloat(getKey(keyResId), value).apply();
    }

    /**
     * If the key already holds a value of another type, SharedPreferences throws
     * ClassCastException rather than returning the default.
     */
    public String getStringByKey(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putStringByKey(String key, String value) {
        // apply updates the in-memory map at once and writes to disk later. A read straight after
        // a put therefore sees the new value, but the write's success is never reported.
        preferences.edit().putString(key, value).apply();
    }

    public int getIntByKey(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putIntByKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanByKey(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBooleanByKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLongByKey(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLongByKey(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
