package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ralrefen.openlauncher.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    private OverlayService service;
    private Application app;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        app = (Application) RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1).get();
        app.registerReceivers();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void screenOffWithLockScreenSettingAddsLockScreen() throws Exception {
        AppPreferences.getInstance().setShowDockLabels(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        assertNotNull(service.lockScreen);
        assertTrue(service.lockScreen.isAttachedToWindow());
    }

    @Test
    public void screenOffWithLockScreenSettingOffAddsNothing() throws Exception {
        AppPreferences.getInstance().setShowDockLabels(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        assertNull(service.lockScreen);
    }

    @Test
    public void batteryBroadcastReachesOverlays() throws Exception {
        service.addLockScreen();
        settle();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        app.sendStickyBroadcast(battery);
        settle();
        assertTrue(texts(service.lockScreen, new ArrayList<>()).contains("42% +"));
        assertTrue(texts(service.controlCenter, new ArrayList<>()).contains("42% +"));
    }
}
