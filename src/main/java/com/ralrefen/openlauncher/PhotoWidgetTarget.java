/*
 * Receives the bitmap loaded for one photo widget and hands it to a ThreadUtils task. That task
 * pushes it into the widget's bgWidget image with a partial update. onCleared does nothing, so no
 * placeholder is ever applied.
 */
package com.ralrefen.openlauncher;

import target.ImageTarget;

import transition.LoadTransition;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import util.ThreadUtils;

class PhotoWidgetTarget extends ImageTarget {
    final AppWidgetManager widgetManager;
    final int widgetId;
    final Application owner;
    PhotoWidgetTarget(Application application, AppWidgetManager manager, int id) {
        super();
        owner = application;
        widgetManager = manager;
        widgetId = id;
    }

    @Override
    public void onCleared(Drawable placeholder) {
    }

    /**
     * Sends a partial update that only sets the bitmap on bgWidget, so the click set before stays;
     * failures such as a bitmap too large for the binder are swallowed.
     */
    private final void setWidgetBitmap(Bitmap bitmap, AppWidgetManager manager, int id) {
        try {
            String widget_package = owner.getPackageName();
            RemoteViews views = new RemoteViews(widget_package, R.layout.widget_photo1);
            views.setImageViewBitmap(R.id.bgWidget, bitmap);
            manager.partiallyUpdateAppWidget(id, views);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReady(Object resource, LoadTransition transition) {
        // The cast assumes a bitmap request, which matches the asBitmap() loads in
        // updateWidgetPhotos.
        onBitmapReady((Bitmap) resource, transition);
    }


    public void onBitmapReady(Bitmap bitmap, LoadTransition transition) {
        // The widget update runs as a ThreadUtils task rather than in this callback.
        ThreadUtils.execute(() -> {
            setWidgetBitmap(bitmap, widgetManager, widgetId);
        });
    }

}
