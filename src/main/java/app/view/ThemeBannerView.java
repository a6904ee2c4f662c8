/*
 * Shows one of six theme banners and opens ThemeActivity when tapped. setPosition picks the banner
 * by index. It uses a remote image from the configured banner list when one exists at that index,
 * and a bundled drawable otherwise.
 */
package app.view;

import core.AppContext;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.binding.ImageOverlayBinding;

public class ThemeBannerView extends FrameLayout {

    private ImageOverlayBinding binding;

    public ThemeBannerView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = ImageOverlayBinding.inflate(inflater);

        // The content fills the frame in both directions.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(binding.getRoot(), params);
        setOnClickListener(this::openThemeActivity);
    }

    private void openThemeActivity(View view) {
        // Starts a new ThemeActivity from this view's context on each tap.
        getContext().startActivity(new Intent(getContext(), ThemeActivity.class));
    }

    public void setPosition(int pos) {
        // Stays empty if any step of the config lookup throws, so every position then falls back
        // to its bundled drawable.
        List<String> imgs = new ArrayList<>();
        try {
            imgs.addAll(AppContext.getInstance().getConfig().getReferer_link().getBanner());
        } catch (Exception e) {

        }
        // Position p uses the p-th URL, with bundled banner p+1 as its placeholder, when the list
        // has more than p entries. With two URLs, position 3 shows the bundled fourth banner.
        // Positions outside 0 to 5 change nothing.
        if (pos == 0) {
            if (imgs.size() > 0) {
                // Glide shows the placeholder while the remote image loads.
                Glide.with(getContext()).load(imgs.get(0)).placeholder(R.drawable.bnr_1).into(binding.imageView);
            } else
                binding.imageView.setImageResource(R.drawable.bnr_1);
        } else if (pos == 1) {
            if (imgs.size() > 1) {
                Glide.with(getContext()).load(imgs.get(1)).placeholder(R.drawable.bnr_2).into(binding.imageView);
            } else
                binding.imageView.setImageResource(R.drawable.bnr_2);
        } else if (pos == 2) {
            if (imgs.size() > 2) {
                Glide.with(getContext()).load(imgs.get(2)).placeholder(R.drawable.bnr_3).into(binding.imageView);
            } else
                binding.imageView.setImageResource(R.drawable.bnr_3);
        } else if (pos == 3) {
            if (imgs.size() > 3) {
                Glide.with(getContext()).load(imgs.get(3)).placeholder(R.drawable.bnr_4).into(binding.imageView);
            } else
                binding.imageView.setImageResource(R.drawable.bnr_4);
        } else if (pos == 4) {
            if (imgs.size() > 4) {
                Glide.with(getContext()).load(imgs.get(4)).placeholder(R.drawable.bnr_5).into(binding.imageView);
            } else
                binding.imageView.setImageResource(R.drawable.bnr_5);
        } else if (pos == 5) {
            if (imgs.size() > 5) {
                Glide.with(getContext()).load(imgs.get(5)).placeholder(R.drawable.bnr_6).into(binding.imageView);
            } else
                binding.imageView.setImageResource(R.drawable.bnr_6);
        }
    }

}
