/*
 * Formats clock times and durations as text, and builds, posts, cancels and schedules alarm
 * notifications. The clock formatters read the 12/24-hour preference from AppPreferences and share
 * formatTime as the base pattern, while formatDuration and formatDurationShort turn second counts
 * into text for toasts and log lines. scheduleNextAlarm finds the next matching weekday and passes
 * a delay to scheduleAlarm, which gives an activity PendingIntent and an AlarmReceivers broadcast
 * PendingIntent to AlarmManager.setAlarmClock. initAlarmNotification disables an enabled one-time
 * alarm in the database, then posts the notification from buildAlarmNotification, whose dismiss
 * action targets HideAlarmReceivers.
 */
package app.alarm

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.resource.ids.ColorIds
import app.resource.ids.NotificationFlags
import app.resource.ids.PluralIds
import app.resource.ids.StringIds
import core.AppContext
import com.lorlarix.appcon.clock.LockSceenAlarmActivity
import com.lorlarix.appcon.clock.receive.AlarmReceivers
import com.lorlarix.appcon.clock.receive.HideAlarmReceivers
import com.lorlarix.appcon.clock.receive.HideTimerReceivers
import com.lorlarix.appcon.clock.service.TimerService
import com.lorlarix.appcon.clock.utils.AppDatabase
import common.AppPreferences
import utils.Logger
import messaging.MessageBus
import model.Alarm
import model.AlarmEvent
import notification.NotificationChannelFactory
import java.util.Calendar
import java.util.Locale
import kotlin.math.pow

/**
 * Holds no mutable state, so its functions can be called in any order from any context.
 */
object AlarmHelper {
    /**
     * Turns a second-of-day count into "h:mm", or "h:mm:ss" with showSecond; hours wrap modulo 24.
     * For example, 49530 gives h=13, m=45, s=30, so "1:45" in 12-hour mode and "13:45" in 24-hour
     * mode. An hour of 0 or 12 shows as 12 in 12-hour mode. No AM/PM suffix is added.
     */
    fun buildTimeText(
        context: Context,
        seconds: Int,
        showSecond: Boolean = false,
        useUnderline: Boolean = false
    ): SpannableString {
        val is24h = AppPreferences.instance.is24HourFormat()
        val h = seconds / 3600 % 24
        val m = seconds / 60 % 60
        val s = seconds % 60
        val str = if (!is24h) {
            formatTime(showSecond, is24h, if (h % 12 == 0) 12 else h % 12, m, s)
        } else {
            formatTime(showSecond, is24h, h, m, s)
        }
        return SpannableString(str)
    }

    /**
     * Like buildTimeText, but in 12-hour mode it appends the AM or PM label and scales it to 40%
     * size.
     */
    fun buildSuffixedTimeText(
        context: Context,
        seconds: Int,
        showSecond: Boolean,
        useUnderline: Boolean
    ): SpannableString {
        val is24h = AppPreferences.instance.is24HourFormat()
        val h = seconds / 3600 % 24
        val m = seconds / 60 % 60
        val s = seconds % 60
        if (is24h) {
            return SpannableString(formatTime(showSecond, is24h, h, m, s))
        }
        // The span starts the length of the AM label back from the end, so it covers exactly the
        // suffix only when the chosen label has that same length.
        val spannable = SpannableString(formatTimeWithSuffix(context, showSecond, h, m, s))
        // Shrinks the trailing AM/PM suffix
        spannable.setSpan(
            RelativeSizeSpan(0.4f),
            spannable.length - context.resources.getString(StringIds.amLabel).length,
            spannable.length,
            0
        )
        return spannable
    }

    /**
     * Hours 0 to 11 take the AM label and 12 to 23 take the PM label. For example, h=0 gives
     * "12:05" plus the AM label, h=12 gives "12:05" plus PM, and h=13 gives "1:05" plus PM. The
     * suffix is joined with no space.
     */
    fun formatTimeWithSuffix(
        context: Context,
        showSecond: Boolean,
        h: Int,
        m: Int,
        s: Int
    ): String {
        val suffix = context.resources.getString(
            if (h >= 12) StringIds.pmLabel
            else StringIds.amLabel
        )
        val hour = if (h == 0 || h == 12) 12 else h % 12
        return concat(formatTime(showSecond, false, hour, m, s), suffix)
    }

