/*
 * Stores settings as typed values under keys named by string resources, through the get and put
 * helpers inherited from BasePreferences, and derives some layout sizes from them. Callers share
 * one lazily created instance from getInstance(). Most methods are getter and setter pairs with a
 * fixed default. Several read a counter or one-shot flag and update it in the same call, so
 * calling them changes the next result. Theme-based defaults depend on isDarkMode(), the two
 * column counts swap keys by the orientation of Home.instance, and the computed cell width feeds
 * the text size, dock height and padding values.
 */
package settings;

import core.AppContext;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.huyanh.base.dao.BaseTypeface;

import androidx.core.content.ContextCompat;

import prefs.BasePreferences;
import utils.TimeUtils;

public class AppPreferences extends BasePreferences {
    /**
     * The shared instance, built by getInstance() on first use; it is public and static, so other
     * code can also read or replace it directly.
     */
    public static AppPreferences instance;

    /**
     * Kept in memory only, never written to storage. While set, the next consumeSkipNextFlag()
     * call clears it and returns false without touching the stored flag.
     */
    public boolean skipNextFlag = false;

    private AppPreferences(Context context) {
        super(context);
    }

    /**
     * The first call builds the instance with the Application object as its context; later calls
     * return that same object.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(Application.getInstance());
        }
        return instance;
    }

    public String getWallpaperPath() {
        return getString(2132018215, "");
    }

    public void setWallpaperPath(String path) {
        putString(2132018215, path);
    }

    public int getDockPosition() {
        return getInt(2132018222, 0);
    }

    public void setDockPosition(int position) {
        putInt(2132018222, position);
    }

    public int getSortOrder() {
        return getInt(2132018185, -1);
    }

    public void setSortOrder(int order) {
        putInt(2132018185, order);
    }

    public boolean isShowPageTitle() {
        return getBoolean(2132018170, true);
    }

    public void setShowPageTitleFlag(boolean show) {
        putBoolean(2132018170, show);
    }

    public int getHomePage() {
        return getInt(2132018117, -1);
    }

    public void setHomePage(int page) {
        putInt(2132018117, page);
    }

    public int getStatusBarColor() {
        return getInt(2132018135, 0);
    }

    public void setStatusBarColor(int color) {
        putInt(2132018135, color);
    }

    public boolean isShowDockLabels() {
        return getBoolean(2132018290, true);
    }

    public void setShowDockLabels(boolean show) {
        putBoolean(2132018290, show);
    }

    public void setShowWeatherCard(boolean show) {
        putBoolean(2132018194, show);
    }

    public boolean isShowWeatherCard() {
        return getBoolean(2132018194, false);
    }

    public void setShowNotifications(boolean show) {
        putBoolean(2132018254, show);
    }

    public boolean isShowNotifications() {
        return getBoolean(2132018254, false);
    }

    public void setShowClockWidget(boolean show) {
        putBoolean(2132018257, show);
    }

    public boolean isShowClockWidget() {
        return getBoolean(2132018257, false);
    }

    public void setShowDateWidget(boolean show) {
        putBoolean(2132018132, show);
    }

    public boolean isShowDateWidget() {
        return getBoolean(2132018132, false);
    }

    public void setBackgroundColor(int color) {
        putInt(2132018212, color);
    }

    /**
     * With no stored dock color, the default is a color resource resolved through ContextCompat,
     * so it follows the current resource configuration.
     */
    public int getDockColor() {
        return getInt(2132018136, ContextCompat.getColor(context, 2131099935));
    }

    public int getStatusBarStyle() {
        return getInt(2132018259, 0);
    }

    public void setStatusBarStyle(int style) {
        putInt(2132018259, style);
    }

    public int getCardColor() {
        return getInt(2132018181, 0);
    }

    public void setCardColor(int color) {
        putInt(2132018181, color);
    }

    /**
     * Not stored at all: the accent color is read fresh from a color resource on each call, and no
     * setter exists for it.
     */
    public int getAccentColor() {
        return ContextCompat.getColor(AppContext.get(), 2131101276);
    }

    public float getCardScale() {
        return getFloat(2132018237, 100f);
    }

