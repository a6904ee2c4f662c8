/*
 * Builds the control centre in code as a vertical LinearLayout: text rows for network, two signal
 * lines and battery, then a Wi-Fi tile and a record tile. Its layout params come from
 * OverlayService.overlayParams for a window at the top of the screen. setOpen shows it with a
 * slide from above or hides it, and the update methods fill the rows from values kept on the
 * Application instance. Every change is posted to the view's thread, so these methods can be
 * called from other threads.
 */
package lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.StartRecordActivity;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.CCItemDb;

import app.view.OverlayNoticeView;

/**
 * The control centre overlay: network, signal (both SIMs) and battery, a Wi-Fi tile and the
 * screen-record tile. It stays GONE until opened from the home bar; swiping it up closes it.
 */
@SuppressLint("ViewConstructor")
public class ControlCenterView extends LinearLayout {
    final TextView tvNetwork;
    final TextView tvSignal;
    final TextView tvSignal2;
    final TextView tvBattery;
    final TextView tileWifi;
    final CCItemDb tileRecord;
    /**
     * While null, updateSignal leaves the second row hidden.
     */
    private TelephonyManager secondSim;
    /**
     * Raw Y of the last ACTION_DOWN, compared at ACTION_UP.
     */
    private float touchStartY;

    public ControlCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE0202020);
        tvNetwork = text(context);
        tvSignal = text(context);
        tvSignal2 = text(context);
        tvBattery = text(context);
        tileWifi = text(context);
        tileWifi.setText(R.string.wifi);
        tileWifi.setBackgroundColor(0xFF3478F6);
        addView(tvNetwork);
        addView(tvSignal);
        addView(tvSignal2);
        addView(tvBattery);
        addView(tileWifi);
        tileRecord = new CCItemDb(context, null);
        tileRecord.setType(2);
        tileRecord.setContentDescription(context.getString(R.string.record_media));
        // 56 dp in pixels, e.g. 168 px at density 3, with a quarter of it (42 px) as the margin on
        // each side.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        LayoutParams recordParams = new LayoutParams(size, size);
        recordParams.setMargins(size / 4, size / 4, size / 4, size / 4);
        addView(tileRecord, recordParams);
        // Hidden until a second SIM manager is set.
        tvSignal2.setVisibility(GONE);
        tileWifi.setOnClickListener(this::onWifiClick);
        tileRecord.setOnClickListener(this::onRecordClick);
        // Full width and as tall as its content, at the top of the screen; FLAG_NOT_FOCUSABLE
        // keeps key input focus away from this window.
        setLayoutParams(OverlayService.overlayParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        // Starts hidden; setOpen(true) shows it.
        setVisibility(GONE);
    }

    /**
     * Shared style for the rows and the Wi-Fi tile: white 16 sp text with 12 dp padding.
     */
    private static TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Apps may not switch Wi-Fi themselves, so the tile shows a notice whose button opens the
     * system Wi-Fi panel.
     */
    private void onWifiClick(View v) {
        OverlayService service = OverlayService.overlayService;
        // With no running overlay service there is nowhere to show the notice, so the tap does
        // nothing.
        if (service == null) return;
        OverlayNoticeView notice = new OverlayNoticeView(getContext());
        notice.setContent(R.drawable.cc_wifi, getContext().getString(R.string.wifi),
                getContext().getString(R.string.wifi_notice_message));
        // Android 10 and later open the settings panel over the current screen; older versions
        // open the full Wi-Fi settings.
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Settings.Panel.ACTION_WIFI : Settings.ACTION_WIFI_SETTINGS);
        // NEW_TASK lets the intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is left in a static field before showExt runs, so it is already set when the
        // notice appears.
        OverlayNoticeView.pendingIntent = intent;
        service.showExt(notice, OverlayService.overlayParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0));
    }

    /**
     * Opens the record panel in a new task, as the Wi-Fi panel is started; the panel shows this
     * centre's picture, at the top of a dark screen, behind its controls, and the centre closes so
     * the panel is not covered.
     */
    private void onRecordClick(View v) {
        // A full-screen ARGB_8888 bitmap takes width × height × 4 bytes, e.g. 1080 × 2400 × 4 ≈
        // 10.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // draw paints this view at the canvas origin, so the picture sits at the top over black.
        // It runs before setOpen(false), whose hiding is posted and happens after this handler
        // returns.
        draw(canvas);
        Application.getInstance().placeholderBitmap = bitmap;
        setOpen(false);
        Intent intent = new Intent(getContext(), StartRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void setOpen(boolean open) {
        // Posted, so it can be called from any thread and runs after work already queued for the
        // view.
        post(() -> {
            if (open) {
                // The rows and the record tile are refreshed before the view becomes visible, so
                // stale values are not shown.
                updateBattery();
                updateSignal();
                tileRecord.reset();
                setVisibility(VISIBLE);
                // The network row is filled by the minute tick, which refreshes visible centres only.
                Application.getInstance().refreshStatus();
                // The slide starts one view height above the final place; Math.max keeps the
                // offset at least 1 px when the view has no height yet.
                setTranslationY(-Math.max(getHeight(), 1));
                // setListener(null) drops any listener left on the view's shared animator from an
                // earlier animation.
                animate().translationY(0).setListener(null).start();
            } else {
                // Closing is instant, and translation returns to 0 so the next open starts from a
                // known place.
                setVisibility(GONE);
                setTranslationY(0);
            }
        });
    }

    public void updateNetwork(int networkType, String operator, int signalLevel, boolean airplane) {
        post(() -> {
            // Airplane mode wins over the network type. Type 0 shows the Wi-Fi level, 1 the
            // operator name, and anything else the no-network text; e.g. (1, operator, 3, false)
            // shows the operator.
            if (airplane) {
                tvNetwork.setText(R.string.airplane_mode);
            } else if (networkType == 0) {
                tvNetwork.setText(getContext().getString(R.string.wifi_level, signalLevel));
            } else if (networkType == 1) {
                tvNetwork.setText(operator);
            } else {
                tvNetwork.setText(R.string.no_network);
            }
        });
    }

    public void updateBattery() {
        post(() -> {
            Application app = Application.getInstance();
            // Example: level 57 while charging shows "57% +".
            tvBattery.setText(app.batteryLevel + "%" + (app.isCharging ? " +" : ""));
        });
    }

    public void updateSignal() {
        post(() -> {
            // The level is read from the Application instance, not from a TelephonyManager here.
            tvSignal.setText(getContext().getString(R.string.signal_level, Application.getInstance().signalLevel));
            // The second row is only ever shown here, so setting the manager back to null leaves
            // it as it was last shown.
            if (secondSim != null) {
                tvSignal2.setVisibility(VISIBLE);
                tvSignal2.setText(secondSim.getSimOperatorName());
            }
        });
    }

    /** Given when more than one SIM is active; its operator shows on a second row. */
    public void setSecondSimManager(TelephonyManager manager) {
        secondSim = manager;
        // Refreshes at once, so the second row appears without waiting for the next update.
        updateSignal();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 48 raw pixels upward, not dp: down at 300 and up at 240 is −60, so the centre
                // closes.
                if (event.getRawY() - touchStartY < -48) setOpen(false);
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the matching ACTION_UP
        // arrive, and no touch passes to the views below.
        return true;
    }
}
