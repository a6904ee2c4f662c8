/*
 * Lists search results as icon-and-caption rows, followed by one extra row that asks to add more
 * apps. For app rows, the row index equals the index in the caller's list, and index apps.size()
 * is the extra row. This holds both when binding and when a tap is routed to onAppClicked or
 * onAddAppClicked on the AppSearchListener.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.binding.ImageTextPairBinding;
import utils.Logger;
import settings.AppPreferences;

public class AppSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList apps;
    private AppSearchListener listener;
    public AppSearchAdapter(final Context context, ArrayList apps, AppSearchListener listener) {
        this.apps = apps;
        this.context = context;
        this.listener = listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppSearchViewHolder(ImageTextPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    // the last row is the "add more apps" entry
    @Override
    public int getItemCount() {
        return apps.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppSearchViewHolder viewHolder = (AppSearchViewHolder) holder;

        // Both branches set every view they touch, including leftImage visibility, because a
        // holder used for an app row may later be rebound as the add row, and the reverse.
        if (position < apps.size()) {
            App item = (App) apps.get(position);
            item.loadIconApp(viewHolder.binding.rightImage);
            viewHolder.binding.caption.setText(item.getLabel());
            viewHolder.binding.leftImage.setVisibility(View.VISIBLE);
        } else {
            // The icon is chosen on every bind, so the add row follows the dark-mode setting that
            // is current when it is rebound.
            if (AppPreferences.getInstance().isDarkMode()) {
                viewHolder.binding.rightImage.setImageResource(R.drawable.ic_settings_add_dark);

            } else {
                viewHolder.binding.rightImage.setImageResource(R.drawable.ic_settings_add);
            }
            viewHolder.binding.caption.setText(context.getString(R.string.add_more_apps));
            viewHolder.binding.leftImage.setVisibility(View.GONE);
        }
    }
    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private ImageTextPairBinding binding;

        public AppSearchViewHolder(ImageTextPairBinding binding) {
            super(binding.getRootView());
            this.binding = binding;

            binding.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A negative position means the holder is no longer bound to a row, so the tap
                    // is dropped.
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    // Example: with three apps, rows 0–2 are apps and row 3 is the add entry, so
                    // position 3 equals apps.size() and triggers onAddAppClicked.
                    if (getBindingAdapterPosition() == apps.size()) {
                        if (listener != null) {
                            listener.onAddAppClicked();
                        }
                    } else {
                        if (listener != null) {
                            listener.onAppClicked((App) apps.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });

            // The icon is sized to a square of the configured cell width. The cast assumes
            // rightImage sits in a RelativeLayout; any failure is only logged, so the holder is
            // still created with the layout's own size.
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rightImage.getLayoutParams();
                params.width = AppPreferences.getInstance().getCellWidth();
                params.height = AppPreferences.getInstance().getCellWidth();
                binding.rightImage.setLayoutParams(params);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder",e);
            }
        }
    }
}
