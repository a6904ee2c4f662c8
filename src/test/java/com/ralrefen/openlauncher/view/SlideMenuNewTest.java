/*
 * Robolectric tests that drive the slide menu the way a finger and keyboard would: events go into
 * Home's decor view, and text goes in through the search field's InputConnection. The first test
 * prepares an in-memory contacts provider and two installed packages, then walks one search
 * session in order. It covers the permission request, the starred favourite, app results with the
 * completion hint, the web search intent, a launch from the hint, the recent list, and dialling a
 * contact. The second test checks that cancel, back and a home intent each return the menu to its
 * main page. The gesture helpers advance the main looper after every event, so each assert sees
 * settled views.
 */
package com.ralrefen.openlauncher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The fixed qualifiers give a 360×640 dp screen at xhdpi (720×1280 px), so the pixel coordinates
 * in swipeIn fall on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SlideMenuNewTest {

    /** The device's contacts provider as the search reads it; like it, it refuses a reader without READ_CONTACTS. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * In-memory database created by onCreate; it lives as long as this provider instance and
         * is empty for each new test.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names match the ContactsContract constants the test inserts with, so
            // ContentValues keys land in these columns; starred is 0 unless given.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, has_phone_number INTEGER, starred INTEGER DEFAULT 0)");
            // data1 is the column behind Phone.NUMBER, and contact_id links a number to a row of
            // contacts.
            db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT)");
            return true;
        }

        /**
         * Only the exact Phone.CONTENT_URI reads phones; every other URI, including
         * Contacts.CONTENT_URI and any derived URI, is served from contacts.
         */
        private static String table(Uri uri) {
            return uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) ? "phones" : "contacts";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only query is guarded, so the test can seed rows through insert before the
            // permission is granted.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("READ_CONTACTS not granted");
            }
            // Projection, selection, arguments and sort order pass straight to SQLite, so any
            // column the search asks for must exist in these tables, or the query throws.
            return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI, which is what ContentUris.parseId reads back
            // in the test.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        /**
         * MIME types, deletes and updates are not used by these tests; they report nothing done.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Every event of one gesture shares downTime while its event time is now. The 16 ms idle after
     * dispatch, about one frame, lets each event be handled before the next is sent.
     */
    private static void touch(View decor, int action, long downTime, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        decor.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * The target's centre is computed in window coordinates, and the events go to the decor view,
     * so parents can intercept them as on a device. The closing one-second idle lets click
     * handlers and animations finish.
     */
    private static void tap(View decor, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        touch(decor, MotionEvent.ACTION_DOWN, down, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
        touch(decor, MotionEvent.ACTION_UP, down, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A swipe to the right on the first desktop page brings in the slide menu. */
    private static void swipeIn(View decor) {
        long down = SystemClock.uptimeMillis();
        touch(decor, MotionEvent.ACTION_DOWN, down, 60, 600);
        // Nine moves from x=120 to x=600 in 60 px steps, after a down at x=60, make a 540 px
        // rightward drag at a constant y of 600.
        for (int x = 120; x <= 600; x += 60) touch(decor, MotionEvent.ACTION_MOVE, down, x, 600);
        touch(decor, MotionEvent.ACTION_UP, down, 600, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Out of the search: the field has no focus and the main page shows with its Edit button. */
    private static void assertMainPage(SlideMenuNew menu) {
        assertFalse(menu.binding.searchInput.isFocused());
        assertEquals(View.GONE, menu.binding.nestedScroll.getVisibility());
        assertTrue(menu.binding.footerText.isShown());
        assertEquals(menu.getContext().getString(R.string.sm_edit), menu.binding.footerText.getText().toString());
    }

    @Test
    public void typedAppNameContactNameAndEmptyQueryShowWhatTheSearchFinds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Under Robolectric an app's label is its package name.
        SlideTestApps.install(context, "azq.tool", "Azqtool");
        SlideTestApps.install(context, "zqmail.app", "Zqmail");
        // Home is not built until the second package has reached the app list.
        SlideTestApps.loaded(context, "zqmail.app");
        // Registering under ContactsContract.AUTHORITY routes every content-resolver call on
        // contact URIs to the provider above.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, "Ysolde Marin");
        contact.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
        contact.put(ContactsContract.Contacts.STARRED, 1);
        // The insert succeeds before READ_CONTACTS is granted because the provider checks only
        // queries.
        long contactId = ContentUris.parseId(context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact));
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId);
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "555 0142");
        context.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        // setup runs the activity through create, start, resume and visible, so views have sizes
        // and tap can find their centres.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SlideMenuNew menu = home.binding.slideMenu;
        View decor = home.getWindow().getDecorView();

        swipeIn(decor);
        // A translation of 0 means the menu has slid fully in.
        assertEquals(0f, menu.getTranslationX(), 0f);

        // A tap on the field focuses it and keeps it: the placeholder hides, the results page shows,
        // and the contacts permission is asked through Home.
        tap(decor, menu.binding.searchInput);
        assertTrue(menu.binding.searchInput.isFocused());
        assertEquals(View.GONE, menu.binding.itemLayoutF.getVisibility());
        assertEquals(View.VISIBLE, menu.binding.nestedScroll.getVisibility());
        assertEquals(View.GONE, menu.binding.scrollContainer.getVisibility());
        // The shadow activity records what Home asked for, so the request is checked without any
        // system dialog.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Once allowed, the starred contact shows at once under the favourites.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted in the shadow application first, so the provider's check
        // passes once Home reacts to the forwarded result.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Contact loading finishes off the main thread, so the size is polled while the looper
        // runs.
        SlideTestApps.waitFor(() -> menu.contactAdapter.getList().size() == 1);
        assertEquals(context.getString(R.string.favorite_title), menu.binding.subtitleText.getText().toString());
        // A browser activity with a filter for ACTION_WEB_SEARCH in the default category gives the
        // web row's intent an activity to resolve to.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Search");
        IntentFilter filter = new IntentFilter(Intent.ACTION_WEB_SEARCH);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, filter);

        // Typed as the keyboard does. Both labels contain the query; the one that starts with it
        // comes first, with the hint, and the web, store and maps buttons show.
        InputConnection input = menu.binding.searchInput.onCreateInputConnection(new EditorInfo());
        input.commitText("zq", 1);
        // Leaving recent mode marks the point at which typed-query results have replaced the
        // recent list.
        SlideTestApps.waitFor(() -> !menu.appAdapter.isRecentMode());
        assertEquals(2, menu.appAdapter.getList().size());
        // "zqmail.app" starts with "zq" while "azq.tool" has it only from index 1, so zqmail ranks
        // first.
        assertEquals("zqmail.app", menu.appAdapter.getList().get(0).getPackageName());
        // The hint continues the first result past the typed "zq": "zqmail.app" without its first
        // two letters begins with "mail".
        assertTrue(menu.binding.hintText.getText().toString().startsWith("mail"));
        assertEquals(View.VISIBLE, menu.binding.footerLayout.getVisibility());

        // A tap on the web row searches the web; the results and the hint stay under the finger.
        tap(decor, menu.binding.itemLayoutG);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, started.getAction());
        assertEquals("zq", started.getStringExtra(SearchManager.QUERY));
        // Half a second of wall time followed by a drain lets real-clock delayed work run before
        // checking that the results are still shown.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.appAdapter.isRecentMode());

        // Tapping the hint starts the first result and logs it as a recent launch.
        tap(decor, menu.binding.hintText);
        started = shadowOf(home).getNextStartedActivity();
        assertEquals("zqmail.app", started.getComponent().getPackageName());
        // The newest recent launch comes first, so after one launch it is at index 0.
        App recent = Application.getInstance().getDatabase().getRecentApps(System.currentTimeMillis(), null).get(0);
        assertEquals("zqmail.app", recent.getPackageName());

        // Deleting the query brings back the recent list, newest launch first, and hides the buttons.
        input.deleteSurroundingText(2, 0);
        SlideTestApps.waitFor(() -> menu.appAdapter.isRecentMode() && !menu.appAdapter.getList().isEmpty());
        assertEquals("zqmail.app", menu.appAdapter.getList().get(0).getPackageName());
        assertEquals(context.getString(R.string.recent_title), menu.binding.titleText.getText().toString());
        assertEquals(View.GONE, menu.binding.footerLayout.getVisibility());

        // A contact's name finds the contact, and a tap on it starts its call.
        input.commitText("ysol", 1);
        // The favourites list also holds one contact, so the wait is for the results' title.
        SlideTestApps.waitFor(() -> context.getString(R.string.result_contact_title).equals(menu.binding.subtitleText.getText().toString()));
        // The single result carries the number stored in phones under this contact's id.
        assertEquals(1, menu.contactAdapter.getList().size());
        assertEquals("555 0142", menu.contactAdapter.getList().get(0).getPhoneNumber());
        // The first child of the secondary list is the only contact row.
        tap(decor, menu.binding.recyclerSecondary.getChildAt(0));
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // The scheme-specific part of the dial data is the number exactly as stored, space
        // included.
        assertEquals("555 0142", started.getData().getSchemeSpecificPart());
    }

    @Test
    public void cancelBackAndHomeLeaveTheSearchForTheMainPage() {
        // The controller is kept because the home case below needs newIntent.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        SlideMenuNew menu = controller.get().binding.slideMenu;
        View decor = controller.get().getWindow().getDecorView();
        swipeIn(decor);

        tap(decor, menu.binding.searchInput);
        assertTrue(menu.binding.searchInput.isFocused());
        // A tap on starImage while the field is focused leaves the search.
        tap(decor, menu.binding.starImage);
        assertMainPage(menu);

        tap(decor, menu.binding.searchInput);
        assertTrue(menu.binding.searchInput.isFocused());
        // Back is delivered straight to the activity, and the idle lets the menu's reaction
        // finish.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertMainPage(menu);

        // The menu is swiped in again so the home case starts from the same state as the first
        // two.
        swipeIn(decor);
        tap(decor, menu.binding.searchInput);
        assertTrue(menu.binding.searchInput.isFocused());
        // A MAIN intent in the HOME category is what a running launcher receives when home is
        // pressed.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertMainPage(menu);
    }
}
