/*
 * Keeps the ad container's binding on the holder, with its root as the row view, so the adapter
 * reaches the slot's views without lookups.
 */
package holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import basebinding.AdsContainerBinding;

/** List row that holds a native ad slot. */
public class AdsViewHolder extends RecyclerView.ViewHolder {
    public final AdsContainerBinding binding;

    public AdsViewHolder(@NonNull AdsContainerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
