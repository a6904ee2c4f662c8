/*
 * Turns each widget category into a page of titled thumbnails, building ThumbAdapter entries from
 * each widget's name and thumb URL. Each entry's tap forwards the widget's id_theme to the
 * listener set here.
 */
package notifications;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.theme.WidgetCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget tab of the store: one page per WidgetCategory; a tap reports the widget's id_theme.
 */
public class WidgetAdapter extends CategoryPagerAdapter {
    private ThemeItemListener listener;

    public WidgetAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListener(ThemeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((WidgetCategory) items.get(position)).getName();
    }

    @Override
    int getSpanCount() {
        // Widget pages use a span count of 2, overriding the base class value.
        return 2;
    }

    @Override
    RecyclerView.Adapter createPageAdapter(Context context, int position) {
        List<ThumbAdapter.Entry> entries = new ArrayList<>();
        for (WidgetCategory.WidgetItem item : ((WidgetCategory) items.get(position)).getList_widgets()) {
            entries.add(new ThumbAdapter.Entry(item.getName(), item.getThumb(), () -> {
                // The listener field is read when tapped, so a listener set after the pages were
                // built is still used.
                if (listener != null) listener.onClick(item.getId_theme());
            }));
        }
        return new ThumbAdapter(entries);
    }
}
