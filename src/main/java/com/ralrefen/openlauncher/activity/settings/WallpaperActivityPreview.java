/*
 * Shows a full-screen preview of one bundled image, chosen by the "position" extra as an index
 * into WidgetConfig.iconResIds, and applies it as the device wallpaper. From API 24 the apply
 * button slides up an options panel over a dimming overlay to choose lock screen, home screen or
 * both; older versions apply straight away. ApplyWallpaperTask sets the resource in the background
 * behind a progress view and shows a toast when it finishes. isApplying blocks new applies while
 * one runs, and onBackPressed dismisses the panel before it lets the activity close.
 */
package com.ralrefen.openlauncher.activity.settings;

import settings.HomeIntentFactory;
import settings.WidgetConfig;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.binding.WallpaperPreviewBinding;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.BaseAdsActivity;

import utils.Logger;

public class WallpaperActivityPreview extends BaseAdsActivity {
    private WallpaperPreviewBinding binding;

    /**
     * Set from the "position" extra; getExtras() is read without a null check, so the extra must
     * be supplied.
     */
    private int wallpaperIndex = 0;
    /**
     * True from onPreExecute until onWallpaperApplied; every apply handler returns early while it
     * is set.
     */
    private boolean isApplying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WallpaperPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        wallpaperIndex = getIntent().getExtras().getInt("position");
        binding.previewImage.setImageResource(WidgetConfig.iconResIds[wallpaperIndex]);
        binding.applyButton.setOnClickListener(view -> {
            if (this.isApplying) return;
            // The FLAG_LOCK and FLAG_SYSTEM targets exist only from API 24, so the choice is
            // offered only there. Below that, the value 2 is passed but setWallpaper ignores it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.overlay.setVisibility(View.VISIBLE);
                // setListener(null) clears the hide listener that onBackPressed leaves on this
                // view's animator; without it, the end of this fade-in would set the overlay to
                // GONE.
                binding.overlay.animate().alpha(1).setListener(null).start();
                binding.optionsPanel.animate().translationY(0).start();
            } else {
                new ApplyWallpaperTask().execute(2);
            }
        });
        binding.homeButton.setOnClickListener(view -> {
            // Dismisses the options panel first, since the overlay is at alpha 1 after opening.
            // The activity stays open because the overlay is still visible at that point.
            onBackPressed();
            if (this.isApplying) return;
            new ApplyWallpaperTask().execute(1);
        });
        binding.lockButton.setOnClickListener(view -> {
            onBackPressed();
            if (this.isApplying) return;
            new ApplyWallpaperTask().execute(0);
        });
        binding.bothButton.setOnClickListener(view -> {
            onBackPressed();
            if (this.isApplying) return;
            new ApplyWallpaperTask().execute(2);
        });
        binding.closeButton.setOnClickListener(view -> onBackPressed());
        binding.overlay.setOnClickListener(view -> onBackPressed());
        binding.cancelButton.setOnClickListener(view -> onBackPressed());

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onBackPressed() {
        // There are three cases. A fully shown overlay fades out, is hidden at the end and the
        // panel slides down. A GONE overlay lets the activity close. An overlay still mid-fade
        // (visible but alpha below 1) ignores the back press.
        if (binding.overlay.getAlpha() == 1) {
            binding.overlay.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.overlay.setVisibility(View.GONE);
                }
            }).start();
            binding.optionsPanel.animate().translationY(binding.optionsPanel.getHeight()).start();
        } else if (binding.overlay.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posted so getHeight returns the laid-out height; before layout it is 0, and the panel
        // would not be moved off-screen.
        binding.optionsPanel.post(this::resetPreviewPanel);
    }

    /**
     * Moves the panel down by its own height so it starts just below its resting position, then
     * hides the overlay.
     */
    private void resetPreviewPanel() {
        binding.optionsPanel.setTranslationY(binding.optionsPanel.getHeight());
        binding.overlay.setVisibility(View.GONE);
    }

    class ApplyWallpaperTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isApplying = true;
            binding.progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            return setWallpaper(integers);
        }

        // Target: 0 = lock screen, 1 = home screen, anything else = both
        protected Void setWallpaper(Integer... params) {
            // Below API 24 the single-argument setResource is used whatever the target. From API
            // 24, 0 sets the lock screen, 1 the home screen and any other value both. The file
            // copy is saved for every choice except home only. Exceptions are logged and the
            // method still returns normally.
            try {
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperActivityPreview.this);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    myWallpaperManager.setResource(WidgetConfig.iconResIds[wallpaperIndex]);
                    saveWallpaperFile();
                } else {
                    if (params[0] == 0) {
                        myWallpaperManager.setResource(WidgetConfig.iconResIds[wallpaperIndex], WallpaperManager.FLAG_LOCK);
                        saveWallpaperFile();
                    } else if (params[0] == 1) {
                        myWallpaperManager.setResource(WidgetConfig.iconResIds[wallpaperIndex], WallpaperManager.FLAG_SYSTEM);
                    } else {
                        myWallpaperManager.setResource(WidgetConfig.iconResIds[wallpaperIndex], WallpaperManager.FLAG_LOCK);
                        myWallpaperManager.setResource(WidgetConfig.iconResIds[wallpaperIndex], WallpaperManager.FLAG_SYSTEM);
                        saveWallpaperFile();
                    }
                }
            } catch (Exception e) {
                Logger.exception("set wallpaper", e);
            }
            return null;
        }

        private void saveWallpaperFile() {
            // The copy is written only on API 33 and above. Its own try block keeps a decode or
            // save failure from affecting the wallpaper that was already set.
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    HomeIntentFactory.saveBitmapAsWallpaper(WallpaperActivityPreview.this, BitmapFactory.decodeResource(WallpaperActivityPreview.this.getResources(), WidgetConfig.iconResIds[wallpaperIndex]));
                } catch (Exception e) {
                    Logger.error("save file wallpaper shuffle " + e.getMessage());
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onWallpaperApplied(aVoid);
        }

        /**
         * Runs on the main thread: it hides the progress view, shows the toast and clears
         * isApplying so the next apply is accepted.
         */
        protected void onWallpaperApplied(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.progressView.setVisibility(View.GONE);
            Toast.makeText(WallpaperActivityPreview.this, getResources().getString(R.string.wallpaper_applied_successfully), Toast.LENGTH_SHORT).show();
            isApplying = false;
        }
    }
}
