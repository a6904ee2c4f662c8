/*
 * Arranges a sectioned adapter in a grid and pins the topmost section's header over the list. The
 * constructor installs a position-based lookup that sorts each adapter position into a header,
 * which fills the row, or a section item, which takes spans from the optional section lookup. That
 * lookup reaches the adapter through the RecyclerView captured on attach. The decoration that
 * spaces cells and draws the pinned header is added on attach and removed on detach.
 */
package com.lorlarix.appcon.photo.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid for a {@link HeaderAdapter}: header rows take the full width, items take the spans their
 * {@link SpanSizeLookup} gives, cells are kept apart by the spacing, and the header of the topmost
 * section stays pinned at the top while its items scroll under it.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    /** Spans of one item, from its section and its index inside the section. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);
    }

    private SpanSizeLookup itemSpanLookup;
    private RecyclerView recyclerView;
    private int spacing;
    private final RecyclerView.ItemDecoration decoration = new Decoration();

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager does not use the context.
        super(null, spanCount);
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HeaderAdapter adapter = adapter();
                if (adapter == null) {
                    return 1;
                }
                // A negative index inside the section marks a header row, which spans the whole
                // width; without a section lookup, items take one span each.
                int inSection = adapter.getPositionInSection(position);
                if (inSection < 0 || itemSpanLookup == null) {
                    return inSection < 0 ? getSpanCount() : 1;
                }
                int span = itemSpanLookup.getSpanSize(adapter.getSection(position), inSection);
                // Clamped so a bad lookup value cannot break the row: with 3 spans, a value of 5
                // gives 3 and a value of 0 gives 1.
                return Math.max(1, Math.min(getSpanCount(), span));
            }
        });
    }

    /**
     * The lookup installed by the constructor reads this field, so a relayout is enough to re-span
     * every row.
     */
    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.itemSpanLookup = lookup;
        requestLayout();
    }

    /** Gap in pixels between cells. */
    public void setSpacing(int px) {
        this.spacing = px;
        if (recyclerView != null) {
            // Offsets are cached per child, so they must be invalidated before the new gap shows;
            // while detached, the value is read again after the next attach.
            recyclerView.invalidateItemDecorations();
        }
    }

    private HeaderAdapter adapter() {
        if (recyclerView != null && recyclerView.getAdapter() instanceof HeaderAdapter) {
            return (HeaderAdapter) recyclerView.getAdapter();
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Removing first keeps a reattach from adding the decoration twice.
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(decoration);
        recyclerView = null;
    }

    private class Decoration extends RecyclerView.ItemDecoration {
        /**
         * One header holder is created on first draw and reused for every section; headerSection
         * records which section it is bound to.
         */
        private RecyclerView.ViewHolder header;
        private int headerSection = -1;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half the gap on each side puts the full gap between neighbours: 5 gives 2 per side,
            // so 4 pixels between cells.
            int half = spacing / 2;
            outRect.set(half, half, half, half);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            HeaderAdapter adapter = adapter();
            if (adapter == null || parent.getChildCount() == 0) {
                return;
            }
            // The first child decides which section is pinned; while its position is unknown,
            // nothing is drawn for this frame.
            int first = parent.getChildAdapterPosition(parent.getChildAt(0));
            int section = first == RecyclerView.NO_POSITION ? -1 : adapter.getSection(first);
            if (section < 0) {
                return;
            }
            if (header == null) {
                header = adapter.onCreateHeaderViewHolder(parent);
            }
            View view = header.itemView;
            // Rebinding and measuring happen only when the section or the list width changes, so
            // scrolling inside a section redraws the cached view.
            if (section != headerSection || view.getWidth() != parent.getWidth()) {
                adapter.onBindHeaderViewHolder(header, section);
                headerSection = section;
                view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            // The next section's header pushes the pinned one up.
            int top = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(child);
                if (pos != RecyclerView.NO_POSITION && pos > first
                        && adapter.getItemViewType(pos) == HeaderAdapter.TYPE_HEADER) {
                    // Only the first header below the top child counts. A 60px pinned header, with
                    // that header's top at 40, gives -20 and is pushed up; with its top at 60 or
                    // more, the offset stays 0.
                    top = Math.min(0, child.getTop() - view.getHeight());
                    break;
                }
            }
            // Translating the canvas moves the drawing while the header's own layout stays at 0,0.
            c.save();
            c.translate(0, top);
            view.draw(c);
            c.restore();
        }
    }
}
