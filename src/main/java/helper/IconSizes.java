/*
 * Thin LinearSnapHelper subclass whose attach forwards to attachToRecyclerView, so the list
 * settles on an item after scrolling.
 */
package helper;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps the gallery grid to the nearest row when a fling ends. */
public class IconSizes extends LinearSnapHelper {

    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
