/*
 * Stops the alarm named by the broadcast's "alarm_id" extra, or the id 0 when that extra is
 * missing.
 */
package com.lorlarix.appcon.clock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmHelper;

/** "Dismiss" of a ringing alarm's notification: stops the alarm. */
public class HideAlarmReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmHelper.INSTANCE.stopAlarm(context, intent.getIntExtra("alarm_id", 0));
    }
}
