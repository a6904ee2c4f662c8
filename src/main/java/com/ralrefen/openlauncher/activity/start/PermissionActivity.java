/*
 * Startup gate that checks the overlay permission, guides the user to grant it, and on first
 * launch installs a default wallpaper before opening home. getPermissionStep returns 1 when
 * canDrawOverlays is false, 2 when OverlayPermissionUtils still reports it missing, and 0
 * otherwise; onResume turns that step into UI through updatePermissionUi. Step 1 wires the button
 * to the system overlay settings screen and watches the app-op, step 2 fades into the third step
 * through OverlayFadeListener, and step 0 runs runStartupFlow. On first launch the wallpaper work
 * runs on a worker thread, then control returns to the main thread to show consent or open home.
 */
package com.ralrefen.openlauncher.activity.start;

import settings.HomeIntentFactory;
import settings.OverlayPermissionUtils;

import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import app.binding.ProgressItemBinding;

import consent.ConsentHelper;

import ads.NativeAdManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;

import config.ThemeConfig2;

import utils.Logger;
import common.ScreenUtils;
import util.ThreadUtils;

import imaging.BlurUtils;

public class PermissionActivity extends BaseStartActivity {

    /**
     * Request code for the settings screen. On return, onResume re-evaluates the step.
     */
    private static final int OVERLAY_REQUEST_CODE = 1252;

    /**
     * Package-private so OverlayFadeListener can update the views. It stays null when onCreate
     * skips the UI.
     */
    ProgressItemBinding binding;

    /**
     * Created only on the UI path; it is null otherwise and after onDestroy, which stops
     * recheckRunnable from re-posting.
     */
    Handler handler;

    /**
     * canDrawOverlays is checked first, so step 2 is only reported once the system setting is
     * already on.
     */
    private int getPermissionStep() {
        if (!Settings.canDrawOverlays(PermissionActivity.this)) {
            return 1;
        } else if (!OverlayPermissionUtils.isOverlayGranted(PermissionActivity.this)) {

            return 2;
        } else {
            return 0;
        }
    }

    private void requestOverlayPermission(View v) {
        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        // The resolveActivity check skips the launch on devices with no such settings screen; the
        // app-op watcher is still registered.
        if (myIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(myIntent, OVERLAY_REQUEST_CODE);
        }
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // The listener is created once and reused on later taps, so onDestroy has exactly one
        // listener to unregister.
        if (opListener == null) {
            opListener = new OverlayModeWatcher(PermissionActivity.this, appOpsManager);
        }
        appOpsManager.startWatchingMode("android:system_alert_window", getPackageName(), opListener);

    }


    private AppOpsManager.OnOpChangedListener opListener;

    private void showOverlayPrompt() {
        binding.linearLayout.animate().alpha(0).setListener(new OverlayFadeListener(PermissionActivity.this)).start();
    }

    /**
     * While handler is non-null, it re-checks once a second until the permission is granted, then
     * starts this activity again.
     */
    Runnable recheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (OverlayPermissionUtils.isOverlayGranted(PermissionActivity.this)) {
                try {
                    Intent i = new Intent(PermissionActivity.this, PermissionActivity.class);
                    startActivity(i);
                } catch (Exception ignore) {
                }
            } else if (handler != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void launchNextScreen() {
        // First launch is marked done before branching, so later starts skip the wallpaper setup.
        ScreenUtils.getInstance().setFirstLaunchDone();
        if (ThemeConfig2.getInstance().isEnabled()) {
            ConsentHelper.getInstance().show(PermissionActivity.this, new PermissionResultCallback(PermissionActivity.this), false, false);
        } else {
            try {
                HomeIntentFactory.openHome(PermissionActivity.this);
                finish();
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Runs on a worker thread started by runStartupFlow. The blur uses radius 25 at quarter size,
     * for example a 1080x1920 image is blurred at 270x480. From API 24 the lock screen gets the
     * sharp image and home the blurred one; below that only the blurred one is set. Failures are
     * logged, and the next screen is still launched on the UI thread.
     */
    private void setDefaultWallpaper() {
        try {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(PermissionActivity.this);
            myWallpaperManager.setWallpaperOffsetSteps(1, 1);
            myWallpaperManager.suggestDesiredDimensions(Application.getInstance().getScreenWidth(), Application.getInstance().getScreenHeight());

            Bitmap bitmap = BitmapFactory.decodeResource(PermissionActivity.this.getResources(), R.drawable.ic_wallpaper_default);
            Bitmap bitmapBlurred = BlurUtils.blur(PermissionActivity.this, bitmap, 25f, bitmap.getWidth() / 4, bitmap.getHeight() / 4);
            if (bitmapBlurred != null) {
                HomeIntentFactory.saveBlurredWallpaper(PermissionActivity.this, bitmapBlurred);
            }
            HomeIntentFactory.saveBitmapAsWallpaper(this, bitmap);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                if (bitmapBlurred != null) {
                    myWallpaperManager.setBitmap(bitmapBlurred, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            } else if (bitmapBlurred != null) {
                myWallpaperManager.setBitmap(bitmapBlurred);
            }

        } catch (Exception e) {
            Logger.exception("set background default", e);
        }
        runOnUiThread(this::launchNextScreen);
    }

    private void updatePermissionUi() {
        switch (getPermissionStep()) {
            case 2:
                binding.progressBar.setVisibility(View.VISIBLE);
                // Delayed by one second so the progress bar shows before the fade into the third
                // step.
                binding.linearLayout.postDelayed(this::showOverlayPrompt, 1000);
                break;
            case 1:
                binding.textThird.setVisibility(View.GONE);
                binding.textFourth.setText(getString(R.string.grant_access));
                binding.imageView.setImageResource(R.drawable.ic_step_2);
                binding.textSecond.setText(getString(R.string.enable_header_2));
                binding.textFirst.setOnClickListener(this::requestOverlayPermission);
                break;
            case 0:
                runStartupFlow();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private and final so the retry action in OverlayFadeListener can call it.
     */
    final void runStartupFlow() {
        if (ScreenUtils.getInstance().isFirstLaunch()) {
            ThreadUtils.execute(this::setDefaultWallpaper);
        } else {
            try {
                HomeIntentFactory.openHome(PermissionActivity.this);
                finish();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The UI is built only on a first launch with the permission missing. Later launches skip
        // the permission check entirely.
        if (getPermissionStep() == 0 || !ScreenUtils.getInstance().isFirstLaunch()) {
            runStartupFlow();
        } else {
            handler = new Handler();
            binding = ProgressItemBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.frameLayout.addView(NativeAdManager.getAdView());
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops the app-op watch so no callbacks reach a destroyed activity; errors are
            // ignored.
            if (opListener != null) {
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                appOpsManager.stopWatchingMode(opListener);
                opListener = null;
            }
        } catch (Exception ignore) {
        }
        if (handler != null) {
            // Removes every pending runnable, then nulls the handler so recheckRunnable cannot
            // re-post itself.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
        NativeAdManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            // Polling stops while the activity is in front, and the current step is re-evaluated
            // instead.
            handler.removeCallbacks(recheckRunnable);
        }
        if (binding != null) updatePermissionUi();
    }
}
