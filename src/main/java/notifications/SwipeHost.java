/*
 * Builds ViewPager pages as WallpaperItemView cards over wallpapers read from the database, plus
 * one trailing add card whose item is null. The listener is handed to every card when it is
 * created.
 */
package notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import java.util.ArrayList;
import java.util.List;

import app.view.WallpaperItemView;

/**
 * Pages of the lock-screen customize layer: one card per stored wallpaper, then an "add" card
 * (a null item). Taps and swipe-ups on the cards go to the listener.
 */
public class SwipeHost extends PagerAdapter {

    public interface SwipeHostListener {
        /** A card was tapped; null is the add card. */
        void onItemClick(WallpaperDBItem item);

        /** A card was swiped up: delete that wallpaper. */
        void onItemSwipedUp(WallpaperDBItem item);
    }

    private final Context context;
    private final SwipeHostListener listener;
    private final List<WallpaperDBItem> items = new ArrayList<>();

    public SwipeHost(Context context, SwipeHostListener listener) {
        this.context = context;
        this.listener = listener;
        // Loading here means the first set of pages already holds the stored wallpapers.
        reload();
    }

    /** Reads the wallpapers from the database again. */
    public void reload() {
        // Cleared first, so any exception stops the read with only the items read so far, followed
        // by the add card.
        items.clear();
        try {
            List<?> stored = Application.getInstance().getDatabase().getWallpapers();
            // Each stored entry must be a WallpaperDBItem; any other type makes the cast throw and
            // ends the read.
            for (Object o : stored) items.add((WallpaperDBItem) o);
        } catch (Exception ignored) {
        }
    }

    public List<WallpaperDBItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // The extra page is the add card: three wallpapers give four pages, and an empty list
        // gives one.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WallpaperItemView view = new WallpaperItemView(context);
        view.setWallpaperDBItem(position < items.size() ? items.get(position) : null);
        view.setAdapterViewPagerLSCustomListener(listener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every card. reload does not notify, so
        // callers must call notifyDataSetChanged afterwards.
        return POSITION_NONE;
    }
}
