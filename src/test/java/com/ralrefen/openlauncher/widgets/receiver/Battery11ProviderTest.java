/*
 * Checks that a Battery11Provider widget shows the level and charging state taken from the last
 * battery broadcast. A widget id is created in ShadowAppWidgetManager with the widget_battery1
 * layout. The broadcast then goes through the Application's receiver, and the test waits for the
 * level and charging flag to reach the Application's fields. Only then is an update delivered
 * straight to the provider and the rendered views read, so the order of these steps matters.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class Battery11ProviderTest {

    @Test
    public void updateBroadcastRendersTheLevelAndChargingBoltOfTheLastBatteryBroadcast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget inflates the layout and returns the id the update and the view lookups use.
        int widgetId = widgets.createWidget(Battery11Provider.class, R.layout.widget_battery1);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, Battery11Provider.class);
        // Attaching provider info links the id to this provider's component.
        widgets.putWidgetInfo(widgetId, info);

        // The battery receiver the Application registers keeps the level for the widgets.
        Application.getInstance().registerReceivers();
        // A level of 57 with a charging status should appear as "57%" with the bolt shown.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // The receiver hands the intent to a worker thread.
        Application app = Application.getInstance();
        // Up to 200 rounds of drain plus 25 ms sleep, about five seconds, until both fields match;
        // a timeout is not an error here, and the asserts below would fail instead.
        for (int i = 0; i < 200 && !(app.batteryLevel == 57 && app.isCharging); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // Delivered to this provider only (a broadcast under Robolectric reaches every provider
        // with the action, and the weather ones would draw over this id).
        new Battery11Provider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        // The drain runs anything the provider posted before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // getViewFor returns the view tree after the provider's RemoteViews have been applied to
        // it.
        TextView percent = widgets.getViewFor(widgetId).findViewById(R.id.tvPercent);
        assertEquals("57%", percent.getText().toString());
        ImageView bolt = widgets.getViewFor(widgetId).findViewById(R.id.ivBolt);
        assertEquals(View.VISIBLE, bolt.getVisibility());
        assertNotNull(bolt.getDrawable());
    }
}
