/*
 * Shows thumbnails of a MediaItem list in one of two modes, and the constructor used fixes the
 * mode for the adapter's whole life. Grid mode sizes each tile as a square from the parent's width
 * and GalleryState.spanCount. It shows check marks in selection mode and reports clicks, long
 * clicks and selection counts to Listener. Strip mode inflates a separate layout and sends every
 * click to OnThumbClick. Positions are read when a click happens, so handlers stay correct after
 * rows move.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.R;

import java.util.List;

import model.MediaItem;
import util.GalleryState;
import viewmodel.PhotoViewModel;

/**
 * Thumbnails of a media list, in one of two forms: the gallery's square grid (with selection
 * mode), or the viewer's horizontal strip under the pager.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {

    /** Grid callbacks. */
    public interface Listener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position);

        void onSelectionChanged(int count);
    }

    /** Strip callback. */
    public interface OnThumbClick {
        void onClick(int position);
    }

    private final Context context;
    private final List<MediaItem> items;
    private final Listener listener;
    private final OnThumbClick stripClick;
    /**
     * When true, this selects the strip layout, skips square sizing and check marks, and sends
     * clicks to stripClick. When false, clicks go to listener.
     */
    private final boolean strip;
    private boolean selectionMode;

    public ThumbAdapter(PhotoViewModel viewModel, Fragment fragment, List<MediaItem> items, Listener listener) {
        // The context is read from the fragment once, at construction.
        this.context = fragment.getContext();
        this.items = items;
        this.listener = listener;
        this.stripClick = null;
        this.strip = false;
    }

    public ThumbAdapter(Context context, List<MediaItem> items, OnThumbClick click) {
        this.context = context;
        this.items = items;
        this.listener = null;
        this.stripClick = click;
        this.strip = true;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Nothing is notified here, so check marks already on screen change only after the caller
        // rebinds them.
        this.selectionMode = selectionMode;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = strip ? R.layout.ph_item_strip : R.layout.ph_item_thumb;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaItem item = items.get(position);
        holder.itemView.setTag(item.getPath());
        if (!strip) {
            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            // The height comes from the parent's width divided by the span count: a 1080 px wide
            // parent with 3 spans gives 360 px. Math.max keeps a span count of 0 from dividing by
            // zero. If the parent is missing or not yet laid out, the height from the layout is
            // kept.
            View parent = (View) holder.itemView.getParent();
            if (parent != null && parent.getWidth() > 0) {
                lp.height = parent.getWidth() / Math.max(1, GalleryState.spanCount);
                holder.image.setLayoutParams(lp);
            }
            holder.check.setVisibility(selectionMode && item.isSelected() ? View.VISIBLE : View.GONE);
        }
        // With a null path the image is cleared, so a recycled view never keeps the previous
        // item's picture.
        if (item.getPath() != null) {
            Glide.with(holder.image).load(item.getPath()).placeholder(R.drawable.ph_placeholder)
                    .centerCrop().into(holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time. NO_POSITION means the row was removed or is
            // waiting for an update, so the click is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (strip) {
                stripClick.onClick(pos);
            } else if (selectionMode) {
                // The clicked item is toggled, only its row is rebound, and the listener receives
                // the new total count of selected items.
                MediaItem clicked = items.get(pos);
                clicked.setSelected(!clicked.isSelected());
                notifyItemChanged(pos);
                listener.onSelectionChanged(countSelected());
            } else {
                listener.onItemClick(pos, holder.itemView);
            }
        });
        if (!strip) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onItemLongClick(pos);
                }
                // The handler always returns true, so the long click is consumed and the normal
                // click does not also fire.
                return true;
            });
        }
    }

    /**
     * This counts by scanning the whole list, so every toggle costs time in proportion to the
     * number of items.
     */
    private int countSelected() {
        int count = 0;
        for (MediaItem item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View check;

        Holder(View view) {
            super(view);
            // A strip row's root view may itself be the ImageView. A grid row holds its image
            // under ph_image_thumb.
            image = view instanceof ImageView ? (ImageView) view : view.findViewById(R.id.ph_image_thumb);
            // The check mark is only used in grid mode.
            check = view.findViewById(R.id.ph_check);
        }
    }
}
