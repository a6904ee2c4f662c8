/*
 * Shows media grouped into sections, each under a header with a long-form date and a folder name,
 * with thumbnails below it. The overrides give HeaderAdapter the number of sections, the item
 * count per section and the header and item views. Both the date and the folder in a header come
 * from the group's first item, so every group must contain at least one item. Items are bound by
 * section and position directly from the nested list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlarix.appcon.photo.view.HeaderAdapter;
import com.ralrefen.openlauncher.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import model.MediaItem;

/** The days tab: one section per day (and folder) group, headed by its date and folder. */
public class DateGroupAdapter extends HeaderAdapter {

    public interface OnItemClick {
        void onClick(MediaItem item);
    }

    private final Context context;
    private final List<List<MediaItem>> groups;
    private final OnItemClick click;

    public DateGroupAdapter(Context context, List<List<MediaItem>> groups, OnItemClick click) {
        this.context = context;
        this.groups = groups;
        this.click = click;
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return groups.get(section).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.ph_item_header, parent, false)) { };
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.ph_item_thumb, parent, false)) { };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        // Only the first item is read, so the header shows that item's date and folder. An empty
        // group would throw IndexOutOfBoundsException here.
        MediaItem first = groups.get(section).get(0);
        ((TextView) holder.itemView.findViewById(R.id.ph_header_title))
                .setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(first.getDateMillis())));
        ((TextView) holder.itemView.findViewById(R.id.ph_header_subtitle)).setText(first.getFolder());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        MediaItem item = groups.get(section).get(position);
        ImageView image = holder.itemView.findViewById(R.id.ph_image_thumb);
        // The path is set as the tag on every bind, so a recycled row always carries the path of
        // the item it currently shows.
        holder.itemView.setTag(item.getPath());
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // The height is 240 dp converted to pixels. At density 2.0 that gives 480 px, and every
        // thumbnail in this adapter gets the same height.
        lp.height = Math.round(240 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(lp);
        Glide.with(image).load(item.getPath()).placeholder(R.drawable.ph_placeholder).centerCrop().into(image);
        // The handler captures the MediaItem itself, so the click reports the item this row was
        // bound to.
        holder.itemView.setOnClickListener(v -> click.onClick(item));
    }
}
