/*
 * Robolectric tests for StartRecordActivity, the screen-record panel. The first test checks that
 * the panel's toggle icon flips the search-card preference. The second checks that the
 * control-centre record tile of OverlayService opens the panel as a new task, with the app's
 * placeholder bitmap as its background. The third follows the action button through
 * ScreenRecorderActivity into ScreenRecordService and back to idle. Each test builds its own
 * activity or service through Robolectric controllers. Work posted to the main looper runs only
 * when a test idles it.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.service.ScreenRecordService;
import com.ralrefen.openlauncher.widget.CCItemDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import settings.AppPreferences;
import weather.ScreenRecordState;

@RunWith(RobolectricTestRunner.class)
public class StartRecordActivityTest {

    @Test
    public void theToggleFlipsTheSearchCardSettingWhileIdle() {
        StartRecordActivity panel = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        // The value is read before the click, so the assertion holds whatever earlier state left,
        // without assuming a default.
        boolean before = AppPreferences.getInstance().isShowSearchCard();
        panel.findViewById(R.id.toggle_icon).performClick();
        assertEquals(!before, AppPreferences.getInstance().isShowSearchCard());
    }

    @Test
    public void theControlCentreRecordTileOpensThePanelOverThePictureOfTheCentre() {
        // Makes Settings.canDrawOverlays report true for the service created on the next line.
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1).get();
        service.controlCenter.setOpen(true);
        // Runs whatever setOpen left queued on the main looper, so the centre's children exist
        // before the scan below.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = null;
        // Keeps the last CCItemDb child found; the click below expects at least one.
        for (int i = 0; i < service.controlCenter.getChildCount(); i++) {
            if (service.controlCenter.getChildAt(i) instanceof CCItemDb) tile = service.controlCenter.getChildAt(i);
        }
        tile.performClick();
        // The tile starts the panel from the application context, so the intent is read from the
        // application's shadow. A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The panel is rebuilt from that same intent, and its root background must wrap the
        // placeholderBitmap held by Application.
        StartRecordActivity panel = Robolectric.buildActivity(StartRecordActivity.class, intent).setup().get();
        BitmapDrawable background = (BitmapDrawable) panel.findViewById(R.id.root_layout).getBackground();
        assertEquals(Application.getInstance().placeholderBitmap, background.getBitmap());
    }

    @Test
    public void recordingStartsInTheMediaProjectionServiceAndWithoutAProjectionReturnsToIdle() {
        StartRecordActivity panel = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        panel.findViewById(R.id.action_button).performClick();
        // The action button starts ScreenRecorderActivity. Building it from that intent moves
        // ScreenRecordState.state to 1 before any projection result arrives.
        Intent intent = shadowOf(panel).getNextStartedActivity();
        ScreenRecorderActivity recorder = Robolectric.buildActivity(ScreenRecorderActivity.class, intent).setup().get();
        assertEquals(1, ScreenRecordState.state);
        // Answers the recorder's pending request with RESULT_OK and an empty data intent, so the
        // service is asked to record with no usable projection.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), start.getComponent().getClassName());
        ScreenRecordService recording = Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1).get();
        // The service first posts a foreground notification. With nothing to record, it then puts
        // the state back to 0 and stops itself.
        assertNotNull(shadowOf(recording).getLastForegroundNotification());
        assertEquals(0, ScreenRecordState.state);
        assertTrue(shadowOf(recording).isStoppedBySelf());
        // A fresh panel reads the idle state and labels its button with record_media again.
        panel = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        assertEquals(panel.getString(R.string.record_media), ((TextView) panel.findViewById(R.id.action_button)).getText().toString());
    }
}
