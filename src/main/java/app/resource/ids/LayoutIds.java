/*
 * Exposes the alarm fragment layout resource id under the same name.
 */
package app.resource.ids;

import com.ralrefen.openlauncher.R;

/** Layouts of the Clock app. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragment_alarm_ios = R.layout.fragment_alarm_ios;
}
