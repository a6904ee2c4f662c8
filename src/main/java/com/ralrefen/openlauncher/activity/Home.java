/*
 * Runs the launcher's home screen: onCreate inflates the views, hides the system bars, parks the
 * slide menu off-screen to the left, starts the overlay service and registers for app-list
 * callbacks. The fields state and editMode are kept in step by showHome, showSlideMenu,
 * onSlideMenuTouched and setEditMode. A new widget goes from addWidget or addAppWidget, through
 * the bind-permission screen and onActivityResult when needed, to placeAppWidget and then
 * placeOnDesktop, which saves the item and adds its view. App-list callbacks arrive on worker
 * threads; they change the database there and post reloadHome to the UI thread. The static
 * instance lets other screens reach the running home screen and ask for permissions through it.
 */
package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.widget.LauncherPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;

import java.util.ArrayList;
import java.util.List;

import app.binding.HomeScreenBinding;
import app.weather.WeatherUpdater;
import settings.AppManager;
import settings.AppPreferences;
import settings.DataManager;
import settings.HideAppConfig;
import settings.WidgetConfig;
import utils.DisplayUtils;
import utils.Logger;
import util.ThreadUtils;

/**
 * The home screen: status bar, desktop pages, dock and page dots, with the slide menu page at its
 * left. It listens to the app list, hosts app widgets and answers the permission requests that
 * the overlays make through it.
 */
public class Home extends AppCompatActivity implements callbacks.AppsListener {

    /** Request codes of permissions asked through Home by other screens. */
    public static final int REQUEST_CAMERA = 1255;
    public static final int REQUEST_CONTACTS = 1256;
    public static final int REQUEST_LOCATION = 1257;
    /**
     * Matched in onActivityResult to finish a bind started by addAppWidget.
     */
    private static final int REQUEST_BIND_WIDGET = 1301;
    /**
     * The id this launcher's AppWidgetHost is created with; every widget id allocated, drawn or
     * deleted here belongs to that host.
     */
    private static final int HOST_ID = 1024;

    /** States: the desktop is shown and idle, the slide menu is shown, or edit mode is on. */
    public static final int STATE_HOME = 0;
    public static final int STATE_SLIDE_MENU = 1;
    public static final int STATE_EDIT = 2;

    /** The running home screen, or null. */
    public static Home instance;
    /** Last touch position inside a hosted widget. */
    public static int x, y;

    /**
     * Set in onCreate; every view is reached through it, so no other method may run before
     * onCreate.
     */
    public HomeScreenBinding binding;
    public View content;
    /** Configuration orientation: 1 portrait, 2 landscape. */
    public int orientation;
    /**
     * STATE_EDIT whenever setEditMode(true) has run; showHome picks STATE_EDIT or STATE_HOME from
     * editMode, so leaving the menu keeps edit mode.
     */
    public int state = STATE_HOME;
    public boolean editMode;
    /**
     * closeOverlays resets it to false each time it runs.
     */
    public boolean overlayVisible;

    private AppWidgetHost appWidgetHost;
    private AppWidgetManager appWidgetManager;
    /** The widget waiting for the user's bind permission, and where it goes. */
    private int pendingWidgetId = -1;
    /**
     * Kept next to pendingWidgetId because the bind screen's result does not say where the widget
     * should go.
     */
    private boolean pendingToSlideMenu;

