/*
 * Arranges child views on a grid of equal cells, sizing and placing each from the cell position
 * and span in its CellParams. setGrid changes the grid and requests a new layout. onMeasure takes
 * the full size offered by the parent, then measures each child at exactly span times cell size,
 * and onLayout places it by cell, centring it horizontally in its span. isOccupied answers from
 * the cell params, while cellAt answers from pixel bounds and so needs a completed layout.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One desktop page: a grid of columns x rows cells. Each child covers spanX x spanY cells from
 * its cell (x, y).
 */
public class LauncherPage extends ViewGroup {

    /**
     * Default grid of 4 x 6 until setGrid is called.
     */
    private int columns = 4;
    private int rows = 6;

    public LauncherPage(Context context) {
        this(context, null);
    }

    public LauncherPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets children draw past their own bounds, and setWillNotDraw(false) keeps this group's
        // onDraw running.
        setClipChildren(false);
        setWillNotDraw(false);
    }

    public void setGrid(int columns, int rows) {
        // A grid dimension never drops below 1, which keeps the cell-size divisions from dividing
        // by zero.
        this.columns = Math.max(1, columns);
        this.rows = Math.max(1, rows);
        requestLayout();
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    /**
     * Integer division on the measured size, so it is only meaningful after measuring: 1081 px
     * wide, no padding, 4 columns gives 270 px cells, with the leftover pixel unused on the right.
     */
    public int getCellWidth() {
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    public int getCellHeight() {
        return (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / rows;
    }

    public void addCell(View view, int x, int y, int spanX, int spanY) {
        // Spans below 1 become 1; x and y are stored as given.
        addView(view, new CellParams(x, y, Math.max(1, spanX), Math.max(1, spanY)));
    }

    public View[] getAllCells() {
        // A snapshot of the children in drawing order; later changes to the page don't alter the
        // returned array.
        View[] cells = new View[getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = getChildAt(i);
        }
        return cells;
    }

    /** True when some child covers cell (x, y). */
    public boolean isOccupied(int x, int y) {
        // Linear scan of every child's span rectangle with exclusive end bounds, so a 2 x 1 child
        // at (1, 0) covers cells (1, 0) and (2, 0) but not (3, 0).
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because checkLayoutParams and generateLayoutParams only let
            // CellParams onto children.
            CellParams p = (CellParams) getChildAt(i).getLayoutParams();
            if (x >= p.x && x < p.x + p.spanX && y >= p.y && y < p.y + p.spanY) {
                return true;
            }
        }
        return false;
    }

    /** The child covering the point (px, py) in this page's coordinates, or null. */
    public View cellAt(float px, float py) {
        // Walks from the last child, the one drawn on top, so where children overlap the topmost
        // wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (px >= child.getLeft() && px < child.getRight() && py >= child.getTop() && py < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Must come before getCellWidth and getCellHeight, which read the measured size; the page
        // always takes the whole size offered, whatever the spec mode.
        setMeasuredDimension(width, height);
        int cellW = getCellWidth();
        int cellH = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams p = (CellParams) child.getLayoutParams();
            // Each child is forced to exactly its span: a 2 x 2 widget in 270 x 300 px cells is
            // measured 540 x 600.
            child.measure(MeasureSpec.makeMeasureSpec(cellW * p.spanX, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellH * p.spanY, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellW = getCellWidth();
        int cellH = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams p = (CellParams) child.getLayoutParams();
            // Children narrower than their cells (icons) are centred in them.
            int left = getPaddingLeft() + p.x * cellW + Math.max(0, (cellW * p.spanX - child.getMeasuredWidth()) / 2);
            // Vertically a child always starts at the top of its cell, without centring.
            int top = getPaddingTop() + p.y * cellH;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type makes the framework call generateLayoutParams when the child is
        // added.
        return p instanceof CellParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new CellParams(0, 0, 1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign params become a 1 x 1 cell at (0, 0), so a plain addView lands in the top-left
        // cell.
        return p instanceof CellParams ? p : new CellParams(0, 0, 1, 1);
    }

    /** Cell position and span of a child. */
    public static class CellParams extends ViewGroup.LayoutParams {
        public int x, y, spanX, spanY;

        public CellParams(int x, int y, int spanX, int spanY) {
            // The MATCH_PARENT width and height are never read by this page; size and place come
            // only from the cell fields.
            super(MATCH_PARENT, MATCH_PARENT);
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
