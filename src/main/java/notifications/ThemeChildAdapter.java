/*
 * Shows a list of theme entries, each a name and a thumbnail loaded with Glide, with null entries
 * rendered as native ad slots. The caller fills the list obtained from getList and must notify the
 * adapter itself. getItemViewType splits rows into ads (1) and themes (0), and onCreateViewHolder
 * picks the matching layout from that code. A tap on a theme row passes its id to the
 * ThemeChildClickListener.
 */
package notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.ThemeCategoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huyanh.base.ads.AdsNative;

import java.util.ArrayList;

import core.AppContext;
import app.binding.ThemeChildBinding;
import ads.AdsManager;
import basebinding.AdsContainerBinding;
import holders.AdsViewHolder;

public class ThemeChildAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is never replaced; getList hands out this same instance for the caller to
     * fill.
     */
    private ArrayList items = new ArrayList();
    private ThemeActivity activity;
    private ThemeChildClickListener clickListener;

    public ThemeChildAdapter(ThemeActivity activity) {
        this.activity = activity;
    }
    public void setClickListener(ThemeChildClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null entries are ad slots
        if(items.get(position) == null){
            return 1;
        }
        return 0;
    }

    /**
     * Returns the live list, not a copy, so additions appear once the adapter is notified.
     */
    public ArrayList getList() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            AdsViewHolder viewHolder = (AdsViewHolder) holder;
            // The container is emptied first, so a recycled ad holder does not stack a second ad
            // view on the old one.
            if (viewHolder.binding.container.getChildCount() > 0) {
                viewHolder.binding.container.removeAllViews();
            }

            AdsNative n = AdsManager.getNativeAd();
            // When no native ad is available, the slot stays empty rather than keeping a previous
            // ad.
            if (n != null) {
                viewHolder.binding.container.addView(n);
            }

        } else {
            ThemeChildViewHolder viewHolder = (ThemeChildViewHolder) holder;
            ThemeCategoryItem.ThemeChildItem item = (ThemeCategoryItem.ThemeChildItem) items.get(position);
            viewHolder.binding.title.setText(item.getName());
            // Loads through the application context and shows a placeholder until the thumbnail
            // arrives.
            Glide.with(AppContext.getContext()).load(item.getThumb_v2()).apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder)).into(viewHolder.binding.container);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Code 1 from getItemViewType selects the ad layout; every other code gets a theme card.
       if(viewType == 1)  {
           return new AdsViewHolder(AdsContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
       } else{

           return new ThemeChildViewHolder(ThemeChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
       }
    }
    class ThemeChildViewHolder extends RecyclerView.ViewHolder {
        private ThemeChildBinding binding;

        public ThemeChildViewHolder(ThemeChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bounds check drops taps with a negative position or one past the end of
                    // a shrunken list, and nothing happens when no click listener is set.
                    if(items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        if(clickListener != null){
                            clickListener.onClick(((ThemeCategoryItem.ThemeChildItem) items.get(getBindingAdapterPosition())).getId());
                        }
                    }
                }
            });

        }
    }


}
