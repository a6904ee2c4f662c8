/*
 * Keeps four LiveData lists of media items for the photo screens. load fills the all-items list
 * from a background query. loadMedia adds the trash on Android 11 and later, then prunes the
 * favorites against whatever all-items list is held. Background results arrive through postValue
 * and main-thread updates through setValue. Every subscription sits in one CompositeDisposable,
 * which is cleared along with the model.
 */
package viewmodel;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaQuery;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.FavoriteStore;
import model.MediaItem;

/**
 * The Photos app's one view model, scoped to {@code PhotosActivity}: the gallery and the viewer
 * read the same lists. The lists are filled by {@link MediaQuery}'s loaders on a worker thread.
 */
public class PhotoViewModel extends AndroidViewModel {
    /** Every image and video, newest first. */
    public final MutableLiveData<List<MediaItem>> allMedia = new MutableLiveData<>();
    /** Items in the system trash (Android 11+). */
    public final MutableLiveData<List<MediaItem>> trashMedia = new MutableLiveData<>();
    /** Items of the album that is open. */
    public final MutableLiveData<List<MediaItem>> albumMedia = new MutableLiveData<>();
    /** Favorite items, kept by {@link FavoriteStore}. */
    public final MutableLiveData<List<MediaItem>> favorites = new MutableLiveData<>();

    /**
     * Holds the running queries so that onCleared can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PhotoViewModel(@NonNull Application application) {
        super(application);
        // Favorites are read at once, so refresh can prune them as soon as an all-items list
        // exists.
        favorites.setValue(FavoriteStore.load(application));
    }

    /** Queries the media store again and publishes the new list of all items. */
    public void load() {
        // The query runs on an io thread, so the result is posted rather than set. An error is
        // only printed, and the list keeps its last value.
        disposables.add(MediaQuery.getImages(getApplication())
                .subscribeOn(Schedulers.io())
                .subscribe(allMedia::postValue, Throwable::printStackTrace));
    }

    /**
     * Loads the lists that follow the list of all items: the trash (Android 11+) and the
     * favorites, dropping favorites whose file is gone.
     */
    public void loadMedia(android.content.Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            disposables.add(MediaQuery.getTrashed(context.getApplicationContext())
                    .subscribeOn(Schedulers.io())
                    .subscribe(trashMedia::postValue, Throwable::printStackTrace));
        }
        // refresh runs now, not after the trash query, and works on the all-items list held at
        // this moment; if none has been loaded yet, it changes nothing.
        refresh();
    }

    /** Before Android 11 there is no system trash: the trash list is empty. */
    public void loadLegacy() {
        // setValue needs the main thread, so this must be called from it.
        trashMedia.setValue(new ArrayList<>());
    }

    /**
     * Keeps only the favorites that are still in the list of all items, and saves them when that
     * changed them.
     */
    public void refresh() {
        List<MediaItem> all = allMedia.getValue();
        List<MediaItem> favs = favorites.getValue();
        if (all == null || favs == null) {
            return;
        }
        List<MediaItem> kept = new ArrayList<>();
        for (MediaItem favorite : favs) {
            for (MediaItem item : all) {
                // Items match by path. A favorite whose path is null, or that no item shares a
                // path with, is dropped; duplicate favorites each stay.
                if (item.getPath() != null && item.getPath().equals(favorite.getPath())) {
                    kept.add(favorite);
                    break;
                }
            }
        }
        // kept is a subset of favs, so a change in size means something was dropped. For example,
        // three favorites with one file gone keep two, and those two are saved.
        if (kept.size() != favs.size()) {
            favorites.setValue(kept);
            FavoriteStore.save(kept);
        }
    }

    /**
     * Called after files were moved or removed with the user's grant (Android 11+): the media
     * store is read again so every list shows the change.
     */
    public void requestManageAccess() {
        load();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
