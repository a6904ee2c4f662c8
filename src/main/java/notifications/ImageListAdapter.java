/*
 * Builds each cell in code as a fixed-width ImageView and loads its URL with Glide; taps go to the
 * listener given to the constructor.
 */
package notifications;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.R;

import java.util.ArrayList;

/**
 * A horizontal row of screenshot URLs; a tap reports the screenshot's position.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Public; callers fill it directly and then notify.
     */
    public final ArrayList<String> items = new ArrayList<>();
    private final Context context;
    private final OnItemClickListener listener;

    public ImageListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Width is 120 dp converted by hand and the end margin is 8 dp via applyDimension. At
        // density 2.0 that gives cells 240 px wide with a 16 px gap.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (120 * density), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics()));
        image.setLayoutParams(lp);
        // Cropping fills the fixed cell whatever the screenshot's shape.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The placeholder shows until the load completes. Glide ties the request to the ImageView,
        // so a recycled cell's earlier load is replaced.
        Glide.with(context).load(items.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
            image.setOnClickListener(v -> {
                // Position at tap time; a negative value means the row is no longer bound, and the
                // tap is dropped.
                int position = getBindingAdapterPosition();
                if (position >= 0 && listener != null) listener.onClick(position);
            });
        }
    }
}
