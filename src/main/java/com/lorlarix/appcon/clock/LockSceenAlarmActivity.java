/*
 * The screen shown while an alarm rings, built in code. It can appear over the lock screen and
 * wake the display, and it reads the alarm by the id in its intent. It shows the current time, the
 * label and a dismiss button. It listens on the message bus from creation to destruction, so a
 * stop sent from elsewhere also closes it.
 */
package com.lorlarix.appcon.clock;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlarix.appcon.clock.utils.AppDatabase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.alarm.AlarmHelper;
import app.alarm.DeviceInfo;
import app.resource.ids.StringIds;
import common.AppPreferences;
import messaging.MessageBus;
import model.Alarm;
import model.AlarmEvent;

/**
 * The ringing alarm's full screen (also shown over the lock screen): the time, the alarm's label
 * and a button that stops it (extra "alarm_id"). Closes when the alarm is stopped elsewhere.
 */
public class LockSceenAlarmActivity extends AppCompatActivity {
    int alarmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two calls let the activity show above the keyguard and turn the screen on when it
        // starts.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        AppPreferences.getInstance();
        // 0 when the extra is missing; getById then returns null unless a row has that id.
        alarmId = getIntent().getIntExtra("alarm_id", 0);
        // This database read runs on the main thread.
        Alarm alarm = AppDatabase.getInstance(this).alarmDao().getById(alarmId);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView time = new TextView(this);
        time.setTextColor(Color.WHITE);
        time.setTextSize(64);
        time.setText(AlarmHelper.INSTANCE.buildTimeText(this, DeviceInfo.nowSeconds(), false, false));
        TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        // An alarm that is not found, or one with an empty label, falls back to the default title.
        label.setText(alarm != null && !alarm.getLabel().isEmpty() ? alarm.getLabel() : getString(StringIds.defaultAlarmTitle));
        Button dismiss = new Button(this);
        dismiss.setText(StringIds.dismissAlarm);
        dismiss.setOnClickListener(v -> {
            // Stops by id rather than through the loaded alarm, so dismissing still goes through
            // when the row was not found.
            AlarmHelper.INSTANCE.stopAlarm(this, alarmId);
            finish();
        });
        root.addView(time);
        root.addView(label);
        root.addView(dismiss);
        setContentView(root);
        // Registered last, once the views exist; onDestroy unregisters, so the bus does not keep a
        // finished activity.
        MessageBus.getInstance().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmEvent(AlarmEvent event) {
        // Any "stopAlarm" event closes this screen, whichever alarm it concerns.
        if ("stopAlarm".equals(event.getAction())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        MessageBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
