/*
 * Lets ItemTouchHelper swipe only rows whose view type marks a notification or a group, and hands
 * each finished swipe to NotificationAdapter.onSwiped; no row can be dragged.
 */
package settings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SbnExtNew;

import notifications.NotificationAdapter;

/**
 * Swipe left or right on a notification or group row dismisses it (NotificationAdapter.onSwiped);
 * the header and title rows don't move.
 */
public class NotificationSwipeCallback extends ItemTouchHelper.Callback {
    private final NotificationAdapter adapter;

    public NotificationSwipeCallback(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        // The adapter's view types must equal the ITEM_TYPE ordinals for this test to match, so
        // reordering the enum changes which rows can swipe.
        if (type == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal() || type == SbnExtNew.ITEM_TYPE.GROUP.ordinal()) {
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }
        // With no flags, ItemTouchHelper ignores gestures on that row.
        return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Left and right swipes are not told apart.
        adapter.onSwiped(viewHolder);
    }
}
