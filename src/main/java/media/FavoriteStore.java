package media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import model.MediaItem;

/** Keeps the favorite items in a Paper book, so they survive a restart. */
public final class FavoriteStore {
    private static final String KEY = "favorites";

    private FavoriteStore() {
    }

    /** Opens the store (once per process) and reads the saved favorites. */
    public static List<MediaItem> load(Context context) {
        Paper.init(context.getApplicationContext());
        List<MediaItem> list = Paper.book().read(KEY, new ArrayList<MediaItem>());
        return list != null ? list : new ArrayList<>();
    }

    public static void save(List<MediaItem> favorites) {
        Paper.book().write(KEY, new ArrayList<>(favorites));
    }
}
