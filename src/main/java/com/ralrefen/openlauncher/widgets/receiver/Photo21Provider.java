/*
 * Forwards every system update of the 2 x 1 photo widgets to the running application, which draws
 * them; only the widget ids are passed on, together with false as the flag.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

/**
 * Photo app widget (2 x 1) showing the newest or the chosen photo; Application renders it.
 */
public class Photo21Provider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Application.getInstance().updatePhotoWidgets(appWidgetIds, false);
    }
}
