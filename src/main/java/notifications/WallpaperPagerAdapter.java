/*
 * Gives a ViewPager one ImageView per saved wallpaper, built when the pager asks for a page and
 * removed when it lets go of it. The view itself is the page key, so isViewFromObject compares
 * identity. getItems() exposes the backing list, and every page is rebuilt after a data change.
 */
package notifications;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperNewItem;

import java.util.ArrayList;

/**
 * Pages of the saved wallpapers, each showing its lock-screen image; the id -1 page is the
 * "add new" card. Tap and long press are reported with the page's item.
 */
public class WallpaperPagerAdapter extends PagerAdapter {

    public interface ItemListener {
        void onItemClick(WallpaperNewItem wallpaperNewItem);

        void onItemLongClick(WallpaperNewItem wallpaperNewItem);
    }

    private final Context context;
    private final ArrayList<WallpaperNewItem> items = new ArrayList<>();
    private ItemListener listener;

    public WallpaperPagerAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<WallpaperNewItem> getItems() {
        return items;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WallpaperNewItem item = items.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An id of -1 marks the add card: a centred icon over the placeholder background instead
        // of a decoded file.
        if (item.getId() == -1) {
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setBackgroundResource(R.drawable.se_ic_image_placeholder);
            image.setImageResource(R.drawable.ic_add_24dp);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes half the width and half the height, a quarter of the
            // pixels: a 1080×2400 file becomes 540×1200. If the file cannot be decoded, the page
            // shows no image.
            options.inSampleSize = 2;
            image.setImageBitmap(BitmapFactory.decodeFile(item.getLsPath(), options));
        }
        image.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
        image.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(item);
            // Returning true consumes the long press, so no tap is reported after it.
            return true;
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all pages,
        // so images are decoded again after any change to the list.
        return POSITION_NONE;
    }
}
