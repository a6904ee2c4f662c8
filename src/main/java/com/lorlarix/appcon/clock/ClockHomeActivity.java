/*
 * Builds a plain container and gives it a fixed id. A Navigator is set up on it with the alarm
 * editor as its one registered destination. The alarm list fragment then goes in as the first
 * screen.
 */
package com.lorlarix.appcon.clock;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlarix.appcon.clock.ui.alarm.AlarmEditorFragment;
import com.lorlarix.appcon.clock.ui.alarm.AlarmIosFragment;

import app.resource.ids.ViewIds;
import nav.Navigator;
import navhost.NavigatorFinder;

/**
 * The Clock app (the built-in Clock entry of the app list and the clock widget's tap): hosts the
 * alarm tab and the alarm editor it navigates to.
 */
public class ClockHomeActivity extends AppCompatActivity {

    Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager put restored fragments back into this container
        // after recreation.
        container.setId(com.ralrefen.openlauncher.R.id.clock_container);
        setContentView(container);
        navigator = new Navigator(getSupportFragmentManager(), container.getId())
                .addDestination(ViewIds.alarmEditor, AlarmEditorFragment.class);
        // AlarmEditorFragment's NavigatorFinder.find calls on its views are what reach this
        // navigator.
        NavigatorFinder.attach(container, navigator);
        if (savedInstanceState == null) {
            // Only on first creation: after recreation the fragment manager restores the list
            // itself, and adding it again would stack a second copy.
            getSupportFragmentManager().beginTransaction().add(container.getId(), new AlarmIosFragment()).commit();
        }
    }
}
