/*
 * A started service that does one job per start and then stops. It reads the alarm, posts its
 * notification, sets it again if it repeats, and stops itself.
 */
package com.lorlarix.appcon.clock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorlarix.appcon.clock.utils.AppDatabase;

import app.alarm.AlarmHelper;
import common.AppPreferences;
import model.Alarm;

/**
 * Rings an alarm whose time has come (extra "alarm_id"): posts its full-screen notification and,
 * for a repeating alarm, sets it again for its next day.
 */
public class TimerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppPreferences.getInstance();
        // A null intent yields id 0, which matches no alarm unless a row has that id.
        int alarmId = intent == null ? 0 : intent.getIntExtra("alarm_id", 0);
        Alarm alarm = AppDatabase.getInstance(this).alarmDao().getById(alarmId);
        AlarmHelper.INSTANCE.initAlarmNotification(this, alarm);
        // One-time and disabled alarms are not set again, and a missing alarm is skipped here too.
        if (alarm != null && alarm.isEnabled() && !alarm.isOneTime()) {
            AlarmHelper.INSTANCE.scheduleNextAlarm(this, alarm, false);
        }
        // stopSelf(startId) stops the service only if no later start has come in. START_NOT_STICKY
        // keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
