/*
 * Answers screen-size and locale questions from the live application and system, and keeps the
 * start-up flags in one private preferences file behind a lazily created singleton. The
 * first-launch and onboarding reads default to true until their setters write false; the premium
 * read defaults to false.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;

import java.util.Locale;

import core.AppContext;

/**
 * Screen and start-up facts: screen size, navigation bar height, language and country for the
 * content requests, the first-launch and onboarding flags (kept in SharedPreferences), and the
 * premium state, which is "not paid" unless the stored flag says otherwise.
 */
public final class ScreenUtils {
    private static final String PREFS = "screen_utils";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_ONBOARDING_PENDING = "onboarding_pending";
    /** Written by no code of the app: a purchase would set it. */
    public static final String KEY_PREMIUM = "premium";

    /**
     * Holds no state of its own; every flag read goes to SharedPreferences, so the values survive
     * restarts.
     */
    private static ScreenUtils instance;

    private ScreenUtils() {
    }

    public static synchronized ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    /** The full screen size in pixels. */
    public static Size getScreenSize() {
        // Needs the application to exist, because AppContext.get() is null before it is
        // constructed.
        AppContext app = AppContext.get();
        return new Size(app.getScreenWidth(), app.getScreenHeight());
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        // Taken from the default locale at call time, for example "en"; getCountry may return an
        // empty string when the locale has no country.
        return Locale.getDefault().getLanguage();
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public int getNavigationBarHeight() {
        Context context = AppContext.get();
        // Looks up the framework dimen by name; an id of 0 means there is no such resource, and
        // the height is then 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean isPremium() {
        return prefs().getBoolean(KEY_PREMIUM, false);
    }

    /** Ads are left out only for premium users. */
    public boolean isAdFree() {
        return isPremium();
    }

    public boolean isFirstLaunch() {
        return prefs().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunchDone() {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    public boolean isOnboardingPending() {
        return prefs().getBoolean(KEY_ONBOARDING_PENDING, true);
    }

    public void setOnboardingDone() {
        prefs().edit().putBoolean(KEY_ONBOARDING_PENDING, false).apply();
    }
}
