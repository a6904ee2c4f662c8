/*
 * Builds a full-screen lock overlay in code: a status row across the top, a large clock and date
 * lower down, and an unlock hint at the bottom. updateStatus, onScreenOn, updateBattery and
 * updateSignal rewrite the texts, each posting its work to the view's queue so the text is set on
 * the UI thread whatever thread calls it. Time and date come from AppPreferences, battery and
 * signal from shared fields of Application. Dragging moves the view up with the finger, and
 * releasing past a quarter of its height asks OverlayService to remove it.
 */
package lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;

import settings.AppPreferences;

/**
 * The lock screen overlay that OverlayService adds when the screen turns off: clock, date, status
 * row (network, signal, battery). Swiping up unlocks, which removes it.
 */
@SuppressLint("ViewConstructor")
public class LockScreenView extends FrameLayout {
    /**
     * Clock and date, written from AppPreferences on screen-on and from updateStatus on each tick.
     */
    final TextView tvTime;
    final TextView tvDate;
    /**
     * Status row texts, kept as fields so the update methods can rewrite them.
     */
    final TextView tvNetwork;
    final TextView tvSignal;
    final TextView tvBattery;
    /**
     * Raw Y of the press; move events translate the view by the distance from here.
     */
    private float touchStartY;

    public LockScreenView(Context context) {
        super(context);
        setBackgroundColor(0xFF1B2A3A);
        LinearLayout status = new LinearLayout(context);
        status.setOrientation(LinearLayout.HORIZONTAL);
        tvNetwork = text(context, 14);
        tvSignal = text(context, 14);
        tvBattery = text(context, 14);
        // Zero width with weight 1 gives the network text all the leftover space, pushing signal
        // and battery to the right edge.
        status.addView(tvNetwork, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        status.addView(tvSignal);
        status.addView(tvBattery);
        addView(status, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout clock = new LinearLayout(context);
        clock.setOrientation(LinearLayout.VERTICAL);
        clock.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTime = text(context, 64);
        tvDate = text(context, 18);
        clock.addView(tvTime);
        clock.addView(tvDate);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // 96 dp converted to pixels places the clock well below the status row.
        lp.topMargin = (int) (96 * getResources().getDisplayMetrics().density);
        addView(clock, lp);

        TextView hint = text(context, 14);
        hint.setText(R.string.swipe_up_to_unlock);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // FLAG_FULLSCREEN hides the status bar while the lock screen is shown.
        setLayoutParams(OverlayService.overlayParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP, WindowManager.LayoutParams.FLAG_FULLSCREEN));
        // Fills clock, date, battery and signal when the view is built, not only when the screen
        // turns on.
        onScreenOn();
    }

    /**
     * Makes a white TextView of the given size (setTextSize takes sp by default) with 8 dp padding
     * on every side.
     */
    private static TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(sp);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Minute tick: networkType -1 none, 0 Wi-Fi (signalLevel 0-3), 1 mobile (operator). */
    public void updateStatus(String time, String date, int networkType, int signalLevel,
                             String operator, boolean bluetooth, boolean airplane) {
        // Posted so callers off the UI thread can use this method.
        post(() -> {
            tvTime.setText(time);
            tvDate.setText(date);
            String network;
            // Airplane mode wins over the network type; any type other than 0 or 1 shows the
            // no-network text.
            if (airplane) {
                network = getContext().getString(R.string.airplane_mode);
            } else if (networkType == 0) {
                // e.g. signalLevel 2 is formatted into the wifi_level string.
                network = getContext().getString(R.string.wifi_level, signalLevel);
            } else if (networkType == 1) {
                network = operator;
            } else {
                network = getContext().getString(R.string.no_network);
            }
            // Bluetooth is appended to whichever label was chosen, e.g. an operator name becomes
            // that name followed by " · BT".
            if (bluetooth) network = network + " · BT";
            tvNetwork.setText(network);
        });
    }

    /** Screen turned on: the clock, battery and signal are brought up to date. */
    public void onScreenOn() {
        post(() -> {
            tvTime.setText(AppPreferences.getInstance().getCurrentTime());
            tvDate.setText(AppPreferences.getInstance().getDateText());
        });
        // These post their own updates, so they stay outside the block above.
        updateBattery();
        updateSignal();
    }

    public void updateBattery() {
        post(() -> {
            Application app = Application.getInstance();
            // e.g. level 80 while charging shows "80% +", and "80%" when not charging.
            tvBattery.setText(app.batteryLevel + "%" + (app.isCharging ? " +" : ""));
        });
    }

    public void updateSignal() {
        post(() -> tvSignal.setText(getContext().getString(R.string.signal_level, Application.getInstance().signalLevel)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The min with 0 allows only upward movement; dragging below the start point
                // leaves the view at rest.
                setTranslationY(Math.min(0, event.getRawY() - touchStartY));
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is judged like a lift. getTranslationY is negative once moved
            // up, so with a height of 2000 px the view must sit more than 500 px above rest to
            // unlock.
            case MotionEvent.ACTION_CANCEL:
                // A swipe up of a quarter of the height unlocks; a shorter one snaps back.
                if (getTranslationY() < -getHeight() / 4f && OverlayService.overlayService != null) {
                    OverlayService.overlayService.removeLS();
                } else {
                    // A short drag animates back to the rest position.
                    animate().translationY(0).start();
                }
                break;
        }
        // Consuming the down event keeps the move and up events of the gesture coming to this
        // view.
        return true;
    }
}