    /**
     * A stored icon color wins. Without one, the default is white in dark mode and black
     * otherwise, so removing the key (see clearIconCache) makes the color follow the theme again.
     */
    public int getIconColor() {
        if (isDarkMode()) {
            return getInt(2132018209, Color.WHITE);
        }
        return getInt(2132018209, Color.BLACK);
    }

    public boolean isRecentlyShown() {
        // True only within 10 seconds after the stored time. For example, stored 1,000,000 and now
        // 1,008,000 gives 8,000 ≤ 10,000, so true. The default of 0 keeps it false until
        // setLastShownTime is called.
        long lastShownTime = getLong(2132018186, 0L);
        return System.currentTimeMillis() - lastShownTime <= 10000L;
    }

    public void setLastShownTime(long lastShownTime) {
        putLong(2132018186, lastShownTime);
    }

    public long getLastRefreshTime() {
        return getLong(2132018187, 0L);
    }

    public void setLastRefreshTime(long time) {
        putLong(2132018187, time);
    }

    public boolean isShowHiddenApps() {
        return getBoolean(2132018133, false);
    }

    public void setShowHiddenApps(boolean show) {
        putBoolean(2132018133, show);
    }

    public void setSelectedIconIndex(int index) {
        putInt(2132018273, index);
    }

    public int getSelectedIcon() {
        // An index at or past IconOptions.items.length is reset to 0, both in storage and in the
        // returned value. For example, a stored 7 with 5 items yields 0 and stores 0.
        int selected = getInt(2132018273, 0);
        if (selected >= IconOptions.items.length) {
            setSelectedIconIndex(0);
            selected = 0;
        }
        return selected;
    }

    public void setIconColor(int iconColor) {
        putInt(2132018209, iconColor);
    }

    /**
     * Without a stored text color, the default comes from one of two color resources, picked by
     * isDarkMode().
     */
    public int getIconTextColor() {
        if (isDarkMode()) {
            return getInt(2132018211, ContextCompat.getColor(context, 2131099664));
        } else {
            return getInt(2132018211, ContextCompat.getColor(context, 2131099752));
        }
    }

    public void setIconTextColor(int iconTextColor) {
        putInt(2132018211, iconTextColor);
    }

    public boolean isShowInfo() {
        return getBoolean(2132018288, true);
    }

    public void setShowInfo(boolean show) {
        putBoolean(2132018288, show);
    }

    /**
     * The default is white in dark mode and black otherwise. The same key is written by
     * setBackgroundColor and removed by clearIconCache.
     */
    public int getBackgroundColor() {
        if (isDarkMode()) {
            return getInt(2132018212, Color.WHITE);
        }
        return getInt(2132018212, Color.BLACK);
    }

    public void incrementLaunchCount() {
        // Reads through getLaunchCount(), whose default is 1, so the first increment on a fresh
        // install stores 2.
        putInt(2132018176, getLaunchCount() + 1);
    }

    public int getLaunchCount() {
        return getInt(2132018176, 1);
    }

    public void incrementRateCount() {
        // Works with isRateDialogAllowed(), which stays true only while this count is below 2.
        // After two increments it turns false.
        putInt(2132018233, getInt(2132018233, 0) + 1);
    }

    public void setShowRate(boolean show) {
        putBoolean(2132018177, show);
    }

    public boolean isShowRate() {
        return getBoolean(2132018177, false);
    }

    public boolean isRateDialogAllowed() {
        return getInt(2132018233, 0) < 2;
    }

    public boolean isDarkWallpaperOverride() {
        // A custom icon pack whose theme sets dark_wallpaper overrides the stored choice with its
        // own value. The stored flag (default true) applies only when no custom pack is active or
        // the pack leaves that setting off.
        if (IconPackManager.get().customIconPack() && IconPackManager.get().themeConfig.darkLight.dark_wallpaper) {
            return IconPackManager.get().themeConfig.darkLight.dark_wallpaper_value;
        }
        return getBoolean(2132018131, true);
    }

    public void setDarkWallpaper(boolean enabled) {
        putBoolean(2132018131, enabled);
    }

