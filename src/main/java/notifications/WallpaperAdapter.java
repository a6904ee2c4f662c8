/*
 * Builds each page of the wallpaper tab from one category's images. Every image becomes an
 * untitled thumbnail of its small URL, and a tap hands the whole image record to the listener.
 */
package notifications;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WallpaperApiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper tab of the store: one page per WallpaperApiItem, showing its small images; a tap
 * reports the image (large and small URL).
 */
public class WallpaperAdapter extends CategoryPagerAdapter {
    private WallpaperItemListener.OnItemClickListener listener;

    public WallpaperAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListener(WallpaperItemListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((WallpaperApiItem) items.get(position)).getName();
    }

    @Override
    RecyclerView.Adapter createPageAdapter(Context context, int position) {
        List<ThumbAdapter.Entry> entries = new ArrayList<>();
        for (WallpaperApiItem.ListImages image : ((WallpaperApiItem) items.get(position)).getList_images()) {
            // The title is left empty for wallpapers. The listener field is read at tap time, so
            // setting it after the pages exist still works, and a null listener drops the tap.
            entries.add(new ThumbAdapter.Entry("", image.getSmall(), () -> {
                if (listener != null) listener.onItemClick(image);
            }));
        }
        return new ThumbAdapter(entries);
    }
}
