/*
 * Shows a fixed list of entries, each a title and an image URL loaded by Glide, and runs the
 * entry's own action when its cell is tapped. Callers build the entries, so one adapter serves any
 * page whose taps need different data. The list is set once at construction and never changed
 * afterwards.
 */
package notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ThemeChildBinding;

/**
 * Grid of thumbnails with a title, for the widget, wallpaper and pet pages of the store. Each
 * entry carries its own tap action.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {

    public static class Entry {
        final String title;
        final String url;
        final Runnable onClick;

        public Entry(String title, String url, Runnable onClick) {
            this.title = title;
            this.url = url;
            this.onClick = onClick;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public ThumbAdapter(List<Entry> entries) {
        // Copies the caller's entries into this adapter's own list, so later changes to the passed
        // list are not shown.
        this.entries.addAll(entries);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ThemeChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Entry entry = entries.get(position);
        holder.binding.title.setText(entry.title);
        // The Glide request is bound to the cell's view, and loading into the same view replaces
        // any earlier request, so a recycled cell does not end up with the previous entry's image.
        Glide.with(holder.binding.container).load(entry.url)
                .apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder))
                .into(holder.binding.container);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ThemeChildBinding binding;

        Holder(ThemeChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, and the entry is looked up when tapped, so it
            // follows the holder through every rebind.
            binding.getRoot().setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            int position = getBindingAdapterPosition();
            // The position is -1 while the holder is not bound, and the range check drops such
            // taps. An entry without an action does nothing.
            if (position >= 0 && position < entries.size() && entries.get(position).onClick != null) {
                entries.get(position).onClick.run();
            }
        }
    }
}
