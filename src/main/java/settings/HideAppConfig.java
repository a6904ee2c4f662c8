/*
 * Defines the enums DataManager uses for item placement, visibility and hide mode. It also builds,
 * at runtime, the table of which installed activity answers each common intent.
 * initDefaultPackages resolves defaultIntents in order and refills packageNames and classNames in
 * place. Those lists are read by index, and defaultPackages is the same list object under a second
 * name. The lists are empty until initDefaultPackages has run.
 */
package settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Where items live, whether they are shown, and the device's default apps. packageNames and
 * classNames hold, at fixed indices, the activity that answers each default intent (an empty
 * string where none does): 0 this launcher, 1 dialer, 2 messages, 3 browser, 4 camera,
 * 5 contacts, 6 calendar, 7 clock, 8 gallery, 9 maps, 10 music, 11 video, 12 files,
 * 13 settings, 14 store, 15 video site, 16 e-mail.
 */
public class HideAppConfig {

    /**
     * DataManager converts between these constants and ints by ordinal, so the declaration order
     * is part of that mapping.
     */
    public enum ItemPosition {
        Desktop,
        Dock,
        Group,
        SlideMenu
    }

    public enum VisibilityState {
        Visible,
        Gone
    }

    /** How an app item leaves the home screen: hidden from it, or deleted from it. */
    public enum HideMode {
        Hide,
        Delete
    }

    public static List<String> packageNames = new ArrayList<>();
    public static List<String> classNames = new ArrayList<>();
    /** The same list as packageNames, under the name the app loader uses. */
    public static List<String> defaultPackages = packageNames;

    private static Intent[] defaultIntents() {
        // Array position is the index in packageNames and classNames, so entries must stay in the
        // order of the class comment. The null at 0 stands for this launcher itself.
        return new Intent[]{
                null,
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI),
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time")),
                new Intent(AlarmClock.ACTION_SHOW_ALARMS),
                new Intent(Intent.ACTION_VIEW).setType("image/*"),
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")),
                new Intent(Intent.ACTION_VIEW).setType("audio/*"),
                new Intent(Intent.ACTION_VIEW).setType("video/*"),
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"),
                new Intent(Settings.ACTION_SETTINGS),
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:")),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        };
    }

    /** Resolves each default intent to the activity that handles it on this device. */
    public static synchronized void initDefaultPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> packages = new ArrayList<>();
        List<String> classes = new ArrayList<>();
        for (Intent intent : defaultIntents()) {
            // Stays empty when nothing resolves or the lookup throws, so the slot still exists and
            // later indices don't shift.
            String pkg = "", cls = "";
            if (intent == null) {
                pkg = context.getPackageName();
            } else {
                try {
                    // resolveActivity gives the preferred handler. If it returns nothing, the
                    // first activity from a full query is used instead.
                    ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info == null || info.activityInfo == null) {
                        List<ResolveInfo> all = pm.queryIntentActivities(intent, 0);
                        if (!all.isEmpty()) info = all.get(0);
                    }
                    // When several apps can handle an intent and none is the default,
                    // resolveActivity returns the system chooser, which belongs to package
                    // "android". That case leaves the slot empty.
                    if (info != null && info.activityInfo != null && !"android".equals(info.activityInfo.packageName)) {
                        ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                        pkg = cn.getPackageName();
                        cls = cn.getClassName();
                    }
                } catch (Exception ignored) {
                }
            }
            // One entry is added per intent, whether found or not, so both lists always have one
            // element per defaultIntents entry.
            packages.add(pkg);
            classes.add(cls);
        }
        // All lookups finish before the shared lists are touched. Clearing and refilling in place
        // keeps defaultPackages pointing at the same contents.
        packageNames.clear();
        packageNames.addAll(packages);
        classNames.clear();
        classNames.addAll(classes);
    }
}