    /**
     * Builds "%02d:%02d" in 24-hour mode or "%01d:%02d" otherwise, so 9:05 shows as "09:05" or
     * "9:05", and ":%02d" is appended for seconds. String.format here uses the default locale's
     * digits.
     */
    fun formatTime(showSecond: Boolean, is24h: Boolean, h: Int, m: Int, s: Int): String {
        var str = concat(
            if (is24h) "%02d" else "%01d",
            ":%02d"
        )
        if (showSecond) {
            str = concat(str, ":%02d")
            return String.format(str, h, m, s)
        }
        return String.format(str, h, m)
    }

    fun concat(str1: String, str2: String): String {
        return str1 + str2
    }

    /**
     * Scales minutes to seconds so that formatDuration does all the unit splitting.
     */
    fun formatMinutes(context: Context, minutes: Int): String {
        return formatDuration(context, minutes * 60)
    }

    /**
     * The hour field appears only when seconds is at least 3600, and hours are not wrapped. For
     * example, 3725 gives "01:02:05", 125 gives "02:05" and 90000 gives "25:00:00".
     */
    fun formatHms(seconds: Int): String {
        val sb = StringBuilder(8)
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        if (seconds >= 3600) {
            sb.append(String.format(Locale.getDefault(), "%02d", h))
            sb.append(":")
        }
        sb.append(String.format(Locale.getDefault(), "%02d", m))
            .append(":")
            .append(String.format(Locale.getDefault(), "%02d", s))
        return sb.toString()
    }

