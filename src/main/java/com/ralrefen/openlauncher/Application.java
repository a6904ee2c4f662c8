/*
 * Process-wide singleton for the launcher. onCreate installs Picasso and the indexed EventBus,
 * initializes AppManager, registers a package-change receiver and schedules an alarm.
 * registerReceivers runs its body only once and hooks screen, headset, minute-tick, battery and
 * telephony callbacks, most of which hand work to ThreadUtils. Those handlers copy battery,
 * signal, headset and call state into public fields, then push status to the Home status bar and
 * to the OverlayService lock screen, notification center and control center. The class also
 * renders the battery, photo and weather app widgets through RemoteViews. When asked to refresh,
 * it re-adds the matching widget cells on the desktop and slide menu on the UI thread.
 */
package com.ralrefen.openlauncher;

import app.weather.WeatherUpdater;

import db.AppDatabase2;

import settings.DeviceInfoUtils;
import settings.EventBusIndex;
import settings.AppManager;
import settings.AppPreferences;
import settings.HideAppConfig;
import settings.HomeIntentFactory;
import settings.LockScreenLauncher;
import settings.PackageChangeReceiver;
import settings.StateFlags;

import core.AppContext;

import org.greenrobot.eventbus.EventBus;

import theme.ThemeManager;

import com.bumptech.glide.load.MultiTransformation;
import com.squareup.picasso.Picasso;

import android.Manifest;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.receiver.BroadcastReceiverAlarm;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widget.LauncherPage;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huyanh.base.dao.BaseTypeface;

