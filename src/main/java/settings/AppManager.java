/*
 * Keeps one shared list of launchable activities across all user profiles, plus a filtered list of
 * those not marked Gone, and reports loads and changes to a single listener. init registers a
 * LauncherApps callback and runs loadApps on a background thread. loadApps builds the ordered
 * list, seeds desktop items, a tools group and the dock, then publishes the list and sets
 * appsLoaded. getShowApps builds the visible list from the full list on first use and caches it
 * until a reload or invalidateShowApps clears it. removePackage, updateApps and addApps edit both
 * lists in place and report each change to the listener.
 */
package settings;

import core.AppContext;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.TextUtils;

import com.lorlarix.appcon.calculator.CalculatorActivity;
import com.lorlarix.appcon.calendar.ViewCalendarActivity;
import com.lorlarix.appcon.clock.ClockHomeActivity;
import com.lorlarix.appcon.photo.PhotosActivity;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseConfig;

import util.ThreadUtils;
import utils.Logger;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class AppManager {
    /**
     * Created by the first getInstance call; the context passed to any later call is ignored.
     */
    private static AppManager instance;
    private LauncherApps.Callback callback;
    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    private callbacks.AppsListener listener = null;
    /**
     * Raw list of App objects, replaced as a whole under the object lock when loadApps finishes,
     * and edited in place by the add, update and remove methods.
     */
    private List apps = new ArrayList<>();  // all Apps
    /**
     * Null means the visible list has not been built yet; getShowApps fills it from apps.
     */
    private List showApps;                  // Apps be showed
    private Context context;
    /**
     * Set only after a non-empty list has been published, so setListener can tell a late listener
     * that loading already happened.
     */
    private boolean appsLoaded = false;
    private PackageManager packageManager;

    public AppManager(Context app) {
        context = app;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Returns the single shared instance, creating it with the given context on first use.
     */
    public static AppManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppManager(context);
        }
        return instance;
    }

    public void init() {
        long start = System.currentTimeMillis();
        // Cleared before a reload so a listener set during loading waits for loadApps to call
        // onAppsLoaded rather than getting a second call from setListener.
        appsLoaded = false;

        // init callback
        if (callback == null) {
            // Built once and reused on later init calls, so the unregister below can remove the
            // registration made by an earlier call.
            callback = new LauncherApps.Callback() {
                @Override
                public void onPackageRemoved(String s, UserHandle userHandle) {
                }

                @Override
                public void onPackageAdded(String s, UserHandle userHandle) {
                }

                @Override
                public void onPackageChanged(String s, UserHandle userHandle) {
                }

                @Override
                public void onPackagesAvailable(String[] strings, UserHandle userHandle, boolean b) {
                }

                @Override
                public void onPackagesUnavailable(String[] strings, UserHandle userHandle, boolean b) {
                }

                @Override
                public void onShortcutsChanged(String sp, List list, UserHandle userHandle) {
                    super.onShortcutsChanged(sp, list, userHandle);
                    // The lookups run on a background thread so the callback thread is not blocked
                    // by getShortcuts.
                    ThreadUtils.execute(() -> {
                        for (int k = 0; k < list.size(); k++) {
                            ShortcutInfo sifo = (ShortcutInfo) list.get(k);
                            try {
                                // Shortcut queries need API 25 or higher; on older releases each
                                // change is silently skipped.
                                if (Build.VERSION.SDK_INT >= 25) {
                                    LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
                                    query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                                            | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                                            | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
                                    query.setPackage(sifo.getPackage());

                                    List<String> ids = new ArrayList<>();
                                    ids.add(sifo.getId());

                                    // Querying one id per changed shortcut, with dynamic, pinned
                                    // and manifest flags, fetches its current state whatever kind
                                    // it is. Each match goes to the listener. Errors for one
                                    // shortcut are swallowed so the rest are still processed.
                                    query.setShortcutIds(
                                            ids);
                                    LauncherApps sl = (LauncherApps)
                                            context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                                    // The query uses this process's own user handle, not the
                                    // handle the callback received.
                                    List<ShortcutInfo> listrsf = sl.getShortcuts(query, android.os.Process.myUserHandle());
                                    if (listrsf != null && listrsf.size() > 0) {
                                        for (ShortcutInfo si : listrsf) {
                                            if (listener != null) listener.onShortcutUpdated(si);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            };
        }
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        try {
            // Unregistering first keeps repeated init calls from registering the same callback
            // twice; on the first call this may throw, which is ignored.
            launcherApps.unregisterCallback(callback);
        } catch (Exception e) {

        }
        launcherApps.registerCallback(callback);

        // Loading runs off the calling thread; start is passed along only to log how long the load
        // took.
        ThreadUtils.executeNamed("appManager init", () -> {
            loadApps(launcherApps, start);
        });
    }

    /**
     * Loops until at least one activity is found, sleeping three seconds between tries. Each pass
     * rebuilds the default package list, then collects activities from every profile, orders them,
     * adds this app's own entries, seeds desktop, group and dock items, and finally publishes the
     * list. An exception inside the main try is logged, and any non-empty list built up to that
     * point is still published.
     */
    private void loadApps(LauncherApps launcherApps, long start) {
        List<App> list = new ArrayList<>();
        while (1 == 1) {
            try {
                // add package name default
                HideAppConfig.initDefaultPackages(getContext());
            } catch (Exception e) {
                Logger.error("add package name default", e);
            }
            // Filled from entries 1 to 4 of HideAppConfig.defaultPackages and used below to seed the
            // dock. Entry 0 is not matched here.
            App appArt = null, appAntutu = null, appAba = null, appTlauncher = null;
            // index counts the default-package apps placed so far, and so marks where the next one
            // goes at the front of the list.
            try {
                int index = 0;
                List<UserHandle> users = null;
                // From API 26 the profiles come from LauncherApps; earlier releases ask
                // UserManager for them.
                if (Build.VERSION.SDK_INT >= 26) {
                    users = launcherApps.getProfiles();
                } else {
                    UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                    users = manager.getUserProfiles();
                }
                for (UserHandle user : users) {
                    List<LauncherActivityInfo> apps = launcherApps.getActivityList(null, user);
                    for (LauncherActivityInfo info : apps) {
                        App app = new App(info, user);
                        // The default-package checks stop once all four dock candidates are found;
                        // an index missing from defaultPackages throws and is ignored.
                        if (appArt == null || appAntutu == null || appAba == null || appTlauncher == null) {
                            try {
                                if (app.getPackageName().equals(HideAppConfig.defaultPackages.get(1))) {
                                    appArt = app;
                                } else if (app.getPackageName().equals(HideAppConfig.defaultPackages.get(2))) {
                                    appAntutu = app;
                                } else if (app.getPackageName().equals(HideAppConfig.defaultPackages.get(3))) {
                                    appAba = app;
                                } else if (app.getPackageName().equals(HideAppConfig.defaultPackages.get(4))) {
                                    appTlauncher = app;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // default packages go to the front of the list
                        if (HideAppConfig.defaultPackages.contains(app.getPackageName())) {
                            // This app's own activities are placed specially: SettingsActivity
                            // always at position 0, any other at position 1, or 0 when the list is
                            // empty.
                            if (app.getPackageName().equals(context.getPackageName())) {
                                if (app.getClassName().equals(SettingsActivity.class.getName()))
                                    list.add(0, app);
                                else
                                    list.add(list.isEmpty() ? 0 : 1, app);
                            } else {
                                // Other default-package apps keep their discovery order at the
                                // front. For example, with Settings already at 0 and index 1, the
                                // next default app goes to position 1.
                                list.add(index, app);
                            }
                            index = index + 1;
                        } else if (!list.contains(app)) list.add(app);
                    }
                }
                // Position 0 is kept for the first entry, and this app's own screens fill
                // positions 1 to 7 in a fixed order, pushing the apps found earlier further down.
                if (list.size() > 0) {
                    list.add(1, new App(context.getString(2132018980), getContext().getPackageName(),
                            WeatherActivity.class.getName()));
                    list.add(2, new App(context.getString(2132017280), getContext().getPackageName(),
                            CalculatorActivity.class.getName()));
                    list.add(3, new App(context.getString(2132017281), getContext().getPackageName(),
                            ViewCalendarActivity.class.getName()));
                    list.add(4, new App(context.getString(2132017283), getContext().getPackageName(),
                            PhotosActivity.class.getName()));
                    list.add(5, new App(context.getString(2132017282), getContext().getPackageName(),
                            ClockHomeActivity.class.getName()));
                    App app = new App(context.getString(2132018761), getContext().getPackageName(),
                            ThemeActivity.class.getName());
                    list.add(6, app);
                    Item item = Item.newAppItem(app);
                    // An x or y of -1 marks an item with no saved place, so the theme entry gets a
                    // default desktop cell at column 2, row 3 of page 0 only the first time.
                    if (item.getX() == -1 || item.getY() == -1) {
                        item.setX(2);
                        item.setY(3);
                        item.setPage(0);
                        item.setItemPosition(HideAppConfig.ItemPosition.Desktop);
                        item.setState(HideAppConfig.VisibilityState.Visible.ordinal());
                        // Items that already have a position are left untouched, so a user's moved
                        // icon is not reset on reload.
                        DataManager.getInstance().saveItem(item);
                    }
                    app = new App(context.getString(2132019048), getContext().getPackageName(),
                            WidgetsThemeActivity.class.getName());
                    list.add(7, app);
                    item = Item.newAppItem(app);
                    if (item.getX() == -1 || item.getY() == -1) {
                        item.setX(3);
                        item.setY(3);
                        item.setPage(0);
                        item.setItemPosition(HideAppConfig.ItemPosition.Desktop);
                        item.setState(HideAppConfig.VisibilityState.Visible.ordinal());
                        DataManager.getInstance().saveItem(item);
                    }
                    // When the config enables the icon folder, the group with the fixed id -1234
                    // is loaded, or created at the first free desktop cell, and then filled from
                    // both remote app lists. When it is disabled, any existing group with that id
                    // is deleted.
                    if (AppContext.getInstance().getBaseConfig().getConfig_apps().isShowIconFolder()) {
                        Item item_tool = DataManager.getInstance().getItem(-1234);
                        if (item_tool == null) {
                            item_tool = new Item();
                            item_tool.setItemId(-1234);
                            item_tool.type = Item.Type.GROUP;
                            item_tool.spanX = 1;
                            item_tool.spanY = 1;
                            item_tool.setLabel(getContext().getString(2132018548));
                            item_tool.setState(HideAppConfig.VisibilityState.Visible.ordinal());
                            item_tool.setItemPosition(HideAppConfig.ItemPosition.Desktop);

                            // The search starts at column 1 on row max(landscapeColumns - 2, 0) of
                            // page 0. Portrait columns bound x and landscape columns bound y.
                            int yy = Math.max(AppPreferences.getInstance().getLandscapeColumns() - 2, 0);
                            int yp = AppPreferences.getInstance().getPortraitColumns();
                            int yl = AppPreferences.getInstance().getLandscapeColumns();

                            int sx = 1, sy = yy, sp = 0;

                            // look for the first free desktop cell
                            Item i = DataManager.getInstance().getItemAt(sx, sy, sp, HideAppConfig.ItemPosition.Desktop.ordinal());
                            // Walks cells until getItemAt finds none. For example, with 4 portrait
                            // and 5 landscape columns it starts at (1,3), then goes (2,3), (3,3),
                            // (0,4), and so on to (3,4), then page 1 at (0,0).
                            while (i != null) {
                                if (sx == yp - 1 || (sy == yl && sx == yp)) {
                                    if (sy == yl - 1) {
                                        sp++;
                                        sx = 0;
                                        sy = 0;
                                    } else {
                                        sx = 0;
                                        sy = sy + 1;
                                    }
                                } else {
                                    sx++;
                                }
                                i = DataManager.getInstance().getItemAt(sx, sy, sp, HideAppConfig.ItemPosition.Desktop.ordinal());
                            }
                            item_tool.setX(sx);
                            item_tool.setY(sy);
                            item_tool.setPage(sp);
                        }
                        // Entries whose label already matches a child are skipped, so reloads do
                        // not add duplicates. Each new entry's icon is fetched with Glide,
                        // blocking this background thread until the download finishes, and saved
                        // under the item's id.
                        for (BaseConfig.more_apps more_app : Application.getInstance().getBaseConfig().getMore_tool()) {
                            boolean exist = false;
                            Item item_ads = Item.newAppAds(more_app);
                            for (Item item_child : item_tool.getGroupItems()) {
                                if (item_child.getLabel().equals(item_ads.getLabel())) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                item_tool.addChildItem(item_ads);
                                Bitmap bitmap = com.bumptech.glide.Glide.with(context).asBitmap().load(more_app.getIcon()).submit().get();
                                ImageUtils.saveBitmap(context, bitmap, item_ads.getId() + "");
                            }
                        }
                        for (BaseConfig.more_apps more_app : Application.getInstance().getBaseConfig().getMore_apps()) {
                            boolean exist = false;
                            Item item_ads = Item.newAppAds(more_app);
                            for (Item item_child : item_tool.getGroupItems()) {
                                if (item_child.getLabel().equals(item_ads.getLabel())) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                item_tool.addChildItem(item_ads);
                                Bitmap bitmap = com.bumptech.glide.Glide.with(context).asBitmap().load(more_app.getIcon()).submit().get();
                                ImageUtils.saveBitmap(context, bitmap, item_ads.getId() + "");
                            }
                        }
                        // After arranging, a group left with no children is deleted rather than
                        // saved, so no empty folder appears on the desktop.
                        item_tool.autoArrange();
                        if (item_tool.getGroupItems().size() == 0)
                            DataManager.getInstance().deleteItem(item_tool, false);
                        else
                            DataManager.getInstance().saveItem(item_tool);
                    } else {
                        // Only the id is needed to delete the group, so a bare item carrying -1234
                        // is enough.
                        Item item_tool = new Item();
                        item_tool.setItemId(-1234);
                        DataManager.getInstance().deleteItem(item_tool, true);
                    }
                }
                try {
                    // The dock seeding runs only while this preference is true, and the preference
                    // is cleared afterwards, so it happens once. The four found default apps go
                    // first. Then list entries from index 4 on are added until addToDock returns
                    // -1.
                    if (AppPreferences.getInstance().isShowAppsTab()) {
                        if (appArt != null)
                            DataManager.getInstance().addToDock(Item.newAppItemDock(appArt), 0);
                        if (appAntutu != null)
                            DataManager.getInstance().addToDock(Item.newAppItemDock(appAntutu), 0);
                        if (appAba != null)
                            DataManager.getInstance().addToDock(Item.newAppItemDock(appAba), 0);
                        if (appTlauncher != null)
                            DataManager.getInstance().addToDock(Item.newAppItemDock(appTlauncher), 0);
                        try {
                            for (int i = 4; i < list.size(); i++) {
                                App app = (App) list.get(i);
                                if (DataManager.getInstance().addToDock(Item.newAppItemDock(app), 0) == -1)
                                    break;
                            }
                        } catch (Exception e) {
                            Logger.warn("add dock default 1 " + e.getMessage());
                        }
                        AppPreferences.getInstance().setShowAppsTab(false);
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                Logger.warn("add dock default 0 " + e.getMessage());
            }
            // Swapping the list under the lock and nulling showApps makes the next getShowApps
            // rebuild from the new list.
            if (list.size() > 0) {
                synchronized (this) {
                    apps.clear();
                    apps.addAll(list);
                    showApps = null;
                }
                Logger.debug("------------ done get all apps " + (System.currentTimeMillis() - start));
                if (listener != null) {
                    listener.onAppsLoaded();
                }
                // The flag is set after the listener call, so a listener set during that call is
                // not notified a second time by setListener.
                appsLoaded = true;
                return;
            }
            // An empty result, such as when no profile yet lists any activity, is retried after
            // three seconds.
            try {
                Thread.sleep(3000);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Returns the live internal list, not a copy, so callers see and make later changes.
     */
    public synchronized List<App> getAllApps() {
        return apps;
    }

    public Context getContext() {
        return context;
    }

    /**
     * On first use, fills showApps with every app whose saved item state is not Gone, in all-apps
     * order. On an exception it returns a new empty list.
     */
    public synchronized List<App> getShowApps() {
        try {
            if (showApps == null) {
                showApps = new ArrayList();
                for (App app : (List<App>) getAllApps()) {
                    if (DataManager.getInstance().getItemState(Item.toIntent(app)) != HideAppConfig.VisibilityState.Gone.ordinal()) {
                        if (showApps != null)
                            showApps.add(app);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("getShowApps", e);
            return new ArrayList<App>();
        }

        return showApps;
    }

    /**
     * A listener set after loading has finished gets onAppsLoaded on a background thread, so it
     * does not miss the load.
     */
    public void setListener(callbacks.AppsListener listener) {
        this.listener = listener;
        if (appsLoaded)
            if (listener != null)
                ThreadUtils.execute(() -> {
                    notifyLoaded();
                });
    }

    private void notifyLoaded() {
        if (listener != null) {
            listener.onAppsLoaded();
        }
    }

    /**
     * Collects activities of one package across all profiles using the same profile lookup as
     * loadApps; entries already equal to one in the result are skipped.
     */
    public ArrayList getActivityListForPackage(String packageName) {
        ArrayList arrayList = new ArrayList();
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<UserHandle> users = null;
        if (Build.VERSION.SDK_INT >= 26) {
            users = launcherApps.getProfiles();
        } else {
            UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            users = manager.getUserProfiles();
        }
        for (UserHandle user : users) {
            List<LauncherActivityInfo> apps = launcherApps.getActivityList(packageName, user);
            for (LauncherActivityInfo info : apps) {
                App app = new App(info, user);
                if (!arrayList.contains(app)) arrayList.add(app);
            }
        }

        return arrayList;
    }

    /**
     * Removes every entry of the package from both lists and reports each removed app, then
     * reports the package once. Exceptions are swallowed.
     */
    public void removePackage(String packageName) {
        try {
            int index = 0;
            while (index < apps.size()) {
                if (((App) apps.get(index)).getPackageName().equals(packageName)) {
                    App app = (App) apps.get(index);
                    apps.remove(index);
                    if (showApps != null)
                        showApps.remove(app);

                    if (listener != null) listener.onAppRemoved(app);
                    // The index is not advanced after a removal, because the next entry has moved
                    // into the current slot.
                    continue;
                }
                index++;
            }
            // Called even when no entry matched the package.
            if (listener != null) listener.onPackageRemoved(packageName);
        } catch (Exception e) {

        }

    }

    /**
     * For each updated app, the entry with the same package and class is replaced in the full list
     * and in the visible list, which is built first if needed.
     */
    public void updateApps(ArrayList updated) {
        for (App app : (ArrayList<App>) updated) {
            for (App appx : (List<App>) getAllApps()) {
                if (appx.getPackageName().equals(app.getPackageName())
                        && appx.getClassName().equals(app.getClassName())) {
                    getAllApps().set(getAllApps().indexOf(appx), app);
                    break;
                }
            }
            for (App appx : (List<App>) getShowApps()) {
                if (appx.getPackageName().equals(app.getPackageName())
                        && appx.getClassName().equals(app.getClassName())) {
                    getShowApps().set(getShowApps().indexOf(appx), app);
                    break;
                }
            }
            // If the app is not in the full list, the method returns at once, so later entries in
            // updated are not processed and the listener is not told.
            if (!getAllApps().contains(app))
                return;
            if (listener != null) listener.onAppUpdated(app);
        }
    }

    /**
     * Adds each new app to the full list and, in label order, to the visible list, then reports
     * it; apps already present are skipped after the database update.
     */
    public void addApps(ArrayList added) {
        if (added.size() == 0) return;
        for (App app : (ArrayList<App>) added) {
            Logger.info("appAdded " + app.toString());
            try {
                // The package is marked in the database before the duplicate check, so it happens
                // even for apps already listed.
                Application.getInstance().getDatabase().updatePackage(app.getPackageName(), "1");
            } catch (Exception e) {
                Logger.error("onAppUpdated(context,intent) 0", e);
            }
            if (apps.contains(app)) continue;
            // A shown list not built yet is built before the app joins, so that it is not put in twice.
            getShowApps();
            apps.add(app);
            // insert in label order
            try {
                for (int index = 0; index < getShowApps().size(); index++) {
                    App appc = (App) getShowApps().get(index);
                    // The new app goes before the first entry whose label collates at or after its
                    // own. For example, between Alpha and Delta, Charlie is inserted at index 1.
                    if (Collator.getInstance().compare(appc.getLabel(), app.getLabel()) >= 0) {
                        getShowApps().add(index, app);
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.error("onAppUpdated(context,intent) 1", e);
            }
            // When no entry collates after the new label, or the loop failed, the app is appended
            // at the end.
            if (!getShowApps().contains(app)) getShowApps().add(app);

            if (listener != null) listener.onAppAdded(app);
        }
    }

    /**
     * Matches the intent's component by class and package in the full list. A null intent, a
     * missing component or no match gives null.
     */
    public synchronized App findAppByIntent(Intent intent) {
        try {
            if (intent != null && intent.getComponent() != null) {
                String packageName = intent.getComponent().getPackageName();
                String className = intent.getComponent().getClassName();
                List<App> apps = getAllApps();
                for (App app : apps) {
                    if (app.getClassName().equals(className) && app.getPackageName().equals(packageName))
                        return app;
                }
            }
        } catch (Exception e) {
            Logger.error("findApp", e);
        }
        return null;
    }

    /**
     * Delegates to findAppByIntent with the item's intent; a null item gives null.
     */
    public synchronized App findAppByItem(Item item) {
        if (item == null) return null;

        return findAppByIntent(item.getIntent());
    }

    /**
     * Returns the first app of the package in the full list, or null for an empty name or no
     * match.
     */
    public synchronized App findAppByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        List<App> apps = getAllApps();
        for (App app : apps) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Needs both names to be non-empty, and returns the app matching both, or null.
     */
    public synchronized App findAppByComponent(String packageName, String className) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            return null;
        }
        List<App> apps = getAllApps();
        for (App app : apps) {
            if (app.getPackageName().equals(packageName) && app.getClassName().equals(className)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Searches the visible list, building it first if needed, so apps whose state is Gone are not
     * found.
     */
    public synchronized App findShowAppByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        List<App> apps = getShowApps();
        for (App app : apps) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Forces the next getShowApps call to rebuild the list from the current item states.
     */
    public void invalidateShowApps() {
        showApps = null;
    }
}
