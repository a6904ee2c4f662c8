/*
 * Models each launcher entry as one mutable record. Factories build app, dock and promoted-app
 * items, and setIntent derives packageName from whatever intent it is given. A folder holds its
 * children in groupItems: addChildItem links each child by parentId and marks it as inside a
 * group, and autoArrange renumbers their slots. Identity is the random id alone, so equals and
 * hashCode find an item in lists and sets even after it moves or is renamed.
 */
package com.ralrefen.openlauncher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huyanh.base.dao.BaseConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import settings.DataManager;
import settings.HideAppConfig;

/**
 * One thing placed by the launcher: an app, shortcut, folder (GROUP), app widget (WIDGET,
 * intValue = app-widget id), built-in widget (WGC), action or promoted app (AppAds), with its
 * cell (x, y, page), span and where it lives (desktop, dock, folder, slide menu).
 */
public class Item {

    public enum Type {
        APP,
        SHORTCUT,
        GROUP,
        ACTION,
        WIDGET,
        WGC,
        AppAds
    }

    private static final Random random = new Random();

    private int id;
    public Type type = Type.APP;
    private String label = "";
    private Intent intent;
    private String packageName = "";
    /**
     * A value of -1 in both x and y means the item has not been placed in a cell yet.
     */
    private int x = -1;
    private int y = -1;
    private int page = 0;
    public int spanX = 1;
    public int spanY = 1;
    private HideAppConfig.ItemPosition itemPosition = HideAppConfig.ItemPosition.Desktop;
    /**
     * Stored as the ordinal of VisibilityState, so reordering that enum changes what saved values
     * mean.
     */
    private int state = HideAppConfig.VisibilityState.Visible.ordinal();
    public int intValue = 0;
    /**
     * 0 means no parent folder; ids made by the constructor are never 0, so they cannot be
     * mistaken for it.
     */
    private int parentId = 0;
    private final List<Item> groupItems = new ArrayList<>();

    public Item() {
        // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE-2, so after the +1 ids run from 1 to
        // MAX_VALUE-1 and never hit 0.
        id = random.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    /** The launch intent that stands for an app, as stored with its items. */
    public static Intent toIntent(App app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(app.getPackageName(), app.getClassName()));
        // NEW_TASK lets the intent be started from any context; with RESET_TASK_IF_NEEDED, an app
        // that is already running is brought forward the way a launcher tap would bring it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * The stored item of the app if there is one, so its place is kept; otherwise a new unplaced
     * item (x and y -1).
     */
    public static Item newAppItem(App app) {
        Item stored = null;
        // Any exception from the lookup is swallowed and treated as no stored item, so a new
        // unplaced item is returned instead.
        try {
            stored = DataManager.getInstance().findItem(toIntent(app));
        } catch (Exception ignored) {
        }
        // The stored item is returned as it is, so its label is not refreshed from the app.
        if (stored != null) return stored;
        Item item = new Item();
        item.type = Type.APP;
        item.label = app.getLabel();
        item.setIntent(toIntent(app));
        return item;
    }

    /** A new item of the app for the dock. */
    public static Item newAppItemDock(App app) {
        Item item = new Item();
        item.type = Type.APP;
        item.label = app.getLabel();
        item.setIntent(toIntent(app));
        // Unlike newAppItem, this looks up no stored item, so every call gives a new id.
        item.itemPosition = HideAppConfig.ItemPosition.Dock;
        return item;
    }

    /** A promoted app from the remote config; it opens the app, or its store page. */
    public static Item newAppAds(BaseConfig.more_apps moreApp) {
        Item item = new Item();
        item.type = Type.AppAds;
        item.label = moreApp.getTitle() == null ? "" : moreApp.getTitle();
        item.packageName = moreApp.getPackagename() == null ? "" : moreApp.getPackagename();
        // The intent is assigned directly rather than through setIntent, so packageName keeps the
        // config's value; the market: URI opens in whatever app handles it.
        item.intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName));
        item.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marked as inside a group although parentId stays 0 until a folder's addChildItem sets
        // it.
        item.itemPosition = HideAppConfig.ItemPosition.Group;
        return item;
    }

    public int getId() {
        return id;
    }

    public void setItemId(int id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
        // A component takes precedence over an explicit package. A null intent, or one with
        // neither, leaves the old packageName as it was; an ACTION_VIEW URL intent is one such
        // case.
        if (intent != null && intent.getComponent() != null) {
            packageName = intent.getComponent().getPackageName();
        } else if (intent != null && intent.getPackage() != null) {
            packageName = intent.getPackage();
        }
    }

    /** Never null: empty for items without a package (folders, actions). */
    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSpanX() {
        return spanX;
    }

    public void setSpanX(int spanX) {
        this.spanX = spanX;
    }

    public int getSpanY() {
        return spanY;
    }

    public void setSpanY(int spanY) {
        this.spanY = spanY;
    }

    public HideAppConfig.ItemPosition getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(HideAppConfig.ItemPosition itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<Item> getGroupItems() {
        return groupItems;
    }

    public void addChildItem(Item child) {
        // Overwrites the child's parentId, but a child already in another folder stays in that
        // folder's list unless it is removed there first.
        child.parentId = id;
        child.itemPosition = HideAppConfig.ItemPosition.Group;
        groupItems.add(child);
    }

    public void removeChildItem(Item child) {
        // List.remove uses equals, so the first child with the same id is removed; its parentId
        // and position are left unchanged.
        groupItems.remove(child);
    }

    /** Numbers the folder's children in order: x is the slot index, y and page 0. */
    public void autoArrange() {
        // For example, children A, B, C get x 0, 1, 2 in list order, and each is linked to this
        // folder again.
        for (int i = 0; i < groupItems.size(); i++) {
            Item child = groupItems.get(i);
            child.parentId = id;
            child.x = i;
            child.y = 0;
            child.page = 0;
        }
    }

    /** Items are the same item when their ids match. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).id == id;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, the id alone picks the bucket, so changing it with setItemId
        // while the item sits in a HashSet or is a HashMap key loses it there.
        return id;
    }

    @Override
    public String toString() {
        return "Item{" + id + " " + type + " '" + label + "' " + itemPosition + " " + page + ":" + x + "," + y
                + (TextUtils.isEmpty(packageName) ? "" : " " + packageName) + "}";
    }
}
