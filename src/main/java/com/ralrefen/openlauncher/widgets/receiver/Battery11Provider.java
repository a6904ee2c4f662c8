/*
 * Hands every update of its widgets to the Application singleton and renders nothing itself.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

/**
 * Battery app widget (1 x 1) showing the battery level and charging state; Application renders it.
 */
public class Battery11Provider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Passes exactly the ids the system asked to update, always with false; the manager and
        // context go unused here.
        Application.getInstance().updateBatteryWidgets(appWidgetIds, false);
    }
}
