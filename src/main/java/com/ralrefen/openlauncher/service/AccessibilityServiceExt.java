/*
 * Keeps the accessibility service's overlay windows in step with its connection. On connect, the
 * service publishes itself through a static field and adds the center extension strip if the
 * footer preference allows it. It also shows a one-time help view over the strip, and a notice
 * when overlay drawing is not permitted. Each draw method first removes its own earlier view, so
 * repeated calls leave one copy of each, and each remove method swallows errors from a view that
 * is absent. On unbind, all three views are detached.
 */
package com.ralrefen.openlauncher.service;

import settings.AppPreferences;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import lockscreen.CenterExtView;

import com.ralrefen.openlauncher.Application;

import app.view.FloatingHelpView;
import app.view.NoticeView;

import utils.Logger;

import common.ScreenUtils;

/**
 * Accessibility service that owns the overlay windows, the center extension view, a help view and
 * the overlay-permission notice, and removes them when unbound.
 */
public class AccessibilityServiceExt extends AccessibilityService {

    /**
     * Set in onServiceConnected, so other code can call the draw and remove methods on the running
     * service.
     */
    public static AccessibilityServiceExt instance;
    /**
     * Static so code outside the service can reach the strip; it becomes null after a successful
     * removal.
     */
    public static CenterExtView centerExtAcc;
    private FloatingHelpView floatingViewHelpCenterExtAcc;
    private NoticeView noticeView;

    /**
     * Any exception from removeView, including when no strip is attached, is swallowed; the field
     * is cleared only when removal succeeds.
     */
    private void removecenterExtAcc() {
        try {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(centerExtAcc);
            centerExtAcc = null;
        } catch (Exception ignored) {
        }
    }

    public void drawCenterExtAcc() {
        try {
            // Removing first keeps at most one strip attached when this method runs again.
            removecenterExtAcc();
            // With the footer off, the method returns before creating a view, so
            // onServiceConnected, which tests the field, does not add help for a strip that was
            // never drawn.
            if (!AppPreferences.getInstance().isShowFooter()) {
                Logger.debug("disable center ext acc");
                return;
            }
            centerExtAcc = new CenterExtView(this);

            WindowManager.LayoutParams localLayoutParamsTopt;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Height is the full screen height from ScreenUtils, and gravity pins the window
                // to the top.
                localLayoutParamsTopt = new WindowManager.LayoutParams(-1, ScreenUtils.getScreenSize().getHeight(), 2032, 1800, -3);
            } else {
                localLayoutParamsTopt = new WindowManager.LayoutParams(-1, ScreenUtils.getScreenSize().getHeight(), 2032, 1800, -3);
            }

            localLayoutParamsTopt.gravity = Gravity.TOP;

            centerExtAcc.setLayoutParams(localLayoutParamsTopt);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            // The view is added first and hidden afterwards, so in landscape or full screen it
            // stays attached and only its visibility changes.
            wm.addView(centerExtAcc, centerExtAcc.getLayoutParams());

            // Visible only in portrait while the overlay is not in full screen.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT
                    || (OverlayService.overlayService != null && OverlayService.overlayService.isFullScreen)) {
                centerExtAcc.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.error("drawCenterExtAcc " + e.getMessage());

        }
    }

    public void drawHelpCenterExtAcc() {
        try {
            // Drops any earlier help view before a new one is added.
            removeHelp();

            floatingViewHelpCenterExtAcc = new FloatingHelpView(this);

            WindowManager.LayoutParams localLayoutParamsTopt;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Height comes from Application.getInstance().getHeight() here, not from
                // ScreenUtils as for the strip.
                localLayoutParamsTopt = new WindowManager.LayoutParams(-1, Application.getInstance().getHeight(), 2032, 1800, -3);
            } else {
                localLayoutParamsTopt = new WindowManager.LayoutParams(-1, Application.getInstance().getHeight(), 2032, 1800, -3);
            }

            localLayoutParamsTopt.gravity = Gravity.TOP;
            floatingViewHelpCenterExtAcc.setLayoutParams(localLayoutParamsTopt);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Failures here are ignored without logging, unlike the strip and the notice, which
            // log them.
            wm.addView(floatingViewHelpCenterExtAcc, floatingViewHelpCenterExtAcc.getLayoutParams());
        }
        catch (Exception ignored){}
    }

    /**
     * The "overlay permission denied" notice (status 3). Its window type needs no overlay
     * permission; a tap sends ACION_REMOVE_ALL_EXT, and the overlay service then removes it.
     */
    public void drawNotice() {
        try {
            removeNotice();
            noticeView = new NoticeView(this);
            noticeView.setUp(3);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -2, 2032, 1800, -3);
            // Centered on screen, unlike the top-pinned strip and help view.
            params.gravity = Gravity.CENTER;
            noticeView.setLayoutParams(params);
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(noticeView, params);
        } catch (Exception e) {
            Logger.error("drawNotice " + e.getMessage());
        }
    }

    public void removeNotice() {
        try {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(noticeView);
            noticeView = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * No events are handled; the service's only work is its overlay windows.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        // Must run before the tutorial check, which needs a non-null strip.
        drawCenterExtAcc();
        // A one-time help for the strip, like the notification centre's tutorial.
        if (centerExtAcc != null && AppPreferences.getInstance().isFirstTimeFor("tutorial_id_center_ext_acc")) {
            // The first-time flag is cleared before drawing, so the help appears at most once even
            // if adding it fails.
            AppPreferences.getInstance().clearFirstTimeFor("tutorial_id_center_ext_acc");
            drawHelpCenterExtAcc();
        }
        // Checked on each connect, so the notice comes back until the permission is granted.
        if (!Settings.canDrawOverlays(this)) {
            drawNotice();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system does not recreate the service from this start
        // request.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("AccessibilityServiceExt onUnbind ------- ");
        // The overlays are detached on unbind so their windows do not outlive the service.
        removecenterExtAcc();
        removeHelp();
        removeNotice();
        return super.onUnbind(intent);
    }

    /**
     * Clears the field only after the help view is actually removed; failures, including when no
     * help is showing, are swallowed.
     */
    public void removeHelp() {
        try {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(floatingViewHelpCenterExtAcc);
            floatingViewHelpCenterExtAcc = null;
        } catch (Exception ignored) {
        }
    }

}
