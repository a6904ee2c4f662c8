/*
 * Prepares the application for each Robolectric run: it clears the singletons that AppManager,
 * AppPreferences and Picasso keep, and registers the package's launcher activities with
 * SlideTestApps. Only after both steps does the Application's own onCreate run.
 */
package com.ralrefen.openlauncher;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ralrefen.openlauncher.view.SlideTestApps;
import com.squareup.picasso.Picasso;

import org.robolectric.util.ReflectionHelpers;

import settings.AppManager;
import settings.AppPreferences;

/**
 * The application as the Robolectric host starts it (robolectric.properties). A device's
 * LauncherApps lists the launcher's own MAIN/LAUNCHER activities; Robolectric's lists nothing
 * until told, so they are listed here before the program starts. Each test is a fresh process:
 * the singletons that keep the previous test's application are cleared.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        // These are cleared before super.onCreate, so the program's start builds them anew against
        // this application.
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        AppPreferences.instance = null;
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        // Asks for this package's MAIN/LAUNCHER activities; each one found is passed to
        // SlideTestApps.list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getPackageName());
        try {
            for (ResolveInfo info : getPackageManager().queryIntentActivities(main, 0)) {
                SlideTestApps.list(this, info.activityInfo);
            }
        } catch (Exception e) {
            // Any failure while listing stops the start, wrapped in an IllegalStateException.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
