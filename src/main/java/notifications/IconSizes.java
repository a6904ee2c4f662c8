/*
 * Holds the saved locations that a touch helper edits. Drags arrive as onItemMove steps; swipes
 * arrive as onItemDismiss, which removes the row and passes the removed location to the listener.
 * Taps report the row's current position through WeatherItemListener.onClick.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved weather locations as a list that can be reordered by dragging and shortened by
 * swiping (see settings.ItemTouchCallback). A tap reports the row's position.
 */
public class IconSizes extends RecyclerView.Adapter<IconSizes.LocationHolder> {
    private final Context context;
    /**
     * Callers fill it through getList and must then notify the adapter themselves.
     */
    private final List<LocationWeather> list = new ArrayList<>();
    private WeatherItemListener itemListener;

    public IconSizes(Context context) {
        this.context = context;
    }

    public List<LocationWeather> getList() {
        return list;
    }

    public void setItemListener(WeatherItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /** Moves a dragged row one step, keeping the list in the order shown. */
    public void onItemMove(int from, int to) {
        // A swap equals a move only for neighbouring positions, which is why each call must be one
        // step: a drag from 0 to 2 comes as 0→1, then 1→2.
        Collections.swap(list, from, to);
        notifyItemMoved(from, to);
    }

    /** Removes a swiped row and reports it. */
    public void onItemDismiss(int position) {
        // Removed before notifying, so the list and the view agree by the time the listener runs.
        LocationWeather removed = list.remove(position);
        notifyItemRemoved(position);
        if (itemListener != null) {
            itemListener.onRemove(removed);
        }
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_location, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        LocationWeather location = list.get(position);
        holder.name.setText(location.getName());
        holder.address.setText(location.getAddress());
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // Read at click time rather than captured at bind, because drags and removals
                // shift rows without rebinding them.
                itemListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        LocationHolder(View view) {
            super(view);
            name = view.findViewById(R.id.locationName);
            address = view.findViewById(R.id.locationAddress);
        }
    }
}
