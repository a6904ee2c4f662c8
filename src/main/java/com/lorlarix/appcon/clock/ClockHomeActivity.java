package com.lorlarix.appcon.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The Clock app (the built-in Clock entry of the app list and the clock widget's tap): hosts the
 * alarm tab.
 */
public class ClockHomeActivity extends AppCompatActivity {

    static final String ALARM_TAB = "com.lorlarix.appcon.clock.ui.alarm.AlarmIosFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment alarms = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), ALARM_TAB);
            getSupportFragmentManager().beginTransaction().add(container.getId(), alarms).commit();
        }
    }
}
