/*
 * Shows media in sections, one per group, each headed by the first item's folder and the group's
 * full size. A section shows its first four items when the group has at least four, and only its
 * first item otherwise. The first tile of a section is twice as tall as the rest. In selection
 * mode a tap toggles the item's selected flag and redraws the list; outside it, the tap goes to
 * OnItemClick with the tile's image view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlarix.appcon.photo.view.HeaderAdapter;
import com.ralrefen.openlauncher.R;

import java.util.List;

import model.MediaItem;
import viewmodel.PhotoViewModel;

/**
 * The album (folder) tab: one section per folder group, headed by the folder's name. A group of
 * four or more items shows four of them, a smaller group shows one.
 */
public class PhotoGridAdapter extends HeaderAdapter {

    public interface OnItemClick {
        void onClick(View view, MediaItem item);
    }

    private final Context context;
    private final List<List<MediaItem>> groups;
    private final OnItemClick click;
    /**
     * This is read both when a tile is bound, to show its check mark, and when a tile is clicked,
     * to choose between toggling the item and opening it.
     */
    private boolean selectionMode;

    public PhotoGridAdapter(PhotoViewModel viewModel, Context context, List<List<MediaItem>> groups, OnItemClick click) {
        this.context = context;
        this.groups = groups;
        this.click = click;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Nothing is notified here, so tiles already on screen keep their old check marks until
        // the caller refreshes the adapter.
        this.selectionMode = selectionMode;
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A group of 10 items shows 4, a group of exactly 4 shows 4, and a group of 3 shows 1.
        // Only these leading items of each group are ever bound.
        return groups.get(section).size() >= 4 ? 4 : 1;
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
        // The subtitle shows the full size of the group, not the number of tiles shown in the
        // section.
        List<MediaItem> group = groups.get(section);
        ((TextView) holder.itemView.findViewById(R.id.ph_header_title)).setText(group.get(0).getFolder());
        ((TextView) holder.itemView.findViewById(R.id.ph_header_subtitle)).setText(String.valueOf(group.size()));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        MediaItem item = groups.get(section).get(position);
        ImageView image = holder.itemView.findViewById(R.id.ph_image_thumb);
        holder.itemView.setTag(item.getPath());
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        float density = context.getResources().getDisplayMetrics().density;
        // Position 0 is 240 dp tall and the other positions are 120 dp. At density 3.0 that is 720
        // px and 360 px.
        lp.height = Math.round((position == 0 ? 240 : 120) * density);
        image.setLayoutParams(lp);
        // The check mark shows only while selection mode is on and the item is selected. When
        // selection mode is turned off, every check mark hides on the next bind.
        holder.itemView.findViewById(R.id.ph_check)
                .setVisibility(selectionMode && item.isSelected() ? View.VISIBLE : View.GONE);
        Glide.with(image).load(item.getPath()).placeholder(R.drawable.ph_placeholder).centerCrop().into(image);
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                item.setSelected(!item.isSelected());
                // The whole list is rebound after one toggle, because this adapter does not track
                // where each tile sits in the flat list.
                notifyDataSetChanged();
            } else {
                // The image view is passed rather than the row, so the receiver gets the view that
                // shows the picture.
                click.onClick(image, item);
            }
        });
    }
}
