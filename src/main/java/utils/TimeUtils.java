/*
 * Formats a millisecond time as text.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time in milliseconds with a SimpleDateFormat pattern in the default zone and locale. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String format(long timeMillis, String pattern) {
        // A fresh formatter is built on each call, so no SimpleDateFormat is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
