/*
 * Serves a ViewPager from whichever of its two lists is filled: app widgets when that list has
 * entries, otherwise clock types. Each page is a PreviewFragment whose arguments carry its entry,
 * so the page can be rebuilt from them after recreation. The lists are exposed directly for the
 * picker to fill.
 */
package notifications;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.R;

import java.util.ArrayList;
import java.util.List;

import settings.WidgetConfig;

/**
 * The pages of the widget picker's chooser: one preview per widget of an app, or per clock type.
 * The picker fills one of the two lists.
 */
public class WidgetPagerAdapter extends FragmentStatePagerAdapter {
    private final List<AppWidgetProviderInfo> widgets = new ArrayList<>();
    private final List<WidgetConfig.WidgetType> clockTypes = new ArrayList<>();

    public WidgetPagerAdapter(FragmentManager fm) {
        // Only the current page's fragment is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public List<AppWidgetProviderInfo> getWidgets() {
        return widgets;
    }

    public List<WidgetConfig.WidgetType> getClockTypes() {
        return clockTypes;
    }

    @Override
    public int getCount() {
        // App widgets win whenever that list is non-empty; clock types count only when it is
        // empty, so filling both shows just the widgets.
        return widgets.isEmpty() ? clockTypes.size() : widgets.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        if (widgets.isEmpty()) {
            // Clock pages store the type under "clock" and leave "widget" unset.
            args.putSerializable("clock", clockTypes.get(position));
        } else {
            args.putParcelable("widget", widgets.get(position));
        }
        PreviewFragment page = new PreviewFragment();
        page.setArguments(args);
        return page;
    }

    /** The preview image of one widget. */
    public static class PreviewFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView preview = new ImageView(requireContext());
            preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            AppWidgetProviderInfo info = requireArguments().getParcelable("widget");
            // No "widget" argument means a clock page, which shows one fixed preview drawable.
            if (info == null) {
                preview.setImageResource(R.drawable.preview_w_d1_current);
            } else {
                Drawable image = info.loadPreviewImage(requireContext(), DisplayMetrics.DENSITY_XHIGH);
                // An app need not ship a preview image. loadPreviewImage then returns null and the
                // app's icon is shown instead, both loaded at xhigh density.
                preview.setImageDrawable(image != null ? image : info.loadIcon(requireContext(), DisplayMetrics.DENSITY_XHIGH));
            }
            return preview;
        }
    }
}
