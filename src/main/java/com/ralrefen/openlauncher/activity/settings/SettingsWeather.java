/*
 * Binds two radio groups from the layout to AppPreferences. On open, each group is checked from
 * the stored value; each change writes the new value at once and sets RESULT_OK. The interval
 * group maps buttons to minutes through two parallel arrays matched by index.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.huyanh.base.BaseAdsActivity;
import com.ralrefen.openlauncher.R;

import settings.AppPreferences;

/**
 * Weather settings: the units (stored as the dock-position value, 0 metric / 1 imperial, as the
 * weather requests read it) and the auto-refresh interval in minutes (stored as the grid-padding
 * value, as WeatherUpdater.refreshWeather reads it). Any change returns RESULT_OK.
 */
public class SettingsWeather extends BaseAdsActivity {
    /**
     * Must keep the same length and order as INTERVAL_BUTTONS: index i of one pairs with index i
     * of the other, so weatherInterval120 stores 120.
     */
    private static final int[] INTERVALS = {30, 60, 120, 180};
    private static final int[] INTERVAL_BUTTONS = {R.id.weatherInterval30, R.id.weatherInterval60, R.id.weatherInterval120, R.id.weatherInterval180};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_weather);
        findViewById(R.id.weatherSettingsBack).setOnClickListener(v -> finish());

        RadioGroup units = findViewById(R.id.weatherUnits);
        units.check(AppPreferences.getInstance().getDockPosition() == 1 ? R.id.weatherUnitImperial : R.id.weatherUnitMetric);
        // Added after the initial check, so opening the screen neither writes a value nor sets a
        // result.
        units.setOnCheckedChangeListener((group, checkedId) -> {
            AppPreferences.getInstance().setDockPosition(checkedId == R.id.weatherUnitImperial ? 1 : 0);
            setResult(Activity.RESULT_OK);
        });

        RadioGroup interval = findViewById(R.id.weatherInterval);
        // A stored value not in INTERVALS, such as 45, leaves no interval button checked.
        int minutes = AppPreferences.getInstance().getGridPadding();
        for (int i = 0; i < INTERVALS.length; i++) {
            if (INTERVALS[i] == minutes) {
                interval.check(INTERVAL_BUTTONS[i]);
            }
        }
        interval.setOnCheckedChangeListener((group, checkedId) -> {
            // An id not in the array writes nothing but still sets RESULT_OK.
            for (int i = 0; i < INTERVAL_BUTTONS.length; i++) {
                if (INTERVAL_BUTTONS[i] == checkedId) {
                    AppPreferences.getInstance().setGridPadding(INTERVALS[i]);
                }
            }
            setResult(Activity.RESULT_OK);
        });
    }
}
