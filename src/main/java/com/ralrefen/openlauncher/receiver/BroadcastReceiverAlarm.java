/*
 * Drives the launcher's evening reminder chain and its weather notification. scheduleNextAlarm
 * arms one wake-up alarm that sends a broadcast back to this receiver, carrying a "data" extra of
 * "theme" or "widget". onReceive first rearms the next alarm on a background thread. It then posts
 * a high-priority notification that opens ThemeActivity or WidgetsThemeActivity, with a message
 * picked at random. showWeatherNotification takes current weather from its caller and posts a
 * low-priority notification that opens WeatherActivity. Each notification kind has its own channel
 * and fixed id, so a new post replaces the previous one of the same kind.
 */
package com.ralrefen.openlauncher.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.model.WeatherData;

import utils.Logger;
import util.ThreadUtils;

import java.util.Calendar;
import java.util.Random;

/**
 * Holds no state of its own; all scheduling data travels in the PendingIntent's extra and request
 * code.
 */
public class BroadcastReceiverAlarm extends BroadcastReceiver {


    // Schedules the next reminder at a random minute after 19:00; even days of the year show themes, odd days widgets.
    private static void scheduleNextAlarm(Context context) {
        // The cancel and the set below share this request code, so both address the same
        // PendingIntent slot and at most one reminder is armed at a time.
        int request_Code = 110;
        Intent intent2 = new Intent(context, BroadcastReceiverAlarm.class);
        // PendingIntents match on component and request code, not extras, so this lookup finds an
        // earlier reminder whatever its extra. FLAG_CANCEL_CURRENT cancels that one, and cancel()
        // then drops the fresh one, so nothing stays pending before the new alarm is set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, request_Code, intent2, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_CANCEL_CURRENT);
        pendingIntent.cancel();


        // Both calendars start at the current instant, so cal19 keeps today's date and the current
        // seconds and milliseconds; only hour and minute are replaced, with the minute drawn from
        // 0 to 59.
        Calendar cal = Calendar.getInstance();
        Calendar cal19 = Calendar.getInstance();
        cal19.set(Calendar.HOUR_OF_DAY, 19);
        cal19.set(Calendar.MINUTE, new Random().nextInt(60));
        // A target already past moves to tomorrow. At 20:10 with minute 25, today's 19:25 has
        // passed, so the alarm goes to 19:25 the next day; at 18:00 it stays today.
        if(cal.after(cal19))
        {
            cal19.add(Calendar.DAY_OF_YEAR, 1);
        }

        // The delay is added to a fresh clock reading when the alarm is set, so the trigger lands
        // on the target plus the few milliseconds spent in between.
        long time = cal19.getTimeInMillis() - cal.getTimeInMillis();
        Intent intent = new Intent(context, BroadcastReceiverAlarm.class);

        // Parity is taken after the rollover, so it belongs to the day the alarm fires: day 100
        // gives theme, day 101 gives widget.
        if(cal19.get(Calendar.DAY_OF_YEAR) % 2 == 0)
        {
            intent.putExtra("data", "theme");
        }
        else
        {
            intent.putExtra("data", "widget");
        }

        // FLAG_UPDATE_CURRENT makes the extra chosen above replace any extra stored in the same
        // slot.
        PendingIntent pendingIntentSet = PendingIntent.getBroadcast(context, request_Code, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at a wall-clock time; set() lets newer Android versions
        // defer delivery, so the reminder time is approximate.
        manager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + time, pendingIntentSet);
    }

