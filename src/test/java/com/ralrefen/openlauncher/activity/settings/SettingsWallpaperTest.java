/*
 * Robolectric tests for the wallpaper settings screens. The first test drives the add flow from
 * the settings list through the add screen and the layout editor and back. It then checks that the
 * new wallpaper is in the database, its image is on disk, and both the system and lock wallpapers
 * are set. The second test seeds two wallpapers and checks that the pager shows them plus one add
 * page. Results are passed between separately built activities by hand with receiveResult, so the
 * steps must follow the real flow's order, and waitFor polls until background loading ends.
 */
package com.ralrefen.openlauncher.activity.settings;

import static com.ralrefen.openlauncher.activity.ThemeTestServer.texts;
import static com.ralrefen.openlauncher.activity.ThemeTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ThemeTestServer;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.ralrefen.openlauncher.widget.PagerIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsWallpaperTest {

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, taking children in index order, so with duplicate labels the earliest in the tree
     * wins; returns null when nothing matches, and a caller chaining performClick then throws.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aWallpaperMadeInTheSettingsIsStoredAndSetAsTheSystemWallpaper() throws Exception {
        // The server stays open for the whole test and is closed by try-with-resources even when
        // an assertion fails; its handle is not otherwise used.
        try (ThemeTestServer ignored = ThemeTestServer.start()) {
            SettingsWallpaper settings = Robolectric.buildActivity(SettingsWallpaper.class).setup().get();
            View progress = settings.findViewById(R.id.id_7f0a0331);
            // Nothing is clicked until the settings screen's first load has hidden its progress
            // view.
            waitFor(() -> progress.getVisibility() == View.GONE);

            // Add -> the add screen -> "Create" -> the layout editor.
            settings.findViewById(R.id.id_7f0a0860).performClick();
            // The add screen was started for a result, so its intent comes from the shadow; the
            // same IntentForResult is needed later to hand the result back to settings.
            ShadowActivity.IntentForResult toAddNew = shadowOf(settings).getNextStartedActivityForResult();
            SettingsWallpaperAddNew addNew = Robolectric.buildActivity(SettingsWallpaperAddNew.class, toAddNew.intent).setup().get();
            View loading = addNew.findViewById(R.id.id_7f0a0331);
            RecyclerView categories = addNew.findViewById(R.id.id_7f0a0129);
            // Both conditions are awaited because the loading view hiding does not by itself mean
            // the category list already has child views to read.
            waitFor(() -> loading.getVisibility() == View.GONE && categories.getChildCount() > 0);
            assertTrue(texts(categories).contains("Nature"));
            RecyclerView local = addNew.findViewById(R.id.id_7f0a0128);
            // The first entry of the local list starts the layout editor for a result, picked up
            // on the next line.
            local.getChildAt(0).performClick();
            ShadowActivity.IntentForResult toEditor = shadowOf(addNew).getNextStartedActivityForResult();

            SettingsLSLayout editor = Robolectric.buildActivity(SettingsLSLayout.class, toEditor.intent).setup().get();
            // The save button is found by its localized label rather than by id, then the test
            // waits for the editor to finish itself.
            withText(editor.getWindow().getDecorView(), editor.getString(R.string.save)).performClick();
            waitFor(editor::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

            // Robolectric does not route results between activities built separately, so the
            // editor's result intent is delivered to the add screen manually; the add screen is
            // then expected to finish with its own result.
            shadowOf(addNew).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
            assertTrue(addNew.isFinishing());
            Intent made = shadowOf(addNew).getResultIntent();
            // The created wallpaper travels as a Serializable extra under the key "data".
            WallpaperNewItem item = (WallpaperNewItem) made.getSerializableExtra("data");

            shadowOf(settings).receiveResult(toAddNew.intent, Activity.RESULT_OK, made);
            // The test takes the last sync time equal to the new item's id together with the
            // progress view hidden again as the sign that saving is done.
            waitFor(() -> AppPreferences.getInstance().getLastSyncTime() == item.getId()
                    && progress.getVisibility() == View.GONE);

            // OR-accumulates over every stored wallpaper, so one matching id anywhere is enough.
            boolean stored = false;
            for (WallpaperNewItem saved : Application.getInstance().getDatabase().getAllWallpapers()) {
                stored |= saved.getId() == item.getId();
            }
            assertTrue(stored);
            assertTrue(new File(item.getLsPath()).exists());
            WallpaperManager wm = WallpaperManager.getInstance(settings);
            assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
        }
    }

    @Test
    public void theSavedWallpapersAndTheAddPageShowInThePager() throws Exception {
        // Ids 1 and 2 are written straight to the database, each a red-to-blue gradient saved as a
        // lock image with white and two zero arguments, before the screen is built so its first
        // load sees them.
        Application app = Application.getInstance();
        for (long id = 1; id <= 2; id++) {
            app.getDatabase().saveWallpaper(WallpaperFiles.saveLockImage(app, id,
                    WallpaperFiles.gradient(app, Color.RED, Color.BLUE), Color.WHITE, 0, 0));
        }
        SettingsWallpaper settings = Robolectric.buildActivity(SettingsWallpaper.class).setup().get();
        View progress = settings.findViewById(R.id.id_7f0a0331);
        waitFor(() -> progress.getVisibility() == View.GONE);

        ViewPager pager = settings.findViewById(R.id.id_7f0a095b);
        // Two saved wallpapers plus the add page give 3, and the indicator must agree with the
        // adapter.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((PagerIndicator) settings.findViewById(R.id.id_7f0a065e)).getCount());
        // Non-zero heights show that the pager and each page it has attached were really laid out,
        // not just counted.
        assertTrue(pager.getHeight() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(pager.getChildAt(i).getHeight() > 0);
        }
    }
}
