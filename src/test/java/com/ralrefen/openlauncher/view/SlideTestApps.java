/*
 * Helpers that make a package look as it would after a real install. It is registered with
 * Robolectric's package manager, listed in LauncherApps and announced by ACTION_PACKAGE_ADDED, so
 * the program's own loading adds it. waitFor drives the main looper against the real clock,
 * because the app list is built on other threads that post their results back. install and loaded
 * both rest on it. None of the waits fails on timeout, so a missed condition shows up in the
 * caller's next assertion.
 */
package com.ralrefen.openlauncher.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;

import com.ralrefen.openlauncher.model.App;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import settings.AppManager;

/** Test helpers: launchable packages as the package manager and LauncherApps see them, installed as on a device. */
public final class SlideTestApps {
    private SlideTestApps() {
    }

    /** Installs after the program's first app load, whose result would replace the added app. */
    public static void install(Context context, String pkg, String label) throws Exception {
        // If no app load ever completes, this falls through after its time limit and the install
        // goes ahead anyway.
        waitFor(() -> !AppManager.getInstance(context).getAllApps().isEmpty());
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        // The activity is exported and linked to its ApplicationInfo, as launchable activities
        // are.
        activity.exported = true;
        activity.applicationInfo = appInfo;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = appInfo;
        packageInfo.activities = new ActivityInfo[]{activity};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // The package manager and LauncherApps keep separate records, so both must know the
        // activity.
        list(context, activity);
        // The package: data URI carries the package name that receivers of the broadcast read.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    /** Lists the activity in LauncherApps, as a device lists every launchable activity. */
    public static void list(Context context, ActivityInfo activity) throws Exception {
        // These internal types and the LauncherActivityInfo constructor are not in the public SDK,
        // so they are built by reflection. A class or signature that differs on the Android level
        // Robolectric runs makes the call throw.
        Class<?> statesClass = Class.forName("android.content.pm.IncrementalStatesInfo");
        Object states = ReflectionHelpers.callConstructor(statesClass,
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(float.class, 1f),
                ReflectionHelpers.ClassParameter.from(long.class, 0L));
        Class<?> internalClass = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object internal = ReflectionHelpers.callConstructor(internalClass,
                ReflectionHelpers.ClassParameter.from(ActivityInfo.class, activity),
                new ReflectionHelpers.ClassParameter(statesClass, states),
                ReflectionHelpers.ClassParameter.from(UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ReflectionHelpers.ClassParameter.from(Context.class, context),
                new ReflectionHelpers.ClassParameter(internalClass, internal));
        // The activity is listed under the test's own user, the same handle given to the internal
        // info.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 800 rounds of a looper drain plus a 25 ms sleep, about 20 seconds, and the
        // condition is checked before each round.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The last drain runs whatever was posted alongside the final change, even when the
        // condition held on the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app list holds the package and returns its app. */
    public static App loaded(Context context, String pkg) throws InterruptedException {
        // This returns null if the package never arrived within waitFor's limit.
        waitFor(() -> AppManager.getInstance(context).findAppByPackage(pkg) != null);
        return AppManager.getInstance(context).findAppByPackage(pkg);
    }
}
