/*
 * Reports the single app the user tapped in AppListAdapter's list.
 */
package notifications;

import com.ralrefen.openlauncher.model.App;

/** A tap on an app of AppListAdapter. */
public interface AppListListener {
    void onAppSelected(App app);
}
