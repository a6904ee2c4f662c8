/*
 * Two callbacks from SearchResultAdapter; onDismiss can arrive many times, once per drag start.
 */
package notifications;

import com.ralrefen.openlauncher.model.SearchLocation;

/** Events of the city-search results: the list is dragged (keyboard goes), a city is picked. */
public interface SearchResultListener {
    void onDismiss();

    void onLocationSelected(SearchLocation searchLocation);
}
