/*
 * Cancels the notification through AlarmHelper on any broadcast it receives; the intent's contents
 * are not read.
 */
package com.lorlarix.appcon.clock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmHelper;

/** Hides the timer notification. */
public class HideTimerReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmHelper.INSTANCE.cancelNotification(context);
    }
}
