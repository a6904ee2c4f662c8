/*
 * Checks that AlarmHelper schedules a one-day alarm for tomorrow at its set time. It also checks
 * that AlarmManager.cancel with the helper's receiver intent removes the alarm again. The shadow
 * AlarmManager is used to read what was scheduled.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lorlarix.appcon.clock.utils.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import core.AppContext;
import model.Alarm;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppContext.class)
public class AlarmHelperTest {

    /** An alarm on one weekday only is set for that day's time; cancelling with the same intent clears it. */
    @Test
    public void schedulesTheNextDayOfTheMaskAndCancels() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        // Tomorrow's bit is (weekday+5)%7 for tomorrow's Calendar weekday, which puts Monday at
        // bit 0 and Sunday at bit 6. On a Wednesday (4), (4+6)%7 is 3, which is Thursday's bit,
        // value 8.
        int tomorrowBit = 1 << ((now.get(Calendar.DAY_OF_WEEK) + 5 + 1) % 7);
        // 7*60+15 is 435 minutes after midnight, the 07:15 that the asserts expect.
        Alarm alarm = new Alarm(7 * 60 + 15, tomorrowBit, false, true, "Default", "", "0", 10, "Wake",
                false, false, 0, true, false, "", "", "", true);
        AppDatabase.getInstance(context).alarmDao().insert(alarm);

        AlarmHelper.INSTANCE.scheduleNextAlarm(context, alarm, false);

        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
        Calendar fire = Calendar.getInstance();
        fire.setTimeInMillis(scheduled.getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Comparing DAY_OF_YEAR checks the date, and it holds across a month end because add rolls
        // the month over.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), fire.get(Calendar.DAY_OF_YEAR));
        assertEquals(7, fire.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, fire.get(Calendar.MINUTE));

        // Cancel removes the alarm only if this intent matches the one used to schedule it.
        context.getSystemService(AlarmManager.class).cancel(AlarmHelper.INSTANCE.getAlarmReceiverIntent(context, alarm));
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
