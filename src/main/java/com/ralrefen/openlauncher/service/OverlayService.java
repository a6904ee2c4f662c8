/*
 * Owns one WindowManager and the overlay views it adds. Each draw method removes the old window,
 * then adds a freshly built one. onCreate and onStartCommand publish the instance in
 * overlayService so other components can call these methods. The start intent's action picks which
 * overlays to draw, and nothing is drawn without overlay permission. Every add and remove goes
 * through runOnMain, so callers on any thread end up on the main looper. removeAll, run from
 * resetService and onDestroy, takes down every window and nulls its field.
 */
package com.ralrefen.openlauncher.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import lockscreen.ControlCenterView;
import lockscreen.HomeBarView;
import lockscreen.LockScreenView;
import lockscreen.LockScreenView2;
import lockscreen.TouchPanelView;

/**
 * Holds the system overlays drawn over other apps: the notification centre (LockScreenView2), the
 * lock screen, the control centre, the home bar, and the notices shown on top of them.
 */
public class OverlayService extends Service {
    private static final String TAG = "OverlayService";

    public static final String ACTION_DRAW_TOUCH = "ACTION_DRAW_TOUCH";
    public static final String ACTION_DRAW_CENTER = "ACTION_DRAW_CENTER";
    public static final String ACION_REMOVE_ALL_EXT = "ACION_REMOVE_ALL_EXT";

    /**
     * Set on create and on every start, and cleared on destroy or reset; null while the service is
     * not running.
     */
    public static OverlayService overlayService;

    public LockScreenView2 notificationCenter;
    public LockScreenView lockScreen;
    public ControlCenterView controlCenter;
    public HomeBarView homeBar;
    public TouchPanelView touchPanel;
    /** Set while the app in front hides the status bar; the accessibility strip hides then. */
    public boolean isFullScreen = false;

    private WindowManager windowManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Notices added by showExt, kept so that removeAllExt and removeAll can take them down.
     */
    private final ArrayList<View> extViews = new ArrayList<>();

