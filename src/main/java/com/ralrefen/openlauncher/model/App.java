/*
 * Describes one launchable activity, either backed by a LauncherActivityInfo and user handle from
 * the system, or built from a label, package and class name for the launcher's own entries.
 * Package, class, label, search label and first character are filled lazily on first read and
 * cached in fields, and resetEdit clears the derived ones after a new label is set. getIconApp
 * prefers an icon cached on disk by HomeIntentFactory and passes it through the active icon pack.
 * On a cache miss it returns getIconDefault and writes that icon to the cache on a background
 * thread, so a later call finds it. getIconDefault converts the result of getIconDefaultOld to a
 * bitmap once and hands out new drawables over it, and equality and hashing both use package plus
 * class name.
 */
package com.ralrefen.openlauncher.model;

import settings.DataManager;
import settings.HideAppConfig;
import settings.HomeIntentFactory;
import settings.AppPreferences;

import core.AppContext;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import icon.DrawableCallback;
import icon.WrappedDrawable;

import com.lorlarix.appcon.calculator.CalculatorActivity;
import com.lorlarix.appcon.calendar.ViewCalendarActivity;
import com.lorlarix.appcon.clock.ClockHomeActivity;
import com.lorlarix.appcon.photo.PhotosActivity;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.start.SplashActivity;
import com.ralrefen.openlauncher.theme.IconPackManager;

import utils.DisplayUtils;
import utils.Logger;
import util.ThreadUtils;

import java.io.File;

public class App {

    /**
     * Stays -1 until setCategoryId is called.
     */
    private int categoryId = -1;
    private LauncherActivityInfo launcherActivityInfo;
    private UserHandle _userHandle;
    private String label = "";
    private String labelSearch;
    private String firstChar;
    /**
     * Bitmap copy of the default icon, built on the first getIconDefault call and dropped by
     * resetEdit so the next call rebuilds it.
     */
    private Bitmap iconDefault = null;
    private String packageName = "";
    private String className = "";

    /**
     * Calling getIconDefault here builds the icon bitmap when the App is created rather than on
     * first display.
     */
    public App(LauncherActivityInfo launcherActivityInfo, UserHandle userHandle) {
        this.launcherActivityInfo = launcherActivityInfo;
        this._userHandle = userHandle;
        getIconDefault();
    }

    /**
     * For create Item not App
     */
    public App(String label, String packageName, String className) {
        // launcherActivityInfo stays null on this path, which getIconDefaultOld uses to choose a
        // built-in icon by class name.
        this.label = label;
        this.packageName = packageName;
        this.className = className;
    }

    private Drawable getDrawable(int id) {
        return ResourcesCompat.getDrawable(AppContext.get().getResources(), id, null);
    }

    /**
     * Equal when package and class names match, whatever the user handle or label; hashCode hashes
     * the same pair joined by a slash, which keeps the two consistent.
     */
    public boolean equals(Object o) {
        if (o instanceof App) {
            App app = (App) o;
            return getPackageName().equals(app.getPackageName()) && getClassName().equals(app.getClassName());
        }
        return false;
    }
    public int getCategoryId() {
        return categoryId;
    }

    public String getClassName() {
        // Resolved once: an empty name is taken from the activity info, except that this
        // launcher's own splash entry is reported as SettingsActivity.
        if (className.equals("")) {
            if (getPackageName().equals(AppContext.get().getPackageName()) && launcherActivityInfo.getName().equals(SplashActivity.class.getName())) {
                className = SettingsActivity.class.getName();
            } else {
                if (launcherActivityInfo != null) className = launcherActivityInfo.getName();
            }
        }
        return className;
    }
    public ComponentName getComponentName() {
        return new ComponentName(getPackageName(), getClassName());
    }
    public String getFirstChar(){
        // Takes the label's first character, upper-cases it and runs it through
        // DisplayUtils.normalize; the result is cached until resetEdit empties it.
        if (TextUtils.isEmpty(firstChar)){
            firstChar = DisplayUtils.normalize(String.valueOf(getLabel().charAt(0)).toUpperCase(),false, false);
        }
        return firstChar;
    }

