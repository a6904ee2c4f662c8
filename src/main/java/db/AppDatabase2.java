/*
 * Keeps the launcher's data in one SQLite file through SQLiteOpenHelper, and each method runs its
 * own reads or writes on a shared connection that is opened on first use. Public methods are
 * synchronized on this helper, so calls from several threads run one at a time, and the private
 * helpers are called only from inside them. Items form a tree: top-level rows have parent 0, and a
 * folder's children point to its id. Enums are stored by ordinal and read back through values().
 * List order comes from ORDER BY: page, y, x for items; id for wallpapers; pos for locations.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.model.WallpaperNewItem;

import java.util.ArrayList;
import java.util.List;

import settings.AppManager;
import settings.HideAppConfig;
import settings.WidgetConfig;

/**
 * The launcher's SQLite store: placed items (desktop, dock, folders, slide menu), recent app
 * launches, known packages, wallpapers (the home/lock sets and the lock-screen list) and weather
 * locations.
 */
public class AppDatabase2 extends SQLiteOpenHelper {
    private static final String DB_NAME = "launcher.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which changes nothing, so with a new
     * version and no upgrade steps the old tables stay as they are.
     */
    private static final int DB_VERSION = 1;
    /**
     * Cap on how many apps getRecentApps returns.
     */
    private static final int RECENT_LIMIT = 8;

    /**
     * Used by getRecentApps to reach AppManager.
     */
    private final Context context;
    /**
     * Shared connection, set by open and reopened by db() whenever it is null or closed.
     */
    private SQLiteDatabase db;

    public AppDatabase2(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public void open() {
        // getWritableDatabase creates the file and runs onCreate on first use.
        db = getWritableDatabase();
    }

    /**
     * Every query goes through here, so callers never need to call open first.
     */
    private SQLiteDatabase db() {
        if (db == null || !db.isOpen()) open();
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type and position hold enum ordinals, and parent is 0 for top-level items or the
        // folder's id for a child. The id is always supplied by writeItem, not generated.
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, type INTEGER, label TEXT, intent TEXT,"
                + " package TEXT, x INTEGER, y INTEGER, page INTEGER, span_x INTEGER, span_y INTEGER,"
                + " position INTEGER, state INTEGER, int_value INTEGER, parent INTEGER)");
        // One row per launch; getRecentApps groups these rows by package.
        db.execSQL("CREATE TABLE recent (id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT, type TEXT, time INTEGER)");
        // package is the key, so updatePackage keeps one row per package.
        db.execSQL("CREATE TABLE packages (package TEXT PRIMARY KEY, flag TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE wallpapers_new (id INTEGER PRIMARY KEY, dir TEXT, header_color INTEGER,"
                + " typeface_position INTEGER, typeface_int INTEGER)");
        // style holds a WidgetConfig.WallpaperMode ordinal, and status marks the wallpaper in use.
        db.execSQL("CREATE TABLE wallpapers_ls (id INTEGER PRIMARY KEY, style INTEGER, path TEXT, status INTEGER)");
        // pos gives the list order; ids are text.
        db.execSQL("CREATE TABLE locations (id TEXT PRIMARY KEY, name TEXT, latitude TEXT, longitude TEXT,"
                + " address TEXT, pos INTEGER)");
        // location "1" follows the device; until a fix comes it is the weather feed's demo place
        db.execSQL("INSERT INTO locations (id, name, latitude, longitude, address, pos) VALUES (?, ?, ?, ?, ?, 0)",
                new Object[]{"1", "New York", "40.7127", "-74.006", "New York US"});
    }

