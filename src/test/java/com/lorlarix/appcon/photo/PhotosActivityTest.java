/*
 * Runs PhotosActivity against a fake media store registered under the "media" authority, so the
 * activity's queries and trash requests reach FakeMediaProvider. The provider keeps its rows in
 * static lists that setUp clears and refills with three image files. query returns those rows
 * newest-modified first, filtered by trash state, and call records which request was made and
 * which item URIs it named. Helpers start the activity and wait for background loading by pumping
 * the main looper, then open a grid item into the ViewPager viewer. Each test checks tabs, the
 * viewer, favourites or deletion.
 */
package com.lorlarix.appcon.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrefen.openlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhotosActivityTest {

    /** The media store: rows of images, answered the way MediaProvider answers queries and requests. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Shared static state: every provider instance and every test see this one list, which is
         * why setUp clears it first. Each row's values follow COLUMNS by index: 0 is _id, 3 is
         * date_modified, 11 is is_trashed and 14 is media_type.
         */
        static final List<Object[]> rows = new ArrayList<>();
        static final String[] COLUMNS = {"_id", "_data", "date_added", "date_modified", "datetaken", "_size",
                "bucket_display_name", "bucket_id", "duration", "width", "height", "is_trashed",
                "relative_path", "_display_name", "media_type"};
        /**
         * Set only by call(), and they hold only the most recent request; call clears the URI list
         * each time.
         */
        static String lastRequest;
        static List<Uri> lastRequestUris = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The trashed view is chosen only by whether the selection mentions "is_trashed";
            // projection, args and sort are ignored. For example, a selection containing
            // "is_trashed" returns only rows whose is_trashed is 1. Any other selection, including
            // null, returns only rows whose is_trashed is 0.
            boolean trashed = selection != null && selection.contains("is_trashed");
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            List<Object[]> sorted = new ArrayList<>(rows);
            // Sorts a copy, so rows keeps its insertion order. Comparing b before a gives
            // date_modified descending; with setUp's data the order is c, b, a.
            sorted.sort((a, b) -> Long.compare((Long) b[3], (Long) a[3]));
            for (Object[] row : sorted) {
                // The cast to Integer matches what addImage stores and what trash() writes into
                // column 11.
                if (((Integer) row[11] == 1) == trashed) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // extras must hold a "clip_data" ClipData. A null extras or a missing clip throws
            // NullPointerException before anything is returned.
            lastRequest = method;
            lastRequestUris.clear();
            android.content.ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) {
                lastRequestUris.add(clip.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            // The answer is an immutable PendingIntent under MediaStore.EXTRA_RESULT whose action
            // carries the method name. The delete test later finds it launched as an IntentSender
            // request on the activity's shadow.
            result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
                    new Intent("media.request." + method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** What the system does when the user agrees to move the item to the trash. */
        static void trash(long id) {
            // Marks every row with that id as trashed, so later queries without "is_trashed" in
            // the selection skip it.
            for (Object[] row : rows) {
                if ((Long) row[0] == id) {
                    row[11] = 1;
                }
            }
        }
    }

    private File dir;

    @Before
    public void setUp() throws Exception {
        FakeMediaProvider.rows.clear();
        // "media" is MediaStore's authority, so the activity's MediaStore URIs resolve to this
        // fake provider.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // Both read permissions are granted so the activity's media permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The files live in the app's external "DCIM" files dir. Their paths go into the _data
        // column and come back as view tags that shownPaths reads.
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        // Oldest first: January in Camera, February in Camera, March in Screenshots.
        addImage(1, "a.jpg", "Camera", 1704448800L);
        addImage(2, "b.jpg", "Camera", 1707559200L);
        addImage(3, "c.jpg", "Screenshots", 1710496800L);
    }

    /**
     * Writes a three-byte file, then a row whose date_added and date_modified are both the given
     * seconds. It has datetaken 0, size 3, bucket_id from folder.hashCode(), size 10x10,
     * is_trashed 0 and media_type 1; the video test overrides the media type.
     */
    private void addImage(long id, String name, String folder, long seconds) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        FakeMediaProvider.rows.add(new Object[]{id, file.getPath(), seconds, seconds, 0L, 3L, folder,
                (long) folder.hashCode(), null, 10, 10, 0, "DCIM/" + folder, name, 1});
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, so
        // results from background threads can post back. It idles once more at the end and fails
        // if the condition is still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> shownPaths(RecyclerView recycler) {
        List<String> paths = new ArrayList<>();
        // Only tagged children count. Each tag is taken as a file path and reduced to its file
        // name, so assertions compare "c.jpg" rather than full paths.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            Object tag = recycler.getChildAt(i).getTag();
            if (tag != null) {
                paths.add(new File((String) tag).getName());
            }
        }
        return paths;
    }

    private PhotosActivity start() throws InterruptedException {
        ActivityController<PhotosActivity> controller = Robolectric.buildActivity(PhotosActivity.class).setup();
        PhotosActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.ph_thumb_recycler);
        // Waits until the grid shows one child per untrashed row; with setUp's rows that is 3.
        waitFor(() -> grid.getChildCount() == FakeMediaProvider.rows.stream().filter(r -> (Integer) r[11] == 0).count());
        return activity;
    }

    private ViewPager openItem(PhotosActivity activity, int position) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.ph_thumb_recycler);
        // Positions are in the grid's newest-first order, so 0 is the newest item.
        grid.getChildAt(position).performClick();
        // Waits for the pager to appear after the click, since it is looked up only once the
        // viewer is shown.
        waitFor(() -> activity.findViewById(R.id.ph_view_pager) != null);
        return activity.findViewById(R.id.ph_view_pager);
    }

    @Test
    public void galleryListsNewestFirstInEachTab() throws Exception {
        PhotosActivity activity = start();
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), shownPaths(activity.findViewById(R.id.ph_thumb_recycler)));

        TabLayout tabs = activity.findViewById(R.id.ph_tab_layout);
        // Tab 0 holds the months list. It must have 3 items, and its first shown path must be the
        // newest image.
        tabs.selectTab(tabs.getTabAt(0));
        RecyclerView months = activity.findViewById(R.id.ph_last_recycler);
        months.scrollToPosition(0);
        waitFor(() -> months.getChildCount() > 0);
        assertEquals(3, months.getAdapter().getItemCount());
        assertEquals("c.jpg", shownPaths(months).get(0));

        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView days = activity.findViewById(R.id.ph_date_recycler);
        days.scrollToPosition(0);
        waitFor(() -> days.getChildCount() > 0);
        assertEquals("c.jpg", shownPaths(days).get(0));

        // Tab 2 holds the albums list. The test expects Screenshots, the folder of the newest
        // image, at its top above Camera.
        tabs.selectTab(tabs.getTabAt(2));
        RecyclerView albums = activity.findViewById(R.id.ph_photo_recycler);
        albums.scrollToPosition(0);
        waitFor(() -> albums.getChildCount() > 0);
        android.widget.TextView header = albums.getChildAt(0).findViewById(R.id.ph_header_title);
        assertEquals("Screenshots", header.getText().toString());
    }

    @Test
    public void openingAnItemShowsItInTheViewerAtItsIndex() throws Exception {
        PhotosActivity activity = start();
        // Position 1 is b.jpg in the newest-first grid, and the pager must open at that same
        // index.
        ViewPager pager = openItem(activity, 1);
        assertEquals(1, pager.getCurrentItem());
        // The viewer page is found by the same path tag that the clicked grid cell carries.
        View page = pager.findViewWithTag(((String) ((RecyclerView) activity.findViewById(R.id.ph_thumb_recycler))
                .getChildAt(1).getTag()));
        assertTrue(page != null && new File((String) page.getTag()).getName().equals("b.jpg"));
    }

    @Test
    public void favoriteSurvivesARestart() throws Exception {
        PhotosActivity activity = start();
        openItem(activity, 0);
        ImageView favorite = activity.findViewById(R.id.ph_favorite_button);
        favorite.performClick();
        assertEquals(R.drawable.ic_favorite, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        // The activity is finished and a new one is built, so the icon below can only show if the
        // favourite was kept beyond the first instance.
        activity.finish();

        PhotosActivity again = start();
        openItem(again, 0);
        ImageView favoriteAgain = again.findViewById(R.id.ph_favorite_button);
        assertEquals(R.drawable.ic_favorite, shadowOf(favoriteAgain.getDrawable()).getCreatedFromResId());
    }

    /** After a favourite, each button of the viewer still draws its own icon, and each is named. */
    @Test
    public void viewerButtonsKeepTheirOwnIconsAfterAFavourite() throws Exception {
        PhotosActivity activity = start();
        openItem(activity, 0);
        ImageView favorite = activity.findViewById(R.id.ph_favorite_button);
        favorite.performClick();
        // The set starts with the favourite's icon. add returns false on a repeat, so each button
        // must draw a resource different from the favourite's and from each other's.
        Set<Integer> icons = new HashSet<>(List.of(shadowOf(favorite.getDrawable()).getCreatedFromResId()));
        for (int id : new int[]{R.id.ph_back_button, R.id.ph_more_button, R.id.ph_share_button, R.id.ph_info_button, R.id.ph_delete_button}) {
            ImageView button = activity.findViewById(id);
            assertTrue(icons.add(shadowOf(button.getDrawable()).getCreatedFromResId()));
            assertTrue(button.getContentDescription().length() > 0);
        }
    }

    /** A video in another format than mp4 is asked for by its video address. */
    @Test
    public void deletingAVideoAsksForItsVideoAddress() throws Exception {
        // d.webm's date is later than c.jpg's, so it becomes position 0 in the grid.
        addImage(4, "d.webm", "Camera", 1710500000L);
        // Index 3 is the row just added; column 14, media_type, is set to video.
        FakeMediaProvider.rows.get(3)[14] = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        PhotosActivity activity = start();
        openItem(activity, 0);
        activity.findViewById(R.id.ph_delete_button).performClick();
        // confirm_text in the latest dialog is the confirmation that sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request must name id 4 under the video collection's URI, not under the images URI.
        assertEquals(List.of(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 4)),
                FakeMediaProvider.lastRequestUris);
    }

    /** Before any album exists, Select on the albums tab enters selection mode and Cancel leaves it. */
    @Test
    public void selectOnTheAlbumsTabWithoutAlbumsTogglesSelection() throws Exception {
        // With no rows there are no images, and so no albums on tab 2.
        FakeMediaProvider.rows.clear();
        PhotosActivity activity = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.ph_tab_layout);
        tabs.selectTab(tabs.getTabAt(2));
        TextView select = activity.findViewById(R.id.ph_action_button);
        String idle = select.getText().toString();
        select.performClick();
        // The label must change on the first click and return to its original text on the second.
        assertTrue(!idle.equals(select.getText().toString()));
        select.performClick();
        assertEquals(idle, select.getText().toString());
    }

    @Test
    public void deleteAsksTheSystemAndOnItsAnswerTheItemLeavesTheLists() throws Exception {
        PhotosActivity activity = start();
        ViewPager pager = openItem(activity, 0);
        activity.findViewById(R.id.ph_delete_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The activity must ask for a trash request naming only id 3, the newest image.
        assertEquals(MediaStore.CREATE_TRASH_REQUEST_CALL, FakeMediaProvider.lastRequest);
        assertEquals(List.of(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3)),
                FakeMediaProvider.lastRequestUris);
        // The PendingIntent from call() was started as an IntentSender for a result, and its
        // request code is needed to answer it.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertTrue(request != null);

        // Plays the system's part: the row is trashed before the result arrives, so the reload no
        // longer sees it.
        FakeMediaProvider.trash(3);
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        RecyclerView grid = activity.findViewById(R.id.ph_thumb_recycler);
        // After the answer, pager and grid shrink to 2, leaving b and a in newest-first order, and
        // the months list holds 2 items.
        waitFor(() -> pager.getAdapter().getCount() == 2);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(List.of("b.jpg", "a.jpg"), shownPaths(grid));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.ph_last_recycler)).getAdapter().getItemCount());
    }
}
