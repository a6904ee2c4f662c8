/*
 * Builds each activity on the launch path in turn, starting from the package's launch intent.
 * After each one it lets five seconds of looper time pass, then follows whichever start that
 * activity or the application asked for, up to ten hops. The last activity built is printed as an
 * indented tree of its visible views that have ids or text. It is then measured, laid out and
 * drawn at the display's pixel size into a PNG.
 */
package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start under Robolectric (not a test; run by the README's start command): starts the
 * launcher activity as Android would, the Application first, follows each screen it starts to the
 * one it lands on, prints what that screen shows and writes target/start.png. With
 * -Dstart.returning=true it is a later start, after the first run was walked through. The display
 * is a phone's (360x640 dp at xhdpi, 720x1280 px), and the screen is drawn at the display's size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property "start.returning"; only the value "true",
        // in any case, counts.
        if (Boolean.getBoolean("start.returning")) {
            // a later start: the first run was walked through before
            common.ScreenUtils.getInstance().setOnboardingDone();
            common.ScreenUtils.getInstance().setFirstLaunchDone();
        }
        System.out.println("Application: " + context.getClass().getName());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // The walk ends when there is no next intent, when the intent has no component, or after
        // 10 hops, which bounds a chain of screens that keep starting one another.
        for (int hop = 0; intent != null && intent.getComponent() != null && hop < 10; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("-> " + type.getName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // In PAUSED looper mode, posted work runs only when the looper is idled. Five seconds
            // of simulated time lets work posted with delays up to that long run, including any
            // activity start it makes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // Starts made through the application context are recorded on the application's
                // shadow, not the activity's, so both are checked.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() == null) {
                // An implicit intent is given the component it resolves to, so Class.forName can
                // load it. If nothing resolves, the component stays null and the loop ends.
                intent.setComponent(intent.resolveActivity(activity.getPackageManager()));
            }
        }
        // Null only when the package had no launch intent, so nothing was built.
        if (activity == null) {
            return;
        }
        System.out.println("Landed on: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring EXACTLY at the display's pixels fixes the decor view's size, and draw needs
        // the tree measured and laid out first.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if "target" does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id with no resource entry; the raw number is
            // printed then.
            try {
                name = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = " #" + view.getId();
            }
        }
        // A TextView shows its text in quotes, and other views show a content description in
        // brackets. A view is printed only if it has an id or one of these, but its children are
        // still visited one level deeper either way.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + name + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
