/*
 * Builds a horizontal row of fixed-width cards: three fixed action cards at positions 0 to 2, then
 * one card per category item, whose cover is the small version of its first image. Every card is
 * built in code with the same shape, so one view type serves all positions. Binding chooses the
 * card kind from the position alone. Each click goes to the Listener set by the host, and that
 * listener is read when the click happens rather than when the card is bound.
 */
package notifications;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperApiItem;

import java.util.ArrayList;

import theme.ThemeManager;

/**
 * The horizontal strip of ways to make a wallpaper: create one, pick a photo, a style, then one
 * card per server category (its first image) that opens the whole category.
 */
public class WallpaperLocalListAdapter extends RecyclerView.Adapter<WallpaperLocalListAdapter.Holder> {

    /**
     * Positions 0, 1 and 2 call the first three methods; any later card calls onSeeAllClick with
     * its category item.
     */
    public interface Listener {
        void onCreateClick();

        void onPickMediaClick();

        void onStyleClick();

        void onSeeAllClick(WallpaperApiItem wallpaperApiItem);
    }

    /**
     * Count of fixed cards ahead of the categories; a category's index is its position minus this.
     */
    private static final int FIXED = 3;
    private final Context context;
    private final ArrayList<WallpaperApiItem> items = new ArrayList<>();
    private Listener listener;

    public WallpaperLocalListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not reach it.
     */
    public void setItems(ArrayList<WallpaperApiItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        // At density 2 the card is 180 px wide, with a 16 px start margin and a 320 px tall image.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (90 * d), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart((int) (8 * d));
        card.setLayoutParams(lp);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * d)));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setMaxLines(2);
        // The text colour is read once, when the card is created, so a reused card keeps the
        // colour it had then.
        label.setTextColor(ThemeManager.getInstance().getTextColor());
        card.addView(label);
        return new Holder(card, image, label);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == 0) {
            holder.bind(R.string.create_wallpaper, R.drawable.ic_add_24dp, () -> listener.onCreateClick());
        } else if (position == 1) {
            holder.bind(R.string.pick_from_gallery, R.drawable.se_ic_image_placeholder, () -> listener.onPickMediaClick());
        } else if (position == 2) {
            holder.bind(R.string.wallpaper_style, R.drawable.button_background, () -> listener.onStyleClick());
        } else {
            // Position 3 maps to the first item; with two items the count is 5, and positions 3
            // and 4 show items 0 and 1.
            WallpaperApiItem item = items.get(position - FIXED);
            holder.label.setText(item.getName());
            // A category with no images gives a null cover, which leaves Glide only the
            // placeholder to show.
            String cover = item.getList_images().isEmpty() ? null : item.getList_images().get(0).getSmall();
            Glide.with(context).load(cover)
                    .apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder))
                    .into(holder.image);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onSeeAllClick(item);
            });
        }
    }

    @Override
    public int getItemCount() {
        return FIXED + items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        Holder(LinearLayout card, ImageView image, TextView label) {
            super(card);
            this.image = image;
            this.label = label;
        }

        void bind(int text, int drawable, Runnable click) {
            label.setText(text);
            // Clears any Glide request left over from when this holder showed a category, so a
            // late image cannot replace the fixed drawable.
            Glide.with(context).clear(image);
            image.setImageResource(drawable);
            itemView.setOnClickListener(v -> {
                if (listener != null) click.run();
            });
        }
    }
}
