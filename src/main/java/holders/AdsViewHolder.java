package holders;

import androidx.recyclerview.widget.RecyclerView;

import basebinding.AdsContainerBinding;

/** Holder of a native-ad slot in a list. */
public class AdsViewHolder extends RecyclerView.ViewHolder {
    public final AdsContainerBinding binding;

    public AdsViewHolder(AdsContainerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
