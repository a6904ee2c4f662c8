/*
 * Shows the detail page for one launcher theme, from either an int "id" extra or a PetApiItem
 * passed as the "data" extra, and onCreate finishes when neither is present. With an id,
 * loadThemeDetail fetches JSON over HTTP on a background thread into themeDetail, then
 * showThemeDetail binds it on the UI thread. The main button's label and its action in
 * onApplyClicked both follow whether the theme's package is installed and whether it equals the
 * stored custom package name. The outcomes are download via the store, ApplyThemeActivity, or a
 * revert dialog. onResume recomputes the label.
 */
package com.ralrefen.openlauncher.activity;

import notifications.ImageListAdapter;

import settings.AppPreferences;
import settings.HomeIntentFactory;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.PetApiItem;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huyanh.base.BaseAdsActivity;

import ads.AdCallback;
import ads.AdManager;

import utils.DisplayUtils;
import utils.Logger;
import common.ScreenUtils;
import util.ThreadUtils;

import okhttp3.Request;
import okhttp3.Response;

import core.AppContext;

import app.binding.CardListBinding;

public class ThemeDetailActivity extends BaseAdsActivity {

    /**
     * Package-visible so ThemeApplyListener can reset the label, the extra text and the loading
     * bar after a revert.
     */
    CardListBinding binding;
    /**
     * -1 means no id extra; onCreate uses it both to decide whether to finish and whether to start
     * the fetch.
     */
    private int themeId = -1;
    /**
     * Set only from the "data" extra; when present, the apply button opens its download link and
     * onResume forces the download label.
     */
    private PetApiItem petApiItem;
    /**
     * True only when started with the "fromSetting" extra; only then can dark mode change the
     * activity theme and the card colors.
     */
    private boolean fromSettings = false;
    /**
     * Written by loadThemeDetail on a background thread and read on the UI thread afterwards. It
     * stays null when the request fails or returns a non-success code, leaving the page without
     * theme content.
     */
    ThemeCategory.ThemeDetail themeDetail;

