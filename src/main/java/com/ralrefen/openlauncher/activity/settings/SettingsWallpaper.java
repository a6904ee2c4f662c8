/*
 * Shows the saved wallpaper entries as a paged carousel, lets the user apply one as the home and
 * lock screen wallpaper, and opens editor screens for each entry. refreshList shows the
 * frameLayout overlay and loads the list on a background thread. updateList then swaps the adapter
 * contents on the UI thread, selects the last-applied page and runs an optional callback. Applying
 * also runs on a background thread: it stores the entry id in AppPreferences, writes the bitmaps
 * and hides the overlay when done. onActivityResult reloads the list, then applies a newly added
 * entry or scrolls back to an edited one.
 */
package com.ralrefen.openlauncher.activity.settings;

import notifications.WallpaperPagerAdapter;

import settings.HomeIntentFactory;
import settings.AppPreferences;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import animation.ViewAnimator;

import ads.AdCallback;
import ads.AdManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.ralrefen.openlauncher.service.OverlayService;

import utils.Logger;
import util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;

import app.binding.PagerAdsBinding;

public class SettingsWallpaper extends SettingsActivityBase {

    // ViewBinding instance
    private PagerAdsBinding binding;
    
    private WallpaperPagerAdapter wallpaperAdapter;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Request codes tell onActivityResult which child screen returned: the add screen, the
     * lock-screen layout editor or the home editor.
     */
    private final int requestAddNew = 120;
    private final int requestLsLayout = 121;
    private final int requestHome = 122;


    /**
     * Runs on a background thread. It keeps only database entries whose per-id folder exists under
     * filesDir/wallpaperNew. lastIndex stays -1 unless a kept entry's id equals the stored applied
     * id. Example: ids 5, 7 and 9 with folders for 5 and 9 only, and stored id 9, give [5, 9,
     * placeholder] and lastIndex 1.
     */
    private void loadItems(Runnable finished) {
        ArrayList<WallpaperNewItem> items = new ArrayList<>();
        int lastIndex = -1;
        for (WallpaperNewItem wallpaperNewItem : Application.getInstance().getDatabase().getAllWallpapers()) {
            File dir = new File(this.getFilesDir().getPath() + "/wallpaperNew/" + wallpaperNewItem.getId() + "/");
            if (dir.exists()) {
                items.add(wallpaperNewItem);
                if (AppPreferences.getInstance().getLastSyncTime() == wallpaperNewItem.getId()) {
                    lastIndex = items.size() - 1;
                }
            }
        }
        // The placeholder with id -1 is always appended last, so the list is never empty and the
        // final page is the add page, which onPageSelected and applyItemAsync treat specially.
        items.add(new WallpaperNewItem(-1L));
        int finalLastIndex = lastIndex;
        // The adapter and views may only be touched on the UI thread, so the result is posted
        // there.
        runOnUiThread(() -> updateList(items, finalLastIndex, finished));
    }

    /**
     * The overlay shown here is hidden by updateList. finished runs only after the new items are
     * in the adapter, so callbacks can find pages by id.
     */
    private void refreshList(Runnable finished) {
        binding.frameLayout.setVisibility(View.VISIBLE);
        ThreadUtils.runInBackground(() -> loadItems(finished));
    }