import utils.DisplayUtils;
import utils.Logger;
import util.ThreadUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class Application extends AppContext {
    /**
     * Assigned in onCreate after super.onCreate(); getInstance() returns null to any caller that
     * runs earlier.
     */
    static Application instance;

    public boolean isStarted = false;
    public int signalState = 0;

    /**
     * Grid cell size and padding in pixels, used by updateWidgetPhotos to size photo widget
     * bitmaps; the desktop assigns them when it measures its pages.
     */
    public int cellWidth, cellHeight, paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Created and opened lazily by getDatabase(); stays null until the first call.
     */
    private AppDatabase2 database;
    public Bitmap placeholderBitmap;
    /**
     * Raw EXTRA_LEVEL from the last battery broadcast, or -1 when the extra was missing.
     * updateBatteryWidget renders it as "<level>%" and picks the battery icon from it.
     */
    public int batteryLevel;
    /**
     * True when the broadcast status is either CHARGING or FULL, so a full battery on the charger
     * still shows the bolt.
     */
    public boolean isCharging;

    /**
     * Guards registerReceivers so the receivers and the phone listener are registered at most once
     * per process.
     */
    private boolean receiversRegistered = false;

    /**
     * Set by the phone listener on OFFHOOK or RINGING, but only when a lock screen exists; cleared
     * on IDLE. The screen-off branch checks it so no lock screen is added during a call.
     */
    public boolean isInCall = false;

    /**
     * Handles screen on/off, headset plug and the per-minute time tick. It is registered in
     * registerReceivers and is also driven directly by refreshStatus.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        // Runs from the ThreadUtils task posted by onReceive. It branches only on the action
        // string, which onReceive has already checked for null.
        private void handleIntent(Intent intent, Context context) {
            switch (intent.getAction()) {
                // Package add and remove actions return at once here; the PackageChangeReceiver
                // registered in onCreate is the one that handles them.
                case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                case Intent.ACTION_PACKAGE_ADDED:
                    return;
                case Intent.ACTION_HEADSET_PLUG:
                    try {
                        // The "state" extra falls back to -1 when absent. The value is kept in
                        // headsetState for the status bar's updateHeadset to read.
                        headsetState = intent.getIntExtra("state", -1);
                        if (Home.instance != null) {
                            Home.instance.binding.statusBar.updateHeadset();
                        }
                    } catch (Exception e) {
                        Logger.error("ACTION_HEADSET_PLUG", e);
                    }
                    return;
                // Fires once a minute from the system, and on demand through refreshStatus. It
                // recomputes connectivity, airplane mode, Bluetooth and GPS, then pushes them to
                // every visible surface.
                case Intent.ACTION_TIME_TICK:
                    try {
                        String time = AppPreferences.getInstance().getCurrentTime();
                        // Network type codes passed to the status views: -1 means no data link, 0
                        // means Wi-Fi and 1 means mobile. This local signalLevel shadows the
                        // signalLevel field, so it stays 0 unless Wi-Fi sets it.
                        int mobileNetworkType = -1;
                        int signalLevel = 0;
                        String networkOperatorName = "";

                        // Wi-Fi is tested first, so when both links are up the tick reports Wi-Fi
                        // and the operator name stays empty.
                        if (isWifiConnected()) {
                            mobileNetworkType = 0;

                            WifiManager wifiManager = (WifiManager) getInstance().getApplicationContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            // getRssi returns the received signal strength in dBm, whatever the
                            // variable name says. calculateSignalLevel with 4 levels maps it onto
                            // 0..3, with stronger signals giving higher levels.
                            int linkSpeed = wifiManager.getConnectionInfo().getRssi();
                            signalLevel = WifiManager.calculateSignalLevel(linkSpeed, 4);
                        } else if(isMobileConnected()) {
                            // In the mobile branch only the operator name and type code are set;
                            // the local signal level passed on stays 0.
                            networkOperatorName = DeviceInfoUtils.getNetworkOperatorName(getInstance().getApplicationContext());
                            mobileNetworkType = 1;
                        }

                        // Airplane mode
                        boolean isAirplaneModeOn;
                        // A stored value of 1 means airplane mode is on. The third argument is the
                        // fallback used when the setting is absent, and in that case the mode
                        // reads as on.
                        isAirplaneModeOn = Settings.Global.getInt(getInstance().getApplicationContext().getContentResolver(),
                                Settings.Global.AIRPLANE_MODE_ON, 1) == 1;

                        // Bluetooth
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        boolean isBluetoothEnabled = false;
                        if (bluetoothAdapter != null)
                            isBluetoothEnabled = bluetoothAdapter.isEnabled();

                        // GPS
                        if(Home.instance != null && Home.instance.binding != null) {
                            final LocationManager locationManager = (LocationManager) getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                            boolean gpsEnabled = false;
                            // isProviderEnabled can throw, for example when the provider is
                            // unknown; any exception leaves gpsEnabled false.
                            try {
                                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            } catch (Exception ignored) {
                            }

                            Home.instance.binding.statusBar.updateStatus(time, mobileNetworkType, networkOperatorName, signalLevel, gpsEnabled, isBluetoothEnabled, isAirplaneModeOn);
                            Home.instance.binding.statusBar.updateBattery();
                        }

                        // Read once per tick and shared by the lock screen and the notification
                        // center.
                        String dateText  = AppPreferences.getInstance().getDateText();
                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.lockScreen != null) {
                                // A visible lock screen gets the new time and status. When the
                                // lock screen object exists but is hidden,
                                // LockScreenLauncher.launch is called instead on every tick.
                                if (OverlayService.overlayService.lockScreen.getVisibility() == View.VISIBLE) {
                                    OverlayService.overlayService.lockScreen.updateStatus(time, dateText, mobileNetworkType, signalLevel, networkOperatorName, isBluetoothEnabled, isAirplaneModeOn);
                                } else {
                                    LockScreenLauncher.launch(getInstance());
                                }
                            }

                            // The notification center and control center are refreshed only while
                            // the screen is on. The control center is refreshed only when it is
                            // visible.
                            if (OverlayService.isScreenOn(getInstance().getApplicationContext())) {
                                if (OverlayService.overlayService.notificationCenter != null) {
                                    OverlayService.overlayService.notificationCenter.updateStatusAsync(time, dateText, mobileNetworkType, signalLevel, networkOperatorName, isBluetoothEnabled, isAirplaneModeOn);
                                }
                                if (OverlayService.overlayService.controlCenter != null) {
                                    if (OverlayService.overlayService.controlCenter.getVisibility() == View.VISIBLE) {
                                        OverlayService.overlayService.controlCenter.updateNetwork(mobileNetworkType, networkOperatorName, signalLevel, isAirplaneModeOn);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("tik tak overlay service", e);
                    }

                    return;
                // With the filter from registerReceivers, only SCREEN_ON and SCREEN_OFF reach this
                // branch. Both set StateFlags.screenChanged before the specific handling.
                default:
                    StateFlags.screenChanged = true;
                    Logger.log("action on/off: " + intent.getAction());
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

                        // isInCall comes from the phone listener; adding the lock screen during a
                        // call would cover the call UI.
                        if (Application.getInstance().isInCall) {
                            Logger.log("đang có cuộc gọi đến, không add LockScreen");
                            return;
                        }

                        // The same skip applies when the notification service instance reports its
                        // coCuocGoiDenOTT flag.
                        if (NotificationServiceCustom.myService != null) {
                            if (NotificationServiceCustom.myService.coCuocGoiDenOTT) {
                                Logger.log("đang có cuộc gọi đến OTT, không add LockScreen");
                                return;
                            }
                        }

                        if (OverlayService.overlayService != null) {
                            // The lock screen is added on screen-off only when the
                            // isShowDockLabels preference is on. Right after adding it, the
                            // keyguard's locked state is written through setShowTutorial.
                            if (AppPreferences.getInstance().isShowDockLabels()) {
                                OverlayService.overlayService.addLockScreen();

                                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                                AppPreferences.getInstance().setShowTutorial(keyguardManager.isKeyguardLocked());
                            }
                        }
                    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        // the screen has just been turned on

                        if (Home.instance != null && Home.instance.content != null) {
                            Home.instance.binding.homeRotation.onScreenOn();
                        }

                        if (OverlayService.overlayService != null) {
                            // Lets the lock screen react to the screen turning on, independent of
                            // the Home activity.
                            if (OverlayService.overlayService.lockScreen != null) {
                                OverlayService.overlayService.lockScreen.onScreenOn();
                            }
                        }
                    }
                    return;
            }
        }
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Without this check, a null intent or action would throw inside the switch on the
            // worker thread.
            if (intent != null && intent.getAction() != null) {
                // The real work is deferred through ThreadUtils.execute, so onReceive returns at
                // once and the handler runs later with the captured intent and context.
                ThreadUtils.execute(() -> handleIntent(intent, context));
            }
        }
    };

    /**
     * Receives ACTION_BATTERY_CHANGED and forwards it to updateBattery through ThreadUtils.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        private void handleIntent(Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                updateBattery(intent);
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null && intent.getAction() != null) {
                ThreadUtils.execute(() -> handleIntent(intent));
            }
        }
    };

    /**
     * Returns true as soon as IconPackManager reports a custom icon pack. Otherwise it returns
     * true only when the stored icon pack id is 0.
     */
    public boolean isDefaultIconStyle() {
        boolean customIconPack = IconPackManager.get().customIconPack();
        if (customIconPack) {
            return true;
        }
        return AppPreferences.getInstance().getIconPackId() == 0;
    }

    /**
     * Feeds the sticky battery intent returned by registerReceiver into updateBattery, so battery
     * fields are filled before the first real broadcast.
     */
    private void dispatchBatteryIntent(Intent intent) {
        updateBattery(intent);
    }

    /**
     * Calls each BaseTypeface getter once, from a ThreadUtils task started in onCreate. The
     * returned values are discarded, so only the side effects of these calls matter.
     */
    private static void preloadTypefaces() {
        BaseTypeface.getBold();
        BaseTypeface.getItalic();
        BaseTypeface.getMedium();
        BaseTypeface.getRegular();
        BaseTypeface.getThin();
    }

    /**
     * For every WidgetContainer whose item id appears in the list, removes the cell and adds the
     * same Item back so its view is rebuilt. It touches views, so refreshWidgets posts it to the
     * UI thread. Each section has its own catch, so a failure on the desktop still lets the slide
     * menu be processed.
     */
    private static void removeWidgetViews(ArrayList widgetIdsNeedUpdate) {
        try {
            Desktop desktop = Home.instance.binding.desktop;
            // Throws if Home.instance is null; the catch below swallows that and skips the desktop
            // pass.
            for (LauncherPage launcherPage : desktop.getPages()) {
                View[] allCells = launcherPage.getAllCells();
                int length = allCells.length;
                int i = 0;
                while (i < length) {
                    View cell = allCells[i];
                    if (cell instanceof WidgetContainer) {
                        Item item = ((WidgetContainer) cell).getItem();
                        int appWidgetId = item.intValue;
                        // The list holds boxed Integers, and contains() autoboxes appWidgetId, so
                        // matching is by value.
                        if (widgetIdsNeedUpdate.contains(appWidgetId)) {
                            launcherPage.removeView(cell);
                            // The item goes back onto the page it came from, using that page's
                            // index in getPages().
                            desktop.addItemToPage(item, desktop.getPages().indexOf(launcherPage));
                        }
                    }
                    i++;
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // Slide-menu widgets are matched the same way but re-added with addItem(item, 0).
            for (View cell : Home.instance.binding.slideMenu.getSmChild().getAllCells()) {
                if (cell instanceof WidgetContainer) {
                    Item item = ((WidgetContainer) cell).getItem();
                    int appWidgetId = item.intValue;
                    if (widgetIdsNeedUpdate.contains(appWidgetId)) {
                        Home.instance.binding.slideMenu.getSmChild().removeView(cell);
                        Home.instance.binding.slideMenu.getSmChild().addItem(item, 0);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Collects placed widget items by id and resolves the target ids. It then queries the newest
     * gallery image once and handles each widget in turn. For each one it computes a pixel size,
     * pushes a layout whose click opens the photo, and starts an async bitmap load into
     * PhotoWidgetTarget. With refresh set, it finally rebuilds the matching host views.
     */
    private void updateWidgetPhotos(int[] widgetIds, boolean refresh) {
        // Keyed by item.intValue, the app widget id. Desktop cells are added first and slide-menu
        // cells second, so a duplicate id ends up mapped to the slide-menu item.
        HashMap<Integer, Item> itemPhoto = new HashMap<>();
        try {
            if (Home.instance != null) {
                for (LauncherPage launcherPage : Home.instance.binding.desktop.getPages()) {
                    View[] allCells = launcherPage.getAllCells();
                    for (View cell : allCells) {
                        if (cell instanceof WidgetContainer) {
                            Item item = ((WidgetContainer) cell).getItem();
                            itemPhoto.put(item.intValue, item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos 0", e);
        }

        try {
            if (Home.instance != null) {
                if (Home.instance.binding.slideMenu.getSmChild() != null) {
                    View[] allCells = Home.instance.binding.slideMenu.getSmChild().getAllCells();
                    for (View cell : allCells) {
                        if (cell instanceof WidgetContainer) {
                            Item item = ((WidgetContainer) cell).getItem();
                            itemPhoto.put(item.intValue, item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos 1", e);
        }

        int widgetId;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Application.this);
        ArrayList widgetIdsNeedUpdate = new ArrayList();
        try {
            // A null array means every photo widget bound to the three Photo providers. Otherwise
            // only the given ids are processed, even ones not bound to a photo provider.
            if (widgetIds == null) {
                for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo11Provider.class))) {
                    widgetIdsNeedUpdate.add(id);
                }
                for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo21Provider.class))) {
                    widgetIdsNeedUpdate.add(id);
                }
                for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo22Provider.class))) {
                    widgetIdsNeedUpdate.add(id);
                }
            } else {
                for (int id : widgetIds) {
                    widgetIdsNeedUpdate.add(id);
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos widgetIdsNeedUpdate", e);
        }

        // query the latest image only once for all widgets
        Uri latestImageUri = null;
        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
            };
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorting by DATE_ADDED descending puts the newest image first, so only the first row
            // is read.
            Cursor cursor = getContentResolver().query(
                    collection,
                    projection,
                    "",
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
            );
            if (cursor != null) {
                // moveToFirst returns false on an empty result, which leaves latestImageUri null.
                if (cursor.moveToFirst()) {
                    int imageIDIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    long imageID = cursor.getLong(imageIDIndex);
                    latestImageUri = ContentUris.withAppendedId(collection, imageID);
                }

                cursor.close();
            }
        } catch (Exception ignored) {
        }

        try {
            Iterator it = widgetIdsNeedUpdate.iterator();
            while (it.hasNext()) {
                widgetId = ((Integer) it.next()).intValue();

                AppWidgetProviderInfo awpi = appWidgetManager.getAppWidgetInfo(widgetId);
                // getAppWidgetInfo returns null for an id that is no longer bound, and such ids
                // are skipped.
                if (awpi == null) {
                    continue;
                }

                Uri shortcutPhotoUri = null;
                ComponentName provider = awpi.provider;
                int minWidth = 0;
                int minHeight = 0;
                try {
                    // These locals are spans in grid cells and shadow the pixel fields of the same
                    // names. The defaults by provider are 2x2 for Photo11, 4x2 for Photo21 and 4x4
                    // otherwise. The placed Item's spanX and spanY replace them when the widget is
                    // on a page.
                    int cellWidth;
                    int cellHeight;
                    if (provider.getClassName().equals(Photo11Provider.class.getName())) {
                        cellWidth = 2;
                        cellHeight = 2;
                    } else if (provider.getClassName().equals(Photo21Provider.class.getName())) {
                        cellWidth = 4;
                        cellHeight = 2;
                    } else {
                        cellWidth = 4;
                        cellHeight = 4;
                    }

                    Item item = itemPhoto.get(widgetId);
                    if (item != null) {
                        cellWidth = item.spanX;
                        cellHeight = item.spanY;
                    }

                    // Width in pixels is span times cell width minus left and right padding. For
                    // example, span 2 with a 200 px cell and 16 px padding on each side gives 400
                    // - 32 = 368.
                    int width = cellWidth * Application.getInstance().cellWidth;
                    minWidth = width - Application.getInstance().paddingLeft - Application.getInstance().paddingRight;
                    if (item != null && item.getItemPosition() == HideAppConfig.ItemPosition.SlideMenu) {
                        // In the slide menu each cell row loses a quarter of the top and bottom
                        // padding, and the total then loses half of each. For example, span 2, a
                        // 240 px cell and 16 px padding give 2*(240-4-4)=464, then 464-8-8=448.
                        int height = cellHeight * (Application.getInstance().cellHeight - Application.getInstance().paddingTop / 4 - Application.getInstance().paddingBottom / 4);
                        minHeight = height - Application.getInstance().paddingTop / 2 - Application.getInstance().paddingBottom / 2;
                    } else {
                        int height = cellHeight * Application.getInstance().cellHeight;
                        minHeight = height - Application.getInstance().paddingTop - Application.getInstance().paddingBottom;
                    }

                    // Square spans force minHeight to equal minWidth, so 2x2 and 4x4 widgets get a
                    // square bitmap.
                    if (cellWidth == cellHeight) {
                        minHeight = minWidth;
                    }
                } catch (Exception e) {
                    Logger.error("widget gen w h", e);
                    minWidth = awpi.minWidth - Application.getInstance().paddingLeft - Application.getInstance().paddingRight;
                    minHeight = awpi.minHeight - Application.getInstance().paddingTop - Application.getInstance().paddingBottom;
                }

                Item item = itemPhoto.get(widgetId);
                if (item != null) {
                    // The value stored per widget id is used as a MediaStore image id; -1 means no
                    // photo has been chosen.
                    long shortcutImage = AppPreferences.getInstance().getItemTime(item.intValue);
                    if (shortcutImage != -1) {
                        shortcutPhotoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shortcutImage);
                    }
                }

                String widget_package = Application.getInstance().getPackageName();
                RemoteViews views = new RemoteViews(widget_package, R.layout.widget_photo1);

                Intent intentWeather = new Intent(Intent.ACTION_VIEW);
                // Tapping opens the chosen photo, or else the newest gallery image, through
                // ACTION_VIEW with an image type.
                intentWeather.setDataAndType(shortcutPhotoUri != null ? shortcutPhotoUri : latestImageUri, "image/*");
                PendingIntent pIWeather = PendingIntent.getActivity(Application.getInstance(), 1102, intentWeather, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pIWeather != null) {
                    views.setOnClickPendingIntent(R.id.bgWidget, pIWeather);
                }

                // This full update installs the click handler first. The bitmap arrives later
                // through a partial update that leaves this click in place.
                appWidgetManager.updateAppWidget(widgetId, views);

                Bitmap glideData = null;
                // When no photo id is saved, the getPageTitle value decides the source. A
                // "theme_data:" prefix loads a bitmap from IconPackManager under the rest of the
                // name, and any other non-empty value is parsed as a Uri.
                if (item != null && shortcutPhotoUri == null) {
                    String dataIcon = AppPreferences.getInstance().getPageTitle(item.intValue);
                    if (dataIcon.contains("theme_data:")) {
                        dataIcon = dataIcon.replace("theme_data:", "");
                        glideData = IconPackManager.get().getBitmap(dataIcon);
                    } else {
                        if (!TextUtils.isEmpty(dataIcon)) {
                            shortcutPhotoUri = Uri.parse(dataIcon);
                        }
                    }
                }

                final Uri itemUri = shortcutPhotoUri;
                final Uri finalLatestImageUri = latestImageUri;

                RequestBuilder builder;
                // Sources in priority order are the icon-pack bitmap (no transform), the built-in
                // preview drawable when no Uri exists, and otherwise the item Uri or the newest
                // image. The last two are center-cropped with 20 dp rounded corners. Every load is
                // sized to minWidth by minHeight.
                if (glideData != null) {
                    builder = (RequestBuilder) Glide.with(Application.getInstance())
                            .asBitmap()
                            .load(glideData)
                            .override(minWidth, minHeight);
                } else if (itemUri == null && finalLatestImageUri == null) {
                    builder = (RequestBuilder) Glide.with(Application.getInstance()).asBitmap()
                            .load(R.drawable.bg_preview_widget)
                            .override(minWidth, minHeight);
                    builder = (RequestBuilder) builder.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(Application.getInstance(), 20))));
                } else {
                    builder = (RequestBuilder) Glide.with(Application.getInstance()).asBitmap()
                            .load(itemUri != null ? itemUri : finalLatestImageUri)
                            .override(minWidth, minHeight);
                    builder = (RequestBuilder) builder.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(Application.getInstance(), 20))));
                }

                // The load completes asynchronously; PhotoWidgetTarget pushes the bitmap into the
                // widget once it is ready.
                builder.into(new PhotoWidgetTarget(this, appWidgetManager, widgetId));
            }
        } catch (Exception e) {
        }

        // Refresh runs after all loads are started, not after they finish.
        if (refresh)
            refreshWidgets(widgetIdsNeedUpdate);
    }

    /**
     * Reads level and status from the broadcast, with -1 for any missing extra. A null intent
     * throws here and is logged, and the old values are kept. It then notifies the overlays and
     * the status bar and re-renders every battery widget.
     */
    private void updateBattery(Intent intent) {
        try {
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        } catch (Exception e) {
            Logger.error("broadcastReceiver", e);
        }

        // The lock screen and control center reread the battery fields. The notification center
        // gets scheduleWallpaperRefresh instead.
        if (OverlayService.overlayService != null) {
            if (OverlayService.overlayService.lockScreen != null) {
                OverlayService.overlayService.lockScreen.updateBattery();
            }

            if (OverlayService.overlayService.notificationCenter != null) {
                OverlayService.overlayService.notificationCenter.scheduleWallpaperRefresh();
            }

            if (OverlayService.overlayService.controlCenter != null) {
                OverlayService.overlayService.controlCenter.updateBattery();
            }
        }

        if(Home.instance != null) {
            if (Home.instance.binding != null) {
                Home.instance.binding.statusBar.updateBattery();
            }
        }

        // A null id array means all battery widgets; false skips rebuilding their host views.
        updateBatteryWidgets(null, false);
    }

    /**
     * Does nothing for a null or empty list, or when Home is not running. Otherwise it posts
     * removeWidgetViews to the Home UI thread.
     */
    private void refreshWidgets(ArrayList widgetIdsNeedUpdate) {
        if (widgetIdsNeedUpdate != null) {
            if (widgetIdsNeedUpdate.size() > 0) {
                if (Home.instance != null) {
                    Home.instance.runOnUiThread(() -> removeWidgetViews(widgetIdsNeedUpdate));
                }
            }
        }
    }

    /**
     * Renders one battery widget from the current batteryLevel and isCharging fields, so
     * updateBattery must have run first for the values to be current. The layout depends on the
     * provider: Battery11 gets widget_battery1, Battery21 gets widget_battery2 and any other gets
     * widget_battery3. An unbound id makes awpi null, and that exception is swallowed.
     */
    private void updateBatteryWidget(AppWidgetManager manager, int widgetId) {
        try {
            AppWidgetProviderInfo awpi = manager.getAppWidgetInfo(widgetId);

            int layout;
            ComponentName provider = awpi.provider;
            if (provider.getClassName().equals(Battery11Provider.class.getName())) {
                layout = R.layout.widget_battery1;
            } else if (provider.getClassName().equals(Battery21Provider.class.getName())) {
                layout = R.layout.widget_battery2;
            } else {
                layout = R.layout.widget_battery3;
            }

            String widget_package = Application.getInstance().getPackageName();
            RemoteViews views = new RemoteViews(widget_package, layout);
            views.setViewVisibility(R.id.ivBolt, isCharging ? View.VISIBLE : View.GONE);
            views.setTextViewText(R.id.tvPercent, batteryLevel + "%");
            views.setImageViewResource(R.id.ivBattery, DeviceInfoUtils.getBatteryIcon(batteryLevel, true));

            // Night mode swaps the border drawable and tints the percent text and icons with the
            // night content color.
            if (AppPreferences.getInstance().isWidgetNightMode()) {
                views.setInt(R.id.border, "setBackgroundResource", R.drawable.border_widget_battery_night_mode);
                views.setTextColor(R.id.tvPercent, ContextCompat.getColor(this, R.color.widget_content_night_mode));
                views.setInt(2131364259, "setColorFilter", ContextCompat.getColor(this, R.color.widget_content_night_mode));
                views.setInt(R.id.ivBolt, "setColorFilter", ContextCompat.getColor(this, R.color.widget_content_night_mode));
            }

            // The click is attached only when some activity resolves the power usage summary
            // intent; otherwise the widget has no click action.
            Intent intentWeather = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            intentWeather.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intentWeather.resolveActivity(Application.getInstance().getPackageManager()) != null) {
                PendingIntent pIWeather = PendingIntent.getActivity(Application.getInstance(), 1101, intentWeather, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pIWeather != null) {
                    views.setOnClickPendingIntent(R.id.border, pIWeather);
                }
            }

            manager.updateAppWidget(widgetId, views);
        } catch (Exception ignored) {
        }
    }

    /**
     * Null until onCreate has run; see instance.
     */
    public static Application getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // ThemeManager is initialized here, before onCreate, once the base context is attached.
        super.attachBaseContext(base);
        ThemeManager.init(this);
    }

    @Override
    public void onCreate() {
        startTime = System.currentTimeMillis();

        super.onCreate();
        // Any code run inside super.onCreate() that calls getInstance() still sees null.
        instance = this;
        // Picasso.get() needs the library's PicassoProvider, which no merged manifest registers.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());

        // installDefaultEventBus throws if a default EventBus already exists. That failure is
        // logged and startup continues.
        try {
            EventBus.builder()
                    .addIndex(new EventBusIndex())
                    .installDefaultEventBus();
        } catch (Exception e) {
            Logger.error("installDefaultEventBus", e);
        }

        // The listener is cleared before init() is called.
        AppManager.getInstance(this).setListener(null);
        AppManager.getInstance(this).init();

        try {
            IntentFilter filter = new IntentFilter();
            // Package broadcasts carry a package: data Uri, so without this data scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
            registerReceiver(new PackageChangeReceiver(), filter);
        } catch (Exception e) {
            Logger.error("registerReceiver 1", e);
        }
        BroadcastReceiverAlarm.scheduleAlarmInBackground(this);

        // Typefaces are loaded from a ThreadUtils task so onCreate does not wait for them.
        ThreadUtils.execute(() -> {
            preloadTypefaces();
        });

        logTime("done Application");
    }

    /**
     * A null array means every widget bound to the three Battery providers. Each id is rendered on
     * the caller's thread with the current battery fields, and with refresh set the host views are
     * rebuilt afterwards.
     */
    public void updateBatteryWidgets(int[] widgetIds, boolean refresh) {
        Context context = Application.getInstance().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ArrayList widgetIdsNeedUpdate = new ArrayList();
        try {
            if (widgetIds == null) {
                for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery11Provider.class))) {
                    widgetIdsNeedUpdate.add(id);
                }
                for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery21Provider.class))) {
                    widgetIdsNeedUpdate.add(id);
                }
                for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery22Provider.class))) {
                    widgetIdsNeedUpdate.add(id);
                }
            } else {
                for (int id : widgetIds) {
                    widgetIdsNeedUpdate.add(id);
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetBatteries widgetIdsNeedUpdate", e);
        }

        for (Iterator it = widgetIdsNeedUpdate.iterator(); it.hasNext(); ) {
            int widgetId = ((Integer) it.next()).intValue();
            updateBatteryWidget(appWidgetManager, widgetId);
        }

        if (refresh)
            refreshWidgets(widgetIdsNeedUpdate);
    }

    /**
     * Wraps updateWidgetPhotos in a ThreadUtils task, since it queries MediaStore and starts image
     * loads, and returns at once.
     */
    public void updatePhotoWidgets(int[] widgetIds, boolean refresh) {
        ThreadUtils.execute(() -> {
            updateWidgetPhotos(widgetIds, refresh);
        });
    }

    /**
     * Renders every weather widget of each size with refresh off. Each size reloads the cached
     * weather data itself.
     */
    public void updateWeatherWidgets() {
        Context context = Application.getInstance().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        updateSmallWeatherWidgets(appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather11Provider.class)), false);
        updateMediumWeatherWidgets(appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather21Provider.class)), false);
        updateLargeWeatherWidgets(appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather22Provider.class)), false);
    }

    /**
     * Loads the current weather under key "1" once and shares it across all given ids. A null
     * result switches each widget to the not-found view with the default text. Every id is added
     * to the refresh list, even when its render throws.
     */
    public void updateSmallWeatherWidgets(int[] widgetIds, boolean refresh) {
        Context context = Application.getInstance().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        WeatherData.CurrentData mData = WeatherUpdater.loadCurrentData(Application.this, "1");

        ArrayList widgetIdsNeedUpdate = new ArrayList();
        for (int widgetId : widgetIds) {
            widgetIdsNeedUpdate.add(widgetId);
            try {
                String widget_package = Application.getInstance().getPackageName();
                RemoteViews views = new RemoteViews(widget_package, R.layout.widget_weather1);

                if (mData == null) {
                    views.setViewVisibility(R.id.notFoundLocation, View.VISIBLE);
                    views.setTextViewText(R.id.tvWTemp, Application.getInstance().getLocalizedContext().getString(R.string.mac_dinh_w1));
                    views.setViewVisibility(R.id.layoutWidget, View.GONE);
                } else {
                    views.setViewVisibility(R.id.notFoundLocation, View.GONE);
                    views.setViewVisibility(R.id.layoutWidget, View.VISIBLE);

                    views.setTextViewText(R.id.tvCity, mData.getName());
                    views.setTextViewText(R.id.tvWTemp, mData.getMain().getTemp() + "°");
                    views.setImageViewResource(R.id.icon, mData.getWeather().get(0).getIcon());
                    // The background resource goes to the view id used below as the click target.
                    views.setInt(2131364266, "setBackgroundResource", mData.getWeather().get(0).getBG());

                    try {
                        // Capitalizes only the first letter of the description. An empty
                        // description throws on substring, and that is logged, leaving the
                        // description text unset.
                        String des = mData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + mData.getWeather().get(0).getDescription().substring(1);
                        views.setTextViewText(R.id.tvDescription, des);
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers11 0", e);
                    }

                    // Range text takes the form "H:<max>° L:<min>°"; for example, a max of 31 and
                    // a min of 24 give "H:31° L:24°".
                    views.setTextViewText(R.id.tvRange, "H:" + mData.getMain().getTemp_max() + "°" + " L:" + mData.getMain().getTemp_min() + "°");
                }

                Intent intent = new Intent(Application.getInstance(), WeatherActivity.class);
                // Each widget size uses its own request code (1103, 1104 or 1105), so their
                // PendingIntents stay separate.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pIWeather = PendingIntent.getActivity(Application.getInstance(), 1103, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pIWeather != null) {
                    views.setOnClickPendingIntent(2131364266, pIWeather);
                }

                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers11", e);
            }
        }

        if (refresh)
            refreshWidgets(widgetIdsNeedUpdate);
    }

    /**
     * Same as the small widget but also needs the forecast; if either the current data or the
     * forecast is missing, the not-found view is shown. It adds six hourly slots taken from the
     * forecast.
     */
    public void updateMediumWeatherWidgets(int[] widgetIds, boolean refresh) {
        Context context = Application.getInstance().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        WeatherData.CurrentData mData = WeatherUpdater.loadCurrentData(Application.this, "1");
        WeatherData.Forecast mForecast = WeatherUpdater.loadForecast(Application.this, "1");

        ArrayList widgetIdsNeedUpdate = new ArrayList();
        for (int widgetId : widgetIds) {
            widgetIdsNeedUpdate.add(widgetId);
            try {
                String widget_package = Application.getInstance().getPackageName();
                RemoteViews views = new RemoteViews(widget_package, R.layout.widget_weather2);

                if (mData == null || mForecast == null) {
                    views.setViewVisibility(R.id.notFoundLocation, View.VISIBLE);
                    views.setTextViewText(R.id.tvWTemp, Application.getInstance().getLocalizedContext().getString(R.string.mac_dinh_w1));
                    views.setViewVisibility(R.id.layoutWidget, View.GONE);
                } else {
                    views.setViewVisibility(R.id.notFoundLocation, View.GONE);
                    views.setViewVisibility(R.id.layoutWidget, View.VISIBLE);

                    views.setTextViewText(R.id.tvCity, mData.getName());
                    views.setTextViewText(R.id.tvWTemp, mData.getMain().getTemp() + "°");
                    views.setImageViewResource(R.id.icon, mData.getWeather().get(0).getIcon());
                    views.setInt(2131364266, "setBackgroundResource", mData.getWeather().get(0).getBG());

                    try {
                        String des = mData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + mData.getWeather().get(0).getDescription().substring(1);
                        views.setTextViewText(R.id.tvDescription, des);
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers21 0", e);
                    }

                    views.setTextViewText(R.id.tvRange, "H:" + mData.getMain().getTemp_max() + "°" + " L:" + mData.getMain().getTemp_min() + "°");

                    // init() is called on the forecast before its hourly and daily lists are read.
                    mForecast.init();
                    ArrayList<WeatherData.Hourly> houlies = mForecast.getHourlies();
                    // Each of the six hourly slots is filled from the list when present and
                    // cleared to empty text when the list is shorter.
                    if (houlies.size() > 0) {
                        WeatherData.Hourly hourly = houlies.get(0);

                        // getTimeZone() is multiplied by 1000 to form the zone offset in
                        // milliseconds, and dt is scaled from seconds to milliseconds in the same
                        // way. For example, 3600 becomes a +1 h zone, and the "kk" pattern prints
                        // that slot's hour of day.
                        views.setTextViewText(R.id.tvTime1, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon1, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp1, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime1, "");
                        views.setImageViewResource(R.id.icon1, -1);
                        views.setTextViewText(R.id.tvTemp1, "");
                    }

                    if (houlies.size() > 1) {
                        WeatherData.Hourly hourly = houlies.get(1);
                        views.setTextViewText(R.id.tvTime2, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon2, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp2, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime2, "");
                        views.setImageViewResource(R.id.icon2, -1);
                        views.setTextViewText(R.id.tvTemp2, "");
                    }

                    if (houlies.size() > 2) {
                        WeatherData.Hourly hourly = houlies.get(2);
                        views.setTextViewText(R.id.tvTime3, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon3, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp3, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime3, "");
                        views.setImageViewResource(R.id.icon3, -1);
                        views.setTextViewText(R.id.tvTemp3, "");
                    }

                    if (houlies.size() > 3) {
                        WeatherData.Hourly hourly = houlies.get(3);
                        views.setTextViewText(R.id.tvTime4, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon4, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp4, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime4, "");
                        views.setImageViewResource(R.id.icon4, -1);
                        views.setTextViewText(R.id.tvTemp4, "");
                    }

                    if (houlies.size() > 4) {
                        WeatherData.Hourly hourly = houlies.get(4);
                        views.setTextViewText(R.id.tvTime5, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon5, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp5, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime5, "");
                        views.setImageViewResource(R.id.icon5, -1);
                        views.setTextViewText(R.id.tvTemp5, "");
                    }

                    if (houlies.size() > 5) {
                        WeatherData.Hourly hourly = houlies.get(5);
                        views.setTextViewText(R.id.tvTime6, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon6, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp6, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime6, "");
                        views.setImageViewResource(R.id.icon6, -1);
                        views.setTextViewText(R.id.tvTemp6, "");
                    }
                }

                Intent intent = new Intent(Application.getInstance(), WeatherActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pIWeather = PendingIntent.getActivity(Application.getInstance(), 1104, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pIWeather != null) {
                    views.setOnClickPendingIntent(2131364266, pIWeather);
                }

                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers21", e);
            }
        }

        if (refresh)
            refreshWidgets(widgetIdsNeedUpdate);
    }

    /**
     * Like the medium widget, plus up to five daily rows showing the weekday, icon, max and min;
     * rows beyond the list length are hidden.
     */
    public void updateLargeWeatherWidgets(int[] widgetIds, boolean refresh) {
        Context context = Application.getInstance().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        WeatherData.CurrentData mData = WeatherUpdater.loadCurrentData(Application.this, "1");
        WeatherData.Forecast mForecast = WeatherUpdater.loadForecast(Application.this, "1");

        ArrayList widgetIdsNeedUpdate = new ArrayList();
        for (int widgetId : widgetIds) {
            widgetIdsNeedUpdate.add(widgetId);
            try {
                String widget_package = Application.getInstance().getPackageName();
                RemoteViews views = new RemoteViews(widget_package, R.layout.widget_weather3);

                if (mData == null || mForecast == null) {
                    views.setViewVisibility(R.id.notFoundLocation, View.VISIBLE);
                    views.setTextViewText(R.id.tvWTemp, Application.getInstance().getLocalizedContext().getString(R.string.mac_dinh_w1));
                    views.setViewVisibility(R.id.layoutWidget, View.GONE);
                } else {
                    views.setViewVisibility(R.id.notFoundLocation, View.GONE);
                    views.setViewVisibility(R.id.layoutWidget, View.VISIBLE);

                    views.setTextViewText(R.id.tvCity, mData.getName());
                    views.setTextViewText(R.id.tvWTemp, mData.getMain().getTemp() + "°");
                    views.setImageViewResource(R.id.icon, mData.getWeather().get(0).getIcon());
                    views.setInt(2131364266, "setBackgroundResource", mData.getWeather().get(0).getBG());

                    try {
                        String des = mData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + mData.getWeather().get(0).getDescription().substring(1);
                        views.setTextViewText(R.id.tvDescription, des);
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers22 0", e);
                    }

                    views.setTextViewText(R.id.tvRange, "H:" + mData.getMain().getTemp_max() + "°" + " L:" + mData.getMain().getTemp_min() + "°");

                    mForecast.init();
                    ArrayList<WeatherData.Hourly> houlies = mForecast.getHourlies();
                    if (houlies.size() > 0) {
                        WeatherData.Hourly hourly = houlies.get(0);
                        views.setTextViewText(R.id.tvTime1, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon1, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp1, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime1, "");
                        views.setImageViewResource(R.id.icon1, -1);
                        views.setTextViewText(R.id.tvTemp1, "");
                    }

                    if (houlies.size() > 1) {
                        WeatherData.Hourly hourly = houlies.get(1);
                        views.setTextViewText(R.id.tvTime2, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon2, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp2, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime2, "");
                        views.setImageViewResource(R.id.icon2, -1);
                        views.setTextViewText(R.id.tvTemp2, "");
                    }

                    if (houlies.size() > 2) {
                        WeatherData.Hourly hourly = houlies.get(2);
                        views.setTextViewText(R.id.tvTime3, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon3, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp3, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime3, "");
                        views.setImageViewResource(R.id.icon3, -1);
                        views.setTextViewText(R.id.tvTemp3, "");
                    }

                    if (houlies.size() > 3) {
                        WeatherData.Hourly hourly = houlies.get(3);
                        views.setTextViewText(R.id.tvTime4, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon4, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp4, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime4, "");
                        views.setImageViewResource(R.id.icon4, -1);
                        views.setTextViewText(R.id.tvTemp4, "");
                    }

                    if (houlies.size() > 4) {
                        WeatherData.Hourly hourly = houlies.get(4);
                        views.setTextViewText(R.id.tvTime5, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon5, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp5, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime5, "");
                        views.setImageViewResource(R.id.icon5, -1);
                        views.setTextViewText(R.id.tvTemp5, "");
                    }

                    if (houlies.size() > 5) {
                        WeatherData.Hourly hourly = houlies.get(5);
                        views.setTextViewText(R.id.tvTime6, DisplayUtils.formatTime(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        views.setImageViewResource(R.id.icon6, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.tvTemp6, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.tvTime6, "");
                        views.setImageViewResource(R.id.icon6, -1);
                        views.setTextViewText(R.id.tvTemp6, "");
                    }

                    ArrayList<WeatherData.Daily> dailies = mForecast.getDailies();
                    // One Calendar set to the forecast's zone is reused for every row, so each
                    // weekday name reflects the local date at that forecast location.
                    Calendar calendar = Calendar.getInstance(new SimpleTimeZone(mForecast.getTimeZone() * 1000, "GMT"));

                    if (dailies.size() > 0) {
                        WeatherData.Daily daily = dailies.get(0);
                        views.setViewVisibility(R.id.tableRow1, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        // Long weekday name in the device's default locale.
                        views.setTextViewText(R.id.text21, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.icon21, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.text22, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.text23, daily.getTemp().getMin() + "°");
                    } else {
                        // A missing day hides its whole table row rather than blanking its cells.
                        views.setViewVisibility(R.id.tableRow1, View.GONE);
                    }

                    if (dailies.size() > 1) {
                        WeatherData.Daily daily = dailies.get(1);
                        views.setViewVisibility(R.id.tableRow2, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.text31, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.icon31, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.text32, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.text33, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.tableRow2, View.GONE);
                    }

                    if (dailies.size() > 2) {
                        WeatherData.Daily daily = dailies.get(2);
                        views.setViewVisibility(R.id.tableRow3, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.text41, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.icon41, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.text42, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.text43, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.tableRow3, View.GONE);
                    }

                    if (dailies.size() > 3) {
                        WeatherData.Daily daily = dailies.get(3);
                        views.setViewVisibility(R.id.tableRow4, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.text51, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.icon51, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.text52, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.text53, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.tableRow4, View.GONE);
                    }

                    if (dailies.size() > 4) {
                        WeatherData.Daily daily = dailies.get(4);
                        views.setViewVisibility(R.id.tableRow5, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.text61, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.icon61, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.text62, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.text63, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.tableRow5, View.GONE);
                    }
                }

                Intent intent = new Intent(Application.getInstance(), WeatherActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pIWeather = PendingIntent.getActivity(Application.getInstance(), 1105, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pIWeather != null) {
                    views.setOnClickPendingIntent(2131364266, pIWeather);
                }

                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers22", e);
            }
        }

        if (refresh)
            refreshWidgets(widgetIdsNeedUpdate);
    }

    @Override
    public void registerReceivers() {
        // The flag is set before any registration is tried, so a failed registration is not
        // retried on a later call.
        if (receiversRegistered) {
            return;
        }
        receiversRegistered = true;

        super.registerReceivers();

        try {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(Intent.ACTION_SCREEN_ON);
            intentfilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentfilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentfilter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(screenReceiver, intentfilter);
        } catch (Exception e) {
            Logger.error("registerReceiver 0", e);
        }

        try {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the current battery
            // intent at once. That intent can be null, and updateBattery then logs the error and
            // keeps the old values.
            Intent intent = registerReceiver(batteryReceiver, intentfilter);
            ThreadUtils.execute(() -> {
                dispatchBatteryIntent(intent);
            });
        } catch (Exception e) {
            Logger.error("registerReceiver battery", e);
        }

        final TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // From Android 12, call-state listening needs READ_PHONE_STATE. Without it no listener is
        // registered, so signalLevel and isInCall are never updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephony.listen(phoneStateListener,
                        PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);
            }
        } else {
            telephony.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * The first call creates and opens the database. An open failure is only logged, and the same
     * instance is still returned and kept for later calls.
     */
    public AppDatabase2 getDatabase() {
        if (database == null) {
            database = new AppDatabase2(getApplicationContext());
            try {
                database.open();
            } catch (Exception e) {
                Logger.error("creat, open db", e);
            }
        }

        return database;
    }

    public int getPrimaryCellSize() {
        // When Home's orientation value is 2, display height and width swap roles between the
        // primary and secondary cell sizes.
        if (Home.instance != null && Home.instance.orientation == 2) {
            return getDisplayHeight();
        }
        return getDisplayWidth();
    }

    public int getSecondaryCellSize() {
        if (Home.instance != null && Home.instance.orientation == 2) {
            return getDisplayWidth();
        }
        return getDisplayHeight();
    }

    public float getMarginRatio() {
        return 0.03F;
    }

    /**
     * Clears the skip-splash flag, resets typefaces and the overlay service, then schedules Home
     * to launch 100 ms later before killing the process. The alarm must be set before System.exit,
     * since nothing runs afterwards.
     */
    public void restartApp() {
        AppPreferences.getInstance().setSkipSplash(false);
        BaseTypeface.reset();
        OverlayService.resetService();

        Intent restartIntent;
        try{
            // If HomeIntentFactory throws, a plain Home intent is used instead, with no-animation
            // and new-task flags.
            restartIntent = HomeIntentFactory.create(Application.this);
        }catch (Exception e) {
            restartIntent = new Intent(Application.this, Home.class);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // relaunch shortly after the process is killed
        PendingIntent intent = PendingIntent.getActivity(Application.this, 123456, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm does not wake the device, so a sleeping device relaunches Home only when it
        // next wakes.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, intent);
        System.exit(0);
    }

    /**
     * Cell signal level from 0 to 4, written by the phone listener and read by the status bar,
     * lock screen and control center.
     */
    public int signalLevel = 0;
    /**
     * Stays -1 until the first ACTION_HEADSET_PLUG broadcast, then holds that broadcast's "state"
     * extra.
     */
    public int headsetState = -1;
    /**
     * Registered in registerReceivers for signal strength and call state. Signal updates go
     * through ThreadUtils, while call-state handling runs inline.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        private void updateSignalLevel(SignalStrength signalStrength) {
            try {
                // getLevel gives 0..4. If it throws, the previous value is kept; if it reads 0,
                // the raw GSM value below is tried instead.
                signalLevel = signalStrength.getLevel();
            } catch (Exception ignored) {
            }

            try {
                if (signalLevel == 0) {
                    // Get the signal strength value
                    int signalStrengthValue = signalStrength.getGsmSignalStrength();
                    // GSM ASU mapping: 4-10 gives 1, 11-17 gives 2, 18-24 gives 3 and 25-31 gives
                    // 4. 99 (unknown) and any other value give 0; for example, ASU 15 gives level
                    // 2.
                    if (signalStrengthValue >= 4 && signalStrengthValue <= 31) {
                        if (signalStrengthValue <= 10) {
                            signalLevel = 1;
                        } else if (signalStrengthValue <= 17) {
                            signalLevel = 2;
                        } else if (signalStrengthValue <= 24) {
                            signalLevel = 3;
                        } else {
                            signalLevel = 4;
                        }
                    } else if (signalStrengthValue == 99) {
                        signalLevel = 0;
                    } else {
                        signalLevel = 0;
                    }
                }

                // After the level is set, every surface that shows it is told to reread it; the
                // notification center only schedules its update.
                if (Home.instance != null) {
                    if (Home.instance.binding != null) {
                        Home.instance.binding.statusBar.updateSignal();
                    }
                }

                if (OverlayService.overlayService != null) {
                    if (OverlayService.overlayService.lockScreen != null) {
                        OverlayService.overlayService.lockScreen.updateSignal();
                    }
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.updateSignal();
                    }
                    if (OverlayService.overlayService.notificationCenter != null) {
                        OverlayService.overlayService.notificationCenter.scheduleSignalUpdate();
                    }
                }
            } catch (Exception e) {
                Logger.error("onSignalStrengthsChanged", e);
            }
        }

        // When more than one subscription is active, builds a TelephonyManager for the SIM in slot
        // index 1 and hands it to the control center. Throwable is caught, which also covers a
        // missing permission or a null list.
        private void updateSimManager() {
            try {
                SubscriptionManager ss = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (ss.getActiveSubscriptionInfoList().size() > 1) {
                    int sub2 = ss.getActiveSubscriptionInfoForSimSlotIndex(1)
                            .getSubscriptionId();
                    TelephonyManager manager2 = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(sub2);

                    if (OverlayService.overlayService != null) {
                        if (OverlayService.overlayService.controlCenter != null) {
                            OverlayService.overlayService.controlCenter.setSecondSimManager(manager2);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Logger.log("onCallStateChanged ------ " + state + "   " + incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (isInCall && AppPreferences.getInstance().isShowDockLabels()) {
                        if (OverlayService.overlayService != null) OverlayService.overlayService.addLockScreen();
                    }
                    isInCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (OverlayService.overlayService != null && OverlayService.overlayService.lockScreen != null) {
                        isInCall = true;
                        OverlayService.overlayService.removeLS();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (OverlayService.overlayService != null && OverlayService.overlayService.lockScreen != null) {
                        isInCall = true;
                        OverlayService.overlayService.removeLS();
                    }
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }

        @Override
        public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // The signal level is computed on a named task; the SIM manager lookup runs as a
            // separate task.
            ThreadUtils.executeNamed("onSignalStrengthsChanged", () -> {
                updateSignalLevel(signalStrength);
            });

            ThreadUtils.execute(() -> {
                updateSimManager();
            });
        }
    };

    /**
     * A connecting network also counts as connected. A null service or NetworkInfo throws, and
     * that yields false, as does any other failure.
     */
    public boolean isWifiConnected() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isMobileConnected() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cell size and inner margins of hosted widgets in pixels, assigned by the desktop when it
     * measures its pages.
     */
    public int widgetCellWidth, widgetCellHeight;
    public int widgetMarginLeft, widgetMarginTop, widgetMarginRight, widgetMarginBottom;

    /** Recomputes the status bar and overlays at once, as the next minute tick would. */
    public void refreshStatus() {
        // Sends a synthetic TIME_TICK through onReceive, so the work is deferred through
        // ThreadUtils just like a real tick.
        screenReceiver.onReceive(this, new Intent(Intent.ACTION_TIME_TICK));
    }
}
