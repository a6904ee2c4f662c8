/*
 * Builds plain TextView rows in code. The row count is the built-in block plus the app list, and
 * the built-in block shrinks to zero while searching. Every position below builtIn() is a fixed
 * widget, and the rest index into getList() after subtracting it. The caller fills getList() and
 * toggles searching; taps go to the one listener and are ignored while it is null.
 */
package notifications;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WidgetChooseItem;

import java.util.ArrayList;

/**
 * The rows of the widget picker: the built-in clock, weather, battery and photo widgets first,
 * then the apps that offer widgets. While searching only the matching apps are listed.
 */
public class WidgetChooseAdapter extends RecyclerView.Adapter<WidgetChooseAdapter.Holder> {
    private static final int BUILT_IN = 4;

    private final Context context;
    private final ArrayList<WidgetChooseItem> list = new ArrayList<>();
    private WidgetChooseListener listener;
    private boolean searching;

    public WidgetChooseAdapter(Context context) {
        this.context = context;
    }

    public void setListener(WidgetChooseListener listener) {
        this.listener = listener;
    }

    public ArrayList<WidgetChooseItem> getList() {
        return list;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    /**
     * Four fixed rows normally, none while searching; every index offset goes through here, so the
     * count and the lookups always agree.
     */
    private int builtIn() {
        return searching ? 0 : BUILT_IN;
    }

    @Override
    public int getItemCount() {
        // With three apps, for example: 7 rows normally, 3 while searching.
        return builtIn() + list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The dimension resource is returned already converted to pixels.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.widget_choose_row_padding);
        row.setPadding(padding, padding, padding, padding);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (position < builtIn()) {
            // The order matches the switch below: clock, weather, battery, photo.
            int[] labels = {R.string.adapter_title_clock, R.string.title_weather, R.string.title_battery, R.string.title_photo};
            row.setText(labels[position]);
            row.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                // Reads the position at tap time rather than the bound one; position 3 falls to
                // the default branch and opens the photo widget.
                switch (holder.getBindingAdapterPosition()) {
                    case 0:
                        listener.onClockClick();
                        break;
                    case 1:
                        listener.onWeatherClick();
                        break;
                    case 2:
                        listener.onBatteryClick();
                        break;
                    default:
                        listener.onPhotoClick();
                        break;
                }
            });
        } else {
            // Not searching, position 5 reads list.get(1); while searching, position 0 reads
            // list.get(0).
            WidgetChooseItem item = list.get(position - builtIn());
            row.setText(item.getLabel());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
