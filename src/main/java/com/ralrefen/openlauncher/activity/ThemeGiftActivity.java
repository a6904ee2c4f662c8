/*
 * Shows two groups of promotional banners from the application's BaseConfig: more_apps in the
 * first card and more_tool in the second. A card is hidden when its list is empty. Otherwise each
 * entry becomes a MoreAppBannerView added to that card's layout, and the last row's divider is
 * hidden. In light mode the status bar gets a fixed color, and in dark mode both cards take the
 * settings card color.
 */
package com.ralrefen.openlauncher.activity;

import settings.AppPreferences;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.SettingsActivityBase;
import com.huyanh.base.dao.BaseConfig;

import app.view.MoreAppBannerView;

import app.binding.CardPairBinding;

public class ThemeGiftActivity extends SettingsActivityBase {

    private CardPairBinding binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The base class colors are applied first, then these overrides.
     */
    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (!AppPreferences.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        } else {
            binding.cvSecond.setCardBackgroundColor(getSettingsCardColor());
            binding.cvFirst.setCardBackgroundColor(getSettingsCardColor());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CardPairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgSite.setOnClickListener(this::onBackClicked);

        // An empty list hides the whole first card instead of showing an empty frame.
        if (Application.getInstance().getBaseConfig().getMore_apps().size() > 0) {
            binding.cvFirst.setVisibility(View.VISIBLE);
            for (int i = 0; i < Application.getInstance().getBaseConfig().getMore_apps().size(); i++) {
                BaseConfig.more_apps item = Application.getInstance().getBaseConfig().getMore_apps().get(i);
                MoreAppBannerView moreView = new MoreAppBannerView(this);
                moreView.setItem(item);
                binding.llFirst.addView(moreView);
                // Only the final row loses its divider, so no separator trails the list; with
                // three entries, only index 2 is hidden.
                if (i == Application.getInstance().getBaseConfig().getMore_apps().size() - 1) {
                    moreView.binding.divider.setVisibility(View.GONE);
                }
            }
        } else {
            binding.cvFirst.setVisibility(View.GONE);

        }
        if (Application.getInstance().getBaseConfig().getMore_tool().size() > 0) {
            binding.cvSecond.setVisibility(View.VISIBLE);
            for (int i = 0; i < Application.getInstance().getBaseConfig().getMore_tool().size(); i++) {
                // Tool entries reuse the same more_apps item type and banner view.
                BaseConfig.more_apps item = Application.getInstance().getBaseConfig().getMore_tool().get(i);
                MoreAppBannerView moreView = new MoreAppBannerView(this);
                moreView.setItem(item);
                binding.llSecond.addView(moreView);
                if (i == Application.getInstance().getBaseConfig().getMore_tool().size() - 1) {
                    moreView.binding.divider.setVisibility(View.GONE);
                }
            }
        } else {
            binding.cvSecond.setVisibility(View.GONE);
        }
    }
}
