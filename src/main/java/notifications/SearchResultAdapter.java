/*
 * Shows the search results that callers put into results, using the location row layout. Taps and
 * drag starts go to one SearchResultListener.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SearchLocation;

import java.util.ArrayList;

/**
 * Cities found by the search: name and full address. Tapping one picks it; dragging the list
 * tells the listener to put the keyboard away.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultHolder> {
    /**
     * Public; callers change it and then notify the adapter.
     */
    public final ArrayList<SearchLocation> results = new ArrayList<>();
    private final Context context;
    private SearchResultListener listener;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Added on every attach, so each RecyclerView this adapter joins gets its own scroll
        // listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only the start of a finger drag counts; a fling settling or a scroll made in
                // code does not call onDismiss.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_location, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        SearchLocation location = results.get(position);
        holder.name.setText(location.getName());
        holder.address.setText(location.getAddress());
        // The lambda keeps the location bound to this row, so a tap reports that item. Rebinding
        // replaces the lambda, and the listener is read at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationSelected(location);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ResultHolder(View view) {
            super(view);
            name = view.findViewById(R.id.locationName);
            address = view.findViewById(R.id.locationAddress);
        }
    }
}
