/*
 * Runs the Home activity with a fake launchable app, com.example.notes, installed by SlideTestApps
 * before each test. Helpers find that app's icon by walking every desktop page's cells, lay the
 * decor view out at display size, and inject touches in the desktop's own coordinates. startHome
 * waits until the icon is present before a test goes on. The tests cover launching, edit mode and
 * removal, and the battery level surviving recreation. They also cover icon and label geometry,
 * holding versus tapping, dragging to a free cell, and the app library past the last page.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.SlideTestApps;
import com.ralrefen.openlauncher.widget.LauncherPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.binding.ImageDividerBinding;
import app.view.AppIconView;
import settings.DataManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The package the fake app is installed under; findIcon and SlideTestApps.loaded both look it
     * up by this name.
     */
    private static final String PKG = "com.example.notes";

    private Context context;

    @Before
    public void installLaunchableApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SlideTestApps.install(context, PKG, "Notes");
    }

    /** The desktop icon of an app package. */
    private static AppIconView findIcon(Home home, String packageName) {
        // Checks every page and cell. A cell with no item, intent or component is passed over, and
        // null comes back when no icon targets the package.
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

    /** Lays the screen out at the display's size, as its window does. */
    static void layout(Home home) {
        DisplayMetrics display = home.getResources().getDisplayMetrics();
        View root = home.getWindow().getDecorView();
        // centre and the drag targets read getLeft and getWidth, which are only set after layout.
        // Measuring EXACTLY at the display's pixel size gives the views a window's sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
    }

    /** A finger on the desktop at (x, y) of its own coordinates. */
    private static void touch(Home home, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are the same instant. x and y go straight to the desktop's
        // dispatchTouchEvent with no screen offset, so they must already be in its coordinates.
        home.binding.desktop.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The centre of an item's view, in the desktop's coordinates. */
    private static float[] centre(Home home, View cell) {
        View page = (View) cell.getParent();
        // x is the page's left, minus the desktop's horizontal scroll, plus the cell's left and
        // half its width; y is page top plus cell top plus half the height. For example, a page at
        // left 720 while scrolled to 720, with a cell at left 0 and width 144, gives x = 72.
        return new float[]{page.getLeft() - home.binding.desktop.getScrollX() + cell.getLeft() + cell.getWidth() / 2f,
                page.getTop() + cell.getTop() + cell.getHeight() / 2f};
    }

    private Home startHome() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The test waits until the Notes icon can be found before any test uses the desktop.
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
        // The launch may be recorded on the application's shadow or the activity's, so both are
        // checked.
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
        // Removal is awaited until DataManager has no item at the icon's old x, y on page 0 in the
        // Desktop position. After that, neither the desktop nor the intent lookup may find it.
        SlideTestApps.waitFor(() -> DataManager.getInstance().getItemAt(item.getX(), item.getY(), 0,
                settings.HideAppConfig.ItemPosition.Desktop.ordinal()) == null);

        assertNull(findIcon(home, PKG));
        assertNull(DataManager.getInstance().findItem(item.getIntent()));
    }

    @Test
    public void batteryBroadcastReachesTheStatusBar() throws Exception {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The broadcast goes through the application, and delivery needs the looper to run, hence
        // the wait.
        context.sendBroadcast(battery);
        SlideTestApps.waitFor(() -> home.binding.statusBar.getBatteryText().startsWith("42%"));
        assertTrue(home.binding.statusBar.getBatteryText().startsWith("42%"));

        // A configuration change recreates Home: its status bar shows the level the Application holds.
        Home recreated = controller.recreate().get();
        SlideTestApps.waitFor(() -> recreated.binding.statusBar.getBatteryText().startsWith("42%"));
        assertTrue(recreated.binding.statusBar.getBatteryText().startsWith("42%"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void iconsAreAsTallAsTheirCellsSoEachLabelShowsUnderItsIcon() throws Exception {
        Home home = startHome();
        // As at the program's start, the icons come before any desktop was measured.
        Application.getInstance().cellHeight = 0;
        home.reloadHome();
        layout(home);
        AppIconView icon = findIcon(home, PKG);
        assertEquals(((LauncherPage) icon.getParent()).getCellHeight(), icon.getHeight());
        // Its label's baseline, as onDraw places it: under the icon and inside the cell.
        icon.draw(new Canvas(Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888)));
        // Baseline is the icon's height minus offsetY plus margin_xxx_large. It must lie below the
        // icon, which ends at offsetY plus icon size, and no lower than the cell's bottom.
        float baseline = icon.getHeight() - AppIconView.offsetY + home.getResources().getDimension(R.dimen.margin_xxx_large);
        assertTrue(baseline > AppIconView.offsetY + icon.getIconSize() && baseline <= icon.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void holdingAnIconOpensItsPopupOnly() throws Exception {
        Home home = startHome();
        layout(home);
        float[] at = centre(home, findIcon(home, PKG));
        // Down, one second of looper time, then up at the same point is a hold. It must show a
        // popup, leave edit mode off and start no activity.
        touch(home, MotionEvent.ACTION_DOWN, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(home, MotionEvent.ACTION_UP, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(home.editMode);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void inEditModeAnIconDraggedToAFreeCellIsSavedAndShownThere() throws Exception {
        Home home = startHome();
        layout(home);
        // Edit mode is set directly, so the drag below moves the icon instead of opening its
        // popup.
        home.setEditMode(true);
        AppIconView icon = findIcon(home, PKG);
        LauncherPage page = (LauncherPage) icon.getParent();
        // The target is column 1 of the last row, first checked to be free.
        int row = page.getRows() - 1;
        assertFalse(page.isOccupied(1, row));
        float[] from = centre(home, icon);
        // Centre of cell (1, row): padding plus 1.5 cell widths across, padding plus (row + 0.5)
        // cell heights down. For example, with padding 0 and cells 144 wide, toX is 216.
        float toX = page.getPaddingLeft() + 1.5f * page.getCellWidth();
        float toY = page.getPaddingTop() + (row + 0.5f) * page.getCellHeight();
        touch(home, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // A move to the midpoint before the target makes the drag arrive in steps. After the up at
        // the target, both the saved item and the icon's CellParams must read (1, row).
        touch(home, MotionEvent.ACTION_MOVE, (from[0] + toX) / 2, (from[1] + toY) / 2);
        touch(home, MotionEvent.ACTION_MOVE, toX, toY);
        touch(home, MotionEvent.ACTION_UP, toX, toY);

        Item saved = DataManager.getInstance().findItem(icon.getItem().getIntent());
        assertEquals(1, saved.getX());
        assertEquals(row, saved.getY());
        LauncherPage.CellParams shown = (LauncherPage.CellParams) findIcon(home, PKG).getLayoutParams();
        assertEquals(1, shown.x);
        assertEquals(row, shown.y);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void swipingLeftFromTheLastPageOpensTheAppLibraryWhereATapLaunches() throws Exception {
        Home home = startHome();
        layout(home);
        // Jumps to the last page; false means the move is not animated.
        home.binding.desktop.setCurrentPage(home.binding.desktop.getPages().size() - 1, false);
        // A leftward swipe from x 600 to 100 at y 500 on the last page must show the app library.
        touch(home, MotionEvent.ACTION_DOWN, 600, 500);
        touch(home, MotionEvent.ACTION_MOVE, 400, 500);
        touch(home, MotionEvent.ACTION_MOVE, 100, 500);
        touch(home, MotionEvent.ACTION_UP, 100, 500);
        assertEquals(View.VISIBLE, home.binding.appLibrary.getVisibility());

        // Laid out again so the library's RecyclerView has rows to search.
        layout(home);
        RecyclerView list = (RecyclerView) home.binding.appLibrary.getChildAt(0);
        String label = SlideTestApps.loaded(context, PKG).getLabel();
        ImageDividerBinding notes = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageDividerBinding row = ImageDividerBinding.bind(list.getChildAt(i));
            // contentEquals is used because getText returns a CharSequence, not a String.
            if (label.contentEquals(row.subtitleText.getText())) notes = row;
        }
        assertNotNull(notes);
        // A hold opens the app's popup only; a tap launches it.
        long now = SystemClock.uptimeMillis();
        // A hold on the row must show its popup and start nothing; only the click after it may
        // launch the app.
        notes.relativeContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        notes.relativeContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        notes.relativeContent.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) started = shadowOf(home).getNextStartedActivity();
        assertEquals(PKG, started.getComponent().getPackageName());
    }
}
