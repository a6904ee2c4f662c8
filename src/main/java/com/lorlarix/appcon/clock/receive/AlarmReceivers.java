/*
 * Forwards the alarm broadcast to TimerService, passing on the alarm id (0 when the broadcast
 * lacks it) so the service can look the alarm up.
 */
package com.lorlarix.appcon.clock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorlarix.appcon.clock.service.TimerService;

/** Target of the alarm clock set by AlarmHelper: an alarm's time has come, TimerService rings it. */
public class AlarmReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, TimerService.class)
                .putExtra("alarm_id", intent.getIntExtra("alarm_id", 0));
        // An alarm-clock broadcast puts the app on the temporary allow list, so the service may start.
        context.startService(service);
    }
}
