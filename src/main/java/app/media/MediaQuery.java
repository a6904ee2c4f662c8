/*
 * Loads media rows from the Android MediaStore into MediaItem lists and regroups such lists for
 * display. Each public get method wraps a private loader in an RxJava Observable through
 * Observable.create, so the query runs when a subscriber subscribes, on that subscriber's
 * scheduler, and one whole list is emitted before completion. The three loaders share one
 * row-to-item mapping: path, id, a millisecond date formatted into day, month and year keys, size,
 * content URI, bucket name and id, duration and dimensions. They keep only rows whose file on disk
 * has a nonzero length. The static grouping helpers do not sort; they split an already ordered
 * list into runs, so their output depends on the order the caller passes in.
 */
package app.media;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.MediaItem;

/**
 * Declared abstract and holding only static members, so it serves as a namespace of loaders and
 * grouping helpers rather than as an object with state.
 */
public abstract class MediaQuery {

  /**
   * The query runs again for every subscription. The list holds both images and videos, because
   * loadImages selects both media types.
   */
  public static Observable<List<MediaItem>> getImages(final Context context) {
    return Observable.create(emitter -> MediaQuery.loadImages(context, emitter));
  }

  /**
   * Emits every video row, ordered oldest-modified first.
   */
  public static Observable<List<MediaItem>> getVideos(final Context context) {
    return Observable.create(emitter -> MediaQuery.loadVideos(context, emitter));
  }

  /**
   * Uses the Bundle-based query arguments for trashed media, so results depend on the platform
   * version checks inside loadTrashed.
   */
  public static Observable<List<MediaItem>> getTrashed(final Context context) {
    return Observable.create(emitter -> MediaQuery.loadTrashed(context, emitter));
  }

  @SuppressLint("Range")
  private static void loadImages(final Context context, final ObservableEmitter<List<MediaItem>> emitter) {
    try {
      List<MediaItem> items = new ArrayList<>();

      // The Files collection spans every media type, which is why the MEDIA_TYPE selection below
      // is needed to restrict it to images and videos.
      Uri allImagesuri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
          MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) :
          MediaStore.Files.getContentUri("external");

      // Builds an SQL "in" clause over the image and video media-type constants, so rows of any
      // other type, such as audio, are excluded.
      String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + " in (" +
          MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ", " +
          MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO +
          ")";

      // The null projection returns every column, which lets later lookups find video columns such
      // as DURATION and WIDTH on every row. Rows come back newest-modified first.
      Cursor cursor = context.getContentResolver().query(
          allImagesuri,
          null, SELECTION, null,
          MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

      // Only the _ID index is resolved once before the loop; every other column index is looked up
      // again on each row.
      int columnID = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);

      int count = cursor.getCount();
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        int id = cursor.getInt(columnID);

        int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        int photoIdColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);

        String pathOfImage = cursor.getString(dataColumn);
        long dateOfImage = cursor.getLong(photoIdColumn);

        MediaItem imageItem = new MediaItem();
        imageItem.setPath(pathOfImage);
        imageItem.setId(id);

