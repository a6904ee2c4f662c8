/*
 * Stores the favorite list as one Gson JSON string under a single key of the private "photos"
 * preferences. load opens the preferences and must run before save, which reuses them.
 */
package media;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

/** Keeps the favorite items (as JSON in the Photos preferences), so they survive a restart. */
public final class FavoriteStore {
    private static final String KEY = "favorites";
    /**
     * Set by load and reused by save.
     */
    private static SharedPreferences preferences;

    private FavoriteStore() {
    }

    /** Opens the store and reads the saved favorites. */
    public static List<MediaItem> load(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("photos", Context.MODE_PRIVATE);
        List<MediaItem> list = new Gson().fromJson(preferences.getString(KEY, "[]"),
                new TypeToken<ArrayList<MediaItem>>() { }.getType());
        // fromJson gives null for empty or JSON-null text, so an empty list is returned then.
        return list != null ? list : new ArrayList<>();
    }

    public static void save(List<MediaItem> favorites) {
        // The whole list replaces the stored value; apply writes it in the background.
        preferences.edit().putString(KEY, new Gson().toJson(favorites)).apply();
    }
}