    public void setShowStatusBar(boolean show) {
        putBoolean(2132018174, show);
    }

    public boolean isShowStatusBar() {
        return getBoolean(2132018174, true);
    }

    public void setShowSearchIcon(boolean show) {
        putBoolean(2132018277, show);
    }

    public boolean isShowSearchIcon() {
        return getBoolean(2132018277, true);
    }

    public void setShowSearchCard(boolean show) {
        putBoolean(2132018192, show);
    }

    public boolean isShowSearchCard() {
        return getBoolean(2132018192, true);
    }

    public boolean isShowDockIcons() {
        return getBoolean(2132018262, true);
    }

    public void setShowDockIcons(boolean showIcons) {
        putBoolean(2132018262, showIcons);
    }

    public boolean isShowDockSearch() {
        return getBoolean(2132018146, true);
    }

    public void setShowDockSearch(boolean show) {
        putBoolean(2132018146, show);
    }

    public boolean isShowDockTitle() {
        return getBoolean(2132018284, true);
    }

    public void setShowDockTitle(boolean showTitle) {
        putBoolean(2132018284, showTitle);
    }

    public boolean isShowAppLabels() {
        return getBoolean(2132018238, true);
    }

    public void setShowAppLabels(boolean showLabels) {
        putBoolean(2132018238, showLabels);
    }

    public void setShowAppCount(boolean show) {
        putBoolean(2132018178, show);
    }

    public boolean isShowAppCount() {
        return getBoolean(2132018178, false);
    }

    public boolean isShowBlur() {
        return getBoolean(2132018180, true);
    }

    public void setShowBlur(boolean show) {
        putBoolean(2132018180, show);
    }

    public int getIconPackId() {
        return getInt(2132018221, 0);
    }

    public void setIconPackId(int id) {
        putInt(2132018221, id);
    }

    /**
     * Read-once stored flag. It returns true on the first call and stores false, so later calls
     * return false. When skipNextFlag is set, that call only clears the in-memory flag and returns
     * false, leaving the stored flag to be consumed on the following call.
     */
    public boolean consumeSkipNextFlag() {
        if (skipNextFlag) {
            skipNextFlag = false;
            return false;
        }
        boolean result = getBoolean(2132018282, true);
        putBoolean(2132018282, false);
        return result;
    }

    public void setDockBackground(boolean show) {
        putBoolean(2132018164, show);
    }

    public boolean isShowDockBackground() {
        return getBoolean(2132018164, true);
    }

    /**
     * Two keys hold the column counts. With Home not yet created, this reads the first key, whose
     * default is an integer resource. When Home reports orientation 2, the keys trade roles: this
     * reads the second key (default 6) and getLandscapeColumns reads the first.
     */
    public int getPortraitColumns() {
        if (Home.instance == null) {
            return getInt(2132018137, AppContext.get().getResources().getInteger(2131427333));
        }
        if (Home.instance.orientation == 2) {
            return getInt(2132018143, 6);
        } else {
            return getInt(2132018137, AppContext.get().getResources().getInteger(2131427333));
        }
    }

    /**
     * Writes to the same key that getPortraitColumns reads under the current Home state, so a set
     * followed by a get without an orientation change returns the written value.
     */
    public void setPortraitColumns(int columns) {
        if (Home.instance == null) {
            putInt(2132018137, columns);
        } else {
            if (Home.instance.orientation == 2) {
                putInt(2132018143, columns);
            } else {
                putInt(2132018137, columns);
            }
        }
    }

    /**
     * Mirror of getPortraitColumns: the second key (default 6) normally, and the first key when
     * Home reports orientation 2.
     */
    public int getLandscapeColumns() {
        if (Home.instance == null) {
            return getInt(2132018143, 6);
        }
        if (Home.instance.orientation == 2) {
            return getInt(2132018137, AppContext.get().getResources().getInteger(2131427333));
        } else {
            return getInt(2132018143, 6);
        }
    }

    /**
     * Mirror of setPortraitColumns, so it pairs with getLandscapeColumns under the same Home
     * orientation.
     */
    public void setLandscapeColumns(int columns) {
        if (Home.instance == null) {
            putInt(2132018143, columns);
        } else {
            if (Home.instance.orientation == 2) {
                putInt(2132018137, columns);
            } else {
                putInt(2132018143, columns);
            }
        }
    }