    /** Makes a window draw under the status and navigation bars, with both hidden. */
    public static void fullScreen(View view) {
        // The LAYOUT flags let content draw under both bars, FULLSCREEN and HIDE_NAVIGATION hide
        // them, and IMMERSIVE_STICKY lets a swipe show them for a moment before they hide again;
        // updateSystemUi applies this again on resume and on each menu change.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so screens started from the calls below can already reach this activity.
        instance = this;
        orientation = getResources().getConfiguration().orientation;
        appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetHost = new AppWidgetHost(getApplicationContext(), HOST_ID);
        binding = HomeScreenBinding.inflate(getLayoutInflater());
        content = binding.getRoot();
        setContentView(content);
        updateSystemUi();
        // The menu is initialized before showHome(false) moves it off-screen; before the first
        // layout the content width is 0, so showHome falls back to the display width.
        binding.slideMenu.initialize();
        showHome(false);
        // The status bar, the overlays and the battery widgets follow the system from here on.
        Application.getInstance().registerReceivers();
        OverlayService.startServiceExt(this, null);
        // Registered last: from here on callbacks may arrive on worker threads at any time and
        // need binding to be ready.
        AppManager.getInstance(this).setListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Hosted widgets get updates only between startListening and stopListening in onStop;
            // a failure is logged so the activity still starts.
            appWidgetHost.startListening();
        } catch (Exception e) {
            Logger.error("startListening", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSystemUi();
        Application.getInstance().refreshStatus();
        WeatherUpdater.refreshWeather(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            appWidgetHost.stopListening();
        } catch (Exception e) {
            Logger.error("stopListening", e);
        }
    }

    @Override
    protected void onDestroy() {
        // A newer Home may already have replaced instance; only the current one clears the static
        // field and the app-list listener.
        if (instance == this) {
            AppManager.getInstance(this).setListener(null);
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Overlays close first, then edit mode ends, then the menu slides away; on the idle
        // desktop nothing happens, and since super is not called the activity is never finished by
        // Back.
        if (!closeOverlays()) {
            if (editMode) {
                setEditMode(false);
            } else if (state == STATE_SLIDE_MENU) {
                showHome(true);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pressing Home while Home is shown returns to the first desktop page.
        closeOverlays();
        setEditMode(false);
        showHome(true);
        // Called after showHome, so the desktop comes back on its first page even when the menu
        // was open.
        binding.desktop.setCurrentPage(0, true);
    }

    public void updateSystemUi() {
        fullScreen(getWindow().getDecorView());
    }

    /** Rebuilds desktop and dock from the database. UI thread. */
    public void reloadHome() {
        binding.desktop.reload(false);
        binding.dock.reload();
    }

    // ---------------------------------------------------------------- slide menu and overlays

    /** Slides the menu away to the left and shows the desktop. */
    public void showHome(boolean animate) {
        // Before layout the content width is 0; then the display width is used, so on a 1080 px
        // screen the menu sits at translationX -1080.
        float width = content.getWidth() > 0 ? content.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Stops a running slide first, so a quick open and close ends at the new target rather
        // than the old one.
        binding.slideMenu.animate().cancel();
        if (animate) {
            binding.slideMenu.animate().translationX(-width).setDuration(250).start();
        } else {
            binding.slideMenu.setTranslationX(-width);
        }
        // A menu opened during edit mode returns to STATE_EDIT, not STATE_HOME.
        state = editMode ? STATE_EDIT : STATE_HOME;
        binding.slideMenu.clearSearch();
        // Reapplies the hidden system bars after the menu change.
        updateSystemUi();
    }

    /** Slides the menu in over the desktop from the left. */
    public void showSlideMenu(boolean animate) {
        // Overlays close before the menu slides in, so none stays over it.
        closeOverlays();
        binding.slideMenu.animate().cancel();
        if (animate) {
            binding.slideMenu.animate().translationX(0).setDuration(250).start();
        } else {
            binding.slideMenu.setTranslationX(0);
        }
        // The menu loads when it comes in; a release on the open menu calls this again.
        if (state != STATE_SLIDE_MENU) binding.slideMenu.refresh();
        state = STATE_SLIDE_MENU;
        updateSystemUi();
    }

    /** A touch on the slide menu: it becomes the active page, and open overlays close. */
    public void onSlideMenuTouched() {
        closeOverlays();
        // Only the state changes; the menu's position is left as it is.
        state = STATE_SLIDE_MENU;
    }

    /** Closes the open folder, app library and tutorial; true when something was closed. */
    public boolean closeOverlays() {
        // The |= does not short-circuit, so the app library is dismissed even when a folder was
        // just closed.
        boolean closed = binding.groupPopupView.dismiss();
        closed |= binding.appLibrary.dismiss();
        if (binding.tutorialView.getVisibility() == View.VISIBLE) {
            binding.tutorialView.setVisibility(View.GONE);
            closed = true;
        }
        overlayVisible = false;
        return closed;
    }

    /** Shows the tutorial of this id once; it is remembered when the user dismisses it. */
    public void showTutorial(String tutorialId) {
        // Returns at once when the tutorial of this id has been seen.
        if (!AppPreferences.getInstance().isFirstTimeFor(tutorialId)) {
            return;
        }
        // A 48 dp square centred on the content; on 1080x1920 px with 48 dp = 144 px, pos is (468,
        // 888).
        int s = DisplayUtils.dpToPx(this, 48);
        int[] size = {s, s};
        int[] pos = {content.getWidth() / 2 - s / 2, content.getHeight() / 2 - s / 2};
        binding.tutorialView.setVisibility(View.VISIBLE);
        binding.tutorialView.show(getDrawable(R.drawable.ic_tutorial_add), getString(R.string.tutorial_sm_add),
                tutorialId, size, pos, null);
    }

    /** The lock screen's home button: bring the desktop to the front. */
    public void openFromLockScreen() {
        closeOverlays();
        showHome(false);
        Intent intent = new Intent(this, Home.class);
        // REORDER_TO_FRONT brings a running Home forward instead of stacking a new one; NEW_TASK
        // is needed when the call comes from outside an activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /** The notification centre slid away: the home screen is in view again. */
    public void onLockScreenClosed() {
        updateSystemUi();
        binding.homeRotation.onScreenOn();
    }

    // ---------------------------------------------------------------- edit mode

    /** A long press on empty space: edit mode, with remove badges on every item, and the widget picker. */
    public void onLongPress() {
        setEditMode(true);
        // The widget picker opens on top right after edit mode turns on, so the badges show once
        // it closes.
        startActivity(new Intent(this, WidgetChoose.class));
    }

    public void setEditMode(boolean on) {
        // Turning edit mode off resets state only when it was STATE_EDIT, so an open slide menu
        // keeps STATE_SLIDE_MENU.
        editMode = on;
        if (on) {
            state = STATE_EDIT;
        } else if (state == STATE_EDIT) {
            state = STATE_HOME;
        }
        // Every descendant is invalidated, since invalidating a parent alone does not make its
        // children redraw for the new mode.
        invalidateTree(binding.desktop);
        invalidateTree(binding.slideMenu);
    }

    private static void invalidateTree(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                invalidateTree(group.getChildAt(i));
            }
        }
    }

    /** Removes an item's view and deletes the item (and its hosted widget). */
    public void onRemoveItemClick(View view, Item item) {
        // The view goes at once on the UI thread; the database delete follows on a worker.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (item.getType() == Item.Type.WIDGET) {
            // The widget id is freed from the host before the item is deleted, so the provider
            // stops updating it.
            appWidgetHost.deleteAppWidgetId(item.intValue);
        }
        ThreadUtils.execute(() -> DataManager.getInstance().deleteItem(item, true));
    }

    // ---------------------------------------------------------------- widgets

    /** The frame for a hosted app-widget item. */
    public View createWidgetView(Item item) {
        // Null when the id is no longer bound to a provider; the caller then gets no view for the
        // item.
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(item.intValue);
        if (info == null) {
            return null;
        }
        AppWidgetHostView hostView = appWidgetHost.createView(getApplicationContext(), item.intValue, info);
        hostView.setAppWidget(item.intValue, info);
        WidgetContainer container = new WidgetContainer(this, null);
        container.setItem(item);
        container.setLabel(item.getLabel());
        // A long press on a widget only turns on edit mode; unlike onLongPress it does not open
        // the picker.
        container.setOnLongClickListener(v -> { setEditMode(true); return true; });
        container.addView(hostView);
        return container;
    }

    /** Adds an installed provider's widget to the desktop, or to the slide menu. */
    public void addAppWidget(AppWidgetProviderInfo info, boolean toSlideMenu) {
        // A fresh id is allocated first; bindIfAllowed succeeds without asking when the launcher
        // may already bind, otherwise the system bind screen asks and onActivityResult finishes or
        // frees the id.
        int widgetId = appWidgetHost.allocateAppWidgetId();
        if (appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, info.provider)) {
            placeAppWidget(widgetId, toSlideMenu);
        } else {
            pendingWidgetId = widgetId;
            pendingToSlideMenu = toSlideMenu;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider);
            startActivityForResult(intent, REQUEST_BIND_WIDGET);
        }
    }

