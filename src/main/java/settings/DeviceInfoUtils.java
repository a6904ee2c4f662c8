/*
 * Static helpers that read device state for the launcher's status views. They look up the operator
 * name, map a battery level to an icon and render it on whatever view type is given, and classify
 * notifications for the notification list. The only shared state is the two constant icon tables,
 * which getBatteryIcon indexes the same way.
 */
package settings;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;

/** Device state helpers: operator name, battery icons, which notifications to list. */
public class DeviceInfoUtils {
    /**
     * Five icons per theme at indices 0..4, standing for 0, 25, 50, 75 and 100 percent.
     * getBatteryIcon's bucket indexes both arrays.
     */
    private static final int[] BATTERY_LIGHT = {R.drawable.ic_battery_light_0, R.drawable.ic_battery_light_25,
            R.drawable.ic_battery_light_50, R.drawable.ic_battery_light_75, R.drawable.ic_battery_light_100};
    private static final int[] BATTERY_DARK = {R.drawable.ic_battery_dark_0, R.drawable.ic_battery_dark_25,
            R.drawable.ic_battery_dark_50, R.drawable.ic_battery_dark_75, R.drawable.ic_battery_dark_100};

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A device without a telephony service yields an empty name rather than null.
        if (tm == null) return "";
        String name = tm.getNetworkOperatorName();
        // Falls back to the SIM's operator name when the network name is empty, as it is with no
        // signal.
        if (TextUtils.isEmpty(name)) name = tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** The battery icon for the level (0-100): light icons for dark backgrounds, else dark ones. */
    public static int getBatteryIcon(int level, boolean light) {
        // Adding 12 before dividing by 25 rounds to the nearest quarter. Level 85 gives 97/25 = 3,
        // the 75% icon, and 88 gives 100/25 = 4. The clamp keeps negative or over-100 levels
        // within 0..4.
        int bucket = Math.max(0, Math.min(4, (level + 12) / 25));
        return light ? BATTERY_LIGHT[bucket] : BATTERY_DARK[bucket];
    }

    /** Shows the level on the view: an icon on an ImageView, a bar, or "85%" (with "+" while charging) as text. */
    public static void showBattery(int level, boolean charging, View view) {
        // Only these three view types are handled, and any other view is left untouched.
        // ImageViews always get the light icon set.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(getBatteryIcon(level, true));
        } else if (view instanceof ProgressBar) {
            ((ProgressBar) view).setMax(100);
            ((ProgressBar) view).setProgress(level);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(level + "%" + (charging ? "+" : ""));
        }
    }

    /**
     * 0 when the notification belongs in the list; 1 for a group summary (its children are
     * listed), 2 for one with neither title nor text.
     */
    public static int getFilterResult(Context context, StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // The summary check comes first, so a group summary returns 1 even when it has a title.
        if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) return 1;
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) return 2;
        return 0;
    }
}
