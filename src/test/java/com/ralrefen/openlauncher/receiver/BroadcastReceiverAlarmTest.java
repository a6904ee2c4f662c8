/*
 * Checks that app start-up schedules an evening alarm and that the alarm receiver posts a theme or
 * widgets notification. The alarm appears asynchronously, so the test polls the alarm shadow
 * before reading its time and saved intent. It then calls onReceive directly for both kinds and
 * reads each notification's content intent.
 */
package com.ralrefen.openlauncher.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BroadcastReceiverAlarmTest {

    @Test
    public void theStartSchedulesTheEveningReminderAndItPostsThemeOrWidgetsByTheDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Polls up to 100 times, 20 ms apart; if no alarm shows up, alarm stays null and the test
        // fails on the next read.
        for (int i = 0; i < 100 && alarm == null; i++) {
            alarm = shadowOf(alarms).getNextScheduledAlarm();
            Thread.sleep(20);
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The trigger time must be at 19 o'clock local time.
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        Intent scheduled = shadowOf(alarm.operation).getSavedIntent();
        // An even day of the year expects "theme" and an odd one "widget": day 42 gives theme, day
        // 43 widget.
        assertEquals(at.get(Calendar.DAY_OF_YEAR) % 2 == 0 ? "theme" : "widget", scheduled.getStringExtra("data"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new BroadcastReceiverAlarm().onReceive(app, new Intent().putExtra("data", "theme"));
        new BroadcastReceiverAlarm().onReceive(app, new Intent().putExtra("data", "widget"));
        // Theme notifications are posted under id 1100 and widget ones under 1110, and each must
        // open its own activity.
        assertEquals(ThemeActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(1100).contentIntent)
                .getSavedIntent().getComponent().getClassName());
        assertEquals(WidgetsThemeActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(1110).contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }
}
