/*
 * Reads and writes launcher items through the app database, fetched from Application on every
 * call. It is a lazily created singleton with no state of its own. Most methods delegate directly.
 * getItemAt, addToDock and getHideMode scan the returned item lists to answer cell, slot and
 * placement questions. addToDock is synchronized, so two concurrent adds cannot both pick the same
 * free slot.
 */
package settings;

import android.content.ComponentName;
import android.content.Intent;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;

import java.util.List;

import db.AppDatabase2;

/**
 * The launcher's placed items (desktop, dock, folders, slide menu), kept in the app database.
 */
public class DataManager {
    private static DataManager instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * The database is looked up each time rather than cached, so whatever Application currently
     * holds is used.
     */
    private AppDatabase2 db() {
        return Application.getInstance().getDatabase();
    }

    public void saveItem(Item item) {
        db().saveItem(item);
    }

    public Item getItem(int id) {
        return db().getItem(id);
    }

    public List<Item> getItems(HideAppConfig.ItemPosition position) {
        return db().getItems(position);
    }

    /** The item covering the cell (its span included) on the page of that place, or null if free. */
    public Item getItemAt(int x, int y, int page, int positionOrdinal) {
        // positionOrdinal indexes ItemPosition.values(), and an out-of-range value throws
        // ArrayIndexOutOfBoundsException. A span below 1 counts as 1. For example, an item at x=2
        // with spanX=2 covers x 2 and 3, while spanX=0 covers only x 2. The first matching item in
        // list order wins.
        for (Item item : db().getItems(HideAppConfig.ItemPosition.values()[positionOrdinal])) {
            if (item.getPage() == page && x >= item.getX() && x < item.getX() + Math.max(1, item.getSpanX())
                    && y >= item.getY() && y < item.getY() + Math.max(1, item.getSpanY())) {
                return item;
            }
        }
        return null;
    }

    public void deleteItem(Item item, boolean deleteChildren) {
        db().deleteItem(item, deleteChildren);
    }

    /**
     * Puts the item in the first free dock slot and returns that slot, or the slot it already has
     * if the app is in the dock; -1 when the dock is full (one slot per portrait column).
     */
    public synchronized int addToDock(Item item, int page) {
        // Scans every dock item on every page. A component match returns its existing slot even
        // when that slot is on a different page.
        List<Item> dock = db().getItems(HideAppConfig.ItemPosition.Dock);
        ComponentName cn = item.getIntent() == null ? null : item.getIntent().getComponent();
        // The array is at least 64 entries and always larger than the dock count. Docked x values
        // outside it are simply not marked.
        boolean[] used = new boolean[Math.max(dock.size() + 1, 64)];
        for (Item docked : dock) {
            if (cn != null && docked.getIntent() != null && cn.equals(docked.getIntent().getComponent())) {
                return docked.getX();
            }
            if (docked.getPage() == page && docked.getX() >= 0 && docked.getX() < used.length) {
                used[docked.getX()] = true;
            }
        }
        // Slots run from 0 to the portrait column count minus 1. For example, with dock items at x
        // 0 and 2 on this page and 5 columns, slot 1 is chosen.
        int capacity = AppPreferences.getInstance().getPortraitColumns();
        for (int slot = 0; slot < capacity; slot++) {
            if (!used[slot]) {
                item.setItemPosition(HideAppConfig.ItemPosition.Dock);
                item.setX(slot);
                item.setY(0);
                item.setPage(page);
                // The item is persisted here, so callers get back a slot that is already stored.
                db().saveItem(item);
                return slot;
            }
        }
        return -1;
    }

    /** The first stored item that opens the intent's component, or null. */
    public Item findItem(Intent intent) {
        // Intents without an explicit component never match anything.
        if (intent == null || intent.getComponent() == null) return null;
        List<Item> items = db().getItemsByComponent(intent.getComponent().getPackageName(),
                intent.getComponent().getClassName());
        // Returns the first item in the order the database returns them, when several share the
        // component.
        return items.isEmpty() ? null : items.get(0);
    }

    /** The VisibilityState ordinal stored for the app of the intent; Visible when none is stored. */
    public int getItemState(Intent intent) {
        Item item = findItem(intent);
        // Falls back to Visible's ordinal, so apps with no stored item count as shown.
        return item == null ? HideAppConfig.VisibilityState.Visible.ordinal() : item.getState();
    }

    /**
     * Delete when the app has no placed item on the desktop, dock or slide menu (it lives only in
     * the app list), else Hide.
     */
    public int getHideMode(Item item) {
        if (item.getIntent() != null && item.getIntent().getComponent() != null) {
            for (Item placed : db().getItemsByComponent(item.getIntent().getComponent().getPackageName(),
                    item.getIntent().getComponent().getClassName())) {
                // Only a top-level entry (parentId 0) with non-negative x and y counts as placed.
                // Entries inside a folder or with negative coordinates leave the result at Delete.
                if (placed.getParentId() == 0 && placed.getX() >= 0 && placed.getY() >= 0) {
                    return HideAppConfig.HideMode.Hide.ordinal();
                }
            }
        }
        return HideAppConfig.HideMode.Delete.ordinal();
    }
}
