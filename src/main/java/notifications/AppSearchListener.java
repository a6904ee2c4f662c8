/*
 * AppSearchAdapter calls these; implementers get no position, only the App or nothing.
 */
package notifications;

import com.ralrefen.openlauncher.model.App;

/** Taps on the rows of AppSearchAdapter: a chosen app, or the final "add more apps" row. */
public interface AppSearchListener {
    void onAddAppClicked();

    void onAppClicked(App app);
}
