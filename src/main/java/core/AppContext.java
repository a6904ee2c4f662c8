/*
 * Serves as the process's Application and as a static access point to it; several getters return
 * the same instance. Sizes come either from display metrics (the area the app draws in) or from
 * window bounds (the whole screen). The localized context, the base config and the HTTP client are
 * created on first use and then cached. The localized context is dropped when the system locale
 * changes, but only once registerReceivers has run. Every request through the shared client passes
 * through redirectToStub, which reroutes API calls only when the stub property is set.
 */
package core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.huyanh.base.dao.BaseConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import common.ScreenUtils;
import model.MediaItem;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.Logger;

/**
 * The base of the launcher's Application: the process-wide instance, screen and display sizes,
 * a context in the app's language, the remote base config, the shared OkHttp client, start-up
 * timing, and the widget cell geometry that the home screen fills in.
 */
public class AppContext extends Application {
    /**
     * When set (for example "http://127.0.0.1:8080"), requests for the content and weather API
     * hosts go to this base URL instead, keeping their path and query.
     */
    public static final String STUB_URL_PROPERTY = "openlauncher.stub.url";
    /** The hosts of the theme, wallpaper, pet, weather and city-search APIs the code calls. */
    public static final Set<String> API_HOSTS = new HashSet<>(Arrays.asList(
            "api.example", "themes.example", "launcher-service.example",
            "api.openweathermap.org", "pro.openweathermap.org"));
    /** Spacing between the cells of the photo grids. */
    public static final int gridSpacing = com.ralrefen.openlauncher.R.dimen.ph_grid_spacing;
    /** Header that carries the original host of a redirected request. */
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    /**
     * Set by the constructor and again in onCreate; the static getters return null until the
     * application object exists.
     */
    private static AppContext instance;
    /** The application context, for code that reads it as a field. */
    public static Context context;

    /** Time the application started, for {@link #logTime(String)}. */
    public long startTime;

    /** Widget cell geometry in pixels, filled in by the home screen when it lays out its pages. */
    public int widgetMarginLeft, widgetMarginTop, widgetMarginRight, widgetMarginBottom;
    /**
     * All six fields stay 0 until the home screen writes them, so code reading them before its
     * first layout gets zero sizes.
     */
    public int widgetCellWidth, widgetCellHeight;

    private BaseConfig baseConfig;
    private OkHttpClient httpClient;
    private Context localizedContext;
    /**
     * Guards registerReceivers, so a second call cannot register localeReceiver twice.
     */
    private boolean baseReceiversRegistered;