    /**
     * Starts the service with the given action (null draws every overlay).
     */
    public static void startServiceExt(Context context, String action) {
        try {
            Intent intent = new Intent(context, OverlayService.class);
            if (action != null) intent.setAction(action);
            // startService can throw, for example under background start limits on newer Android.
            // The error is only logged, and no overlays are drawn.
            context.startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "startServiceExt " + action, e);
        }
    }

    /** Removes every overlay and stops the running service. */
    public static void resetService() {
        OverlayService service = overlayService;
        if (service != null) {
            service.removeAll();
            service.stopSelf();
        }
        // Cleared even when no instance was set, and before onDestroy runs, so callers stop
        // reaching the service at once.
        overlayService = null;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the screen is on and ready for input; a missing PowerManager
        // counts as off.
        return pm != null && pm.isInteractive();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlayService = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        overlayService = this;
        // A restart of the sticky service delivers a null intent. That reads as no action, which
        // redraws every overlay.
        String action = intent == null ? null : intent.getAction();
        // Removing notices needs no permission, so this is checked before canDraw().
        if (ACION_REMOVE_ALL_EXT.equals(action)) {
            removeAllExt();
        } else if (canDraw()) {
            if (ACTION_DRAW_TOUCH.equals(action)) {
                drawHomeBar();
                drawTouch();
            } else if (ACTION_DRAW_CENTER.equals(action)) {
                // null means no callback runs after the centre is parked.
                drawNC(null);
                drawCC();
            } else {
                drawHomeBar();
                drawTouch();
                drawNC(null);
                drawCC();
            }
        }
        // START_STICKY has the system recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only through start intents and the static instance.
        return null;
    }

    @Override
    public void onDestroy() {
        removeAll();
        if (overlayService == this) overlayService = null;
        super.onDestroy();
    }

    private boolean canDraw() {
        return Settings.canDrawOverlays(this);
    }

    private void runOnMain(Runnable r) {
        // Runs at once on the main thread, so the caller sees the new field values on return. From
        // other threads the work is queued to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private void addWindow(View view) {
        try {
            // Uses the params already set on the view. Any failure is logged, and the view is
            // simply not shown.
            windowManager.addView(view, view.getLayoutParams());
        } catch (Exception e) {
            Log.e(TAG, "addView", e);
        }
    }

    private void removeWindow(View view) {
        if (view == null) return;
        try {
            // Removing a view that was never added throws, and that is ignored here. This makes
            // remove-before-add harmless on a first draw.
            windowManager.removeView(view);
        } catch (Exception ignored) {
        }
    }

    /**
     * (Re)creates the notification centre, so a new theme or wallpaper is picked up; it is added
     * hidden above the screen and onHide runs once it is parked.
     */
    public void drawNC(Runnable onHide) {
        runOnMain(() -> {
            if (notificationCenter != null) {
                // The centre takes itself off its window; an open centre is replaced too.
                notificationCenter.removeFromWindow();
            }
            notificationCenter = new LockScreenView2(this);
            notificationCenter.showWithAnimation(onHide);
        });
    }

    /** Opens the notification centre from its parked position. */
    public void openNC() {
        runOnMain(() -> {
            if (notificationCenter == null) return;
            notificationCenter.setVisibility(View.VISIBLE);
            notificationCenter.persistState(true);
        });
    }

    public void drawCC() {
        runOnMain(() -> {
            // controlCenter is null on the first draw, and removeWindow returns early for null.
            removeWindow(controlCenter);
            controlCenter = new ControlCenterView(this);
            addWindow(controlCenter);
        });
    }

    public void drawHomeBar() {
        runOnMain(() -> {
            removeWindow(homeBar);
            homeBar = new HomeBarView(this);
            addWindow(homeBar);
        });
    }

    /** (Re)draws the touch button and its closed panel, so a new theme is picked up. */
    public void drawTouch() {
        runOnMain(() -> {
            if (touchPanel != null) {
                // The button is a window of its own, separate from the panel, so both are removed
                // here and both are added below.
                removeWindow(touchPanel.button);
                removeWindow(touchPanel);
            }
            touchPanel = new TouchPanelView(this);
            addWindow(touchPanel);
            // Added after the panel, so the button window sits above it.
            addWindow(touchPanel.button);
        });
    }

    /** Adds the lock screen over everything; called when the screen turns off. */
    public void addLockScreen() {
        runOnMain(() -> {
            // Checked again here because this path does not go through onStartCommand's permission
            // check.
            if (!canDraw()) return;
            removeWindow(lockScreen);
            lockScreen = new LockScreenView(this);
            addWindow(lockScreen);
        });
    }

    /** Removes the lock screen (unlock, or an incoming call). */
    public void removeLS() {
        runOnMain(() -> {
            removeWindow(lockScreen);
            // Nulled so that a later removeLS or removeAll skips it.
            lockScreen = null;
        });
    }

    /** Shows a notice (NoticeView, OverlayNoticeView) on top; ACION_REMOVE_ALL_EXT removes them. */
    public void showExt(View notice, WindowManager.LayoutParams params) {
        runOnMain(() -> {
            // Replaces any params already on the view, because addWindow reads them from the view.
            notice.setLayoutParams(params);
            extViews.add(notice);
            addWindow(notice);
        });
    }

    public void removeAllExt() {
        runOnMain(() -> {
            for (View v : extViews) removeWindow(v);
            extViews.clear();
            // the accessibility service's notice, drawn when this service may not draw
            if (AccessibilityServiceExt.instance != null) AccessibilityServiceExt.instance.removeNotice();
        });
    }

    private void removeAll() {
        runOnMain(() -> {
            for (View v : extViews) removeWindow(v);
            extViews.clear();
            // The centre is taken off through its own removeFromWindow; the other views go through
            // removeWindow.
            if (notificationCenter != null) notificationCenter.removeFromWindow();
            removeWindow(lockScreen);
            removeWindow(controlCenter);
            removeWindow(homeBar);
            if (touchPanel != null) {
                removeWindow(touchPanel.button);
                removeWindow(touchPanel);
            }
            // Fields are nulled after removal, so the next draw starts fresh and a repeated
            // removeAll does nothing.
            notificationCenter = null;
            lockScreen = null;
            controlCenter = null;
            homeBar = null;
            touchPanel = null;
        });
    }

    /** Window params shared by the overlays drawn here; TYPE_PHONE before API 26, as the notification centre's. */
    public static WindowManager.LayoutParams overlayParams(int width, int height, int gravity, int flags) {
        // FLAG_LAYOUT_IN_SCREEN is always added to the caller's flags, so the window is placed
        // against the whole screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | flags,
                android.graphics.PixelFormat.TRANSLUCENT);
        // Gravity sets which edge or corner the window's x and y offsets are measured from.
        params.gravity = gravity;
        return params;
    }
}
