/*
 * Shows one theme's preview image and label, and switches it between a selected and an unselected
 * look. The theme item comes from the constructor or setThemeItem. The fullscreen flag starts from
 * the footer preference and decides which pair of preview drawables is used. The binding is
 * inflated once and then kept, so later calls to showSelectedPreview or showUnselectedPreview act
 * on the same views. Before onCreateView runs, the binding is null, and those calls only log the
 * resulting exception.
 */
package app.weather.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.binding.ItemStatusBinding;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.model.SelectThemeItem;
import utils.Logger;
import settings.AppPreferences;

public class ThemePreviewFragment extends Fragment {

    private ItemStatusBinding binding;
    private SelectThemeItem themeItem;
    /**
     * Read from preferences when the fragment object is constructed; setFullscreen overrides it.
     */
    private boolean fullscreen = AppPreferences.getInstance().isShowFooter();
    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the view is recreated, a fresh FrameLayout wraps the kept binding root. The
        // old wrapper is emptied first so that the root has no parent when it is added to the new
        // one.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        // bindTheme runs only on the first inflation; later recreations reuse views that are
        // already bound.
        if (binding == null) {
            binding = ItemStatusBinding.inflate(inflater, container, false);
            bindTheme();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }

    public SelectThemeItem getThemeItem() {
        return themeItem;
    }

    public void bindTheme() {
        // The marker is reset to grey before the null check, so it shows as unselected even when
        // there is no theme item.
        binding.iconImage.setImageResource(R.drawable.bg_circle_grey_big);
        if (themeItem == null) return;
        if (fullscreen) {
            binding.actionImage.setImageDrawable(themeItem.getPreviewFullScreen());
        } else {
            binding.actionImage.setImageDrawable(themeItem.getPreview());
        }

        binding.labelText.setTypeface(themeItem.getTypeface());
        binding.labelText.setText(themeItem.getLabel());

        // Only an item with id 2 hides the info layout and opens ThemeActivity on tap. Every other
        // item gets a no-op listener, which replaces any listener left from an earlier bind.
        if (themeItem.getIdInt() == 2) {
            binding.infoLayout.setVisibility(View.INVISIBLE);
            binding.actionImage.setOnClickListener(this::openThemeActivity);
        } else {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.actionImage.setOnClickListener(ThemePreviewFragment::doNothing);
        }

    }

    private void openThemeActivity(View v) {
        startActivity(new Intent(getContext(), ThemeActivity.class));
    }

    private static void doNothing(View v) {

    }

    /**
     * If the binding or theme item is null, the NullPointerException is caught and logged, and the
     * views stay unchanged.
     */
    public void showSelectedPreview() {
        try {
            if (fullscreen) {
                binding.actionImage.setImageDrawable(themeItem.getPreviewSelectedFullScreen());
            } else {
                binding.actionImage.setImageDrawable(themeItem.getPreviewSelected());
            }
            binding.iconImage.setImageResource(R.drawable.bg_circle_green_big);
        } catch (Exception e) {
            Logger.logException("select theme", e);
        }
    }

    public ThemePreviewFragment() {
    }

    public ThemePreviewFragment(SelectThemeItem themeItem) {
        this.themeItem = themeItem;
    }

    /**
     * Only stores the flag; an image already shown keeps its variant until bindTheme or a
     * show…Preview call redraws it.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Logger.log("setFullscreen " + this.fullscreen);
    }

    public void setThemeItem(SelectThemeItem themeItem) {
        this.themeItem = themeItem;
    }

    public void showUnselectedPreview() {
        try {
            if (fullscreen) {
                binding.actionImage.setImageDrawable(themeItem.getPreviewFullScreen());
            } else {
                binding.actionImage.setImageDrawable(themeItem.getPreview());
            }
            binding.iconImage.setImageResource(R.drawable.bg_circle_grey_big);
        } catch (Exception e) {
            Logger.logException("unSelect theme", e);
        }
    }

}
