/*
 * Shows the stored alarms, keeps a "next alarm" line and a set of permission warning banners up to
 * date, and turns user actions into database writes plus system alarm and notification calls.
 * Alarms are read again from AppDatabase on each refresh, and the fields alarms, adapter and
 * recyclerView are replaced together, so adapter positions index the alarms field. Adding or
 * tapping an alarm fills the activity-scoped AlarmViewModel and navigates to the editor. Toggling
 * and the "setalarm" broadcast end in scheduleAlarm, while swiping and deleting cancel through
 * AlarmHelper's PendingIntent. The receiver is registered in onResume and unregistered in onPause,
 * and the views that onResume and onActivityResult touch are found in onViewCreated.
 */
package com.lorlarix.appcon.clock.ui.alarm;

import app.resource.ids.ColorIds;
import app.resource.ids.DrawableIds;
import app.resource.ids.LayoutIds;
import app.resource.ids.StringIds;
import app.resource.ids.ViewIds;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlarix.appcon.clock.ClockHomeActivity;
import com.lorlarix.appcon.clock.utils.AppDatabase;

import adapter.AlarmAdapter;

import app.alarm.AlarmHelper;

import common.AlarmActionListener;
import common.AlarmViewModel;
import common.AppPreferences;

import core.AppContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import utils.Logger;

import model.Alarm;

import nav.Navigator;

import navhost.NavigatorFinder;

import permission.PermissionHelper;

import swipe.SwipeToDeleteCallback;

import theme.ThemeManager;

public class AlarmIosFragment extends Fragment implements AlarmActionListener {

    /**
     * Current rows as read from the alarm DAO. It is reassigned whenever the adapter is rebuilt,
     * so onAlarmSelected and the swipe handler can look an alarm up by adapter position.
     */
    List alarms;
    AlarmViewModel viewModel;
    AlarmAdapter adapter;
    RecyclerView recyclerView;
    TextView editButton;
    TextView nextAlarmText;
    /**
     * True while the list is in edit mode. toggleEditMode flips it, and delete resets it to false.
     */
    boolean editing;
    public Navigator navigator;
    /**
     * Counts scheduleAlarm calls on the enabled path within a 200 ms window. Only the call that
     * raises it to 1 posts the notification, and a delayed task sets it back to 0.
     */
    public int pendingNotifications;
    /**
     * Formatted time of the nearest enabled alarm, as written by updateNextAlarm. The initial text
     * is what scheduleAlarm puts in the notification if updateNextAlarm has not yet chosen an
     * alarm.
     */
    public String nextTime = "12:30";

    /**
     * An inner, non-static class, so the receiver can call this fragment's scheduleAlarm. It is
     * only active between onResume and onPause.
     */
    BroadcastReceiver alarmReceiver = new AlarmReceiver();

    /**
     * Banner shown while app notifications are disabled. It is checked in onViewCreated and again
     * after returning from settings with request code 122.
     */
    RelativeLayout notificationWarning;

    TextView notificationSettingsLink;

    /**
     * Banner for the exact-alarm permission. It is visible only on API 31+ while
     * canScheduleExactAlarms() is false, and it is re-checked on request code 123.
     */
    RelativeLayout exactAlarmWarning;

    /**
     * Dismissible banner. It shows only when PermissionHelper reports the setting is available and
     * the preference tip is still enabled.
     */
    RelativeLayout permissionWarning;

    RelativeLayout lockScreenWarning;

    RelativeLayout backgroundPopupWarning;

    /**
     * Banner shown while the app is not exempt from battery optimization. It is re-checked on
     * request code 124.
     */
    RelativeLayout batteryWarning;

    /**
     * Its visibility is set in onResume from Settings.canDrawOverlays, so returning from the
     * overlay settings screen refreshes it.
     */
    RelativeLayout overlayWarning;

