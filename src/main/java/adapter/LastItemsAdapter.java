/*
 * Shows one card per MediaItem in the list, with the item's image cropped to fill and a
 * month-and-year title taken from the item's date. Clicks go to the Listener with the item the
 * card was bound to. The Activity is used only to inflate the card layout.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.MediaItem;

/** The months tab: one large card per month, showing one item of it under the month's name. */
public class LastItemsAdapter extends RecyclerView.Adapter<LastItemsAdapter.Holder> {

    public interface Listener {
        void onItemClick(MediaItem item);
    }

    private final Activity activity;
    private final List<MediaItem> items;
    private final Listener listener;

    public LastItemsAdapter(Activity activity, List<MediaItem> items, Listener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.ph_item_last, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaItem item = items.get(position);
        // The path is set as the tag on every bind, so a recycled card carries the path of its
        // current item.
        holder.itemView.setTag(item.getPath());
        // A new formatter is made on every bind, using the default locale and time zone. "MMMM
        // yyyy" gives the full month name followed by a four-digit year.
        holder.title.setText(new SimpleDateFormat("MMMM yyyy").format(new Date(item.getDateMillis())));
        // The placeholder is shown while Glide loads the image, and centerCrop fills the image
        // view without distorting the picture.
        Glide.with(holder.image).load(item.getPath()).placeholder(R.drawable.ph_placeholder)
                .centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ph_last_image);
            title = view.findViewById(R.id.ph_last_title);
        }
    }
}
