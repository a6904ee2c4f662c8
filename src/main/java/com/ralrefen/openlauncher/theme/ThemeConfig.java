/*
 * Holds a theme's look as public fields that Gson fills from theme_config.json, grouped in nested
 * classes per screen area. Gson builds these classes with their no-argument constructors, so
 * fields absent from the JSON keep their initial values. The colour getters turn the stored
 * strings into ints, with a fixed fallback for each. The static part keeps the Resources that
 * IconPackManager publishes after each load, and every drawable lookup reads that shared state
 * under the class lock, so it depends on a load having run first.
 */
package com.ralrefen.openlauncher.theme;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * A theme's look, read with Gson from the theme package's assets/theme_config.json. Colours are
 * "#AARRGGBB"/"#RRGGBB" strings; a missing value gives the launcher's own default. Icons asked
 * for by one of the launcher's drawable ids come from the theme package when it has a drawable
 * of the same name.
 */
public class ThemeConfig {

    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();
    public Ass ass = new Ass();
    public Notification notification = new Notification();
    public PopupTouch popup_touch = new PopupTouch();

    /**
     * Accepts what Color.parseColor accepts, such as "#80FF0000" or "#FF0000"; null, empty or
     * unparsable text, e.g. "FF0000" without the hash, gives defaultColor.
     */
    static int color(String value, int defaultColor) {
        if (value == null || value.isEmpty()) return defaultColor;
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Shared by all ThemeConfig objects and replaced together by useResources on each load.
     */
    private static Resources ownResources;
    private static Resources themeResources;
    private static String themePackage;

    /** Set when a theme is loaded: the launcher's resources and the theme package's (null for none). */
    static synchronized void useResources(Resources own, Resources theme, String themePackageName) {
        // Synchronized with the readers below, so a lookup sees the three values of a single load
        // and never a mix.
        ownResources = own;
        themeResources = theme;
        themePackage = themePackageName;
    }

    /** The theme package's drawable of that name, or null. */
    static synchronized Drawable themeDrawable(String name) {
        // With no theme package loaded, or no name given, there is nothing to look up.
        if (themeResources == null || name == null) return null;
        int id = themeResources.getIdentifier(name, "drawable", themePackage);
        // getIdentifier returns 0 when the theme has no drawable of that name.
        if (id == 0) return null;
        try {
            // A drawable that exists but fails to load is treated as missing.
            return ResourcesCompat.getDrawable(themeResources, id, null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The theme's drawable named like the launcher's drawable resId, else the launcher's own. */
    static synchronized Drawable icon(int resId) {
        Drawable drawable = null;
        try {
            // Maps the launcher's id to its entry name, e.g. an id named ic_delete asks the theme
            // for its own ic_delete; any failure leaves drawable null.
            drawable = themeDrawable(ownResources.getResourceEntryName(resId));
        } catch (Exception ignored) {
        }
        // Otherwise falls back to the launcher's own drawable for the same id.
        return drawable != null ? drawable : ResourcesCompat.getDrawable(ownResources, resId, null);
    }

    public static class Padding {
        /**
         * The numbers are kept as the JSON gives them; nothing here converts units.
         */
        public int top, bottom, left, right;

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }
    }

    /** A background image of the theme package (drawable name) with its padding. */
    public static class Background {
        public String image;
        public Padding padding = new Padding();

        public int getPaddingTop() {
            // These getters treat a null padding as all zeros.
            return padding == null ? 0 : padding.top;
        }

        public int getPaddingBottom() {
            return padding == null ? 0 : padding.bottom;
        }

        public int getPaddingLeft() {
            return padding == null ? 0 : padding.left;
        }

        public int getPaddingRight() {
            return padding == null ? 0 : padding.right;
        }

        public Drawable getDrawable() {
            // Resolved by name in the theme package on each call; null when image is null or the
            // theme lacks it, which ThemeBackground takes as no image.
            return themeDrawable(image);
        }
    }

    public static class Home {
        /** Label size in percent of the default. */
        public float text_size = 100f;
    }

    public static class DarkLight {
        /** Whether the theme decides dark wallpaper handling, and its choice. */
        public boolean dark_wallpaper = false;
        /**
         * Read with dark_wallpaper; both stay false when the JSON omits them.
         */
        public boolean dark_wallpaper_value = false;
    }

    /** The assistive-touch panel. */
    public static class Ass {
        public String text_color;
        public String icon_color;
        public int text_typeface = 0;
        /** 0 tints the icons with icon_color, else they keep their own colours. */
        public int icon_style = 0;

        public int getText_color() {
            // White unless the theme gives a colour that parses.
            return color(text_color, Color.WHITE);
        }

        public int getIcon_color() {
            return color(icon_color, Color.WHITE);
        }

        public Drawable getIc(int resId) {
            // Uses none of this object's fields; it gives the same result as icon(resId).
            return icon(resId);
        }
    }

    /** The notification centre. */
    public static class Notification {
        public int item_title_typeface = 0;
        public String item_title_typeface_ext;
        public int item_time_typeface = 0;
        public String item_time_typeface_ext;
        public int item_des_typeface = 0;
        public String item_des_typeface_ext;
        public int title_icon_style = 0;
        public String title_text_color;
        public String title_icon_color;
        public String title_less_text_color;
        public int item_margin_top = 0;
        public int item_margin_bottom = 0;
        /**
         * These have no initial value, so each stays null unless the JSON supplies it.
         */
        public Background background_item;
        public Background background_group;
        public Background background_Menu;

        public Background getBackground_item() {
            return background_item;
        }

        public Background getBackground_group() {
            return background_group;
        }

        public Background getBackground_Menu() {
            return background_Menu;
        }

        public int getTitle_text_color() {
            return color(title_text_color, Color.WHITE);
        }

        public int getTitle_icon_color() {
            return color(title_icon_color, Color.WHITE);
        }

        public int getTitle_less_text_color() {
            // Unlike the other title colours, this one falls back to black.
            return color(title_less_text_color, Color.BLACK);
        }

        public Drawable getTitleIcDelete(int resId) {
            // Both icon getters give the same result as icon(resId) and ignore the object's
            // fields.
            return icon(resId);
        }

        public Drawable getIc1(int resId) {
            return icon(resId);
        }

        public int getItem_margin_top() {
            return item_margin_top;
        }

        public int getItem_margin_bottom() {
            return item_margin_bottom;
        }
    }

    /** The icon long-press popup. */
    public static class PopupTouch {
        /**
         * Both start as all-zero Padding; getPadding and getLine_padding return the field as
         * stored, with no null check.
         */
        public Padding padding = new Padding();
        public Padding line_padding = new Padding();
        public String text_color;
        public String icon_color;
        public String line_color;
        public String line1_color;
        public String text_colorUnInstall;
        public String icon_colorUnInstall;
        public int icon_style = 0;
        public int icon_style_uninstall = 0;
        /** Divider heights in dp. */
        public int line_size = 1;
        /**
         * A theme that omits these keeps 1 and 8.
         */
        public int line1_size = 8;
        public int text_typeface = 0;

        public Padding getPadding() {
            return padding;
        }

        public Padding getLine_padding() {
            return line_padding;
        }

        public int getText_color() {
            // The defaults are black for text and icons, fixed colours for the two dividers, and
            // red for the uninstall entry.
            return color(text_color, Color.BLACK);
        }

        public int getIcon_color() {
            return color(icon_color, Color.BLACK);
        }

        public int getLine_color() {
            return color(line_color, 0x33000000);
        }

        public int getLine1_color() {
            return color(line1_color, 0x1A000000);
        }

        public int getText_colorUnInstall() {
            return color(text_colorUnInstall, Color.RED);
        }

        public int getIcon_colorUnInstall() {
            return color(icon_colorUnInstall, Color.RED);
        }

        public Drawable getIc(int resId) {
            return icon(resId);
        }
    }
}
