/*
 * Offsets are recomputed for every child from its adapter position, the item count and the
 * parent's width.
 */
package components;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gaps between the viewer's strip thumbnails, and half a strip of padding at both ends
 * so the first and last thumbnails can be snapped to the centre.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = Math.round(2 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Example: a 1080 px parent, a 120 px thumbnail and density 3 give gap 6 and side 480.
        // This needs a fixed pixel width in the item's layout params.
        int side = Math.max(0, parent.getWidth() / 2 - view.getLayoutParams().width / 2);
        outRect.left = position == 0 ? side : gap;
        outRect.right = position == count - 1 ? side : gap;
    }
}