    /**
     * Matches by id, not by reference, because the entry comes back from another screen through an
     * Intent; if no page matches, the pager stays where it is.
     */
    private void scrollToUpdatedItem(WallpaperNewItem item) {
        for (int i = 0; i < wallpaperAdapter.getItems().size(); i++) {
            if (wallpaperAdapter.getItems().get(i).getId() == item.getId()) {
                binding.viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * Runs on a background thread started by applyItemAsync. The id is stored first, so it stays
     * set even if a later bitmap step throws.
     */
    private void applyWallpaper(WallpaperNewItem wallpaperNewItem) {
        AppPreferences.getInstance().setLastSyncTime(wallpaperNewItem.getId());
        try {
            WallpaperManager wm = WallpaperManager.getInstance(this);
            // The lock image is decoded from getLsPath; a missing or undecodable file yields null
            // and the lock steps are skipped.
            Bitmap configBitmap = BitmapFactory.decodeFile(wallpaperNewItem.getLsPath());
            Bitmap wallpaperBitmap = wallpaperNewItem.getHomeBitmap(this);
            if (wallpaperBitmap != null) {
                HomeIntentFactory.setHomeBitmap(this, wallpaperBitmap);
            }
            if (configBitmap != null) {
                HomeIntentFactory.setLockBitmap(this, configBitmap);
            }
            // The header settings are written before the overlay refresh is posted, so the redraw
            // reads the new values.
            AppPreferences.getInstance().setSortOrder(wallpaperNewItem.getHeaderColor());
            AppPreferences.getInstance().setTypefaceStyle(wallpaperNewItem.getHeaderTypefacePosition(), wallpaperNewItem.getHeaderTypefaceInt());
            runOnUiThread(SettingsWallpaper::refreshOverlay);
            // Blocks this background thread for one second after posting the overlay redraw,
            // before the system wallpaper is set; an interrupt only ends the wait early.
            try {
                Thread.sleep(1000);
            } catch (Exception ignored) {

            }
            // On API 24 and above, home and lock are set separately with FLAG_SYSTEM and
            // FLAG_LOCK. Older versions only get the home bitmap, so the lock image reaches only
            // HomeIntentFactory there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (wallpaperBitmap != null)
                    wm.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                if (configBitmap != null)
                    wm.setBitmap(configBitmap, null, true, WallpaperManager.FLAG_LOCK);
            } else {
                if (wallpaperBitmap != null) {
                    wm.setBitmap(wallpaperBitmap);
                }
            }
            // The toast is reached only if nothing above threw.
            runOnUiThread(this::showWallpaperSetToast);
        } catch (Exception e) {
            Logger.error("set wallpaper", e);
        }
        // Outside the try, so the overlay is hidden after both success and failure.
        runOnUiThread(this::hideProgress);
    }

    /**
     * Static so it can serve as a method reference. It does nothing while
     * OverlayService.overlayService is null.
     */
    private static void refreshOverlay() {
        if (OverlayService.overlayService != null)
            OverlayService.overlayService.drawNC(null);
    }

    private void hideProgress() {
        binding.frameLayout.setVisibility(View.GONE);
    }

    private void showWallpaperSetToast() {
        Toast.makeText(this, R.string.wallpaper_set_successfully, Toast.LENGTH_SHORT).show();
    }

    private void scrollToItem(WallpaperNewItem wallpaperNewItem) {
        for (int i = 0; i < wallpaperAdapter.getItems().size(); i++) {
            if (wallpaperAdapter.getItems().get(i).getId() == wallpaperNewItem.getId()) {
                binding.viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * The placeholder (id -1) is never applied, which makes the add page's action inert. The
     * overlay shown here is hidden at the end of applyWallpaper.
     */
    private void applyItemAsync(WallpaperNewItem wallpaperNewItem) {
        if (wallpaperNewItem.getId() == -1) {
            return;
        }
        binding.frameLayout.setVisibility(View.VISIBLE);
        ThreadUtils.runInBackground(() -> applyWallpaper(wallpaperNewItem));
    }

    private void applyNewItem(WallpaperNewItem wallpaperNewItem) {
        applyItemAsync(wallpaperNewItem);
    }

    private void setupListeners() {
        binding.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The overlay consumes taps so the pager beneath it can't be used while loading or
        // applying.
        binding.frameLayout.setOnClickListener(SettingsWallpaper::ignoreClick);
        binding.titleText.setOnClickListener(this::onAddWallpaperClick);
        binding.viewPager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.debug("onPageSelected " + position);
                // The last page is always the placeholder appended by loadItems.
                if (position == wallpaperAdapter.getItems().size() - 1) {
                    ViewAnimator.animate(binding.subtitleText, () -> {
                        binding.subtitleText.setText(R.string.add_new);
                        binding.subtitleText.setBackground(null);
                    });
                    binding.subtitleText.setOnClickListener(view -> ignoreAddClick(view));
                } else if (AppPreferences.getInstance().getLastSyncTime() == wallpaperAdapter.getItems().get(position).getId()) {
                    ViewAnimator.animate(binding.subtitleText, () -> {
                        binding.subtitleText.setText(R.string.applied);
                        binding.subtitleText.setBackground(null);
                    });
                    binding.subtitleText.setOnClickListener(view -> ignoreAppliedClick(view));
                } else {
                    ViewAnimator.animate(binding.subtitleText, () -> {
                        binding.subtitleText.setText(R.string.apply_wallpaper);
                        binding.subtitleText.setBackgroundResource(R.drawable.button_background);
                    });
                    // The position is captured at selection time and looked up again when the
                    // click happens.
                    binding.subtitleText.setOnClickListener(view -> onApplyClick(position, view));
                }
            }

            private void onApplyClick(int position, View view) {
                applyItemAsync(wallpaperAdapter.getItems().get(position));
            }

            private static void ignoreAddClick(View view) {

            }

            private static void ignoreAppliedClick(View view) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A tap opens the lock-screen layout editor and a long tap the home editor. On the
        // placeholder both open the add screen. Navigation happens only in the ad callback's
        // onComplete.
        wallpaperAdapter.setListener(new WallpaperPagerAdapter.ItemListener() {
            @Override
            public void onItemClick(WallpaperNewItem wallpaperNewItem) {
                AdManager.getInstance().showAd(SettingsWallpaper.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        if (wallpaperNewItem.getId() == -1) {
                            startActivityForResult(new Intent(SettingsWallpaper.this, SettingsWallpaperAddNew.class), requestAddNew);
                        } else {
                            Intent intent = new Intent(SettingsWallpaper.this, SettingsLSLayout.class);
                            intent.putExtra("data", wallpaperNewItem);
                            startActivityForResult(intent, requestLsLayout);
                        }
                    }
                }, true, false);
            }

            @Override
            public void onItemLongClick(WallpaperNewItem wallpaperNewItem) {
                AdManager.getInstance().showAd(SettingsWallpaper.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        if (wallpaperNewItem.getId() == -1) {
                            startActivityForResult(new Intent(SettingsWallpaper.this, SettingsWallpaperAddNew.class), requestAddNew);
                        } else {
                            Intent intent = new Intent(SettingsWallpaper.this, SettingsWallpaperHome.class);
                            intent.putExtra("data", wallpaperNewItem);
                            startActivityForResult(intent, requestHome);
                        }
                    }
                }, true, false);
            }
        });
    }


