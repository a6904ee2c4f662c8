/*
 * Reads the selected theme package into a lazily built singleton: its appfilter (a map from
 * components to drawable names, a list of icon back names and an icon scale) and its
 * theme_config.json. After each read it hands the launcher's and the theme's Resources to
 * ThemeConfig's static lookups. An app icon is resolved through the map first. An app without a
 * mapped icon gets its own activity icon laid over one of the backs, chosen by a stable hash of
 * its component. init and release drop the singleton so that the next get() reads the theme again,
 * and either can also clear the on-disk icon cache.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.AppContext;
import icon.WrappedDrawable;
import settings.AppPreferences;
import util.ThreadUtils;

/**
 * The theme in use. A theme is an installed package (AppPreferences' custom package name) that
 * carries an icon-pack appfilter (res/xml/appfilter.xml or assets/appfilter.xml: component to
 * drawable name, icon backs and scale) and assets/theme_config.json (ThemeConfig). When the
 * custom package is the launcher itself, the built-in look is used.
 */
public class IconPackManager {
    /**
     * Assigned only under the class lock and only after load() has finished, so get() never hands
     * out a half-read theme.
     */
    private static IconPackManager instance;

    /**
     * Stays the default ThemeConfig when there is no theme package, or when its theme_config.json
     * is missing, unreadable or parses to null.
     */
    public ThemeConfig themeConfig = new ThemeConfig();

    private final Context context;
    private String packageName;
    private Resources themeResources;
    /**
     * Filled only by loadAppFilter; when a component appears twice, the last drawable read wins.
     */
    private final Map<String, String> appFilter = new HashMap<>();
    /**
     * Back drawable names in document order; every attribute value of each iconback tag is added,
     * whatever the attribute is called.
     */
    private final List<String> backs = new ArrayList<>();
    /**
     * Icon size relative to the back; 1 or more gives no inset.
     */
    private float scale = 1f;

    private IconPackManager(Context context) {
        this.context = context;
    }

    /**
     * The first call, or the first call after init(reload) or release, reads the whole theme while
     * holding the class lock.
     */
    public static synchronized IconPackManager get() {
        if (instance == null) {
            IconPackManager manager = new IconPackManager(AppContext.get());
            manager.load();
            instance = manager;
        }
        return instance;
    }

    /**
     * Loads the current theme. With reload an already loaded theme is read again; with async it
     * is read on a worker thread; with clearIconCache the cached app icons are dropped so they are
     * drawn again.
     */
    public static void init(boolean reload, boolean async, boolean clearIconCache) {
        Runnable load = () -> {
            // get() takes the same lock, so clearing and rebuilding happen as one step and no
            // other caller sees the null in between; the lock is reentrant, so the nested get()
            // does not block.
            synchronized (IconPackManager.class) {
                if (reload) instance = null;
                get();
            }
            // Runs after the lock is released, so deleting files does not hold up other callers of
            // get().
            if (clearIconCache) clearIconCache();
        };
        if (async) ThreadUtils.execute(load);
        else load.run();
    }

    /** Drops the loaded theme; the next get() reads it again. */
    public static synchronized void release(boolean clearIconCache) {
        instance = null;
        if (clearIconCache) clearIconCache();
    }

    private static void clearIconCache() {
        // listFiles gives null when the folder does not exist; only files directly inside it are
        // deleted, and the result of each delete is not checked.
        File[] files = new File(AppContext.get().getFilesDir(), "iconCache").listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
    }

    private void load() {
        try {
            loadTheme();
        } finally {
            // In finally so that ThemeConfig's static lookups always match this load, even if
            // reading the theme throws; with the built-in look themeResources is null, so every
            // theme drawable lookup returns null.
            ThemeConfig.useResources(context.getResources(), themeResources, packageName);
        }
    }

