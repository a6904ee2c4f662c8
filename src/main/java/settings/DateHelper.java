/*
 * Formats the current date in the default locale on every call, with no caching.
 */
package settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Today's date parts in the default locale, e.g. "Monday", "December", 14. */
public class DateHelper {
    public static String getDayName() {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class between
        // threads.
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static String getMonthName() {
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
