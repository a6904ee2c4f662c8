/*
 * Robolectric tests of the overlay service. A screen-off broadcast adds the lock screen depending
 * on the flag set by setShowDockLabels, and a battery broadcast updates text in both the lock
 * screen and the control centre. Opening the control centre fills its network row. The touch
 * panel's slots open an app chooser, launch the chosen app, and open a wallpaper preview that
 * applies a resource wallpaper. setUp starts the service before registering the application's
 * receivers, and settle gives posted and background work time to land.
 */
package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivityPreview;
import com.ralrefen.openlauncher.view.SlideTestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lockscreen.TouchPanelView;
import settings.AppPreferences;
import settings.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    /**
     * Started fresh in every setUp; tests read its lockScreen, controlCenter and touchPanel fields
     * directly.
     */
    private OverlayService service;
    private Application app;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        app = (Application) RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1).get();
        // Receivers are registered after the service exists, so broadcasts sent by the tests reach
        // a running service.
        app.registerReceivers();
    }

    /**
     * Advances the main looper by 1.5 s of simulated time in 15 steps of 100 ms, with 20 ms real
     * sleeps between them so worker threads can post back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Appends every TextView's text depth-first to out and returns the same list.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void screenOffWithLockScreenSettingAddsLockScreen() throws Exception {
        // setShowDockLabels is the switch these tests use for the lock screen on screen-off.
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
        // Sent sticky, as the system sends battery changes; level 42 of scale 100 while charging
        // must read "42% +".
        app.sendStickyBroadcast(battery);
        settle();
        assertTrue(texts(service.lockScreen, new ArrayList<>()).contains("42% +"));
        assertTrue(texts(service.controlCenter, new ArrayList<>()).contains("42% +"));
    }

    @Test
    public void theControlCentreOpensWithItsNetworkRowFilled() throws Exception {
        service.controlCenter.setOpen(true);
        settle();
        // The first child of the control centre is expected to be the network row's TextView.
        assertTrue(((TextView) service.controlCenter.getChildAt(0)).getText().length() > 0);
    }

    /** Opens the chooser from a slot, with its position, and picks Notes there; the panel shows again. */
    private void pickNotes(View slot, boolean longPress, int position) throws Exception {
        // A tap or a long press on a slot opens the chooser, and the position extra names the
        // slot.
        if (longPress) slot.performLongClick(); else slot.performClick();
        Intent choose = shadowOf(app).getNextStartedActivity();
        assertEquals(TouchChooseAppActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(position, choose.getIntExtra("position", -1));
        // The panel must hide while the chooser is open and show again after a pick.
        assertFalse(service.touchPanel.isShown());
        TouchChooseAppActivity chooser = Robolectric.buildActivity(TouchChooseAppActivity.class, choose).setup().get();
        RecyclerView list = chooser.findViewById(R.id.id_7f0a0699);
        // The list is measured and laid out by hand at 720 by 4000 px so enough rows are bound for
        // the Notes entry to exist as a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        String label = SlideTestApps.loaded(app, "com.example.notes").getLabel();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(label)) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        settle();
        // The chosen app is stored per slot as "package-activity".
        assertEquals("com.example.notes-com.example.notes.Main", AppPreferences.getInstance().getPageTag(position));
        assertTrue(service.touchPanel.isShown());
    }

    @Test
    public void touchPanelSlotsPickAndLaunchAppsAndAWallpaperIsApplied() throws Exception {
        SlideTestApps.install(app, "com.example.notes", "Notes");
        SlideTestApps.loaded(app, "com.example.notes");
        TouchPanelView panel = service.touchPanel;
        // The panel's button opens it before any slot is used.
        panel.button.performClick();
        assertTrue(panel.isShown());
        pickNotes(panel.binding.iconSlot1, false, 0);
        // Slot 2 is filled by long press at position 1, so the tap below launches Notes rather
        // than opening the chooser.
        pickNotes(panel.binding.iconSlot2, true, 1);

        // Tapping a filled slot launches its app and hides the panel.
        panel.binding.iconSlot2.performClick();
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(panel.isShown());

        panel.button.performClick();
        // The fourth image slot opens the preview with the zero-based position 3.
        panel.binding.imageSlot4.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("position", -1));
        WallpaperActivityPreview preview = Robolectric.buildActivity(WallpaperActivityPreview.class, started).setup().get();
        settle();
        preview.findViewById(R.id.themes_preview_apply).performClick();
        settle();
        // The "both" choice follows apply; each step is settled so the preview's work lands first.
        preview.findViewById(R.id.themes_preview_both).performClick();
        settle();
        // Position 3 must map to iconResIds[3] as the applied resource wallpaper.
        assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(WidgetConfig.iconResIds[3]));
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
    }
}