    private void showThemeDetail() {
        // The request may finish after the user has left, so Glide and view updates are skipped
        // for a destroyed activity.
        if (isDestroyed()) return;
        try {
            // The spinner is hidden whether or not the fetch produced a themeDetail.
            binding.loadingBar.setVisibility(View.GONE);
            if (themeDetail != null) {
                Glide.with(this).load(themeDetail.getIcon()).into(binding.roundedImage);
                binding.labelFour.setText(themeDetail.getName());
                binding.labelOne.setText(themeDetail.getDesc());
                // Label rules: installed and equal to the stored custom package gives
                // themes_settings, installed but different gives apply, and not installed gives
                // download with the extra text shown.
                if (DisplayUtils.isAppInstalled(this, themeDetail.getPackageName())) {
                    if (AppPreferences.getInstance().getCustomPackageName().equals(themeDetail.getPackageName())) {
                        binding.labelTwo.setText(R.string.themes_settings);
                    } else {
                        binding.labelTwo.setText(R.string.apply);
                    }
                    binding.labelThree.setVisibility(View.GONE);
                } else {
                    binding.labelTwo.setText(R.string.download);
                    binding.labelThree.setVisibility(View.VISIBLE);
                }
                ImageListAdapter adapter = new ImageListAdapter(this, new ImageListAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // A thumbnail tap first goes through an ad; the slider is only started in
                        // onComplete.
                        AdManager.getInstance().showAd(ThemeDetailActivity.this, new AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(ThemeDetailActivity.this, ImageSliderActivity.class);
                                // The thumbnail list is copied into a String array for the "list"
                                // extra, and the tapped index becomes "position". For example, a
                                // tap on the third of five thumbnails opens the slider at 2 with
                                // all five URLs.
                                String[] stringArray = new String[themeDetail.getList_thumb().size()];
                                for (int i = 0; i < stringArray.length; i++) {
                                    stringArray[i] = themeDetail.getList_thumb().get(i);
                                }
                                intent.putExtra("list", stringArray);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        }, true, false);
                    }
                });
                // Items are added after construction and before the adapter is attached to the
                // horizontal list.
                adapter.items.addAll(themeDetail.getList_thumb());
                binding.recyclerList.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                binding.recyclerList.setAdapter(adapter);
            }
        } catch (Exception e) {
            // Any binding error is logged instead of crashing the activity.
            Logger.logException("load detail theme", e);
        }
    }

    /**
     * Runs on a background thread because execute() blocks until the server answers. The query
     * carries the theme id and the current language from ScreenUtils.
     */
    private void loadThemeDetail() {
        try {
            String url = "https://themes.example/detail_launcher_themes.php?id=" + themeId + "&language=" + ScreenUtils.getInstance().getLanguage();
            Logger.verbose("url theme detail: " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = AppContext.getInstance().getHttpClient().newCall(request).execute();
            // A non-success status or any exception leaves themeDetail untouched.
            if (response.isSuccessful()) {
                themeDetail = new Gson().fromJson(response.body().string(), ThemeCategory.ThemeDetail.class);
            }
        } catch (Exception ignored) {
        }
        // Reached after success and after a caught exception alike, so the loading bar set by
        // startLoadingThemeDetail is hidden either way.
        runOnUiThread(this::showThemeDetail);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onApplyClicked(View view) {
        // Item from the "data" extra: the button only opens its download link.
        if (petApiItem != null) {
            DisplayUtils.openLink(this, petApiItem.getLink_dl());
        }
        if (themeDetail != null) {
            if (DisplayUtils.isAppInstalled(this, themeDetail.getPackageName())) {
                // This theme is the active custom package, so the button offers a revert.
                // Confirming runs ThemeApplyListener, which switches the custom package back to
                // this app.
                if (AppPreferences.getInstance().getCustomPackageName().equals(themeDetail.getPackageName())) {
                        androidx.appcompat.app.AlertDialog.Builder builder = HomeIntentFactory.createDialogBuilder(this);
                        builder.setTitle(getString(R.string.to_apply_themes));
                        builder.setMessage(getString(R.string.mess_revert));
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton(R.string.yes, new ThemeApplyListener(ThemeDetailActivity.this));
                        builder.create().show();
                } else {
                    // Installed but not active: ApplyThemeActivity receives the package, the
                    // display label and a settings flag.
                    Intent intent;
                    intent = new Intent(this, ApplyThemeActivity.class);
                    intent.putExtra("packageName", themeDetail.getPackageName());
                    intent.putExtra("label", themeDetail.getName());
                    intent.putExtra("settings", true);
                    startActivity(intent);
                }
            } else {
                // Not installed: the store page opens, and onResume re-checks the install when the
                // user comes back.
                binding.labelTwo.setText(R.string.download);
                binding.labelThree.setVisibility(View.VISIBLE);
                DisplayUtils.openStorePage(this, themeDetail.getPackageName());
            }
        }
    }

    private void startLoadingThemeDetail() {
        // Shown here and hidden by showThemeDetail once loadThemeDetail posts back.
        binding.loadingBar.setVisibility(View.VISIBLE);
        ThreadUtils.runInBackground(this::loadThemeDetail);
    }

    /**
     * Colors are replaced only for the settings entry in dark mode; otherwise the layout's own
     * colors stay.
     */
    @Override
    public void applyThemeColors() {
        if (fromSettings && AppPreferences.getInstance().isDarkMode()) {
            binding.relativeSecond.setBackgroundColor(getBackgroundColor());
            binding.relativeFirst.setBackgroundColor(getCardBackgroundColor());
            binding.cardView.setCardBackgroundColor(getCardBackgroundColor());
        }
    }

    /**
     * Night or day settings background, chosen from the dark mode preference.
     */
    public int getBackgroundColor() {
        if (AppPreferences.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.setting_bg_night);
        }
        return ContextCompat.getColor(this, R.color.setting_bg);
    }

    /**
     * Night or day card color for the card and its top area.
     */
    public int getCardBackgroundColor() {
        if (AppPreferences.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.setting_bg_card_night);
        }
        return ContextCompat.getColor(this, R.color.setting_bg_card);
    }


    /**
     * The theme must be set before super.onCreate to affect this window, so the "fromSetting"
     * extra is read first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            fromSettings = getIntent().getBooleanExtra("fromSetting", false);
            Logger.debug("fromSetting " + fromSettings);
        } catch (Exception ignored) {
        }
        if (fromSettings && AppPreferences.getInstance().isDarkMode()) {
            // Dark activity theme, applied only for the settings entry in dark mode.
            setTheme(2132083039);
        }
        super.onCreate(savedInstanceState);
        // Lets content lay out behind the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Dark bar icons are requested unless the page came from settings in dark mode. Before
        // Android O only the status bar flag is added, because the light navigation bar flag needs
        // API 26.
        if (fromSettings) {
            if (!AppPreferences.getInstance().isDarkMode()) {
                int flags;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = getWindow().getDecorView().getSystemUiVisibility();
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                } else {
                    flags = getWindow().getDecorView().getSystemUiVisibility();
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                }
            }
        } else {
            int flags;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            } else {
                flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
        binding = CardListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        try {
            // getExtras() is null when the intent has no extras, which lands in the catch and
            // leaves petApiItem null.
            petApiItem = (PetApiItem) getIntent().getExtras().get("data");
            Logger.debug("PetApiItem " + petApiItem);
        } catch (Exception e) {
            Logger.error("petApiItem " + e.getMessage());
        }
        try {
            // Same null-extras case here leaves themeId at -1.
            themeId = getIntent().getExtras().getInt("id", -1);
        } catch (Exception ignored) {
        }
        // With neither source there is nothing to show, so the activity closes before any click
        // listeners are attached.
        if (themeId == -1 && petApiItem == null) {
            finish();
            return;
        }
        binding.labelFive.setText(getString(R.string.theme_details).toUpperCase());
        binding.imageView.setOnClickListener(this::onBackClicked);
        binding.linearFirst.setOnClickListener(this::onApplyClicked);


        // The id takes precedence: if both extras are present, the page is fetched, and the item
        // only adds its download link to the button.
        if (themeId != -1) {
            startLoadingThemeDetail();
        } else if (petApiItem != null) {
            // Item path: everything is bound at once and the label is download, since no install
            // check is made for an item.
            binding.labelSix.setText(R.string.upload_by);

            Glide.with(this).load(petApiItem.getIcon()).into(binding.roundedImage);
            binding.labelFour.setText(petApiItem.getName());
            binding.labelOne.setText(petApiItem.getDesc());
            binding.labelTwo.setText(R.string.download);
            binding.labelThree.setVisibility(View.VISIBLE);

            ImageListAdapter adapter = new ImageListAdapter(this, new ImageListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    AdManager.getInstance().showAd(ThemeDetailActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(ThemeDetailActivity.this, ImageSliderActivity.class);
                            // Screenshots are copied into an array for the slider, as the
                            // thumbnails are in showThemeDetail.
                            String[] stringArray = new String[petApiItem.getScreenshot().size()];
                            for (int i = 0; i < petApiItem.getScreenshot().size(); i++) {
                                stringArray[i] = petApiItem.getScreenshot().get(i);
                            }
                            intent.putExtra("list", stringArray);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }, true, false);
                }
            });
            adapter.items.addAll(petApiItem.getScreenshot());
            binding.recyclerList.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.recyclerList.setAdapter(adapter);
        }
    }

    /**
     * Refreshes the label on each return, for example after the store or ApplyThemeActivity, using
     * the same rules as showThemeDetail. While the fetch is still running, themeDetail is null and
     * that part is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (petApiItem != null) {
            binding.labelTwo.setText(R.string.download);
            binding.labelThree.setVisibility(View.VISIBLE);
        }
        if (themeDetail != null) {
            if (DisplayUtils.isAppInstalled(this, themeDetail.getPackageName())) {
                if (AppPreferences.getInstance().getCustomPackageName().equals(themeDetail.getPackageName())) {
                    binding.labelTwo.setText(R.string.themes_settings);
                } else {
                    binding.labelTwo.setText(R.string.apply);
                }
                binding.labelThree.setVisibility(View.GONE);
            } else {
                binding.labelTwo.setText(R.string.download);
                binding.labelThree.setVisibility(View.VISIBLE);
            }
        }
    }
}
