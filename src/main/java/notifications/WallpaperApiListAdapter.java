/*
 * RecyclerView adapter for the wallpaper categories: each row is a header with the name and a "see
 * all" link above a horizontal strip of the category's small images. Rows are built in code in
 * onCreateViewHolder and filled in onBindViewHolder, which gives each strip its own inner
 * ImagesAdapter. Taps on "see all" and on an image go to the one listener, read at click time.
 * Callers fill the list through getList.
 */
package notifications;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperApiItem;

import java.util.ArrayList;

import theme.ThemeManager;

/**
 * The server's wallpaper categories, one row each: its name, "see all", and a horizontal strip of
 * its small images.
 */
public class WallpaperApiListAdapter extends RecyclerView.Adapter<WallpaperApiListAdapter.Holder> {
    private final Context context;
    /**
     * Owned here and changed by callers through getList; the adapter is not told of such changes,
     * so callers must call a notify method.
     */
    private final ArrayList<WallpaperApiItem> list = new ArrayList<>();
    /**
     * May be null; taps are then ignored.
     */
    private ApiListCallbacks.Listener listener;

    public WallpaperApiListAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<WallpaperApiItem> getList() {
        return list;
    }

    public void setListener(ApiListCallbacks.Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(context);
        header.setPadding((int) (12 * d), (int) (8 * d), (int) (12 * d), (int) (8 * d));
        TextView name = new TextView(context);
        name.setTextColor(ThemeManager.getInstance().getTextColor());
        // Weight 1 with width 0 lets the name take all width left over, pushing "see all" to the
        // end.
        header.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView seeAll = new TextView(context);
        seeAll.setText(R.string.see_all);
        seeAll.setTextColor(ContextCompat.getColor(context, R.color.myColorPrimary));
        seeAll.setGravity(Gravity.END);
        header.addView(seeAll);
        row.addView(header);
        RecyclerView images = new RecyclerView(context);
        images.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A fixed 160 dp strip height, which the images fill.
        row.addView(images, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * d)));
        return new Holder(row, name, seeAll, images);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WallpaperApiItem item = list.get(position);
        holder.name.setText(item.getName());
        // The listener is read when tapped, so one set after binding still gets the click.
        holder.seeAll.setOnClickListener(v -> {
            if (listener != null) listener.onSeeAllClick(item);
        });
        // A new strip adapter on each bind, so a recycled row never shows another category's
        // images.
        holder.images.setAdapter(new ImagesAdapter(item.getList_images()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the row's views so binding does not look them up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView seeAll;
        final RecyclerView images;

        Holder(LinearLayout row, TextView name, TextView seeAll, RecyclerView images) {
            super(row);
            this.name = name;
            this.seeAll = seeAll;
            this.images = images;
        }
    }

    /**
     * Not static, so it reaches the outer context and listener.
     */
    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<WallpaperApiItem.ListImages> images;

        ImagesAdapter(ArrayList<WallpaperApiItem.ListImages> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float d = context.getResources().getDisplayMetrics().density;
            ImageView image = new ImageView(context);
            // Each thumbnail is 90 dp wide with an 8 dp start margin and the strip's full height.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (90 * d), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMarginStart((int) (8 * d));
            image.setLayoutParams(lp);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WallpaperApiItem.ListImages image = images.get(position);
            // Glide loads the small image into the view, showing the placeholder until it arrives.
            Glide.with(context).load(image.getSmall())
                    .apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder))
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(image);
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
