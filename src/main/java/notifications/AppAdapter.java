/*
 * Holds the slide menu's app list and shows either the first four apps or all of them. A tap
 * launches the app, records the launch in the database and then tells the listener. Callers fill
 * the list through getList, then call refresh or toggleExpand, which rebind every row.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import settings.AppPreferences;
import settings.HomeIntentFactory;
import utils.Logger;

/**
 * The slide menu's app grid: recent apps, or the results of a search. Collapsed it shows one row
 * of four; a tap launches the app and logs the launch as one from the slide menu.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    /** Launch source recorded for apps started from the slide menu. */
    static final String LAUNCH_SOURCE = "2";
    private static final int COLLAPSED_COUNT = 4;

    private final Context context;
    private final ArrayList<App> list = new ArrayList<>();
    private OnAppClickListener listener;
    /**
     * Public, so writing it directly changes the count without a rebind; only toggleExpand
     * notifies.
     */
    public boolean expanded = false;
    /**
     * Only stored and reported by isRecentMode; refresh rebinds the same list either way.
     */
    private boolean recentMode = true;

    public AppAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<App> getList() {
        return list;
    }

    public boolean isRecentMode() {
        return recentMode;
    }

    public void setListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    /** Shows the list again after it changed; true for the recent apps, false for search results. */
    public void refresh(boolean recent) {
        recentMode = recent;
        notifyDataSetChanged();
    }

    /** Switches between one row and every app; returns whether the grid is now expanded. */
    public boolean toggleExpand() {
        expanded = !expanded;
        notifyDataSetChanged();
        return expanded;
    }

    @Override
    public int getItemCount() {
        // Collapsed, the count is capped: ten apps show 4 and two apps show 2.
        return expanded ? list.size() : Math.min(COLLAPSED_COUNT, list.size());
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        App app = list.get(position);
        holder.label.setText(app.getLabel());
        // Clearing first keeps a recycled row from showing the previous app's icon if loadIconApp
        // sets none.
        holder.icon.setImageDrawable(null);
        app.loadIconApp(holder.icon);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.sm_app_icon);
            label = view.findViewById(R.id.sm_app_label);
            // The tint is read once per holder, so a changed tint reaches only rows created
            // afterwards.
            label.setTextColor(AppPreferences.getInstance().getIconTint());
            view.setOnClickListener(v -> {
                // The position is read at tap time and checked against the list, which may have
                // shrunk since binding.
                int pos = getBindingAdapterPosition();
                if (pos < 0 || pos >= list.size()) return;
                App app = list.get(pos);
                try {
                    HomeIntentFactory.launchApp(context, app, icon);
                    // This is inside the same try, so a launch that throws is not logged. The
                    // listener below is told either way.
                    Application.getInstance().getDatabase().logAppLaunch(app.getPackageName(), LAUNCH_SOURCE);
                } catch (Exception e) {
                    Logger.error("AppAdapter launch", e);
                }
                if (listener != null) listener.onClick();
            });
        }
    }
}
