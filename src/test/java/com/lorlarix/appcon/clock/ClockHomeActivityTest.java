/*
 * Starts ClockHomeActivity under Robolectric and checks the alarm list against the database and
 * the shadow AlarmManager. The tests cover the seeded default alarm, the warning card texts,
 * toggling, deletion by swipe and deletion in edit mode.
 */
package com.lorlarix.appcon.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlarix.appcon.clock.utils.AppDatabase;
import com.ralrefen.openlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import app.resource.ids.ViewIds;
import core.AppContext;
import model.Alarm;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppContext.class)
public class ClockHomeActivityTest {

    /**
     * The activity is returned through the one-element holder and the list as the result. The list
     * is measured and laid out at 1080 by 1920 so that its rows exist as children for getChildAt.
     */
    private RecyclerView start(ClockHomeActivity[] holder) {
        holder[0] = Robolectric.buildActivity(ClockHomeActivity.class).setup().get();
        RecyclerView list = holder[0].findViewById(ViewIds.alarmList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The first start seeds one alarm at 13:30 on every day, and the list shows it. */
    @Test
    public void firstStartSeedsAndListsTheDefaultAlarm() {
        ClockHomeActivity[] home = new ClockHomeActivity[1];
        RecyclerView list = start(home);
        List<Alarm> alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        assertEquals(1, alarms.size());
        // 810 is 13*60+30, the minutes after midnight for 13:30.
        assertEquals(810, alarms.get(0).getTime());
        // 127 is binary 1111111, one bit for each of the seven days.
        assertEquals(127, alarms.get(0).getDays());
        assertEquals(1, list.getAdapter().getItemCount());
        String shown = ((TextView) list.getChildAt(0).findViewById(R.id.clock_alarm_time)).getText().toString();
        // The row reads 13:30 or 1:30 depending on the 24-hour or 12-hour setting, so either start
        // is accepted.
        assertTrue(shown, shown.startsWith("13:30") || shown.startsWith("1:30"));
        String next = ((TextView) home[0].findViewById(ViewIds.nextAlarmText)).getText().toString();
        // The line gives the wait in one or two units, for example "Next alarm in 3 hours and 12
        // minutes".
        assertTrue(next, next.matches("Next alarm in \\d+ \\w+( and \\d+ \\w+)?"));
        // and schedules it, as a new alarm is
        Calendar fire = Calendar.getInstance();
        fire.setTimeInMillis(shadowOf(AppContext.get().getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs());
        // Comparing minutes of the day (810) keeps the check independent of which day the alarm
        // falls on.
        assertEquals(13 * 60 + 30, fire.get(Calendar.HOUR_OF_DAY) * 60 + fire.get(Calendar.MINUTE));
    }

    /** Each warning card says what it asks for above its buttons. */
    @Test
    public void warningCardsShowTheirMessages() {
        ClockHomeActivity[] home = new ClockHomeActivity[1];
        start(home);
        for (int card : new int[]{ViewIds.notificationWarning, ViewIds.exactAlarmWarning, ViewIds.batteryWarning,
                ViewIds.permissionWarning, ViewIds.lockScreenWarning, ViewIds.backgroundPopupWarning, ViewIds.overlayWarning}) {
            // Each card's message is its first child, above its buttons.
            String message = ((TextView) ((ViewGroup) home[0].findViewById(card)).getChildAt(0)).getText().toString();
            // More than 20 characters rules out an empty or one-word text.
            assertTrue(message, message.length() > 20);
        }
    }

    /** The switch saves the state: off cancels the exact alarm, on sets it at the next 13:30. */
    @Test
    public void toggleSetsAndCancelsTheExactAlarm() {
        RecyclerView list = start(new ClockHomeActivity[1]);
        ShadowAlarmManager alarms = shadowOf(AppContext.get().getSystemService(AlarmManager.class));

        ((CompoundButton) list.getChildAt(0).findViewById(R.id.clock_alarm_switch)).performClick();
        assertFalse(AppDatabase.getInstance(AppContext.get()).alarmDao().getAll().get(0).isEnabled());
        // Disabling cancels the only scheduled alarm, so nothing is left.
        assertNull(alarms.peekNextScheduledAlarm());

        // The list is laid out again so that child 0 is the row as it was rebound after the first
        // toggle.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.clock_alarm_switch)).performClick();
        // Running the main looper completes work the toggle posted before the database and
        // AlarmManager are read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppDatabase.getInstance(AppContext.get()).alarmDao().getAll().get(0).isEnabled());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
        assertNotNull(scheduled);
        Calendar fire = Calendar.getInstance();
        fire.setTimeInMillis(scheduled.getTriggerAtMs());
        assertEquals(13, fire.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, fire.get(Calendar.MINUTE));
        // The trigger lies in the future and within 24 hours, since an every-day alarm fires at
        // the next 13:30.
        assertTrue(scheduled.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(scheduled.getTriggerAtMs() <= System.currentTimeMillis() + 24L * 3600 * 1000);
    }

    /** A swipe on a row deletes its alarm from the database, and the next-alarm line no longer names it. */
    @Test
    public void swipeDeletesTheAlarm() {
        ClockHomeActivity[] home = new ClockHomeActivity[1];
        RecyclerView list = start(home);
        // ItemTouchHelper attaches itself as the list's first item decoration, which is how the
        // test finds it.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is a private field, read by reflection so onSwiped can be called without a
        // touch gesture.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertTrue(AppDatabase.getInstance(AppContext.get()).alarmDao().getAll().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // With no alarms left, the next-alarm line is empty.
        assertEquals("", ((TextView) home[0].findViewById(ViewIds.nextAlarmText)).getText().toString());
    }

    /** Edit, then delete on a row: the alarm leaves the database, AlarmManager and the next-alarm line. */
    @Test
    public void editDeleteRemovesAndCancelsTheAlarm() {
        ClockHomeActivity[] home = new ClockHomeActivity[1];
        RecyclerView list = start(home);
        // Edit mode shows the per-row delete button. The list is laid out again so that the
        // rebound row is child 0.
        home[0].findViewById(ViewIds.editButton).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.clock_alarm_delete).performClick();
        assertTrue(AppDatabase.getInstance(AppContext.get()).alarmDao().getAll().isEmpty());
        // Deleting the alarm also cancels its scheduled trigger.
        assertNull(shadowOf(AppContext.get().getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        assertEquals("", ((TextView) home[0].findViewById(ViewIds.nextAlarmText)).getText().toString());
    }
}
