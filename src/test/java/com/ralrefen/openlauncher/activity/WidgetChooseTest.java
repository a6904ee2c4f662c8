/*
 * Robolectric tests of adding widgets through the WidgetChoose picker, which a long press on Home
 * starts. They cover built-in weather widgets of three sizes from registered providers, the
 * built-in clock, and a provider from another package. Each test reaches into the picker's private
 * binding, taps rows by text after forcing a layout, and then looks for the result among the cells
 * of the desktop's pages and in the database. Touches are synthetic MotionEvents in desktop
 * coordinates, which subtract the desktop's horizontal scroll. Main-looper time is advanced by
 * hand so long presses, page scrolls and posted work complete. The weather test points the app at
 * a loopback WeatherApi server and waits for the data to be stored before checking what each
 * widget shows.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.LauncherPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.clock.ClockWidget;
import app.weather.WeatherUpdater;
import server.WeatherApi;
import settings.AppPreferences;
import settings.DataManager;
import settings.HideAppConfig;
import settings.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class WidgetChooseTest {

    /**
     * Polls up to 200 times, each time advancing looper time by 100 ms and sleeping 25 ms. It
     * returns the supplier's last value, which is null if it never produced one, so callers assert
     * on the result.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(25);
        }
        return value.get();
    }

    /** A long press on the desktop starts the picker; the picker is shown with its list filled. */
    private WidgetChoose openPicker(Home home) throws InterruptedException {
        // onLongPress is called directly instead of through touch events, and it must start
        // WidgetChoose.
        home.onLongPress();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WidgetChoose.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so the list can be laid out and its rows clicked.
        WidgetChoose picker = Robolectric.buildActivity(WidgetChoose.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static app.binding.OnboardingBinding binding(WidgetChoose picker) {
        // Reads the private field named binding by reflection; the tests use its itemList, pager
        // and optionsLayout.
        return org.robolectric.util.ReflectionHelpers.getField(picker, "binding");
    }

    /** Taps the picker row showing this text. */
    private static void tapRow(WidgetChoose picker, String text) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = binding(picker).itemList;
        View row = waitFor(() -> {
            // Each poll lays the list out at 1080 by 1920, so rows bound after the data arrives
            // become children. A row matches only if the row view itself is a TextView with
            // exactly this text.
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
        // Runs the click's posted work, so the picker shows the chosen entry before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T findOnDesktop(Home home, Class<T> type) {
        // Walks the pages in order and returns the first cell of that type. It returns null if
        // there is none, which waitFor treats as not there yet.
        for (LauncherPage page : home.binding.desktop.getPages()) {
            for (View cell : page.getAllCells()) {
                if (type.isInstance(cell)) return type.cast(cell);
            }
        }
        return null;
    }

    private static List<WidgetContainer> widgetsOnDesktop(Home home) {
        List<WidgetContainer> widgets = new ArrayList<>();
        for (LauncherPage page : home.binding.desktop.getPages()) {
            for (View cell : page.getAllCells()) {
                if (cell instanceof WidgetContainer) widgets.add((WidgetContainer) cell);
            }
        }
        return widgets;
    }

    /** Lists the three weather widgets as a device does, from their manifest entries. */
    private static void installWeatherProviders(Context context) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Each provider is built from its manifest receiver entry and its appwidget-provider XML,
        // then added to the shadow AppWidgetManager.
        for (Class<?> provider : new Class<?>[]{Weather11Provider.class, Weather21Provider.class, Weather22Provider.class}) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(context, provider);
            info.providerInfo = context.getPackageManager().getReceiverInfo(info.provider, PackageManager.GET_META_DATA);
            XmlResourceParser xml = info.providerInfo.loadXmlMetaData(context.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            // Advances to the root element, whose attributes are read next.
            while (xml.next() != XmlPullParser.START_TAG) {
            }
            // Reads minWidth, minHeight and initialLayout. The indices 0 to 2 below follow this
            // array, with 0 when an attribute is missing.
            TypedArray values = context.obtainStyledAttributes(Xml.asAttributeSet(xml),
                    new int[]{android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout});
            info.minWidth = values.getDimensionPixelSize(0, 0);
            info.minHeight = values.getDimensionPixelSize(1, 0);
            info.initialLayout = values.getResourceId(2, 0);
            values.recycle();
            shadowOf(manager).addInstalledProvider(info);
        }
        // Lets bindAppWidgetIdIfAllowed report success, so binding needs no permission screen.
        shadowOf(manager).setAllowedToBindAppWidgets(true);
    }

    /** Adds the weather widget of this size (0 small, 1 medium, 2 large) through the picker. */
    private void addWeather(Home home, int size) throws InterruptedException {
        WidgetChoose picker = openPicker(home);
        tapRow(picker, picker.getString(R.string.title_weather));
        // The pager position selects the size: 0 small, 1 medium, 2 large. false skips the page
        // animation.
        binding(picker).pager.setCurrentItem(size, false);
        // optionsLayout is clicked to add the selected widget.
        binding(picker).optionsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the desktop at (x, y) of its own coordinates. */
    private static void touch(Home home, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. Each call sends one event, so
        // moves and ups need an earlier down to form a gesture.
        home.binding.desktop.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void weatherWidgetsOfEachSizeShowCityTemperatureAndConditionsWithTheLabelUnderThem() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WeatherApi.register(server);
        server.start();
        // Set before Home is built, because Home refreshes the weather of its places as it starts.
        System.setProperty("openlauncher.stub.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Context context = RuntimeEnvironment.getApplication();
            installWeatherProviders(context);
            // Home refreshes the weather of its places as it starts.
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            for (int size = 0; size < 3; size++) {
                // A device gives each bound widget its own id.
                shadowOf((AppWidgetHost) ReflectionHelpers.getField(home, "appWidgetHost")).setAppWidgetIdToAllocate(size + 1);
                addWeather(home, size);
            }
            // The data is fetched on other threads, so updateWeatherWidgets runs only once both
            // the forecast and the current data are stored.
            WeatherActivityTest.waitFor(() -> WeatherUpdater.loadForecast(context, "1") != null
                    && WeatherUpdater.loadCurrentData(context, "1") != null);
            Application.getInstance().updateWeatherWidgets();
            HomeTest.layout(home);

            List<WidgetContainer> widgets = widgetsOnDesktop(home);
            assertEquals(3, widgets.size());
            for (WidgetContainer widget : widgets) {
                View hosted = widget.getChildAt(0);
                // The view that the shadow AppWidgetManager holds for the widget id kept in the
                // item's intValue. It is not in the window, so it is laid out at the size of the
                // hosted child.
                View shown = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget.getItem().intValue);
                shown.measure(View.MeasureSpec.makeMeasureSpec(hosted.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(hosted.getHeight(), View.MeasureSpec.EXACTLY));
                shown.layout(0, 0, hosted.getWidth(), hosted.getHeight());
                for (int id : new int[]{R.id.tvCity, R.id.tvWTemp, R.id.tvDescription}) {
                    TextView text = shown.findViewById(id);
                    Rect seen = new Rect();
                    // City, temperature and description must each have text and be fully visible.
                    // A clipped view gives a visible rect shorter than its height.
                    assertTrue(text.getText().length() > 0 && text.getGlobalVisibleRect(seen) && seen.height() == text.getHeight());
                }
                // Under the widget the frame keeps the room an icon keeps for its label (drawn there).
                assertTrue(widget.getHeight() - hosted.getBottom() >= AppPreferences.getInstance().getDockHeight());
            }
        } finally {
            System.clearProperty("openlauncher.stub.url");
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapUnderAWidgetLeavesEditModeOffAndASwipeFromThereTurnsThePage() throws Exception {
        installWeatherProviders(RuntimeEnvironment.getApplication());
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        addWeather(home, 2);
        // Starts the taps below from normal mode.
        home.setEditMode(false);
        // A frame after the page scroll that placing the widget started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        home.binding.desktop.computeScroll();
        HomeTest.layout(home);
        WidgetContainer widget = widgetsOnDesktop(home).get(0);
        int page = home.binding.desktop.getCurrentPage();
        // The widget landed on a page after the first, so a rightward swipe has a page to go back
        // to.
        assertTrue(page > 0);
        // On its label, under the widget.
        float x = ((View) widget.getParent()).getLeft() - home.binding.desktop.getScrollX() + widget.getLeft() + widget.getWidth() / 2f;
        float y = widget.getBottom() - widget.getPaddingBottom() / 2f;
        touch(home, MotionEvent.ACTION_DOWN, x, y);
        touch(home, MotionEvent.ACTION_UP, x, y);
        // One second of looper time lets any pending tap or long-press timeout fire before edit
        // mode is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(home.editMode);

        touch(home, MotionEvent.ACTION_DOWN, x, y);
        // A 400 px rightward drag that starts on the label must turn the page back by one and
        // leave edit mode off.
        touch(home, MotionEvent.ACTION_MOVE, x + 100, y);
        touch(home, MotionEvent.ACTION_MOVE, x + 400, y);
        touch(home, MotionEvent.ACTION_UP, x + 400, y);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(page - 1, home.binding.desktop.getCurrentPage());
        assertFalse(home.editMode);
    }

    @Test
    public void clockFromThePickerLandsOnTheDesktopAndInTheDatabase() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        WidgetChoose picker = openPicker(home);
        tapRow(picker, picker.getString(com.ralrefen.openlauncher.R.string.adapter_title_clock));
        binding(picker).optionsLayout.performClick();

        // The view and the database row are both polled, since placing the widget runs through
        // posted work.
        ClockWidget clock = waitFor(() -> findOnDesktop(home, ClockWidget.class));
        assertNotNull(clock);
        Item saved = waitFor(() -> {
            for (Item item : Application.getInstance().getDatabase().getItems(HideAppConfig.ItemPosition.Desktop)) {
                if (item.getType() == Item.Type.WGC) return item;
            }
            return null;
        });
        // The clock's item stores the ClockCurrent ordinal in its intValue.
        assertEquals(WidgetConfig.WidgetType.ClockCurrent.ordinal(), saved.intValue);
        assertTrue(picker.isFinishing());

        // Holding it turns edit mode on, as holding any widget does, and the Clock does not open.
        home.setEditMode(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        home.binding.desktop.computeScroll();
        HomeTest.layout(home);
        View page = (View) clock.getParent();
        float left = page.getLeft() - home.binding.desktop.getScrollX() + clock.getLeft();
        // A down, then a second of looper time so the long press fires, then an up at the same
        // spot.
        touch(home, MotionEvent.ACTION_DOWN, left + clock.getWidth() / 2f, clock.getTop() + clock.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch(home, MotionEvent.ACTION_UP, left + clock.getWidth() / 2f, clock.getTop() + clock.getHeight() / 2f);
        assertTrue(home.editMode);
        // Both the application and Home are checked, so a launch from either context would be
        // caught.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(home).getNextStartedActivity());

        // There a tap on its remove badge (top-left) removes it, and its row; edit mode stays on.
        touch(home, MotionEvent.ACTION_DOWN, left + 4, clock.getTop() + 4);
        touch(home, MotionEvent.ACTION_UP, left + 4, clock.getTop() + 4);
        assertNull(findOnDesktop(home, ClockWidget.class));
        assertTrue(home.editMode);
        // The stored row is polled until no item is left at the saved cell, page and position.
        WeatherActivityTest.waitFor(() -> DataManager.getInstance().getItemAt(saved.getX(), saved.getY(), saved.getPage(),
                HideAppConfig.ItemPosition.Desktop.ordinal()) == null);
    }

    @Test
    public void hostedProviderFromThePickerLandsInAWidgetContainer() throws Exception {
        // A provider from another package, built by hand with only its names, label and size, so
        // the picker lists it under the label Note.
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
        // Applies the scroll position reached after that second of looper time, so the desktop is
        // at rest before the touches.
        home.binding.desktop.computeScroll();
        long t = System.currentTimeMillis();
        // Touches go straight to the container in its own coordinates. An up 1000 ms after the
        // down, with a second of looper time in between, makes a long press.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, 50, 0));
        assertTrue(home.editMode);
        // (1, 1) lies inside the top-left remove badge, and a 50 ms tap there removes the
        // container.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After the posted removal runs, no WidgetContainer is left on any page.
        assertEquals(null, findOnDesktop(home, WidgetContainer.class));
    }
}
