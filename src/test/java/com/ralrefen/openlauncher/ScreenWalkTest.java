/*
 * Drives the app in Robolectric from its launcher intent through every first-run screen by
 * dispatching synthetic taps, as a user would move from screen to screen. The main looper is
 * paused, so idle advances the virtual clock, and next polls for the intent each screen starts,
 * which open then builds into a visible activity. On each screen, checkControls lays out the
 * window and check walks the view tree, using place, reached and within to assert that each
 * touchable control that shows has a size, sits on the screen and takes a touch at its centre. The
 * walk ends by tapping every app icon in Home's dock and first desktop page.
 */
package com.ralrefen.openlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.start.OnboardingActivityNew;
import com.ralrefen.openlauncher.activity.start.PermissionActivity;
import com.ralrefen.openlauncher.activity.start.StartLanguage;
import com.ralrefen.openlauncher.view.SlideTestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.view.AppIconView;

/**
 * The program walked by touch from its first screen on a 360x740 dp phone: onboarding, language, the
 * overlay permission, Home, and each app that Home's dock and first page open. On every screen each control that
 * shows is more than 0 px, lies on the screen and is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreenWalkTest {

    /**
     * Runs every main-looper task due within the next 500 ms of virtual time, including posted
     * delays.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The next screen the walk reaches, resolved as Android would. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Polls for up to 100 rounds, each advancing 500 ms of virtual time and sleeping 50 ms of
        // real time, so work done on other threads still has time to post its start.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // A start made through the application context is recorded on the application, not
                // on the activity.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null) {
                // An implicit intent gets the component the package manager resolves it to, so
                // open can load the class by name.
                if (intent.getComponent() == null) {
                    intent.setComponent(intent.resolveActivity(activity.getPackageManager()));
                }
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started by " + activity.getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the create-to-resume lifecycle, and visible attaches the window so the views
        // are laid out and can receive touches.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static Rect place(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    private static boolean touchable(View view) {
        return view.isClickable() || view.isLongClickable() || view.hasOnClickListeners();
    }

    /** The topmost touchable view under (x, y), the one a finger there reaches first. */
    private static View reached(View view, int x, int y) {
        // A hidden, fully transparent or missed view can receive nothing, and neither can any of
        // its children.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children are drawn on top and
            // get a touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = reached(group.getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // With no touchable child under the point, the group catches the touch only if it is
        // touchable itself; otherwise null goes back up to the parent.
        return touchable(view) ? view : null;
    }

    private static boolean within(View inner, View outer) {
        // Walks up the parent chain and stops at the first parent that is not a View, such as the
        // view root.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                || view instanceof RecyclerView || view instanceof ViewPager;
    }

    /** Lays the screen out at the display's size and checks every control that shows on it. */
    private static void checkControls(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at exactly the display size gives every view its final place
        // before the tree is walked.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        check(activity.getClass().getSimpleName(), root, root, new Rect(0, 0, width, height));
    }

    private static void check(String screen, View root, View view, Rect screenRect) {
        // A hidden or fully transparent view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        Rect at = place(view);
        // a panel slid away (translated) or a page of a pager or list out of view is not shown
        if (!Rect.intersects(at, screenRect) && (view.getTranslationX() != 0 || view.getTranslationY() != 0
                || view.getParent() instanceof View && scrolls((View) view.getParent()))) {
            // Only views that are off the screen because they are translated or scrolled away are
            // skipped; an untranslated view outside the screen goes on to the assertions.
            return;
        }
        if (touchable(view) && view != root) {
            String name = screen + ": " + view.getClass().getSimpleName()
                    + (view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
                    + " at " + at.toShortString();
            // An empty touchable TextView shows nothing, so it is not asserted on.
            boolean empty = view instanceof android.widget.TextView && ((android.widget.TextView) view).length() == 0;
            if (!empty) {
                assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
                assertTrue(name + " is off the screen", screenRect.contains(at.centerX(), at.centerY()));
                View hit = reached(root, at.centerX(), at.centerY());
                // The check passes when the touch lands in the view's own subtree, as on a
                // clickable child, or on one of its ancestors, as when a clickable parent takes
                // it. A null hit always fails, because within is false for null.
                assertTrue(name + " is not reached by a touch, " + hit + " is", within(hit, view) || within(view, hit));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each child is checked against the same root, so every control's touch is tested
            // against the whole window.
            for (int i = 0; i < group.getChildCount(); i++) {
                check(screen, root, group.getChildAt(i), screenRect);
            }
        }
    }

    /** A finger put down and lifted at the centre of a view, through the window's root. */
    private static void tap(Activity activity, View view) {
        Rect at = place(view);
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        // Only 100 ms pass between down and up, which keeps the press short of a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        idle();
    }

    @Test
    public void theFirstRunWalksByTouchToHomeAndItsAppsWithEveryControlOnTheScreen() throws Exception {
        // Overlay permission starts denied, so the walk must pass through the permission screen.
        ShadowSettings.setCanDrawOverlays(false);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is opened only to learn which screen it starts next; that screen
        // is asserted below to be onboarding.
        Intent intent = next(open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));

        Activity onboarding = open(intent);
        assertTrue(onboarding instanceof OnboardingActivityNew);
        ViewPager pager = onboarding.findViewById(R.id.id_7f0a0997);
        // One button tap per page; the tap on the last page is expected to start the screen that
        // next waits for below.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            checkControls(onboarding);
            View shown = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The page that shows is the child at window x 0, while the other pages sit beside
                // it, off the screen.
                if (place(pager.getChildAt(i)).left == 0) {
                    shown = pager.getChildAt(i);
                }
            }
            tap(onboarding, shown.findViewById(R.id.buttonText));
        }

        Activity language = open(next(onboarding));
        assertTrue(language instanceof StartLanguage);
        checkControls(language);
        // The language list is the content view's first child, and its first entry is tapped.
        ViewGroup list = (ViewGroup) ((ViewGroup) language.findViewById(android.R.id.content)).getChildAt(0);
        tap(language, list.getChildAt(0));

        intent = next(language);
        // The controller is kept so the screen can be paused and resumed after the permission
        // changes.
        ActivityController<? extends Activity> permission = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible();
        assertTrue(permission.get() instanceof PermissionActivity);
        idle();
        checkControls(permission.get());
        tap(permission.get(), permission.get().findViewById(R.id.id_7f0a08b6));
        // The grant is made after the tap, and the pause and resume let the screen act on it, as
        // on a return from settings.
        ShadowSettings.setCanDrawOverlays(true);
        permission.pause().resume();

        Activity home = open(next(permission.get()));
        assertTrue(home instanceof Home);
        ViewGroup dock = home.findViewById(R.id.id_7f0a02de);
        // The dock fills asynchronously, so the walk waits until it has children.
        SlideTestApps.waitFor(() -> dock.getChildCount() > 0);
        assertTrue(dock.getChildCount() > 0);
        checkControls(home);
        List<AppIconView> icons = new ArrayList<>();
        // Only direct AppIconView children of the dock and of the first desktop page are
        // collected.
        for (ViewGroup row : new ViewGroup[]{dock, ((Home) home).binding.desktop.getPages().get(0)}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof AppIconView) {
                    icons.add((AppIconView) row.getChildAt(i));
                }
            }
        }
        for (AppIconView icon : icons) {
            tap(home, icon);
            Intent started = next(home);
            // The label names the failing icon, and the tapped icon must start exactly its item's
            // component.
            assertEquals(icon.getLabel(), icon.getItem().getIntent().getComponent(), started.getComponent());
            Activity app = open(started);
            checkControls(app);
            app.finish();
        }
    }
}
