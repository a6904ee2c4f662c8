/*
 * Shows a single system CalendarView built in code, with no layout file and no date handling of
 * its own.
 */
package com.lorlarix.appcon.calendar;

import android.os.Bundle;
import android.widget.CalendarView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The built-in Calendar entry of the app list: a month calendar that opens on today.
 */
public class ViewCalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarView calendarView = new CalendarView(this);
        // Sets the shown date to now, so the calendar opens on the current month with today
        // selected.
        calendarView.setDate(System.currentTimeMillis());
        setContentView(calendarView);
    }
}
