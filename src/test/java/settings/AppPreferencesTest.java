/*
 * Checks the preference singleton's defaults and that stored values survive dropping the instance
 * and reading again. It also checks that the portrait and landscape column getters and setters
 * trade keys while Home.instance reports landscape.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrefen.openlauncher.activity.Home;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /**
     * Clearing both singletons makes getInstance build a fresh instance. With no Home the column
     * getters read in portrait, as the final assert relies on.
     */
    @Before
    public void setUp() {
        AppPreferences.instance = null;
        Home.instance = null;
    }

    @After
    public void tearDown() {
        Home.instance = null;
    }

    @Test
    public void settingsHaveDefaultsSurviveARestartAndSwapColumnKeysInLandscape() {
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals(4, prefs.getPortraitColumns());
        assertEquals(6, prefs.getLandscapeColumns());
        assertEquals(-1, prefs.getHomePage());
        assertTrue(prefs.isShowDockLabels());

        prefs.setPortraitColumns(5);
        prefs.setHomePage(2);
        // A new process reads what the last one stored.
        AppPreferences.instance = null;
        prefs = AppPreferences.getInstance();
        assertEquals(5, prefs.getPortraitColumns());
        assertEquals(2, prefs.getHomePage());

        // In landscape the two column keys trade places, for getters and setters alike.
        Home home = new Home();
        // 2 is Configuration.ORIENTATION_LANDSCAPE; the column getters go by this field of
        // Home.instance.
        home.orientation = 2;
        Home.instance = home;
        assertEquals(6, prefs.getPortraitColumns());
        assertEquals(5, prefs.getLandscapeColumns());
        // In landscape this writes the portrait key, so after Home is cleared getPortraitColumns
        // reads 3.
        prefs.setLandscapeColumns(3);
        Home.instance = null;
        assertEquals(3, prefs.getPortraitColumns());
    }
}
