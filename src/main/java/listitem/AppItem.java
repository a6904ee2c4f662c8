/*
 * Wraps an App for list adapters. loadIcon hands the callback to App.loadIconApp, which decides
 * when and on which thread it runs.
 */
package listitem;

import com.ralrefen.openlauncher.model.App;

import icon.DrawableCallback;

/**
 * One row of the app library list: an app whose icon loads off the main thread.
 */
public class AppItem {

    private final App app;

    public AppItem(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public void loadIcon(DrawableCallback callback) {
        app.loadIconApp(callback);
    }
}