        // Use the later of the taken date and the modification date (seconds converted to millis)
        long dateModifiedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
        long dateTakenTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN));
        long dateTime = dateModifiedTime > dateTakenTime ? dateModifiedTime : dateTakenTime;

        // Day, month and year are the grouping keys of the date tabs.
        imageItem.setDay(new java.text.SimpleDateFormat("yyyy-MM-dd").format(dateTime));
        // SimpleDateFormat uses the device's default time zone, so the same millisecond value can
        // fall on a different day or month key on devices in different zones.
        imageItem.setMonth(new java.text.SimpleDateFormat("yyyy-MM").format(dateTime));
        imageItem.setYear(new java.text.SimpleDateFormat("yyyy").format(dateTime));

        imageItem.setDateMillis(dateTime);
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent; the
        // catch block below then turns the whole load into onError rather than skipping one row.
        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        imageItem.setSize(size);

        // Rows whose MEDIA_TYPE is video get a video content URI; every other row gets an
        // image content URI. Both use the row's _ID.
        if (cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
            == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
          // The video and image _ID constants both name the row's _id column, so either branch
          // appends the same id and only the base collection differs.
          imageItem.setUri(String.valueOf(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
              cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)))));
        } else {
          imageItem.setUri(String.valueOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)))));
        }

        // A null bucket name is replaced with the placeholder "unknow_album", so code reading the
        // folder name never sees null.
        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        if (name == null) {
          name = "unknow_album";
        }
        imageItem.setFolderName(name);

        long folderId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
        imageItem.setFolderId(folderId);
        // Duration is kept as a string, so it can be null for rows that carry no duration value.
        String duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        imageItem.setDuration(duration);

        int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH));
        int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT));

        imageItem.setWidth(width);
        imageItem.setHeight(height);

        // File.length() returns 0 for a file that no longer exists, so stale MediaStore entries
        // are dropped. A null DATA path makes the File constructor throw, which aborts the whole
        // load into onError.
        File file = new File(imageItem.getPath());
        if (file.length() > 0) {
          items.add(imageItem);
        }
      }

      cursor.close();

      // Emission is skipped when the subscriber has already disposed, so a cancelled subscription
      // receives neither the list nor completion.
      if (!emitter.isDisposed()) {
        emitter.onNext(items);
        emitter.onComplete();
      }
    } catch (Exception e) {
      // When anything in the load throws, the list is not emitted and the error is signalled.
      emitter.tryOnError(e);
    }

  }

  @SuppressLint("Range")
  private static void loadVideos(final Context context, final ObservableEmitter<List<MediaItem>> emitter) {
    try {
      List<MediaItem> items = new ArrayList<>();

      // On Q and later, VOLUME_EXTERNAL covers all external volumes rather than only the primary
      // one.
      Uri allImagesuri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
          MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) :
          MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

      // No selection is needed because this collection holds only videos; rows come back
      // newest-modified first.
      Cursor cursor = context.getContentResolver().query(
          allImagesuri,
          null, null, null,
          MediaStore.Video.Media.DATE_MODIFIED + " DESC");

      int columnID = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);

      int count = cursor.getCount();
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        int id = cursor.getInt(columnID);

        int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        int photoIdColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);

        String pathOfImage = cursor.getString(dataColumn);
        long dateOfImage = cursor.getLong(photoIdColumn);

        MediaItem imageItem = new MediaItem();
        imageItem.setPath(pathOfImage);
        imageItem.setId(id);
        // Unlike loadImages, this loader stores DATE_ADDED on the item, in the seconds unit the
        // column uses.
        imageItem.setDateAdded(dateOfImage);

        long dateModifiedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
        long dateTakenTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN));
        long dateTime = dateModifiedTime > dateTakenTime ? dateModifiedTime : dateTakenTime;

        imageItem.setDay(new java.text.SimpleDateFormat("yyyy-MM-dd").format(dateTime));
        imageItem.setMonth(new java.text.SimpleDateFormat("yyyy-MM").format(dateTime));
        imageItem.setYear(new java.text.SimpleDateFormat("yyyy").format(dateTime));

        imageItem.setDateMillis(dateTime);
        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        imageItem.setSize(size);

        // Every row here is a video, so the URI is always built on the video collection.
        imageItem.setUri(String.valueOf(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)))));

        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
        if (name == null) {
          name = "unknow_album";
        }
        imageItem.setFolderName(name);

        long folderId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
        imageItem.setFolderId(folderId);
        String duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        imageItem.setDuration(duration);

        int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH));
        int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT));

        imageItem.setWidth(width);
        imageItem.setHeight(height);

        File file = new File(imageItem.getPath());
        if (file.length() > 0) {
          items.add(imageItem);
        }
      }

      // Reversing turns the newest-first cursor order into oldest-first. Example: rows modified at
      // 300, 200 and 100 are emitted as 100, 200, 300. loadImages does not reverse, so its list
      // stays newest-first.
      Collections.reverse(items);
      cursor.close();

      if (!emitter.isDisposed()) {
        emitter.onNext(items);
        emitter.onComplete();
      }
    } catch (Exception e) {
      emitter.tryOnError(e);
    }

  }

  /**
   * TargetApi only silences lint; the actual version checks are the runtime branches below.
   */
  @TargetApi(30)
  private static void loadTrashed(final Context context, final ObservableEmitter<List<MediaItem>> emitter) {
    try {
      List<MediaItem> items = new ArrayList<>();
      Uri targetStorage;

      Bundle bundle = new Bundle();
      // Trashed rows are hidden from queries by default; the match-trashed argument together with
      // the IS_TRASHED selection asks the provider for them.
      bundle.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, 1);
      bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
          MediaStore.Files.FileColumns.IS_TRASHED + " = 1 ");
      bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
          MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

      // From API 30 on, the Files collection is queried so trashed images and videos both appear;
      // below 30 only the images collection is used.
      if (Build.VERSION.SDK_INT >= 30) {
        targetStorage = MediaStore.Files.getContentUri("external");
      } else
        targetStorage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      Cursor cursor = null;
      // The Bundle overload of query exists from API 26. Below that the cursor stays null, the
      // next line throws, and the catch block ends the load without emitting a list.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        cursor = context.getContentResolver().query(targetStorage, null, bundle, null);

      int columnID = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);

      int count = cursor.getCount();
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        int id = cursor.getInt(columnID);
        String relativePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH));
        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        // These OrThrow lookups make a missing DATA or bucket-name column abort the whole load,
        // even though the values are not stored on the item.
        String fullName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        String buketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

        int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        int photoIdColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);

        String pathOfImage = cursor.getString(dataColumn);
        long dateOfImage = cursor.getLong(photoIdColumn);

        MediaItem imageItem = new MediaItem();
        imageItem.setPath(pathOfImage);
        imageItem.setId(id);
        imageItem.setDateAdded(dateOfImage);

        long dateModifiedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
        long dateTakenTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN));
        long dateTime = dateModifiedTime > dateTakenTime ? dateModifiedTime : dateTakenTime;

        imageItem.setDay(new java.text.SimpleDateFormat("yyyy-MM-dd").format(dateTime));
        imageItem.setMonth(new java.text.SimpleDateFormat("yyyy-MM").format(dateTime));
        imageItem.setYear(new java.text.SimpleDateFormat("yyyy").format(dateTime));

        imageItem.setDateMillis(dateTime);

        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        imageItem.setSize(size);

        int mediaTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        // The index is checked because the images collection used below API 30 may lack
        // MEDIA_TYPE; without it, the row falls back to an image URI.
        if (mediaTypeColumn >= 0
            && cursor.getInt(mediaTypeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
          imageItem.setUri(String.valueOf(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
              cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)))));
        } else {
          imageItem.setUri(String.valueOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)))));
        }


        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        if (name == null) {
          name = "unknow_album";
        }
        imageItem.setFolderName(name);

        long folderId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
        imageItem.setFolderId(folderId);

        String duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        imageItem.setDuration(duration);

        int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH));
        int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT));

        imageItem.setWidth(width);
        imageItem.setHeight(height);

        File file = new File(imageItem.getPath());
        if (file.length() > 0) {
          items.add(imageItem);
        }
      }

      // Reversed like loadVideos, so trashed items are emitted oldest-modified first.
      Collections.reverse(items);
      cursor.close();

      if (!emitter.isDisposed()) {
        emitter.onNext(items);
        emitter.onComplete();
      }
    } catch (Exception e) {
      e.getMessage();
    }

  }

  // Splits consecutive items into groups of the same folder; each group is reversed.
  public static List<List<MediaItem>> groupByFolder(List<MediaItem> listImages) {
    // Example with folders A, A, B, A gives [[A, A], [B], [A]], each run reversed in place. Items
    // whose path is null are skipped and do not break a run.
    List<List<MediaItem>> array = new ArrayList<>();
    List<MediaItem> curent = new ArrayList<>();

    if (listImages != null && listImages.size() > 0) {
      // Starting from the first item's folder means the first matching item extends the run
      // instead of closing an empty group.
      String lastFolder = listImages.get(0).getFolder();
      for (int i = 0; i < listImages.size(); i++) {
        if (listImages.get(i).getPath() != null) {
          if (listImages.get(i).getFolder().equals(lastFolder)) {
            curent.add(listImages.get(i));
          } else {
            lastFolder = listImages.get(i).getFolder();
            // Each finished run is reversed before it is stored, so items within a group come out
            // in the opposite order from the input.
            Collections.reverse(curent);
            array.add(curent);
            curent = new ArrayList<>();
            curent.add(listImages.get(i));
          }
          // No folder change follows the last item, so the trailing run is closed here instead of
          // in the else branch.
          if (i == listImages.size() - 1 && curent.size() > 0) {
            Collections.reverse(curent);
            array.add(curent);
          }
        }
      }
    }
    return array;
  }

  /**
   * Splits consecutive items into runs that share folder, day and month. Example: (A, day1), (A,
   * day1), (A, day2), (B, day2) gives [[1, 2], [3], [4]]. Unlike groupByFolder, groups keep the
   * input order and are not reversed.
   */
  public static List<List<MediaItem>> groupByFolderAndDate(List<MediaItem> listImages) {
    List<List<MediaItem>> array = new ArrayList<>();
    List<MediaItem> curent = new ArrayList<>();

    if (listImages != null && listImages.size() > 0) {
      String lastFolder = listImages.get(0).getFolder();
      String lastDay = listImages.get(0).getDay();
      String lastMonth = listImages.get(0).getMonth();

      for (int i = 0; i < listImages.size(); i++) {
        if (listImages.get(i).getPath() != null) {
          // A change of folder, day or month closes the current group and starts a new one.
          if (!listImages.get(i).getFolder().equals(lastFolder)
              || !listImages.get(i).getDay().equals(lastDay) || !listImages.get(i).getMonth().equals(lastMonth)) {
            lastFolder = listImages.get(i).getFolder();
            lastDay = listImages.get(i).getDay();
            lastMonth = listImages.get(i).getMonth();
            // The finished run is stored before the current item starts a new one, so each group
            // ends just before the first differing item.
            array.add(curent);
            curent = new ArrayList<>();
          }
          curent.add(listImages.get(i));
        }
      }
      // After the loop the run still open is appended, which is how the final group is kept.
      if (curent.size() > 0) {
        array.add(curent);
      }
    }
    return array;
  }

  // Collects the last item before each change of month, plus the final item.
  public static List<MediaItem> groupLastItems(List<MediaItem> listImages) {
    // Example with months M1, M1, M2, M3: reaching M2 adds item 1, reaching M3 adds item 2, and
    // the end adds item 3, giving items 1, 2 and 3. With a month-sorted input this yields one item
    // per month.
    List<MediaItem> lastItems = new ArrayList<>();
    if (listImages != null && listImages.size() > 0) {
      String lastMonthBegin = listImages.get(0).getMonth();
      for (int i = 0; i < listImages.size(); i++) {
        if (listImages.get(i).getPath() != null) {
          // The first item matches the starting value, so i - 1 is at least 0.
          if (!listImages.get(i).getMonth().equals(lastMonthBegin)) {
            lastMonthBegin = listImages.get(i).getMonth();
            lastItems.add(listImages.get(i - 1));
          }
          // The final item is always added, because no later month change would otherwise record
          // it.
          if (i == listImages.size() - 1) {
            lastItems.add(listImages.get(i));
          }
        }
      }
    }
    return lastItems;
  }
}
