/*
 * Checks the first-time rule of Home's tutorial overlay for the slide menu's footer button. The
 * first click shows the overlay, a tap hides it and clears the flag "tutorial_id_sm_add" in
 * AppPreferences, and a later click leaves it hidden.
 */
package com.ralrefen.openlauncher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class TutorialViewTest {

    @Test
    public void aTutorialShownOnceIsNotShownAgain() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View add = home.binding.slideMenu.binding.footerText;

        // The slide menu's edit button shows its tutorial the first time.
        add.performClick();
        assertEquals(View.VISIBLE, home.binding.tutorialView.getVisibility());

        // A tap dismisses it, and it is remembered.
        home.binding.tutorialView.performClick();
        // Two seconds of looper time let the hide finish before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, home.binding.tutorialView.getVisibility());
        assertFalse(AppPreferences.getInstance().isFirstTimeFor("tutorial_id_sm_add"));

        // The same click after the flag is cleared; the overlay must stay gone.
        add.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, home.binding.tutorialView.getVisibility());
    }
}