    /**
     * Empty: there are no schema steps past version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---------------------------------------------------------------- items

    /** Inserts or replaces the item; a folder's children are stored with it as its parent. */
    public synchronized void saveItem(Item item) {
        // The item and its children are written in one transaction, so a failure leaves the old
        // rows untouched.
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            writeItem(d, item);
            if (item.getType() == Item.Type.GROUP) {
                // Old children are removed first, so a child taken out of the folder does not stay
                // behind. Example: folder 5 had children 7 and 8 and now holds only 7, so row 8 is
                // deleted.
                d.delete("items", "parent = ?", new String[]{String.valueOf(item.getId())});
                for (Item child : item.getGroupItems()) {
                    // This also sets the parent on the caller's child objects. Children are
                    // written with writeItem, not saveItem, so a nested folder's own children are
                    // not written here.
                    child.setParentId(item.getId());
                    writeItem(d, child);
                }
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    private void writeItem(SQLiteDatabase d, Item item) {
        ContentValues v = new ContentValues();
        // CONFLICT_REPLACE on the id key makes this an upsert: an existing row with the same id is
        // deleted and the new one is inserted.
        v.put("id", item.getId());
        v.put("type", item.getType().ordinal());
        v.put("label", item.getLabel());
        // The intent is stored as its URI string and rebuilt with Intent.parseUri in readItem; a
        // null intent is stored as NULL.
        v.put("intent", item.getIntent() == null ? null : item.getIntent().toUri(0));
        v.put("package", item.getPackageName());
        v.put("x", item.getX());
        v.put("y", item.getY());
        v.put("page", item.getPage());
        v.put("span_x", item.getSpanX());
        v.put("span_y", item.getSpanY());
        v.put("position", item.getItemPosition().ordinal());
        v.put("state", item.getState());
        v.put("int_value", item.intValue);
        v.put("parent", item.getParentId());
        d.insertWithOnConflict("items", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Reads one row into a new Item; queryItems attaches folder children afterwards.
     */
    private Item readItem(Cursor c) {
        Item item = new Item();
        item.setItemId(c.getInt(c.getColumnIndexOrThrow("id")));
        // An ordinal outside values() throws ArrayIndexOutOfBoundsException, here and for
        // ItemPosition below. Reordering or removing enum constants therefore breaks rows already
        // stored.
        item.type = Item.Type.values()[c.getInt(c.getColumnIndexOrThrow("type"))];
        item.setLabel(c.getString(c.getColumnIndexOrThrow("label")));
        String intent = c.getString(c.getColumnIndexOrThrow("intent"));
        if (intent != null) {
            try {
                // A URI that fails to parse leaves the item with no intent instead of failing the
                // whole read.
                item.setIntent(Intent.parseUri(intent, 0));
            } catch (Exception ignored) {
            }
        }
        item.setPackageName(c.getString(c.getColumnIndexOrThrow("package")));
        item.setX(c.getInt(c.getColumnIndexOrThrow("x")));
        item.setY(c.getInt(c.getColumnIndexOrThrow("y")));
        item.setPage(c.getInt(c.getColumnIndexOrThrow("page")));
        item.spanX = c.getInt(c.getColumnIndexOrThrow("span_x"));
        item.spanY = c.getInt(c.getColumnIndexOrThrow("span_y"));
        item.setItemPosition(HideAppConfig.ItemPosition.values()[c.getInt(c.getColumnIndexOrThrow("position"))]);
        item.setState(c.getInt(c.getColumnIndexOrThrow("state")));
        item.intValue = c.getInt(c.getColumnIndexOrThrow("int_value"));
        item.setParentId(c.getInt(c.getColumnIndexOrThrow("parent")));
        return item;
    }

    private List<Item> queryItems(String where, String[] args, String order) {
        List<Item> items = new ArrayList<>();
        // The cursor is closed before children are loaded, so the recursive queries below do not
        // run while this call's cursor is open.
        try (Cursor c = db().query("items", null, where, args, null, null, order)) {
            while (c.moveToNext()) {
                items.add(readItem(c));
            }
        }
        for (Item item : items) {
            if (item.getType() == Item.Type.GROUP) {
                // Children come from this same method, so they are ordered by x and a nested
                // folder gets its own children too. Each folder costs one more query.
                for (Item child : queryItems("parent = ?", new String[]{String.valueOf(item.getId())}, "x")) {
                    item.getGroupItems().add(child);
                }
            }
        }
        return items;
    }

    public synchronized Item getItem(int id) {
        // There is no parent filter, so a folder child can also be fetched by id; returns null
        // when the id is not stored.
        List<Item> items = queryItems("id = ?", new String[]{String.valueOf(id)}, null);
        return items.isEmpty() ? null : items.get(0);
    }

    /** Top-level items of one place (not folder children), ordered by page, row and column. */
    public synchronized List<Item> getItems(HideAppConfig.ItemPosition position) {
        // parent = 0 leaves out folder children, which arrive inside their folders instead.
        return queryItems("position = ? AND parent = 0", new String[]{String.valueOf(position.ordinal())}, "page, y, x");
    }

    /** Every stored item whose intent opens the given component, folder children included. */
    public synchronized List<Item> getItemsByComponent(String packageName, String className) {
        List<Item> result = new ArrayList<>();
        // SQL narrows the rows by package, and the class name is compared in Java because only the
        // intent URI holds it. Ordering by parent puts top-level items (parent 0) first, and items
        // with no intent or no component are skipped.
        for (Item item : queryItems("package = ?", new String[]{packageName}, "parent, id")) {
            Intent intent = item.getIntent();
            if (intent != null && intent.getComponent() != null
                    && className.equals(intent.getComponent().getClassName())) {
                result.add(item);
            }
        }
        return result;
    }

    /** Deletes the item; with deleteChildren also a folder's children, else they are kept loose. */
    public synchronized void deleteItem(Item item, boolean deleteChildren) {
        String[] args = {String.valueOf(item.getId())};
        // The delete and the following delete or update run without a transaction.
        db().delete("items", "id = ?", args);
        if (deleteChildren) {
            db().delete("items", "parent = ?", args);
        } else {
            ContentValues v = new ContentValues();
            // Loose children become top-level (parent 0) and keep their stored position, page and
            // coordinates.
            v.put("parent", 0);
            db().update("items", v, "parent = ?", args);
        }
    }

    // ---------------------------------------------------------------- recent launches

    public synchronized void logAppLaunch(String packageName, String type) {
        ContentValues v = new ContentValues();
        v.put("package", packageName);
        v.put("type", type);
        // Wall-clock time, which getRecentApps compares with its upper bound.
        v.put("time", System.currentTimeMillis());
        db().insert("recent", null, v);
    }

    /**
     * The apps launched up to the given time, newest first, one per package, at most 8; with a
     * type, only launches of that type. Packages no longer in the app list are skipped.
     */
    public synchronized List<App> getRecentApps(long time, String type) {
        List<App> apps = new ArrayList<>();
        // The bound is inclusive. Example: rows (A,100), (B,200), (A,300) with time 250 give A
        // last 100 and B last 200, so the result is B, A.
        String where = type == null ? "time <= ?" : "time <= ? AND type = ?";
        String[] args = type == null ? new String[]{String.valueOf(time)} : new String[]{String.valueOf(time), type};
        // GROUP BY package with MAX(time) keeps one row per package at its newest launch within
        // the bound, and ORDER BY last DESC puts the newest first.
        try (Cursor c = db().query("recent", new String[]{"package", "MAX(time) AS last"}, where, args,
                "package", null, "last DESC")) {
            // The limit counts apps kept, not rows read, so skipped packages do not use up places.
            while (c.moveToNext() && apps.size() < RECENT_LIMIT) {
                App app = AppManager.getInstance(context).findShowAppByPackage(c.getString(0));
                // contains guards against two packages resolving to an equal App.
                if (app != null && !apps.contains(app)) apps.add(app);
            }
        }
        return apps;
    }

    // ---------------------------------------------------------------- packages

    /** Records a package with a flag ("1" = installed) and the time of the change. */
    public synchronized void updatePackage(String packageName, String flag) {
        ContentValues v = new ContentValues();
        v.put("package", packageName);
        v.put("flag", flag);
        v.put("time", System.currentTimeMillis());
        // Replacing on the package key keeps only the latest flag and time.
        db().insertWithOnConflict("packages", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---------------------------------------------------------------- wallpapers (home and lock sets)

    public synchronized void saveWallpaper(WallpaperNewItem item) {
        ContentValues v = new ContentValues();
        v.put("id", item.getId());
        v.put("dir", item.getDir());
        v.put("header_color", item.getHeaderColor());
        v.put("typeface_position", item.getHeaderTypefacePosition());
        v.put("typeface_int", item.getHeaderTypefaceInt());
        // Upsert on id, as for items.
        db().insertWithOnConflict("wallpapers_new", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Oldest first. */
    public synchronized List<WallpaperNewItem> getAllWallpapers() {
        List<WallpaperNewItem> items = new ArrayList<>();
        // Sorted by ascending id, so "oldest first" holds only while ids grow over time.
        try (Cursor c = db().query("wallpapers_new", null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                items.add(new WallpaperNewItem(c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("dir")),
                        c.getInt(c.getColumnIndexOrThrow("header_color")),
                        c.getInt(c.getColumnIndexOrThrow("typeface_position")),
                        c.getInt(c.getColumnIndexOrThrow("typeface_int"))));
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- lock-screen wallpapers

    public synchronized void addWallpaper(WallpaperDBItem item) {
        ContentValues v = new ContentValues();
        v.put("id", item.getId());
        // Read back through WallpaperMode.values(), so the enum order must stay fixed.
        v.put("style", item.getLsWallpaperStyle().ordinal());
        v.put("path", item.getPath());
        v.put("status", item.getStatus());
        db().insertWithOnConflict("wallpapers_ls", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Oldest first. */
    public synchronized List<WallpaperDBItem> getWallpapers() {
        return queryWallpapers(null, null);
    }

    private List<WallpaperDBItem> queryWallpapers(String where, String[] args) {
        List<WallpaperDBItem> items = new ArrayList<>();
        try (Cursor c = db().query("wallpapers_ls", null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                items.add(new WallpaperDBItem(c.getLong(c.getColumnIndexOrThrow("id")),
                        WidgetConfig.WallpaperMode.values()[c.getInt(c.getColumnIndexOrThrow("style"))],
                        c.getString(c.getColumnIndexOrThrow("path")),
                        c.getInt(c.getColumnIndexOrThrow("status"))));
            }
        }
        return items;
    }

    /** Stores the status (1 = the one in use) on the row and on the item. */
    public synchronized void setWallpaperStatus(WallpaperDBItem item, int status) {
        // Only this row changes, and other rows keep their status. When several rows hold 1,
        // getActiveWallpaper returns the one with the lowest id.
        item.setStatus(status);
        ContentValues v = new ContentValues();
        v.put("status", status);
        db().update("wallpapers_ls", v, "id = ?", new String[]{String.valueOf(item.getId())});
    }

    public synchronized void deleteWallpaper(WallpaperDBItem item) {
        db().delete("wallpapers_ls", "id = ?", new String[]{String.valueOf(item.getId())});
    }

    /** The lock-screen wallpaper in use (status 1), or null. */
    public synchronized WallpaperDBItem getActiveWallpaper() {
        // The bound string "1" matches because the INTEGER column's affinity converts it to the
        // number 1.
        List<WallpaperDBItem> items = queryWallpapers("status = ?", new String[]{"1"});
        return items.isEmpty() ? null : items.get(0);
    }

    // ---------------------------------------------------------------- weather locations

    /** Inserts the location at the end of the list, or updates it in place if its id is stored. */
    public synchronized void saveLocation(LocationWeather location) {
        int pos;
        // An existing location keeps its place; only a new id gets a new pos.
        try (Cursor c = db().rawQuery("SELECT pos FROM locations WHERE id = ?", new String[]{location.getId()})) {
            if (c.moveToFirst()) {
                pos = c.getInt(0);
            } else {
                // COALESCE covers an empty table, where MAX is NULL. Positions 0, 1, 2 give 3, and
                // no rows give 0.
                try (Cursor m = db().rawQuery("SELECT COALESCE(MAX(pos) + 1, 0) FROM locations", null)) {
                    pos = m.moveToFirst() ? m.getInt(0) : 0;
                }
            }
        }
        // The read and the write are separate statements with no transaction; synchronized keeps
        // other calls on this helper from running between them.
        writeLocation(db(), location, pos);
    }

    private void writeLocation(SQLiteDatabase d, LocationWeather location, int pos) {
        ContentValues v = new ContentValues();
        v.put("id", location.getId());
        v.put("name", location.getName());
        v.put("latitude", location.getLatitude());
        v.put("longitude", location.getLongitude());
        v.put("address", location.getAddress());
        v.put("pos", pos);
        // Replace on the id key, so writing an existing id rewrites all its columns.
        d.insertWithOnConflict("locations", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Replaces all stored locations with the list, in its order. */
    public synchronized void saveLocations(List<LocationWeather> locations) {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            // Deleting everything first drops rows whose ids are not in the list, location "1"
            // included; an empty list leaves the table empty.
            d.delete("locations", null, null);
            for (int i = 0; i < locations.size(); i++) {
                // Positions are the list indices. If an id appears twice, the later write replaces
                // the earlier one and takes its index.
                writeLocation(d, locations.get(i), i);
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    public synchronized void removeLocation(LocationWeather location) {
        // This leaves a gap in pos, but the order holds because lists only sort by pos and
        // saveLocation places new rows after the highest one.
        db().delete("locations", "id = ?", new String[]{location.getId()});
    }

    /** All locations in the user's order. */
    public synchronized List<LocationWeather> getLocations() {
        return queryLocations(null, null);
    }

    public synchronized LocationWeather getLocationById(String id) {
        // Returns null when the id is not stored.
        List<LocationWeather> items = queryLocations("id = ?", new String[]{id});
        return items.isEmpty() ? null : items.get(0);
    }

    private List<LocationWeather> queryLocations(String where, String[] args) {
        List<LocationWeather> items = new ArrayList<>();
        try (Cursor c = db().query("locations", null, where, args, null, null, "pos")) {
            while (c.moveToNext()) {
                items.add(new LocationWeather(c.getString(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("latitude")),
                        c.getString(c.getColumnIndexOrThrow("longitude")),
                        c.getString(c.getColumnIndexOrThrow("address"))));
            }
        }
        return items;
    }

    /** Adds a location at the end of the list (weather: WeatherLocationActivity). */
    public synchronized void addLocation(LocationWeather location) {
        // An id that is already stored is updated in place, not moved to the end. Calling another
        // synchronized method here works because Java monitors are reentrant.
        saveLocation(location);
    }

    /** All stored locations, in the user's order (weather: WeatherUpdater.refreshWeather). */
    public synchronized List<LocationWeather> getAllLocations() {
        return getLocations();
    }
}
