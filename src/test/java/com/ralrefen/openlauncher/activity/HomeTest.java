package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.SlideTestApps;
import com.ralrefen.openlauncher.widget.LauncherPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.view.AppIconView;
import settings.DataManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String PKG = "com.example.notes";

    private Context context;

    @Before
    public void installLaunchableApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SlideTestApps.install(context, PKG, "Notes");
    }

    /** The desktop icon of an app package. */
    private static AppIconView findIcon(Home home, String packageName) {
        for (LauncherPage page : home.binding.desktop.getPages()) {
            for (View cell : page.getAllCells()) {
                Item item = cell instanceof AppIconView ? ((AppIconView) cell).getItem() : null;
                if (item != null && item.getIntent() != null && item.getIntent().getComponent() != null
                        && packageName.equals(item.getIntent().getComponent().getPackageName())) {
                    return (AppIconView) cell;
                }
            }
        }
        return null;
    }

    private Home startHome() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SlideTestApps.waitFor(() -> findIcon(home, PKG) != null);
        return home;
    }

    @Test
    public void installedAppAppearsOnTheDesktopAndTapOpensIt() throws Exception {
        Home home = startHome();
        assertTrue(Home.instance == home);
        AppIconView icon = findIcon(home, PKG);
        assertNotNull(icon);

        icon.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PKG, started.getComponent().getPackageName());
    }

    @Test
    public void longPressEntersEditModeAndRemovingDeletesTheItem() throws Exception {
        Home home = startHome();
        home.onLongPress();
        assertTrue(home.editMode);

        AppIconView icon = findIcon(home, PKG);
        Item item = icon.getItem();
        home.onRemoveItemClick(icon, item);
        SlideTestApps.waitFor(() -> DataManager.getInstance().getItemAt(item.getX(), item.getY(), 0,
                settings.HideAppConfig.ItemPosition.Desktop.ordinal()) == null);

        assertNull(findIcon(home, PKG));
        assertNull(DataManager.getInstance().findItem(item.getIntent()));
    }

    @Test
    public void batteryBroadcastReachesTheStatusBar() throws Exception {
        Home home = startHome();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        context.sendBroadcast(battery);
        SlideTestApps.waitFor(() -> home.binding.statusBar.getBatteryText().startsWith("42%"));
        assertTrue(home.binding.statusBar.getBatteryText().startsWith("42%"));
    }
}