    /**
     * Chooses the largest unit whose bound is met. The bounds are inclusive, so 60 gives "60 s",
     * 3600 gives "60 m 0 s", 3660 gives "1 h 1 m" and 90000 gives "1 d 1 h 0 m".
     */
    fun formatDurationShort(seconds: Int): String {
        if (seconds <= 60) return "$seconds s"
        val min = seconds / 60
        if (min <= 60) return "$min m ${seconds - min * 60} s"
        val hr = min / 60
        if (hr <= 24) return "$hr h ${min - hr * 60} m"
        val day = hr / 24
        if (day <= 7) return "$day d ${hr - day * 24} h ${min - hr * 60} m"
        // Eight or more days fall through to whole weeks, so 8 to 34 days give "1 w" to "4 w".
        // Longer spans return the literal text "null".
        val week = day / 7
        if (week < 5) return "$week w"
        return "null"
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, and skips any part that is zero. Each
     * part is a quantity string from PluralIds, so its wording depends on the resources. For
     * example, 3725 yields the hour, minute and second pieces as "A, B, C", which the ending turns
     * into "A, B and C". An input of 0 returns an empty string.
     */
    fun formatDuration(context: Context, seconds: Int): String {
        val day = seconds / 86400
        val hr = seconds % 86400 / 3600
        val min = seconds % 3600 / 60
        val sec = seconds % 60
        val stringBuilder = StringBuilder()
        if (day > 0) {
            stringBuilder.append(
                String.format(
                    context.resources.getQuantityString(PluralIds.days, day, day)
                ) + ", "
            )
        }
        if (hr > 0) {
            stringBuilder.append(
                String.format(
                    context.resources.getQuantityString(PluralIds.hours, hr, hr)
                ) + ", "
            )
        }
        if (min > 0) {
            stringBuilder.append(
                String.format(
                    context.resources.getQuantityString(PluralIds.minutes, min, min)
                ) + ", "
            )
        }
        if (sec > 0) {
            stringBuilder.append(
                String.format(
                    context.resources.getQuantityString(PluralIds.seconds, sec, sec)
                )
            )
        }
        // No separator ends the text; the last two units are joined by "and".
        val text = stringBuilder.toString().removeSuffix(", ")
        val last = text.lastIndexOf(", ")
        return if (last < 0) text else text.substring(0, last) + " and " + text.substring(last + 2)
    }

    /**
     * A null alarm is ignored. The notification is posted under alarm.id, so posting it again for
     * the same alarm replaces the earlier one. Its content and full-screen intent opens
     * LockSceenAlarmActivity.
     */
    fun initAlarmNotification(alarmService: TimerService, alarm: Alarm?) {
        if (alarm == null) return
        // An enabled one-time alarm is disabled and saved before the notification is shown, so it
        // stays off after it rings.
        if (alarm.enabled && alarm.isOneTime()) {
            alarm.setEnabled(false)
            AppDatabase.getInstance(AppContext.context).alarmDao().update(alarm)
        }
        Logger.log("initConfigAlarmNotifi ${alarm.id}")
        val pendingIntent = getAlarmActivityIntent(alarmService, alarm.id)
        val notification = buildAlarmNotification(alarmService, pendingIntent, alarm)
        NotificationManagerCompat.from(alarmService).notify(alarm.id, notification)
    }

    /**
     * The request code is alarm.id, so each alarm gets its own broadcast PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes the alarm_id extra when one already exists.
     */
    fun getHideAlarmIntent(context: Context, alarm: Alarm): PendingIntent {
        val intent = Intent(context, HideAlarmReceivers::class.java)
        intent.putExtra("alarm_id", alarm.id)
        return PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildAlarmNotification(
        context: Context,
        intent: PendingIntent,
        alarm: Alarm
    ): Notification {
        var ringtone = alarm.ringtone
        // The value "silent" becomes an empty URI string for both the channel sound and the
        // builder sound. Any other value is first granted for reading to the system UI package
        // (mode 1 is the read-URI flag), and any failure of that grant is ignored.
        if (ringtone == "silent") {
            ringtone = ""
        } else {
            try {
                context.grantUriPermission("com.android.systemui", Uri.parse(ringtone), 1)
            } catch (e: Exception) {
            }
        }
        // The id carries the current time, so each call makes a new channel with this alarm's
        // sound and vibration settings. Settings of an existing channel are not reused.
        val channelId = "alarm_channel_${System.currentTimeMillis()}"
        val title = if (alarm.label.isNotEmpty()) alarm.label
        else context.resources.getString(StringIds.defaultAlarmTitle)
        if (DeviceInfo.supportsNotificationChannels()) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_ALARM)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .build()
            val manager = context.getSystemService("notification") as NotificationManager
            val importance = NotificationChannelFactory.create(
                channelId,
                title,
                NotificationManager.IMPORTANCE_HIGH
            )
            importance.setBypassDnd(true)
            importance.enableLights(true)
            importance.setLightColor(0xFF0000)
            importance.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            importance.enableVibration(alarm.vibrate)
            // If the ringtone URI cannot be set, the channel falls back to the default ringtone
            // from AppPreferences.
            try {
                importance.setSound(Uri.parse(ringtone), audioAttributes)
            } catch (e: Exception) {
                importance.setSound(
                    Uri.parse(AppPreferences.instance.getDefaultRingtone()),
                    audioAttributes
                )
            }
            manager.createNotificationChannel(importance)
        }
        val pendingIntent = getHideAlarmIntent(context, alarm)
        // This uses the channel id created above. The vibrate pattern waits 500 ms, then vibrates
        // 500, pauses 5500, vibrates 500 and pauses 500. Only the default lights are applied.
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(buildTimeText(context, DeviceInfo.nowSeconds()))
            .setColor(ContextCompat.getColor(context, ColorIds.accentColor))
            .setSmallIcon(NotificationFlags.smallIcon)
            .setWhen(System.currentTimeMillis())
            .setVibrate(if (alarm.vibrate) longArrayOf(500, 500, 5500, 500, 500) else null)
            .setContentIntent(intent)
            .setSound(Uri.parse(ringtone), AudioManager.STREAM_ALARM)
            .addAction(
                NotificationFlags.actionIcon,
                context.resources.getString(StringIds.dismissAlarm),
                pendingIntent
            )
            .setAutoCancel(true)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(intent, true)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        // On API 26 and up this adds a channel only if none exists with this id. When the block
        // above already made it, its sound and bypass-DND settings are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, channelId, title)
        }
        return notification.build()
    }

    /**
     * A channel made here has only a name, a description and high importance, with no custom sound
     * or vibration.
     */
    private fun createNotificationChannel(context: Context, id: String, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (manager != null && manager.getNotificationChannel(id) == null) {
                val channel = NotificationChannelFactory.create(id, name, NotificationManager.IMPORTANCE_HIGH)
                channel.setDescription(name)
                manager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Cancels only the notification with id 9999. The same number is the request code used in
     * getHideTimerIntent.
     */
    fun cancelNotification(context: Context) {
        val manager =
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancel(9999)
    }

    fun getHideTimerIntent(context: Context): PendingIntent {
        val intent = Intent(context, HideTimerReceivers::class.java)
        return PendingIntent.getBroadcast(
            context,
            9999,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Posts the "stopAlarm" event on MessageBus before cancelling the notification. The fallback
     * that cancels through the original context runs only when the application context returns no
     * notification service, and it posts no event.
     */
    fun stopAlarm(context: Context, alarmId: Int) {
        val manager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
        if (manager != null) {
            MessageBus.getInstance()
                .post(AlarmEvent("stopAlarm"))
            (manager as NotificationManager).cancel(alarmId)
        } else {
            context.getSystemService(NotificationManager::class.java)?.cancel(alarmId)
        }
    }

    /**
     * Uses the same request code as getHideAlarmIntent, but its intent targets a different
     * receiver class, so the two PendingIntents stay separate.
     */
    fun getAlarmReceiverIntent(context: Context, alarm: Alarm): PendingIntent {
        val intent = Intent(context, AlarmReceivers::class.java)
        intent.putExtra("alarm_id", alarm.id)
        return PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Every alarm uses the fixed request code 9996, so all of them share one activity
     * PendingIntent. With FLAG_UPDATE_CURRENT, the alarm_id from the latest call replaces the
     * earlier one.
     */
    fun getAlarmActivityIntent(context: Context, alarmId: Int): PendingIntent {
        val intent = Intent(context, LockSceenAlarmActivity::class.java)
        intent.putExtra("alarm_id", alarmId)
        return PendingIntent.getActivity(
            context,
            9996,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The trigger time is the current wall-clock time plus durationSeconds converted to
     * milliseconds.
     */
    fun scheduleAlarm(context: Context, alarm: Alarm, durationSeconds: Int) {
        Logger.log("iniServiceClock ${alarm}   ${formatDurationShort(durationSeconds)}")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val showIntent = getAlarmActivityIntent(context, alarm.id)
        val operationIntent = getAlarmReceiverIntent(context, alarm)
        setAlarmClock(
            manager,
            System.currentTimeMillis() + durationSeconds * 1000,
            showIntent,
            operationIntent
        )
    }

    /**
     * Finds the first day from today onward whose bit is set in alarm.days and whose alarm.time,
     * in minutes of the day, is still ahead. Example: it is Wednesday at 10:30:20 and alarm.time
     * is 480 with only Thursday's bit (8) set. Wednesday's index is (4+5)%7=2, so it fails. On i=1
     * Thursday's index is 3, so diff = 480-630+1440 = 1290 minutes and the delay is 1290*60-20 =
     * 77380 s.
     */
    fun scheduleNextAlarm(context: Context, alarm: Alarm, showToast: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Checks today plus the next seven days. When today's time has already passed, i = 7
        // reaches the same weekday next week. If days has no bit set, nothing is scheduled.
        for (i in 0..7) {
            val repeatMask = alarm.days
            val calendarDow = Calendar.DAY_OF_WEEK
            // Bit 0 of the repeat mask is Monday, bit 6 is Sunday
            val normalizedDow = (calendar.get(calendarDow) + 5) % 7
            val hasBit = (
                    2.0.pow(
                        normalizedDow.toDouble()
                    ).toInt() and repeatMask
                    ) != 0
            val currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                    calendar.get(Calendar.MINUTE)
            val alarmInFuture = alarm.time > currentMinutes
            if (hasBit && (alarmInFuture || i > 0)) {
                val diffMinutes = alarm.time - currentMinutes + i * 1440
                val delaySeconds = diffMinutes * 60 - calendar.get(Calendar.SECOND)
                scheduleAlarm(context, alarm, delaySeconds)
                if (showToast) showRemainingToast(context, diffMinutes)
                return
            }
            // Adding a day keeps the hour and minute, so currentMinutes stays today's time and
            // i*1440 covers the day offset.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * The system uses showIntent as the action for showing the alarm clock, and it fires
     * operationIntent at triggerTime.
     */
    fun setAlarmClock(
        alarmManager: AlarmManager,
        triggerTime: Long,
        showIntent: PendingIntent,
        operationIntent: PendingIntent
    ) {
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(triggerTime, showIntent),
            operationIntent
        )
    }

    /**
     * The message is always built, but it is shown only when the context is an Activity that is
     * neither finishing nor destroyed.
     */
    fun showRemainingToast(context: Context, minutes: Int) {
        val message = String.format(
            context.resources.getString(StringIds.remainingTimeFormat),
            formatMinutes(context, minutes)
        )
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private val vibrationPattern = longArrayOf(1000, 1000)
}
