/*
 * Answers two questions for alarm code: whether the platform has notification channels, and how
 * many seconds have passed since local midnight.
 */
package app.alarm;

import android.os.Build;

import java.util.Calendar;

/** Facts about the device and the clock that the alarm helper asks for. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean supportsNotificationChannels() {
        // Notification channels exist from API level 26 onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Seconds since local midnight. */
    public static int nowSeconds() {
        Calendar calendar = Calendar.getInstance();
        // For a local time of 07:30:15 this returns 7·3600 + 30·60 + 15 = 27015. The range is 0 to
        // 86399.
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }
}
