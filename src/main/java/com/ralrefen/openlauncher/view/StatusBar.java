/*
 * Shows status text in three single-line views: the time on the left, taking all spare width, then
 * a network line, then the battery. updateStatus builds the network and extras strings on the
 * caller's thread and stores them inside a posted task. showNetwork joins them with the mobile
 * signal and headset state it reads from Application at draw time, so updateSignal and
 * updateHeadset only run it again. updateBattery reads the level and charging flag when it is
 * called and posts only the finished text.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;

/**
 * The launcher's own status bar over the desktop: time on the left; network, Bluetooth, GPS,
 * headset and battery on the right. Application's receivers feed it, often from worker threads,
 * so every update is posted to the UI thread.
 */
public class StatusBar extends LinearLayout {

    private final TextView timeView;
    private final TextView networkView;
    private final TextView batteryView;
    /**
     * The last formatted network text; it is written and read only inside posted tasks, so only on
     * the UI thread.
     */
    private String network = "";
    /**
     * Suffixes that each start with a space, such as " BT GPS".
     */
    private String extras = "";

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp of side padding: at density 3 that is 48 px, and the battery's left margin is half
        // of it, 24 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        timeView = text(context);
        networkView = text(context);
        batteryView = text(context);
        // Width 0 with weight 1 lets the time take all the leftover width, which pushes the
        // network and battery text to the right edge.
        addView(timeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(networkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad / 2;
        addView(batteryView, lp);
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setSingleLine(true);
        return view;
    }

    /**
     * networkType: -1 none, 0 Wi-Fi, 1 mobile; signalLevel: Wi-Fi bars 0-3 (mobile strength comes
     * through updateSignal).
     */
    public void updateStatus(String time, int networkType, String operatorName, int signalLevel,
                             boolean gps, boolean bluetooth, boolean airplane) {
        StringBuilder net = new StringBuilder();
        // Airplane mode takes priority over the network type. A networkType other than 0 or 1
        // leaves this text empty.
        if (airplane) {
            net.append("\u2708");
        } else if (networkType == 0) {
            // The level is shown plus one, out of 4: level 2 displays "Wi-Fi 3/4".
            net.append("Wi-Fi ").append(signalLevel + 1).append("/4");
        } else if (networkType == 1) {
            net.append(operatorName == null ? "" : operatorName);
        }
        StringBuilder more = new StringBuilder();
        if (bluetooth) more.append(" BT");
        if (gps) more.append(" GPS");
        // The strings are built on the caller's thread; the fields and views change only inside
        // this task on the UI thread.
        post(() -> {
            timeView.setText(time);
            network = net.toString();
            extras = more.toString();
            showNetwork();
        });
    }

    public void updateSignal() {
        post(this::showNetwork);
    }

    public void updateHeadset() {
        post(this::showNetwork);
    }

    public void updateBattery() {
        Application app = Application.getInstance();
        // Level 85 while charging gives "85% ⚡". The values are read now, when the method is
        // called, and not when the text is posted.
        String text = app.batteryLevel + "%" + (app.isCharging ? " \u26A1" : "");
        post(() -> batteryView.setText(text));
    }

    private void showNetwork() {
        Application app = Application.getInstance();
        StringBuilder sb = new StringBuilder(network);
        // Any text not starting with "Wi-Fi" (mobile, airplane or no network) gets the mobile bar,
        // with a space after any text before it. The mobile level is shown as is, not plus one:
        // operator name X at level 3 gives "X ▮3/4".
        if (network.isEmpty() || !network.startsWith("Wi-Fi")) {
            if (sb.length() > 0) sb.append(' ');
            sb.append("\u25AE").append(app.signalLevel).append("/4");
        }
        sb.append(extras);
        // The headset symbol appears only when headsetState is exactly 1.
        if (app.headsetState == 1) sb.append(" \uD83C\uDFA7");
        networkView.setText(sb.toString());
    }

    public String getTimeText() {
        return timeView.getText().toString();
    }

    public String getBatteryText() {
        return batteryView.getText().toString();
    }
}
