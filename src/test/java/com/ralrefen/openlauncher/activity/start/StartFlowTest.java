/*
 * Robolectric tests of the start-up flow. The first test walks splash, onboarding, language choice
 * and the permission screen to Home, builds each screen from the intent the previous one started,
 * checks that the first-launch flag is cleared, and that a second splash goes straight to Home.
 * The second test lays out an onboarding page at a fixed screen size and checks the vertical order
 * of title, text and next button. It then checks that next turns the page both before and after
 * the activity is recreated.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import common.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** The next screen an activity started, waiting for work that it handed to a worker thread. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Up to 100 rounds 50 ms apart, about 5 seconds; each round idles the main looper so
        // results posted back from worker threads run before the started intents are checked.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // Starts made through the application context are recorded on the application's
                // shadow, not the activity's, so both are checked.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null) {
                // the home screen is opened by its HOME intent: resolve it as Android would
                return intent.setComponent(intent.resolveActivity(activity.getPackageManager()));
            }
            Thread.sleep(50);
        }
        // Reached only when neither shadow recorded a start in the whole polling window.
        throw new AssertionError("no screen started by " + activity.getClass().getSimpleName());
    }

    @Test
    public void firstStartWalksOnboardingLanguageAndPermissionToHomeAndLaterStartsGoStraightHome() throws Exception {
        // Overlay permission is reported as granted for the whole flow, and the permission screen
        // is then expected to move on to Home.
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(OnboardingActivityNew.class.getName(), intent.getComponent().getClassName());

        OnboardingActivityNew onboarding = Robolectric.buildActivity(OnboardingActivityNew.class, intent).setup().get();
        // Back is pressed five times; the test then expects onboarding to have started the
        // language screen.
        for (int page = 0; page < 5; page++) {
            onboarding.onBackPressed();
        }
        intent = next(onboarding);
        assertEquals(StartLanguage.class.getName(), intent.getComponent().getClassName());
        // The language screen must be told by the boolean extra "splash" that it was reached from
        // the start flow.
        assertTrue(intent.getBooleanExtra("splash", false));

        StartLanguage language = Robolectric.buildActivity(StartLanguage.class, intent).setup().get();
        // The language list is taken as the first child of the content view, not looked up by id.
        ListView list = (ListView) ((android.view.ViewGroup) language.findViewById(android.R.id.content)).getChildAt(0);
        // Picking the item at position 0 with id 0 is expected to move on to the permission
        // screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        intent = next(language);
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());

        intent = next(Robolectric.buildActivity(PermissionActivity.class, intent).setup().get());
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
        // Reaching Home must clear the first-launch flag, which is what sends the later splash
        // straight to Home.
        assertTrue(!ScreenUtils.getInstance().isFirstLaunch());

        intent = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * Returns {top, bottom} in window coordinates; a 48 px tall view at y = 100 gives {100, 148}.
     */
    private static int[] at(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new int[]{xy[1], xy[1] + view.getHeight()};
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOnboardingPageReadsTitleOverTextWithNextAtTheBottomAndNextTurnsThePage() {
        // visible() attaches the activity's window and lays it out, which getLocationInWindow
        // needs to give real positions.
        ActivityController<OnboardingActivityNew> controller = Robolectric.buildActivity(OnboardingActivityNew.class).setup().visible();
        OnboardingActivityNew onboarding = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((ViewPager) onboarding.findViewById(R.id.id_7f0a0997)).getChildAt(0);
        int[] title = at(page.findViewById(R.id.titleText));
        int[] text = at(page.findViewById(R.id.subtitleText));
        int[] next = at(page.findViewById(R.id.buttonText));
        // The title has height, ends at or above the top of the text, and the text ends strictly
        // above the next button.
        assertTrue(title[1] > title[0] && title[1] <= text[0] && text[1] < next[0]);
        // The next button's bottom must line up exactly with the page's bottom.
        assertEquals(at(page)[1], next[1]);
        page.findViewById(R.id.buttonText).performClick();
        assertEquals(1, ((ViewPager) onboarding.findViewById(R.id.id_7f0a0997)).getCurrentItem());

        // Its restored pages still turn after the screen is made again, as after a rotation.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = controller.get().findViewById(R.id.id_7f0a0997);
        // The restored pager may not be on page 0, so the expected index is taken relative to the
        // page it shows.
        int shown = pager.getCurrentItem();
        pager.getChildAt(0).findViewById(R.id.buttonText).performClick();
        assertEquals(shown + 1, pager.getCurrentItem());
    }
}
