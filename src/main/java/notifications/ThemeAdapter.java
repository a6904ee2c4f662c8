/*
 * Builds the pages of the theme tab: for each category a ThemeChildAdapter gets that category's
 * themes added to its list. A tap on a theme is forwarded by id to the listener set on this
 * adapter.
 */
package notifications;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.ThemeCategoryItem;

/**
 * Theme tab of the store: one page per ThemeCategoryItem, its themes shown by ThemeChildAdapter.
 */
public class ThemeAdapter extends CategoryPagerAdapter {
    private ThemeItemListener listener;

    public ThemeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListener(ThemeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((ThemeCategoryItem) items.get(position)).getName();
    }

    @Override
    RecyclerView.Adapter createPageAdapter(Context context, int position) {
        ThemeChildAdapter adapter = new ThemeChildAdapter((ThemeActivity) context);
        adapter.getList().addAll(((ThemeCategoryItem) items.get(position)).getList_themes());
        // The lambda reads the field at tap time, so a listener set after the pages were built
        // still receives taps. While none is set, taps are dropped.
        adapter.setClickListener(id -> {
            if (listener != null) listener.onClick(id);
        });
        return adapter;
    }
}
