/*
 * Feeds a pager with five PageFragments and sends their button taps to the one listener the
 * adapter holds. getItem builds a new page that carries its position as an argument.
 * instantiateItem points a page at this adapter again even when the FragmentManager returns an
 * existing or restored fragment, whose adapter field would otherwise stay null. Each page looks up
 * its title and text by position in string arrays, so those arrays need at least PAGES entries.
 */
package com.ralrefen.openlauncher.activity.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrefen.openlauncher.R;

import app.binding.OnboardingPageBinding;

/**
 * The five onboarding pages; each page's button reports "next" to the onboarding screen.
 */
public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    static final int PAGES = 5;

    /** Told when a page's "next" button is tapped. */
    public interface OnNextClickListener {
        void onNext();
    }

    private OnNextClickListener onNextClickListener;

    public OnboardingPagerAdapter(FragmentManager fm) {
        // Only the page on screen reaches the resumed state; pages kept beside it stay merely
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.onNextClickListener = listener;
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        page.setArguments(args);
        page.adapter = this;
        return page;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof PageFragment) {
            ((PageFragment) item).adapter = this;
        }
        return item;
    }

    /** One onboarding page: title, text, page dots and the "next" button. */
    public static class PageFragment extends Fragment {
        OnboardingPagerAdapter adapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Positions run from 0 to PAGES-1; a resource array shorter than that throws
            // ArrayIndexOutOfBoundsException here.
            int position = requireArguments().getInt("position");
            OnboardingPageBinding binding = OnboardingPageBinding.inflate(inflater, container, false);
            binding.titleText.setText(getResources().getStringArray(R.array.onboarding_titles)[position]);
            binding.subtitleText.setText(getResources().getStringArray(R.array.onboarding_texts)[position]);
            binding.pagerIndicator.setCount(PAGES);
            binding.pagerIndicator.setCurrent(position);
            // Skip is hidden on every page, so this button is the only way forward.
            binding.skipText.setVisibility(View.GONE);
            binding.buttonText.setText(R.string.onboarding_next);
            binding.buttonText.setOnClickListener(v -> {
                // A tap does nothing when the page has lost its adapter link or no listener has
                // been set yet.
                if (adapter != null && adapter.onNextClickListener != null) {
                    adapter.onNextClickListener.onNext();
                }
            });
            return binding.getRoot();
        }
    }
}
