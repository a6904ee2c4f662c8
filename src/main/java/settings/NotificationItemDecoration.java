/*
 * Gives every row the same top and bottom inset, so two neighbouring rows sit top plus bottom
 * apart.
 */
package settings;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space above and below each notification row: the theme's margins, or 4 dp each by default.
 */
public class NotificationItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int bottom;

    public NotificationItemDecoration(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public NotificationItemDecoration(Context context) {
        // 4 dp is converted with the density and truncated by the cast; at density 2.625 that is
        // 10.5, so 10 px.
        this((int) (4 * context.getResources().getDisplayMetrics().density),
                (int) (4 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The first and last rows get these insets too, which adds space at the list's edges.
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
