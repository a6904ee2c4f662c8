/*
 * Connects ItemTouchHelper gestures to the IconSizes adapter: dragging over another row calls
 * onItemMove with both positions, and a swipe calls onItemDismiss.
 */
package settings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import notifications.IconSizes;

/**
 * Drag up/down reorders the saved weather locations; swipe left/right removes one.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final IconSizes adapter;

    public ItemTouchCallback(IconSizes adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Every row can be dragged vertically and swiped either way; no row is held fixed.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning true accepts every move, so each row passed over during a drag triggers
        // another onItemMove, one step at a time.
        adapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so left and right swipes both remove the row.
        adapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }
}
