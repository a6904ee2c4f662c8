/*
 * Runs an onboarding ViewPager only while ScreenUtils reports onboarding pending; otherwise it
 * moves straight on. The Next callback and the back key both advance one page, and on page index 4
 * finishOnboarding marks onboarding done and opens StartLanguage with "splash" set to true. Pages
 * 1 and 3 advance on their own after 15 seconds through a handler runnable that is reset on each
 * page change.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.ViewPagerBinding;

import ads.NativeAdManager;

import utils.Logger;
import common.ScreenUtils;

public class OnboardingActivityNew extends BaseStartActivity {

    private ViewPagerBinding binding;
    private OnboardingPagerAdapter pagerAdapter;

    private Handler handler = new Handler();

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Advances one page. Any exception is swallowed so a late timer cannot crash the screen.
     */
    private final Runnable autoAdvanceRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
            } catch (Exception ignore) {
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back never returns to an earlier page; it advances like Next and finishes from index 4.
        if (binding.viewPager.getVisibility() == View.VISIBLE) {
            if (binding.viewPager.getCurrentItem() == 4) {
                finishOnboarding();
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // isTransparentStatusBar returns false in this class, so this block runs only if that
        // method is overridden. The navigation bar flag is added only from API 26.
        if (isTransparentStatusBar()) {
            int sdkInt = Build.VERSION.SDK_INT;
            int decorView = getWindow().getDecorView().getSystemUiVisibility();
            if (sdkInt >= Build.VERSION_CODES.O) {
                decorView |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                decorView |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(decorView);
        }
        // Returns before inflating, so binding stays null on this path.
        if (!ScreenUtils.getInstance().isOnboardingPending()) {
            finishOnboarding();
            return;
        }

        binding = ViewPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setOnNextClickListener(() -> {
            if (binding.viewPager.getCurrentItem() == 4) {
                finishOnboarding();
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
            }
        });

        // A limit of 5 keeps the neighbouring pages alive instead of recreating them while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Removing first keeps at most one advance pending. For example, landing on page 1
                // at 0 s and swiping to page 2 at 5 s cancels the advance; reaching page 3 then
                // starts a fresh 15 s timer.
                handler.removeCallbacks(autoAdvanceRunnable);
                if (position == 1 || position == 3) {
                    handler.postDelayed(autoAdvanceRunnable, 15000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeAdManager.destroy();
    }

    /**
     * finish() runs even if starting StartLanguage throws, so the user is never left on this
     * screen. Onboarding is marked done first so it is not shown again.
     */
    private void finishOnboarding() {
        try {
            ScreenUtils.getInstance().setOnboardingDone();
            Intent myIntent = new Intent(OnboardingActivityNew.this, StartLanguage.class);
            myIntent.putExtra("splash", true);
            startActivity(myIntent);
        } catch (Exception e) {
            Logger.exception("startPermission", e);
        }
        finish();
    }
}
