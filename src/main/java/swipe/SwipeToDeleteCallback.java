/*
 * Sets ItemTouchHelper up for left swipes only, with no dragging, and paints a band in the space
 * the row uncovers while it slides.
 */
package swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe a row to the left to delete it: draws a red band behind the row while it moves. The
 * subclass says what a finished swipe does ({@link #onSwiped}).
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private final Paint paint = new Paint();

    public SwipeToDeleteCallback(Context context) {
        // Zero drag directions, and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        paint.setColor(Color.parseColor("#FF3B30"));
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // With no drag directions there is never a move to accept.
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View item = viewHolder.itemView;
        // dX is negative while the row slides left. The band fills the gap between the row's
        // shifted right edge and its original one: with a right edge at 1080 and dX of -300, it
        // covers 780 to 1080.
        if (dX < 0) {
            c.drawRect(item.getRight() + dX, item.getTop(), item.getRight(), item.getBottom(), paint);
        }
        // The superclass moves the row by dX; without this call the row would stay in place.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
