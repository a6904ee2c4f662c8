/*
 * Round trips through AppDatabase2, opened afresh before each test. The first test saves a folder
 * with two children through DataManager and reads it back from the database. It then checks grid
 * occupancy, finds a child by its component, hides it, and deletes the folder with its children.
 * The second test covers location order, updates and removal, and which wallpaper is active.
 * Writes through DataManager are read back through this database, so both must reach the same
 * storage.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import settings.DataManager;
import settings.HideAppConfig;
import settings.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class AppDatabase2Test {
    private AppDatabase2 db;

    @Before
    public void setUp() {
        db = new AppDatabase2(RuntimeEnvironment.getApplication());
        db.open();
    }

    /**
     * Items built here point at the component pkg/pkg.Main and are labelled with the package name.
     */
    private static Item app(String pkg) {
        Item item = new Item();
        item.setIntent(new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(pkg, pkg + ".Main")));
        item.setLabel(pkg);
        return item;
    }

    @Test
    public void itemsFoldersAndCellsRoundTrip() {
        Item folder = new Item();
        folder.type = Item.Type.GROUP;
        folder.setLabel("Tools");
        folder.setX(1);
        folder.setY(1);
        folder.spanX = 2;
        folder.addChildItem(app("com.a"));
        folder.addChildItem(app("com.b"));
        // Children are arranged before the save, so their stored order is "com.a" then "com.b".
        folder.autoArrange();
        DataManager.getInstance().saveItem(folder);

        Item read = db.getItem(folder.getId());
        assertEquals("Tools", read.getLabel());
        assertEquals(Arrays.asList("com.a", "com.b"),
                Arrays.asList(read.getGroupItems().get(0).getPackageName(), read.getGroupItems().get(1).getPackageName()));
        // A 2-wide item covers the cell to its right too; the next one is free.
        int desktop = HideAppConfig.ItemPosition.Desktop.ordinal();
        assertEquals(folder, DataManager.getInstance().getItemAt(2, 1, 0, desktop));
        assertNull(DataManager.getInstance().getItemAt(3, 1, 0, desktop));
        // Children are found by their app and can be hidden.
        Item child = DataManager.getInstance().findItem(new Intent().setComponent(new ComponentName("com.b", "com.b.Main")));
        assertEquals(folder.getId(), child.getParentId());
        child.setState(HideAppConfig.VisibilityState.Gone.ordinal());
        // The state is saved directly through the database and read back through DataManager,
        // which shows both paths agree.
        db.saveItem(child);
        assertEquals(HideAppConfig.VisibilityState.Gone.ordinal(),
                DataManager.getInstance().getItemState(new Intent().setComponent(new ComponentName("com.b", "com.b.Main"))));

        // With true, deleting the folder also deletes its children; both ids then read back as
        // null.
        DataManager.getInstance().deleteItem(folder, true);
        assertNull(db.getItem(folder.getId()));
        assertNull(db.getItem(child.getId()));
    }

    @Test
    public void locationsKeepTheirOrderAndWallpapersTheirStatus() {
        LocationWeather here = new LocationWeather("1", "Here", "1", "2", "Here X");
        LocationWeather paris = new LocationWeather("Paris-IDF-FR", "Paris", "48.8", "2.3", "Paris FR");
        db.saveLocation(here);
        db.saveLocation(paris);
        here.setName("Lyon");
        // Saving the same id again changes the name in place and keeps its slot, so the order
        // stays "1" then "Paris-IDF-FR".
        db.saveLocation(here);
        List<LocationWeather> locations = db.getLocations();
        assertEquals(Arrays.asList("1", "Paris-IDF-FR"), Arrays.asList(locations.get(0).getId(), locations.get(1).getId()));
        assertEquals("Lyon", db.getLocationById("1").getName());
        // Saving the list in reverse order makes Paris the first location.
        db.saveLocations(Arrays.asList(paris, here));
        assertEquals("Paris-IDF-FR", db.getLocations().get(0).getId());
        db.removeLocation(paris);
        assertEquals(1, db.getLocations().size());

        WallpaperDBItem first = new WallpaperDBItem(1, WidgetConfig.WallpaperMode.DEVICE, "", 1);
        WallpaperDBItem second = new WallpaperDBItem(2, WidgetConfig.WallpaperMode.SINGLE, "/x.png", 0);
        db.addWallpaper(first);
        db.addWallpaper(second);
        // Statuses are swapped after adding: first goes to 0 and second to 1, so second is the
        // active one.
        db.setWallpaperStatus(first, 0);
        db.setWallpaperStatus(second, 1);
        assertEquals(second, db.getActiveWallpaper());
        db.deleteWallpaper(second);
        // Deleting the active wallpaper leaves none active, though the first one still exists.
        assertNull(db.getActiveWallpaper());
        assertEquals(1, db.getWallpapers().size());
    }
}