    /** Adds one of the built-in widgets: the battery, photo and weather ones are our providers. */
    public void addWidget(WidgetConfig.WidgetType type) {
        Class<?> provider = null;
        switch (type) {
            // These types map to provider classes of this app and go through the normal bind path;
            // every other type becomes a WGC item below.
            case Battery22: provider = Battery11Provider.class; break;
            case Photo22: provider = Photo11Provider.class; break;
            case Photo42: provider = Photo21Provider.class; break;
            case Photo44: provider = Photo22Provider.class; break;
            case Weather22: provider = Weather11Provider.class; break;
            case Weather42: provider = Weather21Provider.class; break;
            case Weather44: provider = Weather22Provider.class; break;
            default: break;
        }
        if (provider != null) {
            ComponentName name = new ComponentName(this, provider);
            // The provider must be found among the installed ones; if it is not, nothing is added.
            for (AppWidgetProviderInfo info : appWidgetManager.getInstalledProviders()) {
                if (name.equals(info.provider)) {
                    addAppWidget(info, false);
                    return;
                }
            }
            return;
        }
        // The type's ordinal is stored in intValue, so saved items depend on the order of
        // WidgetType's constants.
        Item item = new Item();
        item.type = Item.Type.WGC;
        item.intValue = type.ordinal();
        item.spanX = type.getWidth();
        item.spanY = type.getHeight();
        placeOnDesktop(item);
    }

