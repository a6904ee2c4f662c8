/*
 * Keeps a vertical column of widget cells in step with the slide-menu items saved through
 * DataManager. updateLayout rebuilds the whole column from storage. addSmallWidget inserts a new
 * built-in widget at the top, then rewrites every cell's y so the stored order matches the column.
 * addItem and createCell turn one item into a framed cell sized from the launcher's cell height,
 * and drag locations over the column go to the SmChildListener.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;

import app.clock.ClockWidget;
import app.view.SmChildListener;
import settings.DataManager;
import settings.HideAppConfig;
import settings.WidgetConfig;
import utils.Logger;

/**
 * The widget area of the slide menu: a column of widget cells (WidgetContainer), each holding a
 * hosted app widget (Item.Type.WIDGET, intValue = app-widget id) or a built-in widget
 * (Item.Type.WGC, intValue = ordinal of its WidgetConfig.WidgetType). Its items are the saved items
 * whose position is HideAppConfig.ItemPosition.SlideMenu.
 */
public class SMChild extends LinearLayout {
    /**
     * Null until set; drag locations are only reported when it is present.
     */
    private SmChildListener smChildListener;

    public SMChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSmChildListener(SmChildListener listener) {
        this.smChildListener = listener;
    }

    public View[] getAllCells() {
        View[] cells = new View[getChildCount()];
        for (int i = 0; i < cells.length; i++) cells[i] = getChildAt(i);
        return cells;
    }

    /** Fills the column again from the saved slide-menu items, in their saved order (y). */
    public void updateLayout() {
        // Existing cells are dropped first, so calling this again doesn't duplicate widgets.
        removeAllViews();
        List<Item> items = new ArrayList<>();
        try {
            // A failure while reading is logged and the column stays empty instead of throwing.
            items.addAll(DataManager.getInstance().getItems(HideAppConfig.ItemPosition.SlideMenu));
        } catch (Exception e) {
            Logger.error("SMChild updateLayout", e);
        }
        // Sorted by ascending y; List.sort is stable, so items with equal y keep DataManager's
        // order.
        items.sort((a, b) -> Integer.compare(a.getY(), b.getY()));
        // Appending at the current child count keeps that order; items that yield no cell are
        // skipped without leaving a gap.
        for (Item item : items) addItem(item, getChildCount());
    }

    /**
     * Places a built-in widget of the given type at the top of the slide menu and saves it.
     */
    public View addSmallWidget(WidgetConfig.WidgetType type) {
        Item item = new Item();
        item.setType(Item.Type.WGC);
        // Stored by ordinal, so the meaning of saved items depends on the order of
        // WidgetConfig.WidgetType's constants.
        item.intValue = type.ordinal();
        item.spanX = type.getWidth();
        item.spanY = type.getHeight();
        item.setItemPosition(HideAppConfig.ItemPosition.SlideMenu);
        // Index 0 puts it on top; saveOrder then rewrites y for all cells, so every earlier widget
        // moves down by one.
        View cell = addItem(item, 0);
        saveOrder();
        return cell;
    }

    /**
     * Adds the cell of a widget item at the given index of the column; returns the cell, or null
     * when the item can't be shown here (not a widget, or its provider is gone).
     */
    public View addItem(Item item, int index) {
        View cell = createCell(item);
        if (cell == null) return null;
        // The index is clamped into 0 up to the child count, so an out-of-range index prepends or
        // appends instead of throwing.
        addView(cell, Math.max(0, Math.min(index, getChildCount())), new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight(item)));
        return cell;
    }

    /** A hosted widget comes framed from Home; a built-in clock is framed here. */
    private View createCell(Item item) {
        try {
            if (item.getType() == Item.Type.WIDGET) {
                // With no Home instance a hosted widget can't be built and the item gets no cell.
                return Home.instance != null ? Home.instance.createWidgetView(item) : null;
            }
            if (item.getType() == Item.Type.WGC) {
                // The WidgetContainer keeps the item, which saveOrder later reads back to store
                // the cell's position.
                WidgetContainer cell = new WidgetContainer(getContext(), null);
                cell.setItem(item);
                cell.addView(new ClockWidget(getContext(), item), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return cell;
            }
        } catch (Exception e) {
            // Any exception while building is logged and yields null, as for item types other than
            // WIDGET and WGC.
            Logger.error("SMChild createCell", e);
        }
        return null;
    }

    /** A cell is as tall as its rows: the span times the launcher's cell height. */
    private int cellHeight(Item item) {
        // spanY 2 with a 150 px launcher cell gives 300 px; a spanY of 0 counts as one row, and a
        // cell height of 0 or less falls back to WRAP_CONTENT.
        int rows = Math.max(1, item.spanY);
        int cell = Application.getInstance().cellHeight;
        return cell > 0 ? rows * cell : LayoutParams.WRAP_CONTENT;
    }

    /** Saves every cell's item with its place in the column as y. */
    private void saveOrder() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only WidgetContainer cells carry an item to save; other children are not saved but
            // still count toward the index.
            if (child instanceof WidgetContainer) {
                Item item = ((WidgetContainer) child).getItem();
                item.setY(i);
                // Each cell is saved with its own DataManager call.
                DataManager.getInstance().saveItem(item);
            }
        }
    }

    /** A drag over the column is reported in the scroll content's coordinates. */
    @Override
    public boolean onDragEvent(DragEvent event) {
        // Returning true for DRAG_STARTED is what makes Android deliver the later drag events,
        // locations included, to this view.
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) return true;
        if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION && smChildListener != null) {
            // The event's coordinates are local to this view; adding getLeft and getTop moves them
            // into the parent's coordinates.
            smChildListener.onDrag(event.getX() + getLeft(), event.getY() + getTop());
        }
        return super.onDragEvent(event);
    }
}
