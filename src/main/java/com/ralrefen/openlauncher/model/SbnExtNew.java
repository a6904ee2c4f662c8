/*
 * Wraps one or more StatusBarNotifications as one row of the notification list. The first held
 * notification supplies the title, text, post time and small icon, while the package supplies the
 * app icon. A NOTIFICATION row becomes a GROUP once addSbn takes it past one entry, and
 * getListSbnExtNew splits a group back into single rows for expansion. Title rows hold no
 * notification, so every getter that needs one returns null or 0 when the list is empty.
 */
package com.ralrefen.openlauncher.model;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;

/**
 * One row of the notification centre: a single notification, a package group of several
 * (newest first), the title row of an expanded group, or the "older" marker.
 */
public class SbnExtNew {

    /** Ordinals are the adapter's view types. */
    public enum ITEM_TYPE { NOTIFICATION, GROUP, TITLE_GROUP, TITLE_OLD }

    private ITEM_TYPE type;
    private String packageName;
    private final List<StatusBarNotification> list = new ArrayList<>();

    public SbnExtNew(StatusBarNotification sbn) {
        this(ITEM_TYPE.NOTIFICATION, sbn.getPackageName());
        list.add(sbn);
    }

    public SbnExtNew(ITEM_TYPE type) {
        this(type, "");
    }

    public SbnExtNew(ITEM_TYPE type, String packageName) {
        this.type = type;
        this.packageName = packageName;
    }

    /** Adds one more notification; a row holding more than one is a group. */
    public void addSbn(StatusBarNotification sbn) {
        // A title row starts with an empty package, which its first added notification fills in.
        if (packageName.isEmpty()) packageName = sbn.getPackageName();
        list.add(sbn);
        // Only NOTIFICATION turns into GROUP; title rows keep their type however many entries they
        // get.
        if (type == ITEM_TYPE.NOTIFICATION && list.size() > 1) type = ITEM_TYPE.GROUP;
    }

    public ITEM_TYPE getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<StatusBarNotification> getList() {
        return list;
    }

    /** One single row per notification held (the rows of an expanded group). */
    public List<SbnExtNew> getListSbnExtNew() {
        List<SbnExtNew> rows = new ArrayList<>();
        for (StatusBarNotification sbn : list) rows.add(new SbnExtNew(sbn));
        return rows;
    }

    public long getPostTime() {
        // Read from the first entry, so the order in which callers add notifications decides which
        // time a group shows.
        return list.isEmpty() ? 0 : list.get(0).getPostTime();
    }

    /** The app's icon. */
    public Drawable getIcon() {
        Context context = AppContext.getContext();
        try {
            // Falls back to the notification's small icon when the package manager cannot find the
            // package.
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return getIconSmall();
        }
    }

    /** The notification's own small icon. */
    public Drawable getIconSmall() {
        // An empty row, such as a title, has no icon.
        if (list.isEmpty()) return null;
        Icon icon = list.get(0).getNotification().getSmallIcon();
        return icon == null ? null : icon.loadDrawable(AppContext.getContext());
    }

    public CharSequence getTitle() {
        return extra(Notification.EXTRA_TITLE);
    }

    public CharSequence getMsg() {
        return extra(Notification.EXTRA_TEXT);
    }

    private CharSequence extra(String key) {
        if (list.isEmpty()) return null;
        // A notification without extras gives null rather than throwing.
        Bundle extras = list.get(0).getNotification().extras;
        return extras == null ? null : extras.getCharSequence(key);
    }
}