    /**
     * Finds the enabled alarm with the fewest minutes until it next rings across all alarms,
     * writes "prefix + remaining time" into nextAlarmText and its clock time into nextTime.
     * minRemaining is shared across the outer loop, so a later alarm only overwrites the text when
     * it is strictly sooner. If enabled alarms exist but none qualifies, the text keeps its
     * previous value.
     */
    private void updateNextAlarm(Context context) {
        List list = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        // minRemaining starts at 10000 minutes, and only a smaller remaining time replaces it.
        int minRemaining = 10000; int disabledCount = 0;
        if (list.isEmpty() && nextAlarmText != null) nextAlarmText.setText("");

        for(Alarm alarm : (List<Alarm>) list) {

            if(alarm.enabled) {
                // A fresh Calendar per alarm starts at the current moment. Each skipped iteration
                // moves it one day forward while keeping the time of day.
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(2);
                // Days 0 to 7 cover today plus the next seven days, so a weekday whose time has
                // passed today is still found on the same weekday next week.
                for(int day = 0; day < 8; day++) {
                    boolean check;
                    // Day bits run from Monday (bit 0) to Sunday (bit 6)
                    check = (alarm.getDays() & (int) (Math.pow(2.0, (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7))) != 0;
                    int countHour = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    // On day 0, an alarm at or before the current minute has already passed and is
                    // skipped. On later days any time of day counts.
                    if (!check || (alarm.getTime() <= countHour && day <= 0)) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        continue;
                    }
                    // Minutes from now until the alarm: the difference in minute-of-day plus 1440
                    // per day ahead. Example: it is Wednesday 22:00 (1320) and an alarm is set for
                    // 07:00 (420) on Thursday only. Day 0 fails the bit test, and on day 1 the
                    // result is 420 - 1320 + 1440 = 540 minutes.
                    int remainingTime = alarm.getTime() - countHour + day * 1440;
                    if (remainingTime < minRemaining) {

                        String part1 = context.getString(StringIds.nextAlarmPrefix);
                        if (nextAlarmText != null) {
                            String remainingTimeStr = AlarmHelper.INSTANCE.formatMinutes(context, remainingTime);
                            nextAlarmText.setText(part1 + " " + remainingTimeStr);
                        }

                        // AlarmHelper receives the stored minute-of-day value multiplied by 60.
                        nextTime = AlarmHelper.INSTANCE.buildTimeText(context, alarm.getTime() * 60, false, false).toString();
                        minRemaining = remainingTime;
                    }
                }
            } else {
                disabledCount++;
                // The text is cleared when every alarm is disabled, as it is for an empty list.
                if(disabledCount == list.size()) {
                    if(nextAlarmText != null) nextAlarmText.setText("");
                }
            }
        }
    }

    /**
     * Writes the time and day bits of each enabled one-time alarm to the "ClockLog" tag. It is run
     * before every list reload.
     */
    public void logAlarms() {
        List list = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        for (Alarm alarm : (List<Alarm>) list) {
            if(alarm.isOneTime() && alarm.enabled) {
                Log.v("ClockLog", "alarm time "+alarm.getTime()+"   "+alarm.days);
            }
        }
    }