    private void setupViewPager() {
        wallpaperAdapter = new WallpaperPagerAdapter(this);
        binding.viewPager.setAdapter(wallpaperAdapter);
        binding.pagerIndicator.setViewPager(binding.viewPager);
        binding.viewPager.setClipToPadding(false);
        // Side padding with clipToPadding off lets the neighbouring pages show at the edges; the
        // values are raw pixels.
        binding.viewPager.setPadding(120, 0, 120, 0);
        binding.viewPager.setPageMargin(90);
    }

    private static void ignoreClick(View v) {
    }

    private void onAddWallpaperClick(View v) {
        AdManager.getInstance().showAd(this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivityForResult(new Intent(SettingsWallpaper.this, SettingsWallpaperAddNew.class), requestAddNew);
            }
        }, true, false);
    }

    /**
     * Clears and refills the adapter's own list in place. A lastSyncIndex of -1 lands on the first
     * page, because ViewPager clamps negative positions to 0. onPageSelected is called directly
     * because ViewPager fires it only when the page actually changes.
     */
    private void updateList(ArrayList<WallpaperNewItem> items, int lastSyncIndex, Runnable finished) {
        wallpaperAdapter.getItems().clear();
        wallpaperAdapter.getItems().addAll(items);
        wallpaperAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(lastSyncIndex, false);
        binding.pagerIndicator.setCount(wallpaperAdapter.getCount());
        pageListener.onPageSelected(binding.viewPager.getCurrentItem());
        // A size of 1 means only the placeholder is present.
        if (wallpaperAdapter.getItems().size() == 1) {
            binding.subtitleText.setText(R.string.add_new);
        } else if (lastSyncIndex != -1) {
            binding.subtitleText.setText(R.string.applied);
        } else {
            binding.subtitleText.setText(R.string.apply_wallpaper);
        }
        binding.frameLayout.setVisibility(View.GONE);
        if (finished != null) {
            finished.run();
        }
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Dark mode swaps the right layout's background; light mode recolours the pager indicator.
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.rightLayout.setBackgroundResource(R.drawable.dlc_background);
        } else {
            binding.pagerIndicator.setColors(getColor(R.color.textColor7), getColor(R.color.textColor2));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("onActivityResult 0: " + requestCode + " " + resultCode + " " + data);
        if (requestCode == requestAddNew) {
            if (resultCode == RESULT_OK && data != null) {
                // The entry returned by the add screen is applied right after the list reloads,
                // once its page exists.
                WallpaperNewItem wallpaperNewItem = (WallpaperNewItem) data.getExtras().get("data");
                if (wallpaperNewItem != null) {
                    refreshList(() -> applyNewItem(wallpaperNewItem));
                }
            }
        } else if (requestCode == requestLsLayout) {
            if (resultCode == RESULT_OK && data != null) {
                WallpaperNewItem wallpaperNewItem = (WallpaperNewItem) data.getExtras().get("data");
                if (wallpaperNewItem != null) {
                    // If the edited entry was the applied one, the stored id is reset to -1, so it
                    // shows as not applied until it is applied again.
                    if (AppPreferences.getInstance().getLastSyncTime() == wallpaperNewItem.getId()) {
                        AppPreferences.getInstance().setLastSyncTime(-1L);
                    }
                    refreshList(() -> scrollToUpdatedItem(wallpaperNewItem));
                }
            }
        } else if (requestCode == requestHome) {
            if (resultCode == RESULT_OK && data != null) {
                WallpaperNewItem wallpaperNewItem = (WallpaperNewItem) data.getExtras().get("data");
                if (wallpaperNewItem != null) {
                    if (AppPreferences.getInstance().getLastSyncTime() == wallpaperNewItem.getId()) {
                        AppPreferences.getInstance().setLastSyncTime(-1L);
                    }
                    refreshList(() -> scrollToItem(wallpaperNewItem));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize ViewBinding
        binding = PagerAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Makes sure the base folder exists; loadItems checks the per-id subfolders under it.
        File file = new File(this.getFilesDir().getPath() + "/wallpaperNew/");
        // noinspection ResultOfMethodCallIgnored
        file.mkdirs();
        // The order matters: setupListeners needs the adapter from setupViewPager, and updateList
        // (reached through refreshList) calls pageListener, which setupListeners assigns.
        setupViewPager();
        setupListeners();
        refreshList(null);
    }
}
