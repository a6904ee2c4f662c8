/*
 * Builds a black ViewPager in code, with one ImageView per URL in the "list" extra. Glide loads
 * each image, and a placeholder shows until it arrives. The start index is clamped to the list,
 * and a missing or empty list finishes at once.
 */
package com.ralrefen.openlauncher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.R;

/**
 * Full-screen screenshots: swipes through "list" (image URLs), starting at "position". A tap
 * closes it.
 */
public class ImageSliderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] list = getIntent().getStringArrayExtra("list");
        if (list == null || list.length == 0) {
            finish();
            return;
        }
        ViewPager pager = new ViewPager(this);
        // With an id, the pager can save and restore its current page when the activity is
        // recreated.
        pager.setId(R.id.themes_slider_pager);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImageSliderActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                Glide.with(ImageSliderActivity.this).load(list[position])
                        .apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder))
                        .into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pager keeps only pages near the current one; pages it drops are removed here
                // and built again, with the image loaded again, when they come back.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Clamped to 0..length-1: with 3 images, a position of 7 opens the last one and -2 opens
        // the first; the jump is not animated.
        pager.setCurrentItem(Math.max(0, Math.min(list.length - 1, getIntent().getIntExtra("position", 0))), false);
    }
}