    private void placeAppWidget(int widgetId, boolean toSlideMenu) {
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
        Item item = new Item();
        item.type = Item.Type.WIDGET;
        item.intValue = widgetId;
        item.setLabel(info != null ? info.loadLabel(getPackageManager()) : "");
        // At least 1, so the divisions below never divide by zero.
        int cell = Math.max(1, Application.getInstance().cellWidth);
        // Rounds minWidth up to whole cells, clamped to 1..columns: minWidth 250 with a 110 px
        // cell gives (250+109)/110 = 3; an unknown provider gets 2x2.
        item.spanX = info == null ? 2 : Math.max(1, Math.min(binding.desktop.getColumns(), (info.minWidth + cell - 1) / cell));
        item.spanY = info == null ? 2 : Math.max(1, Math.min(binding.desktop.getRows(), (info.minHeight + cell - 1) / cell));
        // Falls back to the desktop when the slide menu has no child to take the item.
        if (toSlideMenu && binding.slideMenu.getSmChild() != null) {
            item.setItemPosition(HideAppConfig.ItemPosition.SlideMenu);
            // Saved before it is added at index 0 of the menu's child.
            DataManager.getInstance().saveItem(item);
            binding.slideMenu.getSmChild().addItem(item, 0);
        } else {
            placeOnDesktop(item);
        }
    }