    /**
     * Registered only by registerReceivers; until then a locale change leaves the cached localized
     * context in place.
     */
    private final BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // The language changed: the next getLocalizedContext builds a new one.
            localizedContext = null;
        }
    };

    public AppContext() {
        // Set this early so that code run before onCreate can already reach the instance.
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the static context is available that early.
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }

    public static AppContext get() {
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /** The object that provides the shared services ({@link #getHttpClient()}): the application. */
    public static AppContext getComponent() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Logs the time since {@link #startTime}. */
    public void logTime(String label) {
        // startTime stays 0 unless a caller sets it; in that case the logged value is the full
        // epoch time in milliseconds.
        Logger.debug(label + ": " + (System.currentTimeMillis() - startTime) + " ms");
    }

    /**
     * Registers the receivers the whole app needs; subclasses add theirs and call super. Only the
     * first call registers: a locale change drops the cached localized context.
     */
    public void registerReceivers() {
        if (baseReceiversRegistered) {
            return;
        }
        baseReceiversRegistered = true;
        // Not exported, so other apps cannot send to it; the system's locale broadcast still
        // arrives.
        ContextCompat.registerReceiver(this, localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Width of the area the app draws in, in pixels. */
    public int getDisplayWidth() {
        // Display metrics can leave out the system bars, so this value may be smaller than
        // getScreenWidth().
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the area the app draws in, in pixels. */
    public int getDisplayHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private Rect screenBounds() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // From Android 11 the maximum window bounds give the full screen; before that, the
        // display's real metrics do. Both include the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.getMaximumWindowMetrics().getBounds();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /** Full screen width in pixels, system bars included. */
    public int getScreenWidth() {
        return screenBounds().width();
    }

    /** Full screen height in pixels, system bars included. */
    public int getScreenHeight() {
        return screenBounds().height();
    }

    /** Full screen height in pixels (the height of a full-screen overlay). */
    public int getHeight() {
        return getScreenHeight();
    }

    /** Letter spacing of the labels drawn on the home screen, in ems. */
    public float getLetterSpacing() {
        return 0.03F;
    }

    /** A context whose resources use the app's language ({@link ScreenUtils#getLanguage()}). */
    public Context getLocalizedContext() {
        if (localizedContext == null) {
            // Copies the current configuration so that only the locale changes; the new locale
            // carries the language code alone, not the country.
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.setLocale(new Locale(ScreenUtils.getInstance().getLanguage()));
            localizedContext = createConfigurationContext(configuration);
        }
        return localizedContext;
    }

    /** The remote configuration (cross-promotion lists, folder switch), loaded once. */
    public synchronized BaseConfig getBaseConfig() {
        // Loaded once under the lock; later calls return the cached object.
        if (baseConfig == null) {
            baseConfig = BaseConfig.load(this);
        }
        return baseConfig;
    }

    /** The same configuration as {@link #getBaseConfig()}. */
    public BaseConfig getConfig() {
        return getBaseConfig();
    }

    /**
     * The shared HTTP client. When the system property {@link #STUB_URL_PROPERTY} is set, requests
     * for {@link #API_HOSTS} are sent to that base URL with their path and query kept, and the
     * original host in {@link #ORIGINAL_HOST_HEADER}.
     */
    public synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Connect and read timeouts are 15 seconds each. The application interceptor rewrites
            // each request before it is sent, so every caller of this client gets the stub
            // routing.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirectToStub(chain.request())))
                    .build();
        }
        return httpClient;
    }

    /** The request sent to the stub server when one is configured and the host is an API host. */
    public static Request redirectToStub(Request request) throws IOException {
        String base = System.getProperty(STUB_URL_PROPERTY);
        // Returns the request unchanged when no stub is set, when the property is empty, or when
        // the host is not in API_HOSTS; the match is exact, so subdomains are not covered.
        if (base == null || base.isEmpty() || !API_HOSTS.contains(request.url().host())) {
            return request;
        }
        // A malformed base URL fails the call with an IOException instead of sending it to the
        // real host.
        HttpUrl stub = HttpUrl.parse(base);
        if (stub == null) {
            throw new IOException("Bad " + STUB_URL_PROPERTY + ": " + base);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(stub.scheme())
                .host(stub.host())
                .port(stub.port())
                .build();
        // header() replaces any earlier value of this header instead of adding a second one.
        return request.newBuilder()
                .url(url)
                .header(ORIGINAL_HOST_HEADER, request.url().host())
                .build();
    }

    /** The videos of a media list (the viewer's type-filtered list); none while it is not loaded. */
    public static List<MediaItem> filterByType(List<MediaItem> items) {
        List<MediaItem> result = new ArrayList<>();
        // A null list gives a new, empty list; the input list is never changed.
        if (items != null) {
            for (MediaItem item : items) {
                if (item.isVideo()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** The items of a media list in the named folder (album); none while it is not loaded. */
    public static List<MediaItem> filterByBudget(List<MediaItem> items, String folderName) {
        List<MediaItem> result = new ArrayList<>();
        if (items != null) {
            for (MediaItem item : items) {
                // Calls equals on folderName, so it must not be null when items is non-empty;
                // items with a null folder never match.
                if (folderName.equals(item.getFolder())) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
