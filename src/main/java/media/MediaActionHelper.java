/*
 * Runs file work on MediaItem lists off the main thread through ThreadUtils. An instance, built
 * with a view model and a callback, moves items into a named album: from Android 11 by changing
 * the media-store relative path, earlier by renaming the file and updating the stored data path;
 * afterwards it reloads the view model and calls back on the main thread. The static helpers
 * delete items and clear selection flags without an instance.
 */
package media;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import model.MediaItem;
import util.ThreadUtils;
import viewmodel.PhotoViewModel;

/**
 * File work on media items: moving items into an album (after the system granted write access on
 * Android 11+) and deleting them directly (before Android 11). The gallery's selection helpers are
 * here too.
 */
public class MediaActionHelper {

    public interface Callback {
        void onDone();
    }

    private final Context context;
    private final PhotoViewModel viewModel;
    private final Callback callback;

    public MediaActionHelper(Context context, PhotoViewModel viewModel, Callback callback) {
        // The application context is kept so the helper holds no activity.
        this.context = context.getApplicationContext();
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Moves the items into the album {@code folder} on a worker thread, then reloads the lists and
     * calls back on the main thread.
     */
    public void launch(String folder, List<MediaItem> items) {
        ThreadUtils.execute(() -> {
            for (MediaItem item : items) {
                move(item, folder);
            }
            // Posted to the main looper so the reload and callback run on the main thread, not the
            // worker.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                viewModel.load();
                callback.onDone();
            });
        });
    }

    private void move(MediaItem item, String folder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            // e.g. a video moved to "Trips" gets relative path "Movies/Trips", a picture
            // "Pictures/Trips".
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    (item.isVideo() ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/" + folder);
            context.getContentResolver().update(Uri.parse(item.getUri()), values, null, null);
        } else {
            File from = new File(item.getPath());
            // The album sits beside the file's current folder: for /x/DCIM/Camera/a.jpg and folder
            // Trips the target is /x/DCIM/Trips/a.jpg.
            File dir = new File(from.getParentFile().getParentFile(), folder);
            File to = new File(dir, from.getName());
            // The media store is updated only if the directory exists or was made and the rename
            // succeeded; otherwise the item is left as it was.
            if ((dir.isDirectory() || dir.mkdirs()) && from.renameTo(to)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, to.getPath());
                context.getContentResolver().update(Uri.parse(item.getUri()), values, null, null);
            }
        }
    }

    /**
     * Deletes the files and their media-store rows on a worker thread (before Android 11, where no
     * system request is needed). {@code callback} runs on that worker thread.
     */
    public static void deleteItems(Context context, List<MediaItem> items, Callback callback) {
        Context app = context.getApplicationContext();
        ThreadUtils.execute(() -> {
            for (MediaItem item : items) {
                // The media-store row is removed whether or not the file delete worked, as long as
                // the item has a URI.
                new File(item.getPath()).delete();
                if (item.getUri() != null) {
                    app.getContentResolver().delete(Uri.parse(item.getUri()), null, null);
                }
            }
            callback.onDone();
        });
    }

    /** Clears the selection flag of every item. */
    public static void clearSelection(List<MediaItem> items) {
        // Changes the items in place; nothing is reloaded or notified.
        for (MediaItem item : items) {
            item.setSelected(false);
        }
    }
}
