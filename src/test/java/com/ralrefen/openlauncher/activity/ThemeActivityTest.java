/*
 * Robolectric tests of the theme store screens against a ThemeTestServer serving ThemeApi on a
 * loopback port. They cover the category strip and the per-category pages of ThemeActivity for
 * each tab, and the retry view after server errors. They also cover opening ThemeDetailActivity
 * from a tile, the more_apps entry of SettingsActivity leading to ThemeGiftActivity, and the toast
 * of ApplyThemeActivity. Loads finish on other threads, so each check goes through waitFor, which
 * idles the main looper until the views reach the expected state. The helpers openStore,
 * categories and currentPage wrap those waits and return visible texts in layout order.
 */
package com.ralrefen.openlauncher.activity;

import static com.ralrefen.openlauncher.activity.ThemeTestServer.texts;
import static com.ralrefen.openlauncher.activity.ThemeTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import notifications.CategoryPageFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Sets the activity up, then waits until the R.id.id_7f0a0669 view is gone, which the tests
     * take as the end of the first load, whether it succeeded or failed.
     */
    static ThemeActivity openStore(ActivityController<ThemeActivity> controller) throws Exception {
        ThemeActivity activity = controller.setup().get();
        View progress = activity.findViewById(R.id.id_7f0a0669);
        waitFor(() -> progress.getVisibility() == View.GONE);
        return activity;
    }

    /** The texts of the category strip. */
    static List<String> categories(ThemeActivity activity) throws Exception {
        RecyclerView strip = activity.findViewById(R.id.id_7f0a0692);
        // Waits until every adapter item is bound to a child, so the texts are never a partial
        // strip. If the strip cannot lay out all its items, the condition never holds and waitFor
        // throws after 10 s.
        waitFor(() -> strip.getChildCount() == strip.getAdapter().getItemCount());
        return texts(strip);
    }

    /** The texts of the pager's current page. */
    static List<String> currentPage(ThemeActivity activity) throws Exception {
        // A one-element array lets the lambda hand the found page out, since the locals it
        // captures must be effectively final.
        final View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The fragment manager can hold several CategoryPageFragment pages at once. Only a
                // resumed one with at least one row counts as the current page.
                if (f instanceof CategoryPageFragment && f.isResumed() && f.getView() != null
                        && ((RecyclerView) f.getView()).getChildCount() > 0) {
                    page[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return texts(page[0]);
    }

    @Test
    public void storeShowsTheServersCategoriesAndItemsPerTab() throws Exception {
        try (ThemeTestServer ignored = ThemeTestServer.start()) {
            ThemeActivity activity = openStore(Robolectric.buildActivity(ThemeActivity.class));
            // The default tab lists these two categories, and the page shown is the first
            // category's.
            assertEquals(Arrays.asList("Popular", "New"), categories(activity));
            assertEquals(Arrays.asList("Blue Glass", "Night Sky", "Paper"), currentPage(activity));

            // R.id.id_7f0a0194 switches the tab, which reloads both strip and page, so both
            // helpers wait again.
            activity.findViewById(R.id.id_7f0a0194).performClick();
            assertEquals(Arrays.asList("Clock", "Weather"), categories(activity));
            assertEquals(Arrays.asList("Round clock", "Digital clock"), currentPage(activity));

            // Pets follow the request: a pet for another country or a newer app version is left out.
            activity.findViewById(R.id.id_7f0a0191).performClick();
            assertEquals(Arrays.asList("Cats"), categories(activity));
            assertEquals(Arrays.asList("Tabby"), currentPage(activity));
        }
    }

    @Test
    public void failureShowsRetryAndRetryAfterRecoveryLoads() throws Exception {
        // Every request of the first load gets a 500, so the load ends with the retry view shown.
        try (ThemeTestServer server = ThemeTestServer.failing()) {
            ThemeActivity activity = openStore(Robolectric.buildActivity(ThemeActivity.class));
            View retry = activity.findViewById(R.id.id_7f0a0493);
            assertEquals(View.VISIBLE, retry.getVisibility());

            // From here on the server answers normally. The wait covers both the retry view and
            // the progress view going away before the strip is read.
            server.recover();
            retry.performClick();
            waitFor(() -> retry.getVisibility() == View.GONE
                    && activity.findViewById(R.id.id_7f0a0669).getVisibility() == View.GONE);
            assertEquals(Arrays.asList("Popular", "New"), categories(activity));
        }
    }

    @Test
    public void tappingAThemeOpensItsDetail() throws Exception {
        try (ThemeTestServer ignored = ThemeTestServer.start()) {
            ThemeActivity activity = openStore(Robolectric.buildActivity(ThemeActivity.class));
            // Called only to wait until the current page has rows; its texts are not needed.
            currentPage(activity);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Clicks the second row of the resumed page, which the detail checks below expect
                // to be Night Sky.
                if (f instanceof CategoryPageFragment && f.isResumed()) {
                    ((RecyclerView) f.getView()).getChildAt(1).performClick();
                }
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());

            ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, next).setup().get();
            View loading = detail.findViewById(R.id.loadingBar);
            waitFor(() -> loading.getVisibility() == View.GONE);
            // Collects every visible text under the content root, so the checks do not depend on
            // which view holds the title, the description or the download label.
            List<String> shown = texts(detail.findViewById(android.R.id.content));
            assertTrue(shown.toString(), shown.contains("Night Sky"));
            assertTrue(shown.toString(), shown.contains("Dark theme with stars."));
            assertTrue(shown.toString(), shown.contains(detail.getString(R.string.download)));
        }
    }

    @Test
    public void moreAppsInTheSettingsShowsTheAppsOfTheConfig() throws Exception {
        try (ThemeTestServer server = ThemeTestServer.start()) {
            // The icon URL points at the running server, so the gift screen's image requests get
            // answers.
            String icon = "http://localhost:" + server.server.getAddress().getPort() + "/images/red.png?w=48&h=48";
            // Writes base_config.json into the app's files directory with one more_apps entry and
            // one more_tool entry.
            Files.write(new File(Application.getInstance().getFilesDir(), "base_config.json").toPath(),
                    ("{\"more_apps\":[{\"title\":\"Notes\",\"icon\":\"" + icon + "\",\"packagename\":\"com.example.notes\"}],"
                            + "\"more_tool\":[{\"title\":\"Torch\",\"icon\":\"" + icon + "\",\"packagename\":\"com.example.torch\"}]}")
                            .getBytes(StandardCharsets.UTF_8));
            // Without this, a config cached by an earlier read would hide the file just written.
            ReflectionHelpers.setField(Application.getInstance(), "baseConfig", null); // read again

            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // Scans every touchable view of the window and clicks the one whose text is the
            // more_apps string. The cast expects every touchable to be a TextView.
            for (View row : settings.getWindow().getDecorView().getTouchables()) {
                if (settings.getString(R.string.more_apps).equals(((TextView) row).getText().toString())) {
                    row.performClick();
                }
            }
            Intent next = shadowOf(settings).getNextStartedActivity();
            ThemeGiftActivity gift = Robolectric.buildActivity(ThemeGiftActivity.class, next).setup().get();
            List<String> shown = texts(gift.findViewById(android.R.id.content));
            // Entries from both lists, more_apps and more_tool, are expected on the gift screen.
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Notes", "Torch")));
        }
    }

    @Test
    public void applyingAThemeSaysThemeApplied() throws Exception {
        ApplyThemeActivity apply = Robolectric.buildActivity(ApplyThemeActivity.class,
                new Intent().putExtra("packageName", "com.example.theme").putExtra("label", "Blue Glass")).setup().get();
        // The activity finishes itself after applying. Waiting for isFinishing lets the posted
        // work, toast included, run first.
        waitFor(apply::isFinishing);
        assertEquals(apply.getString(R.string.theme_applied), ShadowToast.getTextOfLatestToast());
    }
}
