/*
 * Forwards every system update of the 2 x 1 weather widgets to the application's medium-widget
 * renderer; only the widget ids are passed on, with false as the flag, and all drawing happens
 * there.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

/**
 * Weather app widget (2 x 1) showing the cached weather of the current place; Application renders it.
 */
public class Weather21Provider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Application.getInstance().updateMediumWeatherWidgets(appWidgetIds, false);
    }
}