    /**
     * Mode 1 forces dark and mode 0 forces light. Mode 2, the stored default, follows the night
     * flag of the current configuration. If that flag is neither yes nor no, the switch falls
     * through and the result is mode == 1, which is false.
     */
    public boolean isDarkMode() {
        int mode = getThemeMode();
        if (mode == 2) {
            int nightModeFlags = AppContext.get().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
                case Configuration.UI_MODE_NIGHT_NO:
                    return false;
            }
        }
        return mode == 1;
    }

    public boolean isShowSearchOption() {
        return getBoolean(2132018182, true);
    }

    public void setShowSearchOption(boolean showSearch) {
        putBoolean(2132018182, showSearch);
    }

    public boolean isShowAppsTab() {
        return getBoolean(2132018274, true);
    }

    public void setShowAppsTab(boolean showAppsTab) {
        putBoolean(2132018274, showAppsTab);
    }

    public void setSupported(boolean supported) {
        putBoolean(2132018153, supported);
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isSmoothScroll() {
        return getBoolean(2132018118, false);
    }

    public void setSmoothScroll(boolean value) {
        putBoolean(2132018118, value);
    }

    /**
     * No caching: each call recomputes from the current screen width and the stored row height.
     */
    public int getCellWidth() {
        return computeCellWidth();
    }

    public int computeCellWidth() {
        // The column count here comes from the integer resource, not from the stored
        // getPortraitColumns(). Row height then scales the result as a percentage, all in integer
        // math. With a screen width of 1080, a resource value of 4 and a row height of 100: 1080 /
        // 4 / 2 = 135, then 135 * 100 / 100 = 135.
        final int pageWidth =
                AppContext.get().getScreenWidth()
                        / AppContext.get().getResources().getInteger(2131427333)
                        / 2;
        final int cellWidth = pageWidth * getRowHeight() / 100;
        return cellWidth;
    }

    public int getRowHeight() {
        // The default comes from an integer resource. computeCellWidth treats the value as a
        // percentage.
        return getInt(2132018216, AppContext.get().getResources().getInteger(2131427336));
    }

    public void setRowHeight(int height) {
        putInt(2132018216, height);
    }

    public boolean isAnimationsEnabled() {
        // Until the user stores a choice, the default comes from a boolean resource.
        return getBoolean(2132018303, Application.getInstance().getResources().getBoolean(2131034117));
    }

    public void setAnimations(boolean enabled) {
        putBoolean(2132018303, enabled);
    }

    public boolean isShowTime() {
        return getBoolean(2132018168, true);
    }

    public void setShowTime(boolean show) {
        putBoolean(2132018168, show);
    }

    public void setShowTopBar(boolean showTopBar) {
        putBoolean(2132018188, showTopBar);
    }

    public boolean isShowTopBar() {
        return getBoolean(2132018188, false);
    }

    public float getScaledTextSize() {
        // The size is 20% of the cell width, scaled by the theme's home text_size percentage. A
        // 135 cell with text_size 100 gives 27.0; with text_size 50 it gives 13.5.
        int cellWidth = getCellWidth();
        float defaultTextSize = .2f * cellWidth;
        return defaultTextSize * (IconPackManager.get().themeConfig.home.text_size / 100.0f);
    }

    public float getDockHeight() {
        // Adds a dimension resource, which getDimension returns in pixels, to the scaled text
        // size.
        return getScaledTextSize()
                + AppContext.get().getResources().getDimension(2131166030);
    }

    public boolean isShowTopTitle() {
        return getBoolean(2132018145, true);
    }

    public void setShowTopTitle(boolean show) {
        putBoolean(2132018145, show);
    }

    public int getGridPadding() {
        return getInt(2132018256, 60);
    }

    public void setGridPadding(int padding) {
        putInt(2132018256, padding);
    }

    public boolean isSkipSplash() {
        return getBoolean(2132018217, false);
    }

    public void setSkipSplash(boolean skip) {
        // Unlike the other setters, this edits preferences directly with commit(), which writes
        // synchronously before returning.
        preferences.edit().putBoolean(context.getString(2132018217), skip).commit();
    }

    public int getLabelPosition() {
        return getInt(2132018244, 0);
    }

    public void setLabelPosition(int position) {
        putInt(2132018244, position);
    }

    public int getLabelSize() {
        return getInt(2132018245, 400);
    }

    public void setLabelSize(int size) {
        putInt(2132018245, size);
    }

    public boolean isShowSeparators() {
        return getBoolean(2132018144, true);
    }

    public void setShowSeparators(boolean show) {
        putBoolean(2132018144, show);
    }

    public boolean isShowCardBorder() {
        return getBoolean(2132018172, true);
    }

    public void setShowCardBorder(boolean show) {
        putBoolean(2132018172, show);
    }

    public String getPageName(int position) {
        // Each page gets its own key: the resource string with the position appended, e.g.
        // position 3 appends "3". A page with no stored name gives an empty string.
        return getStringByKey(context.getString(2132018113) + position, "");
    }

    public void setPageName(int position, String name) {
        putStringByKey(context.getString(2132018113) + position, name);
    }

    public int getPageCount() {
        return getInt(2132018305, 0);
    }

    public void setPageCount(int count) {
        putInt(2132018305, count);
    }

    public void incrementPageCount() {
        putInt(2132018305, getPageCount() + 1);
    }

    public int getDateFormat() {
        return getInt(2132018253, 1);
    }

    public void setDateFormat(int format) {
        putInt(2132018253, format);
    }

    public boolean isShowCalendar() {
        return getBoolean(2132018241, true);
    }

    public void setShowCalendar(boolean show) {
        putBoolean(2132018241, show);
    }

    public float getWidgetScale() {
        return getFloat(2132018243, 100f);
    }

    public boolean isShowHintEnabled() {
        return getBoolean(2132018165, true);
    }

    public void setShowHintEnabled(boolean show) {
        putBoolean(2132018165, show);
    }

    public String getCurrentTime() {
        // The 24-hour setting picks "HH:mm". Otherwise "hh:mm" is used, which gives 12-hour digits
        // with no AM/PM marker.
        return TimeUtils.format(System.currentTimeMillis(), isUse24HourFormat() ? "HH:mm" : "hh:mm");
    }

    public boolean isUse24HourFormat() {
        // Until the user stores a choice, this follows the system 24-hour setting through
        // DateFormat.is24HourFormat.
        return getBoolean(2132018252, DateFormat.is24HourFormat(Application.getInstance()));
    }

    public void setUse24HourFormat(boolean value) {
        putBoolean(2132018252, value);
    }

    public boolean isPreviewEnabled() {
        return getBoolean(2132018220, false);
    }

    public void setPreviewEnabled(boolean enabled) {
        putBoolean(2132018220, enabled);
    }

    public boolean isShowDrawer() {
        return getBoolean(2132018246, true);
    }

    public void setShowDrawer(boolean show) {
        putBoolean(2132018246, show);
    }

    public boolean isShowMenu() {
        return getBoolean(2132018275, false);
    }

    public void setShowMenu(boolean show) {
        putBoolean(2132018275, show);
    }

    public int getPageMode(int id) {
        // Uses one key per page id. Page 0 defaults to mode 1 and every other id to mode 0, which
        // getPageDisplayName turns into different labels.
        if (id == 0) {
            return getIntByKey(context.getString(2132018239) + id, 1);
        }
        return getIntByKey(context.getString(2132018239) + id, 0);
    }

    public void setPageMode(int id, int mode) {
        putIntByKey(context.getString(2132018239) + id, mode);
    }

    /**
     * One-shot flag: true on the first call, then false stored, so every later call returns false.
     */
    public boolean consumeSkipWelcome() {
        boolean result = getBoolean(2132018283, true);
        putBoolean(2132018283, false);
        return result;
    }

    public boolean isDailyFlagSet() {
        // The key ends with the two-digit day of the month, so the flag resets when the day number
        // changes. For example, a flag set on day "05" is not seen on day "06".
        return getBooleanByKey(context.getString(2132018133) + TimeUtils.format(System.currentTimeMillis(), "dd"), false);
    }

    public void setDailyFlag(boolean flag) {
        putBooleanByKey(context.getString(2132018133) + TimeUtils.format(System.currentTimeMillis(), "dd"), flag);
    }

    public void setShowTips(boolean show) {
        putBoolean(2132018166, show);
    }

    public boolean isShowTips() {
        return getBoolean(2132018166, true);
    }

    public long getLastSyncTime() {
        // The default of -1 marks that no sync time has been stored.
        return getLong(2132018208, -1L);
    }

    public void setLastSyncTime(long lastSync) {
        putLong(2132018208, lastSync);
    }

    public void clearIconCache() {
        // Removes the stored background and icon colors, so getBackgroundColor and getIconColor
        // return their theme-based defaults again. Each removal is a separate edit applied
        // asynchronously.
        preferences.edit().remove(getKey(2132018212)).apply();
        preferences.edit().remove(getKey(2132018209)).apply();
    }

    public int getNextRunCount(boolean increase) {
        // Returns the value from before the increment. For example, with 4 stored and increase
        // true, it returns 4 and stores 5.
        int result = getInt(2132018304, 0);
        if (increase) {
            putInt(2132018304, result + 1);
        }
        return result;
    }

    public int getOpenCount(boolean increase) {
        // Same pattern as getNextRunCount: the pre-increment value is returned, and it is stored
        // plus one only when increase is true.
        int result = getInt(2132018271, 0);
        if (increase) {
            putInt(2132018271, result + 1);
        }
        return result;
    }

    public boolean isTutorialVisible() {
        // Stays true until incrementTutorialCount has run twice.
        return getInt(2132018295, 0) < 2;
    }

    public void incrementTutorialCount() {
        putInt(2132018295, getInt(2132018295, 0) + 1);
    }

    public boolean isHintAllowed() {
        // Stays true until incrementHintCount has run three times.
        return getInt(2132018264, 0) < 3;
    }

    public void incrementHintCount() {
        putInt(2132018264, getInt(2132018264, 0) + 1);
    }

    // Returns whether fewer than three were counted so far, then counts one more
    public boolean shouldShowTipAndCount() {
        int count = getInt(2132018293, 0);
        // The count is stored before the check, so it keeps growing past the limit on every call.
        putInt(2132018293, count + 1);
        return count < 3;
    }

    // Returns whether fewer than two were counted so far, then counts one more
    public boolean shouldShowGuideAndCount() {
        int count = getInt(2132018294, 0);
        putInt(2132018294, count + 1);
        return count < 2;
    }

    public int getHeaderPadding() {
        // 93% of the cell width, truncated. For example, 135 gives 125.55, which becomes 125.
        return (int) (getCellWidth() * .93f);
    }

    public int getColumnPadding() {
        // Splits the width left over after the stored columns into columns + 1 gaps, then halves
        // it. With a width of 1080, 4 columns and a cell of 135: (1080 − 540) / 5 / 2 = 54. The
        // result goes negative if the columns are wider than the screen.
        return (AppContext.get().getScreenWidth() - getPortraitColumns() * getCellWidth()) / (getPortraitColumns() + 1) / 2;
    }

    public int getDefaultColumnPadding() {
        // Same formula as getColumnPadding, but with the resource column count instead of the
        // stored one, so it does not change with user settings.
        return (AppContext.get().getScreenWidth() - AppContext.get().getResources().getInteger(2131427333) * computeCellWidth())
                / (AppContext.get().getResources().getInteger(2131427333) + 1) / 2;
    }

    public int getReducedColumnPadding() {
        // Integer math: a default padding of 54 gives 54 * 5 / 6 = 45.
        return getDefaultColumnPadding() * 5 / 6;
    }

    public String getDateText() {
        // Joins the DateHelper parts as "day name, month name day-of-month".
        return DateHelper.getDayName() + ", " + DateHelper.getMonthName() + " " + DateHelper.getDayOfMonth();
    }

    public void setTypefaceStyle(int style, int weight) {
        // Style and weight go to two separate keys; getTypeface reads them back together.
        putInt(2132018202, style);
        putInt(2132018203, weight);
    }

    public int getTypefaceWeight() {
        return getInt(2132018203, 0);
    }

    public int getTypefaceStyle() {
        // The default is the ordinal of BaseTypeface.STYLE.Inter. Styles are stored as ordinals,
        // so reordering that enum changes which style a stored value selects.
        return getInt(2132018202, BaseTypeface.STYLE.Inter.ordinal());
    }

    public Typeface getTypeface() {
        return BaseTypeface.getTypeface(getTypefaceStyle(), getTypefaceWeight());
    }

    public int getIconTint() {
        return getInt(2132018231, Color.WHITE);
    }

    public void setIconTint(int iconTint) {
        putInt(2132018231, iconTint);
    }

    public int getIconSpacing() {
        return getInt(2132018232, 0);
    }

    public void setIconSpacing(int spacing) {
        putInt(2132018232, spacing);
    }

    public void setFeatureEnabled(boolean enabled) {
        putBoolean(2132018229, enabled);
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    public void setCustomPackageName(String packageName) {
        putString(2132018285, packageName);
    }

    public String getCustomPackageName() {
        // Defaults to the running app's own package name.
        return getString(2132018285, AppContext.get().getPackageName());
    }

    public int getThemeMode() {
        // The default of 2 means follow the system night mode (see isDarkMode).
        return getInt(2132018267, 2);
    }

    public void setThemeMode(int mode) {
        putInt(2132018267, mode);
    }

    public void setThemeModeFlag(boolean darkMode) {
        // Maps true to 1 and false to 0, never to 2, so any call turns off follow-system mode.
        setThemeMode(darkMode ? 1 : 0);
    }

    public void setPageTag(int position, String tag) {
        putStringByKey(context.getString(2132018242) + position, tag);
    }

    public String getPageTag(int position) {
        return getStringByKey(context.getString(2132018242) + position, "");
    }

    public String getPageTitle(int position) {
        // Uses a key prefix separate from the page name and tag keys, so the three per-page
        // strings do not collide.
        return getStringByKey(AppContext.get().getString(2132018268) + position, "");
    }

    public void setPageTitle(int position, String title) {
        putStringByKey(AppContext.get().getString(2132018268) + position, title);
    }

    public long getItemTime(long id) {
        // Takes a long while setItemTime takes an int. Both append the number's decimal text, so
        // equal values reach the same key. It returns -1 when nothing is stored.
        return getLongByKey(AppContext.get().getString(2132018269) + id, -1L);
    }

    public void setItemTime(int id, long time) {
        putLongByKey(AppContext.get().getString(2132018269) + id, time);
    }

    public int getBadgeColor() {
        return getInt(2132018200, Color.WHITE);
    }

    public void setBadgeColor(int color) {
        putInt(2132018200, color);
    }

    public int getBadgeSize() {
        return getInt(2132018236, 0);
    }

    public void setBadgeSize(int size) {
        putInt(2132018236, size);
    }

    public void setShowLabels(boolean show) {
        putBoolean(2132018296, show);
    }

    public boolean isShowLabels() {
        return getBoolean(2132018296, false);
    }

    public void setShowNotificationBar(boolean show) {
        putBoolean(2132018213, show);
    }

    public boolean isShowNotificationBar() {
        return getBoolean(2132018213, false);
    }

    public boolean isShowSwipeNotification() {
        return getBoolean(2132018140, false);
    }

    public void setShowSwipeNotification(boolean show) {
        putBoolean(2132018140, show);
    }

    public int getWeatherIconSizeDefault(int defaultSize) {
        // Same key as getWeatherIconSize, but with a default supplied by the caller instead of the
        // integer resource.
        return getInt(2132018151, defaultSize);
    }

    public int getWeatherIconSize() {
        return getInt(2132018151, AppContext.get().getResources().getInteger(2131427339));
    }

    public void setWeatherIconSize(int size) {
        putInt(2132018151, size);
    }

    public boolean consumeWeatherNotice(int id) {
        // One-shot flag for each id: it returns true on the first call for that id and stores
        // false.
        boolean b = getBooleanByKey(AppContext.get().getString(2132018281) + id, true);
        putBooleanByKey(AppContext.get().getString(2132018281) + id, false);
        return b;
    }

    public boolean isFirstTimeFor(String item) {
        // Tracks each item string on its own key. It stays true until clearFirstTimeFor is called
        // with the same string.
        return getBooleanByKey(AppContext.get().getString(2132018311) + item, true);
    }

    public void clearFirstTimeFor(String item) {
        putBooleanByKey(AppContext.get().getString(2132018311) + item, false);
    }

    public void setShowGrid(boolean show) {
        putBoolean(2132018167, show);
    }

    public boolean isShowGrid() {
        return getBoolean(2132018167, true);
    }

    public boolean isShowSearchBar() {
        return getBoolean(2132018169, true);
    }

    public void setShowSearchBar(boolean show) {
        putBoolean(2132018169, show);
    }

    public int getCardStyle() {
        return getInt(2132018235, 0);
    }

    public void setCardStyle(int style) {
        putInt(2132018235, style);
    }

    public int getLayoutStyle() {
        return getInt(2132018234, 1);
    }

    public void setLayoutStyle(int style) {
        putInt(2132018234, style);
    }

    public boolean isDefaultLayoutStyle() {
        // Styles 1 and 9 both count as default. An unset value reads as 1, so it counts too.
        int style = getInt(2132018234, 1);
        return style == 1 || style == 9;
    }

    public String getPageDisplayName(int position) {
        // Modes 0 to 9 each map to a string resource; any other mode gives an empty string.
        switch (this.getPageMode(position)) {
            case 0:
                return Application.getInstance().getString(2132018633);
            case 1:
                return Application.getInstance().getString(2132018634);
            case 2:
                return Application.getInstance().getString(2132018817);
            case 3:
                return Application.getInstance().getString(2132018630);
            case 4:
                return Application.getInstance().getString(2132018819);
            case 5:
                return Application.getInstance().getString(2132018818);
            case 6:
                return Application.getInstance().getString(2132018625);
            case 7:
                return Application.getInstance().getString(2132018811);
            case 8:
                return Application.getInstance().getString(2132018813);
            case 9:
                return Application.getInstance().getString(2132018810);
            default:
                return "";
        }
    }

    public String getWeatherCity() {
        return getString(2132018130, "");
    }

    public void setWeatherCity(String city) {
        putString(2132018130, city);
    }

    public boolean isShowWeather() {
        return getBoolean(2132018261, true);
    }

    public void hideWeather() {
        putBoolean(2132018261, false);
    }

    public int getValidWeatherUnit() {
        // Only 0 and 1 pass through. Any other stored value, including the unset default, comes
        // back as -1.
        int unit = getInt(2132018198, -1);
        if (unit == 0 || unit == 1) {
            return unit;
        }
        return -1;
    }

    public void setWeatherUnit(int unit) {
        putInt(2132018198, unit);
    }

    public void setShowAppBar(boolean show) {
        putBoolean(2132018210, show);
    }

    public boolean isShowAppBar() {
        return getBoolean(2132018210, true);
    }

    public void setShowTutorial(boolean keyguardLocked) {
        putBoolean(R.string.pref_keyguard_locked, keyguardLocked);
    }

    public boolean isWidgetNightMode() {
        return getBoolean(R.string.pref_widget_night_mode, false);
    }

    public void setWidgetNightMode(boolean nightMode) {
        putBoolean(R.string.pref_widget_night_mode, nightMode);
    }

    public boolean isShowFooter() {
        return getBoolean(R.string.pref_show_footer, true);
    }

    public void setShowFooter(boolean show) {
        putBoolean(R.string.pref_show_footer, show);
    }

    public int getPageMarginX() {
        // Delegates to getColumnPadding(), so page margins follow the stored column count and the
        // cell width.
        return getColumnPadding();
    }

    public void refreshSystemInfo() {
        // Stores the current time, which getLastRefreshTime() then returns.
        setLastRefreshTime(System.currentTimeMillis());
    }
}
