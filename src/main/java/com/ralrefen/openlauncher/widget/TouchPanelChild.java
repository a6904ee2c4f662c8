/*
 * Builds one themed entry of a touch panel. On construction it inflates an icon-and-label binding
 * into this frame and applies the text colour, typeface and optional icon tint from
 * IconPackManager's themeConfig.ass. It then picks the icon and label from the view's own id.
 * Because getId() is read inside the constructor, the id must come from the XML attributes passed
 * in. A view built without an id, or with one no case matches, shows no icon and empty text.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.IconPackManager;

import app.binding.ImageTextBinding2;

import utils.DisplayUtils;

public class TouchPanelChild extends FrameLayout {
    /**
     * Generated binding with iconImage and labelText; it is set once in setupView and never
     * replaced.
     */
    private ImageTextBinding2 binding;

    public TouchPanelChild(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The binding is inflated with no parent, so the layout params for its root are the ones
        // addView supplies below.
        binding = ImageTextBinding2.inflate(inflater);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the inflated content takes the size of its
        // icon and label in both directions.
        addView(binding.getRoot(), new LayoutParams(-2, -2));
        binding.labelText.setTextColor(IconPackManager.get().themeConfig.ass.getText_color());
        binding.labelText.setTypeFaceInt(IconPackManager.get().themeConfig.ass.text_typeface);
        // Tint is applied only when icon_style is 0; any other style keeps the drawable's own
        // colours. The filter is set before the image and stays on the ImageView for whichever
        // drawable the switch assigns.
        if (IconPackManager.get().themeConfig.ass.icon_style == 0) {
            binding.iconImage.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
        }
        // Each case passes a drawable resource id to ass.getIc for the icon and sets a label
        // string. Some labels do not share their id's name: all_app_list shows
        // R.string.layout_theme and theme_app_color shows R.string.scroll_effect.
        switch (getId()) {
            case R.id.all_app: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.all_app));
                binding.labelText.setText(getContext().getString(R.string.all_app));
                break;
            }
            case R.id.setting: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ic_settings));
                binding.labelText.setText(getContext().getString(R.string.setting));
                break;
            }
            case R.id.create_folder: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.create_folder));
                binding.labelText.setText(getContext().getString(R.string.create_folder));
                break;
            }
            case R.id.all_app_grid: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.all_app_grid));
                // The cast requires the icon's parent in the binding layout to be a LinearLayout.
                // Only this entry resizes the icon, to a fixed 48dp square converted to pixels.
                final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.iconImage.getLayoutParams();
                param.width = DisplayUtils.dpToPx(getContext(), 48);
                param.height = DisplayUtils.dpToPx(getContext(), 48);
                binding.iconImage.setLayoutParams(param);
                binding.labelText.setText(getContext().getString(R.string.view_mode));
                break;
            }
            case R.id.hide_app: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.vector_hide_app));
                binding.labelText.setText(getContext().getString(R.string.hide_app));
                break;
            }
            case R.id.total_wallpaper: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.total_wallpaper));
                binding.labelText.setText(getContext().getString(R.string.total_wallpaper));
                break;
            }
            case R.id.all_app_list: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.all_app_list));
                binding.labelText.setText(getContext().getString(R.string.layout_theme));
                break;
            }
            case R.id.wall_paper: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.wall_paper));
                binding.labelText.setText(getContext().getString(R.string.wallpapers));
                break;
            }
            case R.id.theme_icon: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.theme_icon));
                // Adds 4dp of padding on each side, which shrinks the drawn image inside the
                // icon's bounds.
                binding.iconImage.setPadding(DisplayUtils.dpToPx(getContext(), 4), DisplayUtils.dpToPx(getContext(), 4), DisplayUtils.dpToPx(getContext(), 4), DisplayUtils.dpToPx(getContext(), 4));
                binding.labelText.setText(getContext().getString(R.string.theme_icon_setting));
                break;
            }
            case R.id.theme_app_color: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.theme_color));
                binding.labelText.setText(getContext().getString(R.string.scroll_effect));
                break;
            }
            case R.id.theme_advance: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ic_theme_advance));
                binding.labelText.setText(getContext().getString(R.string.desktop_style));
                break;
            }
            // A numeric view id is matched like the named ones, and its body uses numeric drawable
            // and string ids.
            case 2131362499: {
                binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230938));
                binding.labelText.setText(getContext().getString(2132018815));
                break;
            }
            // Any unmatched id clears both the image and the text, leaving the entry blank.
            default: {
                binding.iconImage.setImageDrawable(null);
                binding.labelText.setText("");
            }
        }
    }
}