    /** Puts an item in the first free area of the desktop that fits its span, and saves it. */
    private void placeOnDesktop(Item item) {
        List<LauncherPage> pages = binding.desktop.getPages();
        int columns = binding.desktop.getColumns();
        int rows = binding.desktop.getRows();
        // The page loop has no bound: a page past the last one is treated as empty, so a new page
        // is used; spans must fit the grid, which placeAppWidget's clamping ensures.
        for (int page = 0; ; page++) {
            LauncherPage launcherPage = page < pages.size() ? pages.get(page) : null;
            // Row by row from the top, left to right; a 2x2 item on 4 columns tries px 0, 1 and 2
            // in each row.
            for (int py = 0; py + item.spanY <= rows; py++) {
                for (int px = 0; px + item.spanX <= columns; px++) {
                    if (launcherPage == null || isFree(launcherPage, px, py, item.spanX, item.spanY)) {
                        item.setX(px);
                        item.setY(py);
                        item.setPage(page);
                        item.setItemPosition(HideAppConfig.ItemPosition.Desktop);
                        // Saved before its view is added, then the desktop scrolls to that page.
                        DataManager.getInstance().saveItem(item);
                        binding.desktop.addItemToPage(item, page);
                        binding.desktop.setCurrentPage(page, true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * True only when every cell of the spanX by spanY rectangle at (px, py) is free.
     */
    private static boolean isFree(LauncherPage page, int px, int py, int spanX, int spanY) {
        for (int cy = py; cy < py + spanY; cy++) {
            for (int cx = px; cx < px + spanX; cx++) {
                if (page.isOccupied(cx, cy)) return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored when no bind is pending, so a repeated result cannot place a widget twice.
        if (requestCode == REQUEST_BIND_WIDGET && pendingWidgetId != -1) {
            if (resultCode == RESULT_OK) {
                placeAppWidget(pendingWidgetId, pendingToSlideMenu);
            } else {
                // The unbound id is deleted on refusal so it is not left allocated in the host.
                appWidgetHost.deleteAppWidgetId(pendingWidgetId);
            }
            pendingWidgetId = -1;
        }
    }

    // ---------------------------------------------------------------- permissions asked through Home

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts; an empty array, as after a cancelled request, counts as
        // denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            return;
        }
        if (requestCode == REQUEST_CONTACTS) {
            // The slide menu's search asked for it: show the favourite contacts now.
            binding.slideMenu.refresh();
        } else if (requestCode == REQUEST_CAMERA) {
            // The lock screen's camera button asked for it: open the camera now.
            Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            // Started only when some app handles the intent, as startActivity would otherwise
            // throw.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_LOCATION) {
            // The weather screen asked for it: fetch the weather of the device's place.
            AppPreferences.getInstance().setShowTopBar(true);
            WeatherUpdater.refreshWeather(this);
        }
    }

    // ---------------------------------------------------------------- app list

    @Override
    public void onAppsLoaded() {
        // The first time, every app gets a desktop cell; later the user's layout is kept.
        if (AppPreferences.getInstance().getPageCount() == 0) {
            // A copy: this runs on a worker while package broadcasts change the list.
            for (App app : new ArrayList<App>(AppManager.getInstance(this).getShowApps())) {
                placeIfMissing(app);
            }
        }
        // This runs on a worker, so the views are rebuilt on the UI thread.
        runOnUiThread(this::reloadHome);
    }

    @Override
    public void onAppAdded(App app) {
        placeIfMissing(app);
        runOnUiThread(this::reloadHome);
    }

    /**
     * Gives an app without a desktop item a cell. The loaded and added callbacks run on different
     * workers; one at a time, an app that both see gets one cell, not two.
     */
    private synchronized void placeIfMissing(App app) {
        // The app's launch intent is the key; an app that already has an item keeps its cell.
        if (DataManager.getInstance().findItem(Item.toIntent(app)) == null) {
            Desktop.placeApp(app, binding.desktop.getColumns(), binding.desktop.getRows());
        }
    }

    @Override
    public void onAppRemoved(App app) {
        // The app's desktop item is deleted, if any, before the views are rebuilt.
        Item item = DataManager.getInstance().findItem(Item.toIntent(app));
        if (item != null) {
            DataManager.getInstance().deleteItem(item, true);
        }
        runOnUiThread(this::reloadHome);
    }

    @Override
    public void onPackageRemoved(String packageName) {
        runOnUiThread(this::reloadHome);
    }

    @Override
    public void onAppUpdated(App app) {
        runOnUiThread(this::reloadHome);
    }

    @Override
    public void onShortcutUpdated(ShortcutInfo shortcutInfo) {
        runOnUiThread(this::reloadHome);
    }
}
