/*
 * Resource ids of the day, hour, minute and second plurals, for building a remaining-time text
 * whose wording follows the quantity.
 */
package app.resource.ids;

import com.ralrefen.openlauncher.R;

/** Plurals of the Clock app's remaining-time text. */
public final class PluralIds {
    private PluralIds() {
    }

    public static final int days = R.plurals.clock_days;
    public static final int hours = R.plurals.clock_hours;
    public static final int minutes = R.plurals.clock_minutes;
    public static final int seconds = R.plurals.clock_seconds;
}