    /**
     * Takes a View so it can be attached as a click-listener method reference. Request code 123
     * makes onActivityResult re-check the exact-alarm banner on return.
     */
    private void requestExactAlarmPermission(View view) {

        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + this.getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 123);
    }

    private void requestIgnoreBatteryOptimization(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        // If no activity can handle the request, nothing is started and the banner stays as it
        // was. Request code 124 triggers the battery re-check.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, 124);
        }
    }

    private void openPermissionSettings(View view) {
        PermissionHelper.Companion.getInstance().openSettings(getContext(), true, true);
    }

    /**
     * Saving the preference first keeps the banner hidden on later onViewCreated runs, not just
     * for this view.
     */
    private void hidePermissionWarning(View view) {
        AppPreferences.getInstance().setPermissionTipEnabled(false);
        permissionWarning.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so one of its two buttons has to
     * be chosen. Both are handled by listener objects that receive this fragment.
     */
    private void showLockScreenDialog(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Show on Lock screen");
        dialog.setMessage(StringIds.lockScreenDialogMessage);
        dialog.setNegativeButton("Cancel", new LockScreenCancelListener(this));
        dialog.setPositiveButton("Open Settings", new LockScreenSettingsListener(this));
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    private void hideLockScreenWarning(View view) {
        AppPreferences.getInstance().setLockScreenTipEnabled(false);
        lockScreenWarning.setVisibility(View.GONE);
    }

    /**
     * Built the same way as the lock-screen dialog, with its own pair of button listeners.
     */
    private void showBackgroundPopupDialog(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Background pop-ups");
        dialog.setMessage(StringIds.backgroundPopupDialogMessage);
        dialog.setNegativeButton("Cancel", new BackgroundPopupCancelListener(this));
        dialog.setPositiveButton("Open Settings", new BackgroundPopupSettingsListener(this));
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    private void hideBackgroundPopupWarning(View view) {
        AppPreferences.getInstance().setBackgroundPopupTipEnabled(false);
        backgroundPopupWarning.setVisibility(View.GONE);
    }

    /**
     * Started without a request code. The overlay banner is instead refreshed the next time
     * onResume runs.
     */
    private void requestOverlayPermission(View view) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getContext().getPackageName()));
        if (intent.resolveActivity(this.getContext().getPackageManager()) != null) {
            this.startActivity(intent);
        }
    }


    /**
     * Reloads alarms from the database and attaches a new adapter and layout manager, so any state
     * held by the old adapter, including edit mode, is dropped.
     */
    private void refreshAlarmList() {
        logAlarms();
        alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        adapter = new AlarmAdapter(getContext(), alarms, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Seeds the database only when AppDatabase reports it has not been created yet. The check
        // has to come before getInstance, which would otherwise create it. The seeded alarm is
        // inserted and then scheduled right away.
        if (!AppDatabase.isCreated(getContext())) {
            AppDatabase.getInstance(getContext());
            Alarm alarm = new Alarm(810, 127, false, true, "Default", "android.resource://"+ AppContext.get().getPackageName() + "/raw/rada", 
            "0", 10, "Alarm", false, false, 0, true, false, "", "", "", true);
            AppDatabase.getInstance(AppContext.get()).alarmDao().insert(alarm);
            AlarmHelper.INSTANCE.scheduleNextAlarm(getContext(), alarm, true);
        }
        AppDatabase.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.fragment_alarm_ios, viewGroup, false);
        // A ThemeManager is constructed with this context before the shared instance is read for
        // the title colour.
        ThemeManager themeManager = new ThemeManager(getContext());
        ((TextView) view.findViewById(ViewIds.titleText)).setTextColor(ThemeManager.getInstance().getTextColor());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The ViewModel is scoped to the activity, not this fragment, so the editor screen reached
        // through navigator reads the same values set here.
        this.navigator = NavigatorFinder.find(view);
        this.viewModel = new ViewModelProvider(requireActivity()).get(AlarmViewModel.class);
        this.alarms = new ArrayList<>();

        logAlarms();
        // Replaces the empty list assigned just above with the database contents before the
        // adapter is built on it.
        alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        AppPreferences preferenceStore = new AppPreferences(this.getContext());

        adapter = new AlarmAdapter(this.getContext(), this.alarms, this);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.alarmList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.addButton);
        editButton = (TextView) view.findViewById(ViewIds.editButton);
        nextAlarmText = (TextView) view.findViewById(ViewIds.nextAlarmText);
        notificationWarning = (RelativeLayout) view.findViewById(ViewIds.notificationWarning);
        notificationSettingsLink = (TextView) view.findViewById(ViewIds.notificationSettingsButton);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               toggleEditMode();
            }
        });

        notificationSettingsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).
                        putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName()).
                        putExtra(Settings.EXTRA_CHANNEL_ID, 111);
                AppPreferences.getInstance().setNotificationSettingsOpened(true);

                startActivityForResult(intent, 122);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 33+ a new alarm can only be started while notifications are enabled.
                // Otherwise a toast explains why nothing happens. Below 33 the same editor setup
                // runs without the check.
                if (Build.VERSION.SDK_INT >= 33) {
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(requireContext());
                    boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
                    if (areNotificationsEnabled) {
                        // Clears the shared editor state for a new alarm: no editing alarm, 10
                        // snooze minutes, the default title as label and no repeat days.
                        // onAlarmSelected instead passes the tapped alarm.
                        viewModel.getState().setValue(0);
                        viewModel.getSelection().setValue(null);
                        viewModel.getEditingAlarm().setValue(null);
                        viewModel.getSnoozeMinutes().setValue(Integer.valueOf(10));
                        viewModel.getLabel().setValue(getContext().getResources().getString(StringIds.alarmTitle));
                        viewModel.getRepeatDays().setValue(0);
                        navigator.navigate(ViewIds.alarmEditor);
                    } else {
                        Toast.makeText(AlarmIosFragment.this.getContext(), getString(StringIds.notificationsDisabled), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    viewModel.getState().setValue(0);
                    viewModel.getSelection().setValue(null);
                    viewModel.getEditingAlarm().setValue(null);
                    viewModel.getSnoozeMinutes().setValue(Integer.valueOf(10));
                    viewModel.getLabel().setValue(getContext().getResources().getString(StringIds.alarmTitle));
                    viewModel.getRepeatDays().setValue(0);
                    navigator.navigate(ViewIds.alarmEditor);
                }
            }
        });
        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Everything that needs the swiped alarm reads alarms.get(position) before
                // refreshAlarmList replaces the alarms field at the end.
                int position = viewHolder.getAdapterPosition();

                Object systemService = AlarmIosFragment.this.getContext()
                        .getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if(systemService != null) {
                    ((NotificationManager) systemService).cancel(((Alarm) alarms.get(position)).getId());
                }
                AlarmManager alarmManager = (AlarmManager) AlarmIosFragment.this.getContext().getSystemService(Context.ALARM_SERVICE);
                if(alarmManager != null) {
                    // Cancelling needs a PendingIntent that matches the one used when the alarm
                    // was set, so the same AlarmHelper method builds it.
                    alarmManager.cancel(AlarmHelper.INSTANCE.getAlarmReceiverIntent(AlarmIosFragment.this.getContext(), (Alarm) alarms.get(position)));
                }

                // The row is deleted before updateNextAlarm runs, so the removed alarm no longer
                // counts for the next-alarm text. removeItem updates the old adapter, and
                // refreshAlarmList then swaps in a new one built from the database.
                AppDatabase.getInstance(AppContext.get()).alarmDao().deleteById(((Alarm) alarms.get(position)).getId());
                updateNextAlarm(requireContext());
                adapter.removeItem(position);
                refreshAlarmList();
            }
        };
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        // updateNextAlarm runs before updateAlarmDays, so the text is computed from the day bits
        // that were stored before this pass rewrites one-time alarms.
        this.updateNextAlarm(this.requireContext());
        this.updateAlarmDays();

        exactAlarmWarning = (RelativeLayout) view.findViewById(ViewIds.exactAlarmWarning);
        view.findViewById(ViewIds.exactAlarmButton).setOnClickListener(this::requestExactAlarmPermission);

        batteryWarning = (RelativeLayout) view.findViewById(ViewIds.batteryWarning);
        view.findViewById(ViewIds.batteryButton).setOnClickListener(this::requestIgnoreBatteryOptimization);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(requireContext());
        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        // Notification state is read once here, and later only after returning from settings with
        // code 122.
        if(areNotificationsEnabled) {
            notificationWarning.setVisibility(View.GONE);
        } else {
            notificationWarning.setVisibility(View.VISIBLE);
        }

        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // canScheduleExactAlarms exists from API 31. Below that the banner is hidden with no
        // check.
        if (Build.VERSION.SDK_INT >= 31) {
            if(alarmManager.canScheduleExactAlarms()) {
                exactAlarmWarning.setVisibility(View.GONE);
            } else {
                exactAlarmWarning.setVisibility(View.VISIBLE);
            }
        } else {
            exactAlarmWarning.setVisibility(View.GONE);
        }

        permissionWarning = (RelativeLayout) view.findViewById(ViewIds.permissionWarning);
        view.findViewById(ViewIds.permissionButton).setOnClickListener(this::openPermissionSettings);
        view.findViewById(ViewIds.permissionClose).setOnClickListener(this::hidePermissionWarning);

        if (PermissionHelper.Companion.getInstance().isAvailable(this.getContext(), true) && AppPreferences.getInstance().isPermissionTipEnabled()) {
            permissionWarning.setVisibility(View.VISIBLE);
        } else {
            permissionWarning.setVisibility(View.GONE);
        }

        // Battery status is read once here, and later only after the request started with code
        // 124.
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName())) {
            batteryWarning.setVisibility(View.GONE);
        } else {
            batteryWarning.setVisibility(View.VISIBLE);
        }

        lockScreenWarning = (RelativeLayout) view.findViewById(ViewIds.lockScreenWarning);
        view.findViewById(ViewIds.lockScreenButton).setOnClickListener(this::showLockScreenDialog);
        view.findViewById(ViewIds.lockScreenClose).setOnClickListener(this::hideLockScreenWarning);

        // The lock-screen and background pop-up banners depend only on their preference flags,
        // which the close buttons turn off.
        if(AppPreferences.getInstance().isLockScreenTipEnabled()) {
            lockScreenWarning.setVisibility(View.VISIBLE);
        } else {
            lockScreenWarning.setVisibility(View.GONE);
        }

        backgroundPopupWarning = (RelativeLayout) view.findViewById(ViewIds.backgroundPopupWarning);
        view.findViewById(ViewIds.backgroundPopupButton).setOnClickListener(this::showBackgroundPopupDialog);
        view.findViewById(ViewIds.backgroundPopupClose).setOnClickListener(this::hideBackgroundPopupWarning);

        if(AppPreferences.getInstance().isBackgroundPopupTipEnabled()) {
            backgroundPopupWarning.setVisibility(View.VISIBLE);
        } else {
            backgroundPopupWarning.setVisibility(View.GONE);
        }

        // Only the view and the click handler are set up here. Visibility is decided in onResume,
        // which runs after this method.
        overlayWarning = (RelativeLayout) view.findViewById(ViewIds.overlayWarning);
        view.findViewById(ViewIds.overlayButton).setOnClickListener(this::requestOverlayPermission);

    }

    /**
     * Handles the in-app "setalarm" broadcast: it finds the alarm, re-enables it, gives a one-time
     * alarm a fresh day bit, saves it and schedules it again.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("onReceive " + intent.getAction());
            if(intent.getAction().equals("setalarm")) {

                // With no alarms stored the broadcast is ignored. A non-zero "initID" selects by
                // ID, and otherwise the alarm is looked up by the minute value in "initMinus".
                int count = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll().size();
                int initId = intent.getIntExtra("initID", 0);
                int initMinus = intent.getIntExtra("initMinus", 0);
                if (count > 0) {
                    Alarm alarm;
                    if (initId != 0) {
                        alarm = AppDatabase.getInstance(AppContext.get()).alarmDao().getById(initId);
                    } else {
                        alarm = AppDatabase.getInstance(AppContext.get()).alarmDao().findByTime(initMinus);
                    }

                    if(alarm != null) {
                        alarm.setEnabled(true);

                        Calendar calendar = Calendar.getInstance();

                        if (alarm.isOneTime()) {
                            int today = calendar.get(Calendar.DAY_OF_WEEK);
                            int alarmTime = alarm.getTime();
                            int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

                            // One-time alarm: mark today if its time is still ahead, otherwise tomorrow
                            int dayFlag;
                            // Example: on Tuesday at 08:00 (480), an alarm at 07:30 (450) is not
                            // ahead, so the second switch maps TUESDAY to 4, the Wednesday bit.
                            if (alarmTime > currentTime) {
                                switch (today) {
                                    case Calendar.MONDAY:
                                        dayFlag = 1;
                                        break;
                                    case Calendar.TUESDAY:
                                        dayFlag = 2;
                                        break;
                                    case Calendar.WEDNESDAY:
                                        dayFlag = 4;
                                        break;
                                    case Calendar.THURSDAY:
                                        dayFlag = 8;
                                        break;
                                    case Calendar.FRIDAY:
                                        dayFlag = 16;
                                        break;
                                    case Calendar.SATURDAY:
                                        dayFlag = 32;
                                        break;
                                    case Calendar.SUNDAY:
                                        dayFlag = 64;
                                        break;
                                    default:
                                        dayFlag = 0;
                                        break;
                                }
                            } else {
                                switch (today) {
                                    case Calendar.SUNDAY:
                                        dayFlag = 1;
                                        break;
                                    case Calendar.MONDAY:
                                        dayFlag = 2;
                                        break;
                                    case Calendar.TUESDAY:
                                        dayFlag = 4;
                                        break;
                                    case Calendar.WEDNESDAY:
                                        dayFlag = 8;
                                        break;
                                    case Calendar.THURSDAY:
                                        dayFlag = 16;
                                        break;
                                    case Calendar.FRIDAY:
                                        dayFlag = 32;
                                        break;
                                    case Calendar.SATURDAY:
                                        dayFlag = 64;
                                        break;
                                    default:
                                        dayFlag = 0;
                                        break;
                                }
                            }
                            alarm.setDays(dayFlag);
                        }
                        AppDatabase.getInstance(AppContext.get()).alarmDao().update(alarm);

                        // Clears every notification of this app before scheduleAlarm posts a fresh
                        // next-alarm notification.
                        context.getSystemService(NotificationManager.class).cancelAll();

                        // The no-argument Handler uses the current thread's looper. Scheduling
                        // runs 200 ms later through the fragment's scheduleAlarm, which uses
                        // getContext and requireContext.
                        Handler handler = new Handler();
                        final Alarm changedAlarm = alarm;

                        // changedAlarm is a final copy of the reference, so the anonymous Runnable
                        // can capture it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scheduleAlarm(context, changedAlarm);
                            }
                        }, 200);
                    }
                }
            }
        }
    }

    @Override
    public void onAlarmToggled(int id, boolean isChecked, String string) {
        // The alarm is read by ID from the database, so the change applies to the stored row and
        // not to an adapter item. The list is rebuilt before scheduling, so the row shows the new
        // state.
        Alarm alarm = AppDatabase.getInstance(AppContext.get()).alarmDao().getById(id);
        alarm.setEnabled(isChecked);
        AppDatabase.getInstance(AppContext.get()).alarmDao().update(alarm);
        alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        adapter = new AlarmAdapter(this.getContext(), alarms, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);

        this.scheduleAlarm(this.requireContext(), alarm);
    }

    /**
     * Gives each stored one-time alarm a single day bit: today if its time is still ahead,
     * otherwise tomorrow. The day bits run from Monday to Sunday, the same as in updateNextAlarm.
     * Disabled one-time alarms are rewritten too, since there is no enabled check.
     */
    public void updateAlarmDays() {
        List list = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        for (Alarm alarm : (List<Alarm>) list) {
            if(alarm.isOneTime()) {
                int dayFlag;
                Calendar calendar = Calendar.getInstance();
                // Each alarm gets its own Calendar read, so time moving on during the loop is
                // reflected for later alarms.
                int today = calendar.get(Calendar.DAY_OF_WEEK);
                int alarmTime = alarm.getTime();
                int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

                // One-time alarm: mark today if its time is still ahead, otherwise tomorrow
                if(alarmTime > currentTime) {
                    switch (today) {
                        case Calendar.MONDAY:
                            dayFlag = 1;
                            break;
                        case Calendar.TUESDAY:
                            dayFlag = 2;
                            break;
                        case Calendar.WEDNESDAY:
                            dayFlag = 4;
                            break;
                        case Calendar.THURSDAY:
                            dayFlag = 8;
                            break;
                        case Calendar.FRIDAY:
                            dayFlag = 16;
                            break;
                        case Calendar.SATURDAY:
                            dayFlag = 32;
                            break;
                        case Calendar.SUNDAY:
                            dayFlag = 64;
                            break;
                        default:
                            dayFlag = 0;
                            break;
                    }
                } else {
                    switch (today) {
                        case Calendar.SUNDAY:
                            dayFlag = 1;
                            break;
                        case Calendar.MONDAY:
                            dayFlag = 2;
                            break;
                        case Calendar.TUESDAY:
                            dayFlag = 4;
                            break;
                        case Calendar.WEDNESDAY:
                            dayFlag = 8;
                            break;
                        case Calendar.THURSDAY:
                            dayFlag = 16;
                            break;
                        case Calendar.FRIDAY:
                            dayFlag = 32;
                            break;
                        case Calendar.SATURDAY:
                            dayFlag = 64;
                            break;
                        default:
                            dayFlag = 0;
                            break;
                    }
                }
                alarm.setDays(dayFlag);
                AppDatabase.getInstance(AppContext.get()).alarmDao().update(alarm);
            }

        }
    }

    /**
     * The adapter is rebuilt first and the edit mode set afterwards, so the mode applies to the
     * adapter that is now attached.
     */
    private void toggleEditMode() {
        this.logAlarms();
        this.alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        adapter = new AlarmAdapter(this.getContext(), this.alarms, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
        if (editing) {
            editing = false;
            editButton.setText(getString(StringIds.editLabel));
            adapter.setEditMode(false);
        } else {
            editing = true;
            editButton.setText(getString(StringIds.doneLabel));
            adapter.setEditMode(true);
        }
    }

    /**
     * A disabled alarm has its notification and its scheduled alarm removed. An enabled alarm gets
     * a next-alarm notification and is set through AlarmHelper.
     */
    public final void scheduleAlarm(Context context, Alarm alarm) {

        // The disabled path works through getContext() and requireContext(), not the context
        // argument, so it requires the fragment to be attached.
        if (!alarm.isEnabled()) {
            Object systemService = getContext()
                .getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
            if(systemService != null) {
                NotificationManager notificationManager = (NotificationManager) systemService;
                notificationManager.cancel(alarm.getId());
            }
            // Recomputed after the notification is cancelled, so the next-alarm text is correct
            // before the system alarm is cancelled.
            updateNextAlarm(this.requireContext());
            AlarmManager alarmManager = (AlarmManager) this.getContext().getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(AlarmHelper.INSTANCE.getAlarmReceiverIntent(this.getContext(), alarm));
            }


        } else {
            // Must run before content is built, because it refreshes nextTime, which becomes part
            // of the notification text.
            updateNextAlarm(context);

            String content = "[" + context.getResources().getString(StringIds.nextAlarmLabel) + "] " + this.nextTime;

            // Example: if the receiver and a toggle both reach this point within 200 ms, the first
            // call raises the counter to 1 and notifies. The second raises it to 2 and skips the
            // notification. After 200 ms the counter is back at 0. AlarmHelper still schedules on
            // every call.
            pendingNotifications++;
            if (pendingNotifications == 1) {
                context.getSystemService(NotificationManager.class).cancelAll();

                this.showAlarmNotification(context, content, alarm);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pendingNotifications = 0;
                    }
                }, 200);
            }

            AlarmHelper.INSTANCE.scheduleNextAlarm(context, alarm, true);

            alarm.getFlag().equals("1");
        }
    }

    /**
     * Posts the next-alarm notification under the alarm's ID, so a later post for the same alarm
     * replaces it and cancel(alarm.getId()) elsewhere removes it. Tapping it opens
     * ClockHomeActivity through a TaskStackBuilder.
     */
    public final void showAlarmNotification(Context context, String string, Alarm alarm) {
        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String string2 = context.getString(StringIds.alarmTitle);
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ a channel with this ID is created before posting. Its sound is set to
            // null, so the channel makes no sound.
            NotificationChannel notificationChannel = new NotificationChannel("next_time_channelss", string2, 4);
            notificationChannel.setSound(null, null);
            systemService.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "next_time_channelss")
            .setSmallIcon(DrawableIds.notificationIcon)
            .setContentTitle(context.getString(StringIds.alarmTitle))
            .setContentText(string)
            .setVibrate(new long[] { 100, 250 })
            .setLights(-256, 500, 5000)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, ColorIds.notificationColor));

        TaskStackBuilder create = TaskStackBuilder.create(context);
        Intent intent = new Intent(context, ClockHomeActivity.class);
        Intent intent2 = new Intent(context, ClockHomeActivity.class);
        create.addNextIntentWithParentStack(intent2);
        create.addNextIntent(intent);
        // Both branches of the version check pass the same flags, so the API level does not change
        // the PendingIntent.
        builder.setContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? create.getPendingIntent(0, 167772160) : create.getPendingIntent(0, 167772160));
        systemService.notify(alarm.getId(), builder.build());
    }



    @Override
    public void onResume() {
        Log.d("ClockLog", "onResume fragment alarm ios");

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. On API 33+ the platform call
        // takes the flag directly, and ContextCompat covers older levels.
        IntentFilter intentFilter = new IntentFilter("setalarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(alarmReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(getActivity(), alarmReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        logAlarms();
        this.alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        AppPreferences preferenceStore = new AppPreferences(this.getContext());
        // AppPreferences is constructed with this context before the shared instance is used to
        // record that the alarm tab was opened.
        AppPreferences.getInstance().setAlarmTabOpened(true);
        adapter = new AlarmAdapter(this.getContext(), this.alarms, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);

        // Checked on every resume, which covers returning from the overlay settings screen started
        // without a request code.
        if(Settings.canDrawOverlays(this.getContext())) {
            overlayWarning.setVisibility(View.GONE);
        } else {
            overlayWarning.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. Without it the activity would keep a receiver
        // that points at a paused fragment.
        getActivity().unregisterReceiver(alarmReceiver);
        super.onPause();
    }

    /**
     * Leaves edit mode: resets the button text to the non-edit label, and the new adapter starts
     * without setEditMode being called.
     */
    @Override
    public void delete(int id) {
        editButton.setText(getString(StringIds.editLabel));
        editing = false;
        // The alarm is loaded before the row is deleted, because AlarmHelper builds the
        // PendingIntent to cancel from it.
        Alarm alarm = AppDatabase.getInstance(AppContext.get()).alarmDao().getById(id);
        AlarmManager alarmManager = (AlarmManager) this.getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(AlarmHelper.INSTANCE.getAlarmReceiverIntent(this.getContext(), alarm));
        }
        Object systemService = this.getContext()
                .getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService != null) {
            ((NotificationManager) systemService).cancel(id);
        }
        // Deleted before updateNextAlarm, so the next-alarm text no longer counts this alarm.
        AppDatabase.getInstance(AppContext.get()).alarmDao().deleteById(id);
        updateNextAlarm(this.requireContext());
        alarms = AppDatabase.getInstance(AppContext.get()).alarmDao().getAll();
        adapter = new AlarmAdapter(this.getContext(), alarms, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAlarmSelected(int position) {
        // position indexes the alarms field, which is always replaced together with the adapter,
        // so it matches the row that was tapped. Snooze, label and repeat days are not reset here,
        // unlike the add button.
        this.viewModel.getState().setValue(0);
        this.viewModel.getSelection().setValue(null);
        this.viewModel.getEditingAlarm().setValue((Alarm) this.alarms.get(position));
        this.navigator.navigate(ViewIds.alarmEditor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ClockLog", "onActivityResult ------ " + requestCode + "  " + resultCode);

        // Each request code matches the screen that was started: 123 for exact alarms, 124 for
        // battery optimization and 122 for notification settings. Each branch re-reads the live
        // system state instead of trusting resultCode.
        if (requestCode == 123) {
            AlarmManager alarmManager = (AlarmManager) this.getContext().getSystemService(Context.ALARM_SERVICE);
            // Same API 31 rule as in onViewCreated: below that level there is nothing to grant,
            // and the banner stays hidden.
            if (Build.VERSION.SDK_INT >= 31) {
                if(alarmManager.canScheduleExactAlarms()) {
                    exactAlarmWarning.setVisibility(View.GONE);
                } else {
                    exactAlarmWarning.setVisibility(View.VISIBLE);
                }
            } else {
                exactAlarmWarning.setVisibility(View.GONE);
            }
        } else if(requestCode == 124) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName())) {
                batteryWarning.setVisibility(View.GONE);
            } else {
                batteryWarning.setVisibility(View.VISIBLE);
            }
        }

        else if(requestCode == 122) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(requireContext());
            boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
            if(areNotificationsEnabled) {
                notificationWarning.setVisibility(View.GONE);
            } else {
                notificationWarning.setVisibility(View.VISIBLE);
            }
        }
    }
}