    /**
     * Synchronized, so concurrent loads for one App run one at a time. The cache key is
     * package_class; on a hit, an active custom icon pack redraws the icon over the pack's
     * background for this app, and otherwise the icon is wrapped in a WrappedDrawable.
     */
    public synchronized Drawable getIconApp(){
        Drawable drawable = HomeIntentFactory.loadCachedIcon(AppContext.get(), getPackageName()+"_"+getClassName());
        if(drawable != null) {

            if (IconPackManager.get().customIconPack()) {
                return IconPackManager.get().getIcon(drawable,IconPackManager.get().getBack(Item.newAppItem(this)));
            }
            return new WrappedDrawable(drawable);
        }

        // icon isn't in the cache, create it in the background
         ThreadUtils.runAsync(()->{
            try {
                File fi = new File(AppContext.get().getFilesDir() + "/iconCache/" + getPackageName()+"_"+getClassName() + ".png");
                if (!fi.exists()) {
                    Drawable back = getIconDefault();
                    back.setBounds(0, 0, AppPreferences.getInstance().getCellWidth(), AppPreferences.getInstance().getCellWidth());
                    HomeIntentFactory.saveIconCache(AppContext.get(), HomeIntentFactory.drawableToBitmap(back), getPackageName() + "_" + getClassName());
                }
            }
            catch (Exception e){
            }
        });

        // This call still returns the uncached default, which is null when no icon source yields
        // one.
        return getIconDefault();
    }

