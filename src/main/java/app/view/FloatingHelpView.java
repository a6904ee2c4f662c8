/*
 * A full-screen overlay that dims the screen, shows the help text at the top and takes every
 * touch. When a finger lifts, it asks the running accessibility service to remove it, and does
 * nothing if no instance exists.
 */
package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;

/**
 * Help overlay for the accessibility strip: a dimmed screen with a hint to pull down from the top
 * edge. Any tap removes it.
 */
@SuppressLint("ViewConstructor")
public class FloatingHelpView extends FrameLayout {

    public FloatingHelpView(Context context) {
        super(context);
        // An ARGB colour: translucent black behind the hint.
        setBackgroundColor(0xB0000000);
        TextView hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(18);
        hint.setGravity(Gravity.CENTER);
        hint.setText(R.string.help_center_ext);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && AccessibilityServiceExt.instance != null) {
            AccessibilityServiceExt.instance.removeHelp();
        }
        // Returning true for every action, ACTION_DOWN included, makes this view receive the rest
        // of the gesture, so the ACTION_UP check can fire, and keeps touches from the views below.
        return true;
    }
}
