/*
 * Opens a vendor's autostart settings screen, for the few device makers that have one. The
 * AUTOSTART_SCREENS table is turned into explicit intents, and only those the PackageManager can
 * resolve are kept. isAvailable and openSettings both start from that filtered list. isAvailable
 * can also fall back to matching the manufacturer name. openSettings starts the first screen that
 * launches without throwing. The class holds no state beyond constants, and callers share the one
 * INSTANCE handed out by the nested Companion.
 */
package permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the device maker's "autostart" settings screen, where that exists (Xiaomi, Huawei,
 * Honor, Oppo, Vivo, Letv, Asus). Reached from Java as {@code PermissionHelper.Companion.getInstance()}.
 */
public class PermissionHelper {
    public static final Companion Companion = new Companion();

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    /**
     * Each row is {package, activity}. Row order is the order in which openSettings tries screens,
     * so the two Huawei rows are tried top to bottom.
     */
    private static final String[][] AUTOSTART_SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"},
    };

    public static final class Companion {
        private Companion() {
        }

        public PermissionHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Builds a fresh explicit intent for every table row and keeps those with at least one
     * matching activity under MATCH_DEFAULT_ONLY. The list is empty when none is installed.
     * Because the intents are new on each call, flags added by openSettings never carry over to
     * later calls.
     */
    private List<Intent> availableScreens(Context context) {
        List<Intent> intents = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (String[] screen : AUTOSTART_SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]));
            if (!pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                intents.add(intent);
            }
        }
        return intents;
    }

    /**
     * Whether this device has an autostart screen. With onlyIfSupported false, any device counts
     * whose maker is known to have one.
     */
    public boolean isAvailable(Context context, boolean onlyIfSupported) {
        if (!availableScreens(context).isEmpty()) {
            return true;
        }
        if (onlyIfSupported) {
            return false;
        }
        // Matching is by substring after lowercasing, so a maker reported as "HONOR" becomes
        // "honor" and counts, even though no screen resolved.
        String maker = android.os.Build.MANUFACTURER.toLowerCase();
        return maker.contains("xiaomi") || maker.contains("huawei") || maker.contains("honor")
                || maker.contains("oppo") || maker.contains("vivo") || maker.contains("letv")
                || maker.contains("asus");
    }

    /**
     * Opens the first autostart screen the device has; with open false it only checks that one
     * exists. Returns whether one was found (and, when asked, started).
     */
    public boolean openSettings(Context context, boolean open, boolean newTask) {
        for (Intent intent : availableScreens(context)) {
            // When open is false, this returns true at the first resolvable screen without
            // starting it. An empty list falls through to false.
            if (!open) {
                return true;
            }
            if (newTask) {
                // Starting an activity from a non-Activity Context requires
                // FLAG_ACTIVITY_NEW_TASK, so callers holding an application or service context
                // pass newTask true.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // that screen refused us: try the next one
            }
        }
        // Reached when no screen resolved, or when every resolvable one threw on start.
        return false;
    }
}
