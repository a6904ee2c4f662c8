/*
 * Defines widget kinds as an enum. Each WidgetType constant carries a width and height, and its
 * switch methods map it to the intent that opens it and to title, description and preview resource
 * ids. Kinds of one family share one intent or resource in most cases, and a constant without a
 * case in a switch falls to that method's trailing return. The file also holds an array of
 * resource ids and two plain enums.
 */
package settings;

import core.AppContext;

import android.content.Intent;
import android.provider.AlarmClock;
import android.provider.Settings;

import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;

public abstract class WidgetConfig {

    public static boolean enabled;

    public enum WidgetType {
        /**
         * Width and height match the digits in each name, e.g. Weather42 is 4 by 2. ClockCurrent
         * has no digits and is 2 by 2.
         */
        Weather22(2, 2),
        Weather42(4, 2),
        Weather44(4, 4),
        Calendar22(2,2),
        Calendar42(4,2),
        Calendar44(4,4),
        Photo22(2,2),
        Photo42(4,2),
        Photo44(4,4),
        Battery22(2,2),
        ClockCurrent(2,2),
        ClockCity22(2,2),
        ClockWorld42(4,2),
        ClockWorld22(2,2);

        /**
         * Set once in the constructor and exposed through getters only.
         */
        private int width;
        private int height;

        WidgetType(int width,int height) {
            this.width = width;
            this.height = height;
        }


        /**
         * Battery opens the system battery saver settings, the weather kinds open WeatherActivity,
         * and the clock kinds open the system alarm list. The Calendar and Photo kinds have no
         * case here and get SettingsActivity.
         */
        public Intent getLaunchIntent() {
            switch (this){
                case Battery22:
                    return new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                case Weather22:
                case Weather42:
                case Weather44:
                    return new Intent(AppContext.get(), WeatherActivity.class);
                case ClockCurrent:
                case ClockCity22:
                case ClockWorld42:
                case ClockWorld22:
                    return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            }
            return new Intent(AppContext.get(), SettingsActivity.class);
        }

        /**
         * Each constant has a case and returns from its own group, so the trailing return is
         * reached only by a constant missing from every case.
         */
        public int getTitleRes(){
            switch (this){
                case Calendar22:
                case Calendar42:
                case Calendar44:
                    return 2132019001;
                case Weather22:
                case Weather42:
                case Weather44:
                    return 2132019019;
                case Photo22:
                case Photo42:
                case Photo44:
                    return 2132019017;
                case ClockCurrent:
                case ClockCity22:
                case ClockWorld42:
                case ClockWorld22:
                    return 2132019010;
                case Battery22:
                    return 2132018996;
            }
            return 2132019024;
        }

        /**
         * Calendar and Photo get one description per size, weather shares one across sizes, and
         * the two ClockWorld kinds share one.
         */
        public int getDescriptionRes(){
            switch (this){
                case Calendar22:
                    return 2132018998;
                case Calendar42:
                    return 2132018999;
                case Calendar44:
                    return 2132019000;
                case Weather22:
                case Weather42:
                case Weather44:
                    return 2132019020;
                case Photo22:
                    return 2132019014;
                case Photo42:
                    return 2132019015;
                case Photo44:
                    return 2132019016;
                case Battery22:
                    return 2132018997;
                case ClockCurrent:
                    return 2132019009;
                case ClockCity22:
                    return 2132019003;
                case ClockWorld42:
                case ClockWorld22:
                    return 2132019005;
            }
            return 2132019024;
        }

        /**
         * The Calendar kinds and the two ClockWorld kinds have no case and get the trailing
         * resource id.
         */
        public int getPreviewRes(){
            switch (this){
                case Weather22:
                    return 2131232579;
                case Weather42:
                    return 2131232580;
                case Weather44:
                    return 2131232581;
                case Photo22:
                case Photo42:
                case Photo44:
                case Battery22:
                    return 2131232574;
                case ClockCurrent:
                case ClockCity22:
                    return 2131232575;
            }
            return 2131755010;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Ten resource ids. Callers index them by position, so their order matters.
     */
    public static int[] iconResIds = {
            2131232418,
            2131232420,
            2131232421,
            2131232422,
            2131232423,
            2131232424,
            2131232425,
            2131232426,
            2131232427,
            2131232419
    };

    /**
     * Declared order fixes each ordinal, so reordering changes any ordinal() values that callers
     * compare or store.
     */
    public enum WallpaperMode {
        DEVICE,
        SHUFFLE,
        SINGLE
    }

    /**
     * Same as WallpaperMode: reordering or inserting constants shifts the ordinal() values.
     */
    public enum SettingCategory {
        PET,
        CC,
        NC,
        ASS_TOUCH,
        XHOMEBAR,
        THEME,
        DESKTOP,
        DOCK,
        SCROLL,
        FONT_STYLE,
        LANGUAGE,
        OTHER,
        WEATHER,
        DEFAULT_APP,
        WALLPAPER,
        APP_LOCK,
        HIDE_APP,
        LS,
        SYSTEM_LS,
        AL,
        DARKMODE
    }

}
