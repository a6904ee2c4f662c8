package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.LauncherPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import app.clock.ClockWidget;
import settings.HideAppConfig;
import settings.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class WidgetChooseTest {

    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(25);
        }
        return value.get();
    }

    /** A long press on the desktop starts the picker; the picker is shown with its list filled. */
    private WidgetChoose openPicker(Home home) throws InterruptedException {
        home.onLongPress();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WidgetChoose.class.getName(), intent.getComponent().getClassName());
        WidgetChoose picker = Robolectric.buildActivity(WidgetChoose.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static app.binding.OnboardingBinding binding(WidgetChoose picker) {
        return org.robolectric.util.ReflectionHelpers.getField(picker, "binding");
    }

    /** Taps the picker row showing this text. */
    private static void tapRow(WidgetChoose picker, String text) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = binding(picker).itemList;
        View row = waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
            }
            return null;
        });
        assertNotNull("row " + text, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T findOnDesktop(Home home, Class<T> type) {
        for (LauncherPage page : home.binding.desktop.getPages()) {
            for (View cell : page.getAllCells()) {
                if (type.isInstance(cell)) return type.cast(cell);
            }
        }
        return null;
    }

    @Test
    public void clockFromThePickerLandsOnTheDesktopAndInTheDatabase() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        WidgetChoose picker = openPicker(home);
        tapRow(picker, picker.getString(com.ralrefen.openlauncher.R.string.adapter_title_clock));
        binding(picker).optionsLayout.performClick();

        ClockWidget clock = waitFor(() -> findOnDesktop(home, ClockWidget.class));
        assertNotNull(clock);
        Item saved = waitFor(() -> {
            for (Item item : Application.getInstance().getDatabase().getItems(HideAppConfig.ItemPosition.Desktop)) {
                if (item.getType() == Item.Type.WGC) return item;
            }
            return null;
        });
        assertEquals(WidgetConfig.WidgetType.ClockCurrent.ordinal(), saved.intValue);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void hostedProviderFromThePickerLandsInAWidgetContainer() throws Exception {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.notes", "com.example.notes.NoteWidget");
        info.providerInfo = new android.content.pm.ActivityInfo();
        info.providerInfo.packageName = info.provider.getPackageName();
        info.providerInfo.name = info.provider.getClassName();
        info.providerInfo.nonLocalizedLabel = "Note";
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = info.provider.getPackageName();
        info.minWidth = 100;
        info.minHeight = 100;
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).setAllowedToBindAppWidgets(true);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        WidgetChoose picker = openPicker(home);
        tapRow(picker, "Note");
        binding(picker).optionsLayout.performClick();

        WidgetContainer container = waitFor(() -> findOnDesktop(home, WidgetContainer.class));
        assertNotNull(container);
        assertEquals(Item.Type.WIDGET, container.getItem().getType());

        assertEquals("Note", container.getItem().getLabel());
        // Its label is drawn in onDraw, which the desktop skips for a view that will not draw.
        assertFalse(container.willNotDraw());

        // Holding the widget enters edit mode; there a tap on the remove badge (top-left) removes it.
        home.setEditMode(false);
        // A frame after the page scroll that placing the widget started: the desktop is idle again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        home.binding.desktop.computeScroll();
        long t = System.currentTimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, 50, 0));
        assertTrue(home.editMode);
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, findOnDesktop(home, WidgetContainer.class));
    }
}
