/*
 * Hosts a ViewPager of PAGE_COUNT ThemeBannerView pages inside the inflated shimmer layout. The
 * constructor inflates the binding and calls reload right away, which installs a fresh adapter and
 * hides the shimmer, so the placeholder is gone once construction ends. reset and getCurrentPage
 * act on the same pager, whose position can change between calls as the user swipes.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.ShimmerBannerBinding;
import app.view.ThemeBannerView;

/**
 * The theme banner at the top of the slide menu: a pager of the theme store's banners
 * (ThemeBannerView, a tap opens the store). The shimmer placeholder shows until the pages are set.
 */
public class BannerTheme extends FrameLayout {
    /** ThemeBannerView has banners for positions 0 to 5. */
    static final int PAGE_COUNT = 6;

    /**
     * The views of the inflated layout, which is already attached to this frame because of the
     * true flag.
     */
    private final ShimmerBannerBinding binding;

    public BannerTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ShimmerBannerBinding.inflate(LayoutInflater.from(context), this, true);
        reload();
    }

    /** Builds the banner pages again, so they pick up the current banner images. */
    public void reload() {
        // A new adapter makes the pager drop its pages and build them again, so every
        // ThemeBannerView is recreated for its position.
        binding.vpN.setAdapter(new BannerAdapter());
        // The shimmer animation is stopped, not only hidden, so it does not keep running behind
        // GONE.
        binding.shimmer.stopShimmer();
        binding.shimmer.setVisibility(GONE);
    }

    /** Goes back to the first banner. */
    public void reset() {
        // false jumps straight to the page with no smooth scroll.
        binding.vpN.setCurrentItem(0, false);
    }

    public int getCurrentPage() {
        return binding.vpN.getCurrentItem();
    }

    private static class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count is fixed, so page positions run from 0 to PAGE_COUNT - 1.
            return PAGE_COUNT;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ThemeBannerView view = new ThemeBannerView(container.getContext());
            view.setPosition(position);
            // The adapter has to add the page to the container itself. Because the view is also
            // the returned key, isViewFromObject matches pages by identity.
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
