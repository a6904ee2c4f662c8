package com.ralrefen.openlauncher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuNewTest {

    @Test
    public void searchListsTheMatchFirstLaunchesAndLogsItAndAnEmptyQueryRestoresRecents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Under Robolectric an app's label is its package name.
        SlideTestApps.install(context, "azq.tool", "Azqtool");
        SlideTestApps.install(context, "zqmail.app", "Zqmail");
        SlideTestApps.loaded(context, "zqmail.app");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SlideMenuNew menu = home.binding.slideMenu;

        // Both labels contain the query; the one that starts with it comes first, with the hint.
        menu.binding.searchInput.setText("zq");
        SlideTestApps.waitFor(() -> !menu.appAdapter.isRecentMode() && menu.appAdapter.getList().size() == 2);
        assertEquals("zqmail.app", menu.appAdapter.getList().get(0).getPackageName());
        assertTrue(menu.binding.hintText.getText().toString().startsWith("mail"));

        // Tapping the hint starts the first result and logs it as a recent launch.
        menu.binding.hintText.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("zqmail.app", started.getComponent().getPackageName());
        App recent = Application.getInstance().getDatabase().getRecentApps(System.currentTimeMillis(), null).get(0);
        assertEquals("zqmail.app", recent.getPackageName());

        // Clearing the query brings back the recent list, newest launch first.
        menu.binding.searchInput.setText("");
        SlideTestApps.waitFor(() -> menu.appAdapter.isRecentMode() && !menu.appAdapter.getList().isEmpty());
        assertEquals("zqmail.app", menu.appAdapter.getList().get(0).getPackageName());
        assertEquals(context.getString(R.string.recent_title), menu.binding.titleText.getText().toString());
    }
}