    private void loadTheme() {
        // Starts as the launcher's own package, which is kept if reading the preference throws.
        packageName = context.getPackageName();
        try {
            packageName = AppPreferences.getInstance().getCustomPackageName();
        } catch (Exception ignored) {
        }
        // A null package or the launcher's own package means the built-in look: no theme Resources
        // and no appfilter.
        if (packageName == null || packageName.equals(context.getPackageName())) {
            packageName = context.getPackageName();
            return;
        }
        try {
            themeResources = context.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled theme package leaves themeResources null, so customIconPack() is
            // false and nothing more is read.
            themeResources = null;
            return;
        }
        try {
            // A missing or malformed appfilter is ignored; entries read before an exception stay
            // in the maps.
            loadAppFilter();
        } catch (Exception ignored) {
        }
        try (InputStream in = themeResources.getAssets().open("theme_config.json")) {
            ThemeConfig config = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ThemeConfig.class);
            if (config != null) themeConfig = config;
        } catch (Exception ignored) {
        }
    }

    private void loadAppFilter() throws Exception {
        XmlPullParser parser;
        InputStream in = null;
        // A compiled res/xml/appfilter takes precedence, and getIdentifier gives 0 when there is
        // none; then assets/appfilter.xml is parsed as UTF-8, and open throws if that asset is
        // missing too.
        int xmlId = themeResources.getIdentifier("appfilter", "xml", packageName);
        if (xmlId != 0) {
            parser = themeResources.getXml(xmlId);
        } else {
            in = themeResources.getAssets().open("appfilter.xml");
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
        }
        try {
            // Only start tags are inspected; other tag names are skipped and nesting does not
            // matter.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "item":
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        // An item that lacks either attribute is dropped.
                        if (component != null && drawable != null) appFilter.put(component, drawable);
                        break;
                    case "iconback":
                        for (int i = 0; i < parser.getAttributeCount(); i++) backs.add(parser.getAttributeValue(i));
                        break;
                    case "scale":
                        String factor = parser.getAttributeValue(null, "factor");
                        // A factor that is not a number throws NumberFormatException, which ends
                        // the parse; loadTheme ignores it, and entries read earlier stay.
                        if (factor != null) scale = Float.parseFloat(factor);
                        break;
                }
            }
        } finally {
            // Closes whichever source was used: the compiled-resource parser or the asset stream.
            if (parser instanceof XmlResourceParser) ((XmlResourceParser) parser).close();
            if (in != null) in.close();
        }
    }

    /** Whether a theme package other than the launcher's own look is in use. */
    public boolean customIconPack() {
        return themeResources != null;
    }

    /** The theme package's drawable of that name, or null. */
    public Drawable getThemeDrawable(String name) {
        return ThemeConfig.themeDrawable(name);
    }

    /** The theme's drawable named like the launcher's drawable resId, else the launcher's own. */
    public Drawable getThemeDrawable(int resId) {
        return ThemeConfig.icon(resId);
    }

    /** The theme package's image of that name as a bitmap, or null. */
    public Bitmap getBitmap(String key) {
        if (themeResources == null) return null;
        int id = themeResources.getIdentifier(key, "drawable", packageName);
        // Looks the name up only as a drawable; an unknown name gives null instead of throwing.
        return id == 0 ? null : BitmapFactory.decodeResource(themeResources, id);
    }

    /** The icon the appfilter gives to the component ("ComponentInfo{pkg/cls}" or a key), or null. */
    public Drawable getDrawableFromComponent(String component) {
        // An unmapped component gives a null name, for which themeDrawable returns null.
        return getThemeDrawable(appFilter.get(component));
    }

    /** The app's icon from the theme, else its own icon on one of the theme's icon backs. */
    public Drawable getIcon(App app) {
        // Appfilter keys have the form ComponentInfo{package/class}, e.g.
        // ComponentInfo{com.example/com.example.Main}.
        Drawable themed = getDrawableFromComponent("ComponentInfo{" + app.getPackageName() + "/" + app.getClassName() + "}");
        if (themed != null) return themed;
        Drawable own;
        try {
            own = context.getPackageManager().getActivityIcon(app.getComponentName());
        } catch (Exception e) {
            // An activity that cannot be resolved falls back to the system's default activity
            // icon.
            own = context.getPackageManager().getDefaultActivityIcon();
        }
        // The back is keyed by package/class, so an app keeps the same back as long as the back
        // list stays the same.
        return getIcon(own, backFor(app.getPackageName() + "/" + app.getClassName()));
    }

    /** The icon drawn over the back, shrunk by the theme's scale; the icon alone without a back. */
    public Drawable getIcon(Drawable icon, Drawable back) {
        // Without a back the icon is only wrapped, and the scale is not applied.
        if (back == null) return new WrappedDrawable(icon);
        // Half of the unused scale on each side, e.g. scale 0.8 with a 192 px back gives round(0.1
        // × 192) = 19 px; a back without an intrinsic width counts as 1 px, which rounds to 0.
        int inset = Math.round(Math.max(0f, 1f - scale) / 2f * Math.max(1, back.getIntrinsicWidth()));
        // The back is the bottom layer and the inset icon is drawn over it.
        return new LayerDrawable(new Drawable[]{back, new InsetDrawable(icon, inset)});
    }

    /** The icon back for the item, or null when the theme has none or backs are turned off. */
    public Drawable getBack(Item item) {
        // Keyed by package and label rather than by class, so an item's back can differ from the
        // one getIcon picks for the same app.
        return backFor(item.getPackageName() + "/" + item.getLabel());
    }

    private Drawable backFor(String key) {
        // Null when no backs were read or backs are turned off in ThemeSettings.
        if (backs.isEmpty() || !ThemeSettings.get().isUsingBack()) return null;
        // Math.abs makes a negative remainder usable as an index, e.g. hash -7 with 3 backs gives
        // -7 % 3 = -1, which becomes index 1.
        return getThemeDrawable(backs.get(Math.abs(key.hashCode() % backs.size())));
    }
}
