/*
 * Shows a list of apps as cards with their label and icon, and reports the App of a tapped card to
 * the AppListListener. The list given to the constructor is held by reference, so the caller's
 * later changes are what onBindViewHolder and the click handler read. The caller must notify the
 * adapter after changing it.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.binding.OverlayCardBinding;
import settings.AppPreferences;

public class AppListAdapter extends RecyclerView.Adapter {
    private ArrayList apps = new ArrayList();
    private Context context;
    private AppListListener listener;
    public AppListAdapter(Context context, AppListListener listener, ArrayList apps) {
        this.context = context;
        // Replaces the empty list from the field initializer; no copy is made.
        this.apps = apps;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        App item = (App) apps.get(position);

        viewHolder.binding.captionText.setText(item.getLabel());
        item.loadIconApp(viewHolder.binding.imageView);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(OverlayCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
    class AppViewHolder extends RecyclerView.ViewHolder {
        private OverlayCardBinding binding;

        public AppViewHolder(OverlayCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bounds check drops taps whose position is negative (holder not bound to
                    // a row) or past the end of a list that shrank before the next layout pass.
                    if(listener != null && apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0){
                        listener.onAppSelected((App)apps.get(getBindingAdapterPosition()));
                    }
                }
            });

            // The dark divider colour is set once per holder at creation, so holders created
            // before a dark-mode change keep their old divider until they are replaced.
            if (AppPreferences.getInstance().isDarkMode()) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.dialogHorizontalDivider));
            }

        }
    }
}
