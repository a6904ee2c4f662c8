/*
 * Builds the editor in code from the alarm held in the activity-scoped view model, or from
 * defaults for a new alarm. On save, the picker's hour and minute become minutes since midnight,
 * and a new alarm is inserted first so it gets an id. The alarm is then stored enabled, a one-time
 * alarm gets the day bit of its next occurrence, and it is scheduled before the screen pops back
 * to the list.
 */
package com.lorlarix.appcon.clock.ui.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorlarix.appcon.clock.utils.AppDatabase;

import java.util.Calendar;

import app.alarm.AlarmHelper;
import common.AlarmViewModel;
import common.AppPreferences;
import model.Alarm;
import navhost.NavigatorFinder;

/**
 * The alarm editor (destination alarmEditor): the alarm the list put in the shared view model, or
 * a new one when that is null. Save stores it enabled, sets it and goes back to the list.
 */
public class AlarmEditorFragment extends Fragment {
    AlarmViewModel viewModel;
    TimePicker timePicker;
    EditText labelText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the list fragment and this editor share the same editing
        // alarm and defaults.
        viewModel = new ViewModelProvider(requireActivity()).get(AlarmViewModel.class);
        Alarm editing = viewModel.getEditingAlarm().getValue();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(AppPreferences.getInstance().is24HourFormat());
        // Times are minutes since midnight. A new alarm starts at the top of the current hour, so
        // at 14:37 it gets 840 and shows 14:00.
        int time = editing != null ? editing.getTime() : Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
        timePicker.setHour(time / 60);
        timePicker.setMinute(time % 60);
        labelText = new EditText(getContext());
        labelText.setText(editing != null ? editing.getLabel() : viewModel.getLabel().getValue());
        Button save = new Button(getContext());
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> NavigatorFinder.find(v).popBackStack());
        root.addView(timePicker);
        root.addView(labelText);
        root.addView(save);
        root.addView(cancel);
        return root;
    }

    void save() {
        int time = timePicker.getHour() * 60 + timePicker.getMinute();
        AppDatabase database = AppDatabase.getInstance(requireContext());
        Alarm alarm = viewModel.getEditingAlarm().getValue();
        if (alarm == null) {
            Integer repeat = viewModel.getRepeatDays().getValue();
            int days = repeat == null ? 0 : repeat;
            Integer snooze = viewModel.getSnoozeMinutes().getValue();
            // The new alarm is one-time only when no repeat days were chosen, and its snooze
            // minutes default to 10. Inserting sets its id, which the update below relies on.
            alarm = new Alarm(time, days, days == 0, true, "Default", AppPreferences.getInstance().getDefaultRingtone(),
                    "0", snooze == null ? 10 : snooze, labelText.getText().toString(), false, false, 0, true, false,
                    "", "", "", true);
            database.alarmDao().insert(alarm);
        }
        alarm.setTime(time);
        alarm.setLabel(labelText.getText().toString());
        alarm.setEnabled(true);
        if (alarm.isOneTime()) {
            // A one-time alarm rings on the next day its time comes: today, or else tomorrow.
            Calendar calendar = Calendar.getInstance();
            int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            // Maps DAY_OF_WEEK (Sunday 1 through Saturday 7) to a Monday-first index: Monday 2
            // gives 0 and Sunday 1 gives 6.
            int day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            // Sets a single day bit. On a Wednesday (index 2) at 09:00, a time of 08:30 is not
            // later than now, so bit 3 is set, value 8. A time equal to the current minute also
            // goes to the next day.
            alarm.setDays(1 << (time > now ? day : (day + 1) % 7));
        }
        database.alarmDao().update(alarm);
        AlarmHelper.INSTANCE.scheduleNextAlarm(requireContext(), alarm, true);
        NavigatorFinder.find(requireView()).popBackStack();
    }
}