    /**
     * Expects currentData with main figures, a name and at least one weather entry, because the
     * message reads entry 0.
     */
    public static void showWeatherNotification(Context context , WeatherData.CurrentData currentData)
    {
        Intent notificationIntent = new Intent(context, WeatherActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Serves as both the PendingIntent request code and the notification id.
        int PENDING_REQUEST = 1120;
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, PENDING_REQUEST, notificationIntent, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);

        // The template's xxxxxx and yyyyyy placeholders take the temperature with a degree sign
        // and the place name; a temperature of 21.5 becomes "21.5°" in the title.
        String title = context.getString(R.string.weather_forcast_text).replace("xxxxxx", currentData.getMain().getTemp() + "°").replace("yyyyyy" , currentData.getName());
        String msg = context.getString(R.string.weather_forcast_feals_like) + " " + currentData.getMain().getFeels_like() + "° - " + currentData.getWeather().get(0).getMain();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.weather_channel))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setContentText(msg)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(notificationPendingIntent)
                .setAutoCancel(true);

        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. The channel's id, name and description all come from
        // one string resource, and each post registers the same channel again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.weather_channel), context.getString(R.string.weather_channel), NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(context.getString(R.string.weather_channel));
            nManager.createNotificationChannel(channel);
        }

        // Cancel and then notify with the fixed id, so only one weather notification shows at a
        // time.
        nManager.cancel(PENDING_REQUEST);
        nManager.notify(PENDING_REQUEST, builder.build());
    }

    /**
     * Moves the scheduling work off the calling thread, such as the receiver's main thread.
     */
    public static void scheduleAlarmInBackground(Context context) {
        ThreadUtils.runInBackground(() -> scheduleNextAlarm(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rearming comes before anything else, so the daily chain continues whichever branch runs
        // below.
        scheduleAlarmInBackground(context);
        // Reads the extra written by scheduleNextAlarm; a value other than "theme" or "widget"
        // posts nothing.
        String tmp = intent.getExtras().getString("data");
        Logger.debug("BroadcastReceiverAlarm " + tmp);
        if(!TextUtils.isEmpty(tmp))
        {
            if(tmp.equals("theme"))
            {
                Intent notificationIntent = new Intent(context, ThemeActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Ids 1100, 1110 and 1120 differ, so theme, widget and weather notifications never
                // replace one another.
                int PENDING_REQUEST = 1100;
                PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, PENDING_REQUEST, notificationIntent, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);

                String msg = "";
                Random gen = new Random();
                // nextInt(6) returns 0 to 5, and each value has its own message; the default label
                // shares case 0 and is never reached.
                switch (gen.nextInt(6)) {
                    default:
                    case 0:
                        msg = context.getString(R.string.notif_message_theme_0);
                        break;
                    case 1:
                        msg = context.getString(R.string.notif_message_theme_1);
                        break;
                    case 2:
                        msg = context.getString(R.string.notif_message_theme_2);
                        break;
                    case 3:
                        msg = context.getString(R.string.notif_message_theme_3);
                        break;
                    case 4:
                        msg = context.getString(R.string.notif_message_theme_4);
                        break;
                    case 5:
                        msg = context.getString(R.string.notif_message_theme_5);
                        break;
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.theme_channel))
                        .setSmallIcon(R.drawable.ic_stat_brush)
                        .setContentTitle(context.getString(R.string.theme_channel))
                        .setContentText(msg)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(notificationPendingIntent)
                        .setAutoCancel(true);

                NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This channel uses maximum importance, unlike the weather channel's minimum,
                    // to match the builder's PRIORITY_MAX.
                    NotificationChannel channel = new NotificationChannel(context.getString(R.string.theme_channel), context.getString(R.string.theme_channel), NotificationManager.IMPORTANCE_MAX);
                    channel.setDescription(context.getString(R.string.theme_channel));
                    nManager.createNotificationChannel(channel);
                }

                nManager.cancel(PENDING_REQUEST);
                nManager.notify(PENDING_REQUEST, builder.build());
            }
            else if(tmp.equals("widget"))
            {
                Intent notificationIntent = new Intent(context, WidgetsThemeActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                int PENDING_REQUEST = 1110;
                PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, PENDING_REQUEST, notificationIntent, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);

                String msg = "";
                Random gen = new Random();
                // Five widget messages, 0 to 4, against six for themes; the default label again
                // falls to case 0.
                switch (gen.nextInt(5)) {
                    default:
                    case 0:
                        msg = context.getString(R.string.notif_message_widget_0);
                        break;
                    case 1:
                        msg = context.getString(R.string.notif_message_widget_1);
                        break;
                    case 2:
                        msg = context.getString(R.string.notif_message_widget_2);
                        break;
                    case 3:
                        msg = context.getString(R.string.notif_message_widget_3);
                        break;
                    case 4:
                        msg = context.getString(R.string.notif_message_widget_4);
                        break;
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.widget_channel))
                        .setSmallIcon(R.drawable.ic_stat_widget)
                        .setContentTitle(context.getString(R.string.widget_channel))
                        .setContentText(msg)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(notificationPendingIntent)
                        .setAutoCancel(true);

                NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(context.getString(R.string.widget_channel), context.getString(R.string.widget_channel), NotificationManager.IMPORTANCE_MAX);
                    channel.setDescription(context.getString(R.string.widget_channel));
                    nManager.createNotificationChannel(channel);
                }

                // Same replace-on-post pattern as the theme branch, under id 1110.
                nManager.cancel(PENDING_REQUEST);
                nManager.notify(PENDING_REQUEST, builder.build());
            }
        }
    }
}
