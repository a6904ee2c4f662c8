/*
 * Builds one pager page as a full-size RecyclerView grid whose adapter comes from the
 * CategoryPagerAdapter it was bound to.
 */
package notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the store's pager: a grid of the items of one category. A page the system
 * restores without its adapter stays empty until the store reloads.
 */
public class CategoryPageFragment extends Fragment {
    private CategoryPagerAdapter pagerAdapter;
    private int position;

    /**
     * Must run before the view is created; getItem calls it right after construction. These
     * references are not saved with the fragment, which is why a restored page has none.
     */
    void bind(CategoryPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The position check skips a page whose category is gone since binding; the column count
        // comes from the pager adapter.
        if (pagerAdapter != null && position < pagerAdapter.getCount()) {
            list.setLayoutManager(new GridLayoutManager(inflater.getContext(), pagerAdapter.getSpanCount()));
            list.setAdapter(pagerAdapter.createPageAdapter(requireActivity(), position));
        }
        return list;
    }
}