    /**
     * Each call returns a new BitmapDrawable over one shared bitmap, so a caller can set bounds on
     * its drawable, as getIconApp does, without affecting other callers. When getIconDefaultOld
     * gives nothing, the result is null and the next call tries again.
     */
    public Drawable getIconDefault(){
        if (iconDefault == null){
            Drawable drawable = getIconDefaultOld();
            if (drawable != null){
                iconDefault = HomeIntentFactory.drawableToBitmap(drawable);
            }
        }
        if (iconDefault != null){
            return new BitmapDrawable(AppContext.get().getResources(), iconDefault);
        }
        return null;
    }
    /**
     * Picks the source in order: the custom icon pack if active; for entries without activity
     * info, a built-in drawable chosen by class name; for listed packages, a drawable chosen by
     * the package's index in HideAppConfig.packageNames; and otherwise the activity's own icon.
     * Each built-in choice has two resources, picked by the application's default icon style flag.
     */
    public Drawable getIconDefaultOld() {
        if (IconPackManager.get().customIconPack()) {
            return IconPackManager.get().getIcon(this);
        }

        boolean defaultStyle = ((Application) AppContext.get().getApplicationContext()).isDefaultIconStyle();
        // No activity info means the App came from the label, package and class constructor.
        if (launcherActivityInfo == null) {
            // additional items
            if (getClassName().equals(WeatherActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231432 : 2131231288);
            else if (getClassName().equals(ThemeActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231431 : 2131231287);
            else if (getClassName().equals(WidgetsThemeActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231434 : 2131231290);
            // calculator app
            else if (getClassName().equals(CalculatorActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231413 : 2131231269);
            //calendar
            else if (getClassName().equals(ViewCalendarActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231414 : 2131231270);
                //gallery/photos
            else if (getClassName().equals(PhotosActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231422 : 2131231278);
            //clock
            else if (getClassName().equals(ClockHomeActivity.class.getName()))
                return getDrawable(defaultStyle ? 2131231418 : 2131231274);
            // A built-in entry whose class matches none of these gets no icon.
            return null;
        } else {
            // indexOf gives -1 for a package not in the list, which falls through to the
            // activity's own icon; indexes without a case (6, 8, 11 and 12) do the same.
            switch (HideAppConfig.packageNames.indexOf(getPackageName())) {

                // Custom icons for some apps
                case 0:
                    // Only the settings activity of the package at index 0 gets a custom icon; its
                    // other activities fall through to their own icons.
                    if (getClassName().equals(SettingsActivity.class.getName())) {
                        return getDrawable(defaultStyle ? 2131755008 : 2131755009);
                    }
                    break;

                // entries 1 and 5 may share one package; the class name then picks the icon
                case 1:
                    // When the two entries share a package, the class at index 1 of
                    // HideAppConfig.classNames takes the icon pair that case 5 otherwise uses and
                    // every other class keeps this case's pair; an exception while comparing, such
                    // as a list too short for index 5, is caught and the pair below is used.
                    try {
                        if (HideAppConfig.packageNames.get(1).equals(HideAppConfig.packageNames.get(5))) {
                            if (HideAppConfig.classNames.indexOf(getClassName()) != 1)
                                return getDrawable(defaultStyle ? 2131231426 : 2131231282);
                            return getDrawable(defaultStyle ? 2131231419 : 2131231275);
                        }
                    } catch (Exception ex) {

                    }
                    return getDrawable(defaultStyle ? 2131231426 : 2131231282);

                case 2:
                    return getDrawable(defaultStyle ? 2131231429 : 2131231285);

                case 3:
                    return getDrawable(defaultStyle ? 2131231433 : 2131231289);

                case 4:
                    return getDrawable(defaultStyle ? 2131231428 : 2131231284);

                case 5:
                    // Mirror of case 1: when the packages are shared, the class at index 0 of
                    // classNames takes case 1's icon pair and every other class keeps this case's
                    // pair.
                    try {
                        if (HideAppConfig.packageNames.get(1).equals(HideAppConfig.packageNames.get(5))) {
                            if (HideAppConfig.classNames.indexOf(getClassName()) != 0)
                                return getDrawable(defaultStyle ? 2131231419 : 2131231275);
                            return getDrawable(defaultStyle ? 2131231426 : 2131231282);
                        }
                    } catch (Exception ex) {

                    }
                    return getDrawable(defaultStyle ? 2131231419 : 2131231275);

                case 7:
                    return getDrawable(defaultStyle ? 2131231416 : 2131231272);

                case 9:
                    return getDrawable(defaultStyle ? 2131231424 : 2131231280);

                case 10:
                    return getDrawable(defaultStyle ? 2131231430 : 2131231286);

                case 13:
                    return getDrawable(defaultStyle ? 2131231421 : 2131231277);

                case 14:
                    return getDrawable(defaultStyle ? 2131231425 : 2131231281);

                case 15:
                    return getDrawable(defaultStyle ? 2131231427 : 2131231283);

                case 16:
                    // The package at index 16 gets a custom icon only when it matches this one
                    // fixed name; any other falls through to its own icon.
                    if (getPackageName().equals("com.google.android.gm")) {
                        return getDrawable(defaultStyle ? 2131231420 : 2131231276);
                    }
                    break;
                default:
                    break;
            }
        }
        // Density 0 requests the icon at the device's default density; any Throwable while reading
        // it leads to null.
        try {
            if (launcherActivityInfo != null)
                return new WrappedDrawable(launcherActivityInfo.getIcon(0));
        }
        catch (Throwable t){

        }
        return null;
    }

    public String getLabel() {
        // Resolved in order: the label of the matching item found through DataManager, then the
        // cleaned activity label, then a fallback string resource. The first non-empty result is
        // cached in the field.
        if (TextUtils.isEmpty(label)) {
            Item item = DataManager.getInstance().findItem(Item.toIntent(this));
            if (item != null) {
                label = item.getLabel();
            }
        }
        if (TextUtils.isEmpty(label)) {
            if (launcherActivityInfo != null) {
                label = DisplayUtils.cleanLabel(launcherActivityInfo.getLabel().toString());
            }
        }

        if (TextUtils.isEmpty(label)) {
            label = Application.getInstance().getString(2132018951);
        }
        return label;
    }

    public LauncherActivityInfo getLauncherActivityInfo() {
        return launcherActivityInfo;
    }


    public String getPackageName() {
        // Derived once from the activity's component name; a failure is logged and the current,
        // possibly empty, value is returned.
        try {
            if (TextUtils.isEmpty(packageName) && launcherActivityInfo != null) {
                packageName = launcherActivityInfo.getComponentName().getPackageName();
            }
        }
        catch (Exception e){
            Logger.error("getPackageName",e);
        }
        return packageName;
    }

    public String get_labelSearch() {
        // The label normalized with both flags set, cached until resetEdit empties it.
        if (TextUtils.isEmpty(labelSearch))
            labelSearch = DisplayUtils.normalize(getLabel(),true, true);
        return labelSearch;
    }

    @Override
    public int hashCode() {
        return (getPackageName()+"/"+getClassName()).hashCode();
    }

    /**
     * The icon is computed on a background thread and the callback runs there too, so view updates
     * must be posted to the UI thread, as the ImageView overload does.
     */
    public void loadIconApp(DrawableCallback drawableCallback){
        ThreadUtils.runAsync(()->drawableCallback.onLoaded(getIconApp()));
    }
    /** A late icon is dropped once the view has been handed to another app, as a recycled row is. */
    public void loadIconApp(ImageView iconView) {
        iconView.setTag(this);
        loadIconApp(drawable -> iconView.post(() -> {
            if (iconView.getTag() == this) iconView.setImageDrawable(drawable);
        }));
    }

    /**
     * Stores the new label and empties the cached search label, first character and default icon
     * so they are rebuilt from it, then reloads the Home desktop; failures there, including a
     * missing Home instance, are ignored.
     */
    public void resetEdit(String label) {
        this.label = label;
        labelSearch = "";
        firstChar = "";
        iconDefault = null;
        try {
            Home.instance.binding.desktop.reload(true);
        }
        catch (Exception e){
        }
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Built through the getters, so printing an App can fill its lazy fields.
     */
    public String toString() {
        return "App{" +
                "label='" + getLabel() + '\'' +
                ", packageName='" + getPackageName() + '\'' +
                ", className='" + getClassName() + '\'' +
                '}';
    }
}
