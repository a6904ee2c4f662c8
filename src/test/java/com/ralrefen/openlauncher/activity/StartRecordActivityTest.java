package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;

import com.ralrefen.openlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartRecordActivityTest {

    @Test
    public void theToggleFlipsTheSearchCardSettingWhileIdle() {
        StartRecordActivity panel = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        boolean before = AppPreferences.getInstance().isShowSearchCard();
        panel.findViewById(R.id.toggle_icon).performClick();
        assertEquals(!before, AppPreferences.getInstance().isShowSearchCard());
    }
}
