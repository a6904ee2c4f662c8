/*
 * Follows an alarm from its stored row to the notification the user sees. The test saves an Alarm,
 * hands AlarmReceivers a broadcast carrying only its id, and checks that the receiver asked for
 * TimerService. It then builds that service from the recorded intent and reads back the
 * notification it posted. The steps must run in this order: the service exists only once it is
 * created from the receiver's intent, and the notification is found by the alarm's id.
 */
package com.lorlarix.appcon.clock.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lorlarix.appcon.clock.LockSceenAlarmActivity;
import com.lorlarix.appcon.clock.service.TimerService;
import com.lorlarix.appcon.clock.utils.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.AppContext;
import model.Alarm;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppContext.class)
public class AlarmReceiversTest {

    /** The alarm's broadcast starts TimerService, which posts the full-screen ringing notification. */
    @Test
    public void alarmBroadcastPostsTheRingingNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The sound is an android.resource URI in the test application's own package.
        Alarm alarm = new Alarm(810, 127, false, true, "Default", "android.resource://" + app.getPackageName() + "/raw/rada",
                "0", 10, "Wake up", false, false, 0, true, false, "", "", "", true);
        // The broadcast below carries nothing but "alarm_id", so the alarm is saved first for the
        // receiver to find by that id.
        AppDatabase.getInstance(app).alarmDao().insert(alarm);

        // onReceive is called directly with the application as context. Under Robolectric the
        // service start it makes is only recorded, which is why the next line reads it back.
        new AlarmReceivers().onReceive(app, new Intent(app, AlarmReceivers.class).putExtra("alarm_id", alarm.getId()));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        // Creating the service from the recorded intent and sending startCommand with flags 0 and
        // start id 1 is what posts the notification. Without this step, the lookup below would
        // find nothing.
        Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1);

        // The notification is looked up under the alarm's id, so this expects TimerService to post
        // with that id.
        Notification ringing = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(alarm.getId());
        assertNotNull(ringing);
        assertEquals("Wake up", ringing.extras.getString(Notification.EXTRA_TITLE));
        // The full-screen intent is a PendingIntent. Its shadow gives back the Intent it wraps,
        // whose component must be the lock-screen activity.
        assertEquals(LockSceenAlarmActivity.class.getName(),
                shadowOf(ringing.fullScreenIntent).getSavedIntent().getComponent().getClassName());
    }
}
