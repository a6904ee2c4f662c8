/*
 * Supplies one CategoryPageFragment per entry in items. Subclasses cast those entries and build
 * each page's grid adapter and title.
 */
package notifications;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the store's pager adapters: one page per category of {@link #items}, each page a grid
 * made by {@link #createPageAdapter}. The pages are rebuilt whenever the items change.
 */
public abstract class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Raw list: each subclass stores its own category type and casts on read.
     */
    public final ArrayList items = new ArrayList();

    protected CategoryPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; its neighbours stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The grid adapter that shows the category at position; its context is the page's. */
    abstract RecyclerView.Adapter createPageAdapter(android.content.Context context, int position);

    /** Columns of the grid. */
    int getSpanCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CategoryPageFragment fragment = new CategoryPageFragment();
        fragment.bind(this, position);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every page and call getItem again, so
        // changed items always show.
        return POSITION_NONE;
    }
}
