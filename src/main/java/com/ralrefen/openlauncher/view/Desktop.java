/*
 * Keeps one LauncherPage child per desktop page, laid side by side, so the horizontal scroll
 * offset is the current page times the view width; reload rebuilds them all from DataManager.
 * onMeasure publishes cell and margin sizes to Application before the pages measure their items.
 * onInterceptTouchEvent records each press and decides whether to take the gesture from the item
 * views; onTouchEvent then scrolls the pages or moves an item. Both share the fields set on
 * ACTION_DOWN. A release ends in settle for a swipe or in dropItem for a move; dropItem saves the
 * item and calls reload.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.LauncherPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;

import java.util.ArrayList;
import java.util.List;

import app.clock.ClockWidget;
import app.view.AppIconView;
import settings.AppManager;
import settings.AppPreferences;
import settings.DataManager;
import settings.HideAppConfig;

/**
 * The desktop: side-by-side pages of app and widget items read from the database. A horizontal
 * swipe turns pages (right of page 0 it opens the slide menu, left of the last page the app
 * library), a long press on empty space enters edit mode, and in edit mode each item shows a remove
 * badge and can be dragged to a free cell.
 */
public class Desktop extends ViewGroup {

    /**
     * Index equals page number; the same objects are this view's children, in the same order.
     */
    private final List<LauncherPage> pages = new ArrayList<>();
    private final Scroller scroller;
    private final int touchSlop;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VelocityTracker velocityTracker;
    /**
     * When nothing is animating, getScrollX() equals currentPage × getWidth().
     */
    private int currentPage;
    private float downX, downY;
    private boolean dragging;
    private boolean longPressFired;
    /** The press removed an item by its badge, so its lift does not end edit mode. */
    private boolean badgeTapped;
    /** In edit mode: the item view pressed, whether it is being moved, and where it was grabbed. */
    private View dragView;
    /**
     * edgeTurned allows only one page turn per visit to a side edge; it resets when the finger
     * leaves the edge zone.
     */
    private boolean moving, edgeTurned;
    /**
     * grabX and grabY are the press point relative to the item view's top-left corner; grabCellX
     * and grabCellY say which cell of a multi-cell item was pressed.
     */
    private float grabX, grabY;
    private int grabCellX, grabCellY;
    /**
     * Posted only for presses on empty space; it sets longPressFired, so the lift that follows
     * does not count as a tap.
     */
    private final Runnable longPressTask = () -> {
        longPressFired = true;
        if (Home.instance != null) {
            Home.instance.onLongPress();
        }
    };

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // Movement must pass this many pixels before it counts as a swipe or move, and before it
        // cancels the long press.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public List<LauncherPage> getPages() {
        return pages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getColumns() {
        return AppPreferences.getInstance().getPortraitColumns();
    }

    /** The row count; the preferences keep it under the landscape-columns name. */
    public int getRows() {
        return AppPreferences.getInstance().getLandscapeColumns();
    }

    /**
     * Rebuilds every page from the database's desktop items. Must run on the UI thread.
     */
    public void reload(boolean resetPage) {
        // Throws away every page and item view, including one being moved.
        removeAllViews();
        pages.clear();
        List<Item> items = DataManager.getInstance().getItems(HideAppConfig.ItemPosition.Desktop);
        // At least one page, the saved count and one past the highest item page, e.g. a saved
        // count of 2 and an item on page 4 give 5 pages.
        int pageCount = Math.max(1, AppPreferences.getInstance().getPageCount());
        for (Item item : items) {
            pageCount = Math.max(pageCount, item.getPage() + 1);
        }
        for (int page = 0; page < pageCount; page++) {
            newPage();
        }
        for (Item item : items) {
            // Items with a negative cell or page, or hidden as Gone, get no view.
            if (item.getX() >= 0 && item.getY() >= 0 && item.getPage() >= 0
                    && item.getState() != HideAppConfig.VisibilityState.Gone.ordinal()) {
                addItemView(pages.get(item.getPage()), item);
            }
        }
        // Stores the count back, so pages added for items persist.
        AppPreferences.getInstance().setPageCount(pages.size());
        if (resetPage || currentPage >= pages.size()) {
            currentPage = 0;
        }
        // getWidth() is 0 before the first layout; onLayout then snaps to the current page when
        // the size changes.
        scrollTo(currentPage * getWidth(), 0);
        updateIndicator();
        requestLayout();
    }

    private LauncherPage newPage() {
        LauncherPage page = new LauncherPage(getContext());
        // The grid size comes from the preferences at creation; pages made earlier keep their old
        // grid until the next reload.
        page.setGrid(getColumns(), getRows());
        pages.add(page);
        addView(page);
        return page;
    }

    /** Adds the view of an item to a page at the item's cell, adding pages as needed. */
    public void addItemToPage(Item item, int pageIndex) {
        while (pages.size() <= pageIndex) {
            newPage();
        }
        addItemView(pages.get(pageIndex), item);
        updateIndicator();
    }

    private void addItemView(LauncherPage page, Item item) {
        View view = createItemView(item);
        if (view != null) {
            // The Item tag is what badgeAt, dropItem and the remove badge use to find the item
            // behind a view.
            view.setTag(item);
            page.addCell(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        }
    }

    /** An app icon for app, shortcut and folder items; a widget view for widget items. */
    private View createItemView(Item item) {
        if (item.getType() == Item.Type.WIDGET) {
            // Without a Home there is no widget host, so the item gets no view and addItemView
            // skips it.
            return Home.instance != null ? Home.instance.createWidgetView(item) : null;
        }
        if (item.getType() == Item.Type.WGC) {
            // A built-in widget (intValue is its WidgetConfig.WidgetType); the clock draws itself.
            // Its long press turns edit mode on, as a hosted widget's does.
            ClockWidget clock = new ClockWidget(getContext(), item);
            clock.setOnLongClickListener(v -> { Home.instance.setEditMode(true); return true; });
            return clock;
        }
        AppIconView icon = new AppIconView(getContext());
        icon.setItem(item);
        // An item whose app is not found still gets an icon view, just without the app set.
        App app = AppManager.getInstance(getContext()).findAppByItem(item);
        if (app != null) {
            icon.setApp(app);
        }
        if (!TextUtils.isEmpty(item.getLabel())) {
            // The item's saved label (a rename) wins over the app's own.
            icon.setLabel(item.getLabel());
        }
        // The label is drawn on the canvas; the description makes it readable to accessibility.
        icon.setContentDescription(icon.getLabel());
        if (item.getType() == Item.Type.GROUP) {
            // A folder always shows the folder drawable, and a tap opens the group popup instead
            // of launching anything.
            icon.setIcon(getContext().getDrawable(com.ralrefen.openlauncher.R.drawable.ic_desktop_folder));
            icon.setOnClickListener(v -> {
                if (Home.instance != null) {
                    Home.instance.binding.groupPopupView.show(item);
                }
            });
        }
        return icon;
    }

    /**
     * Places an app in the first free cell of the desktop (a new page when all are full) and
     * saves it. Runs off the UI thread; the caller reloads the desktop afterwards.
     */
    public static void placeApp(App app, int columns, int rows) {
        // Scans page by page, row by row, column by column, and returns at the first (x, y) for
        // which getItemAt finds nothing, e.g. with 4 columns, 5 rows and page 0 full, the app goes
        // to (0, 0) on page 1.
        DataManager dm = DataManager.getInstance();
        int position = HideAppConfig.ItemPosition.Desktop.ordinal();
        for (int page = 0; ; page++) {
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    if (dm.getItemAt(x, y, page, position) == null) {
                        Item item = Item.newAppItem(app);
                        item.setX(x);
                        item.setY(y);
                        item.setPage(page);
                        item.setItemPosition(HideAppConfig.ItemPosition.Desktop);
                        dm.saveItem(item);
                        // The saved count only grows, so a placement on a new page makes that page
                        // show up on reload.
                        if (page + 1 > AppPreferences.getInstance().getPageCount()) {
                            AppPreferences.getInstance().setPageCount(page + 1);
                        }
                        return;
                    }
                }
            }
        }
    }

    public void setCurrentPage(int page, boolean animate) {
        // Clamps to the existing pages; with no pages, min gives -1 and max brings it to 0.
        page = Math.max(0, Math.min(page, pages.size() - 1));
        currentPage = page;
        int target = page * getWidth();
        if (animate) {
            // A 300 ms scroll from the current offset, driven frame by frame by computeScroll.
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 300);
            postInvalidateOnAnimation();
        } else {
            // Stops any running animation first, or computeScroll would keep moving away from the
            // target.
            scroller.forceFinished(true);
            scrollTo(target, 0);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (Home.instance != null && Home.instance.binding != null) {
            Home.instance.binding.pagerIndicator.setCount(pages.size());
            Home.instance.binding.pagerIndicator.setCurrent(currentPage);
        }
    }

    /** No swipe or page animation is in progress. */
    public boolean isIdle() {
        return !dragging && scroller.isFinished();
    }

    /** Drops the gesture in progress and settles on the current page. */
    public void resetTouchState() {
        // Cancels a pending long press and velocity tracking, then animates back to the current
        // page's offset.
        removeCallbacks(longPressTask);
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        setCurrentPage(currentPage, true);
    }

    @Override
    public void computeScroll() {
        // Each frame takes the scroller's next offset and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, and gives every page exactly that size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // First, since the icons measured below read the cell size.
        storeCellSize(width, height);
        for (LauncherPage page : pages) {
            page.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** Publishes the cell and padding sizes that icons and widgets size themselves with. */
    private void storeCellSize(int width, int height) {
        Application app = Application.getInstance();
        // Skipped before the first real measure, so cell sizes are never stored as zero.
        if (app == null || width == 0) {
            return;
        }
        app.paddingLeft = getPaddingLeft();
        app.paddingTop = getPaddingTop();
        app.paddingRight = getPaddingRight();
        app.paddingBottom = getPaddingBottom();
        // E.g. a width of 1080 with 20 px padding on each side and 4 columns gives (1080 - 40) / 4
        // = 260 px cells and a widget margin of 26 px.
        app.cellWidth = (width - app.paddingLeft - app.paddingRight) / getColumns();
        app.cellHeight = (height - app.paddingTop - app.paddingBottom) / getRows();
        app.widgetCellWidth = app.cellWidth;
        app.widgetCellHeight = app.cellHeight;
        int margin = app.cellWidth / 10;
        app.widgetMarginLeft = margin;
        app.widgetMarginTop = margin;
        app.widgetMarginRight = margin;
        app.widgetMarginBottom = margin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < pages.size(); i++) {
            // Page i covers x from i × width to (i + 1) × width, which is what makes the scroll
            // offset select a page.
            pages.get(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Snaps only after a size change and when idle, so a layout pass during a swipe or
        // animation does not jump the pages.
        if (changed && isIdle()) {
            scrollTo(currentPage * width, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Badges appear only in edit mode and only on the current page.
        if (Home.instance == null || !Home.instance.editMode || pages.isEmpty()) {
            return;
        }
        // Remove badges over the icons of the current page; hosted widgets draw their own.
        LauncherPage page = pages.get(currentPage);
        // The canvas is in scrolled content coordinates, so the page's left plus the cell's x
        // (translation included) places the badge on a moving icon too; the circle touches the
        // cell's top-left corner.
        float r = badgeRadius();
        for (View cell : page.getAllCells()) {
            if (cell instanceof WidgetContainer) continue;
            float cx = page.getLeft() + cell.getX() + r;
            float cy = page.getTop() + cell.getY() + r;
            // A grey disc with a white minus stroke a quarter of the radius thick.
            badgePaint.setColor(0xE0808080);
            canvas.drawCircle(cx, cy, r, badgePaint);
            badgePaint.setColor(0xFFFFFFFF);
            badgePaint.setStrokeWidth(r / 4);
            canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, badgePaint);
        }
    }

    private float badgeRadius() {
        // 11 dp, converted to pixels.
        return 11 * getResources().getDisplayMetrics().density;
    }

    /** The item view (an icon or the clock) whose remove badge lies under (x, y) in this view's coordinates, or null. */
    private View badgeAt(float x, float y) {
        if (pages.isEmpty()) return null;
        LauncherPage page = pages.get(currentPage);
        float d = badgeRadius() * 2;
        // Converts a view x to page coordinates: add the scroll offset, then subtract the page's
        // left.
        float px = x + getScrollX() - page.getLeft();
        for (View cell : page.getAllCells()) {
            // The hit area is the square that bounds the drawn circle at the cell's layout
            // position; it uses getLeft/getTop, so translation is ignored, and widget containers
            // are skipped as in dispatchDraw.
            if (!(cell instanceof WidgetContainer) && px >= cell.getLeft() && px < cell.getLeft() + d
                    && y >= cell.getTop() && y < cell.getTop() + d) {
                return cell;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event is fed to the velocity tracker that settle reads.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The fields of the previous gesture are reset here, and only on ACTION_DOWN.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                longPressFired = false;
                badgeTapped = false;
                moving = false;
                dragView = null;
                View cell = cellUnder(ev.getX(), ev.getY());
                if (Home.instance != null && Home.instance.editMode) {
                    // The badge is checked before the cell; taking the DOWN makes onTouchEvent
                    // receive the rest of the gesture, and badgeTapped stops the lift from ending
                    // edit mode.
                    View badged = badgeAt(ev.getX(), ev.getY());
                    if (badged != null && badged.getTag() instanceof Item) {
                        Home.instance.onRemoveItemClick(badged, (Item) badged.getTag());
                        badgeTapped = true;
                        return true;
                    }
                    if (cell != null && cell.getTag() instanceof Item) {
                        // Any item, icon or widget, can be moved in edit mode once the finger
                        // passes the slop.
                        dragView = cell;
                        // An icon is moved here rather than opened; a widget still gets the press
                        // (its remove badge).
                        if (!(cell instanceof WidgetContainer)) return true;
                    }
                }
                // Over an item the long press is the item's own (its popup); this is empty space's.
                if (cell == null) {
                    // The standard long-press delay; it is cancelled by movement past the slop or
                    // by the lift.
                    postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Movement past the slop in either axis cancels the long press; with an item
                // pressed (here only a widget, since icons were taken on DOWN) the gesture is
                // taken from it.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    removeCallbacks(longPressTask);
                    if (dragView != null) return true;
                }
                // A swipe starts only when horizontal motion passes the slop and exceeds vertical
                // motion, so vertical gestures stay with the children.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                break;
        }
        // Returning true takes the rest of the gesture from the children, which receive CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        // Measured from the press, not from the previous event.
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN makes a press on empty space, which no child took, deliver its
                // later events here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragView != null) {
                    // Unlike a page swipe, a move starts on distance in any direction.
                    if (!moving && Math.hypot(dx, ev.getY() - downY) > touchSlop) {
                        startMove();
                    }
                    if (moving) moveItem(ev.getX(), ev.getY());
                    return true;
                }
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    removeCallbacks(longPressTask);
                }
                if (dragging) {
                    // The offset stays between page 0 and the last page, e.g. with 3 pages at 1080
                    // px on page 0 a right drag of 200 gives -200, clamped to 0, so page 0 does
                    // not move and settle opens the slide menu.
                    int max = Math.max(0, (pages.size() - 1) * getWidth());
                    scrollTo((int) Math.max(0, Math.min(max, currentPage * getWidth() - dx)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressTask);
                // A move ends in dropItem, a swipe ends in settle, and a plain tap on empty space
                // in edit mode leaves edit mode.
                if (moving) {
                    dropItem(ev.getX(), ev.getY());
                } else if (dragging) {
                    settle(dx);
                } else if (dragView == null && !longPressFired && !badgeTapped && Home.instance != null && Home.instance.editMode) {
                    // A tap on empty space ends edit mode.
                    Home.instance.setEditMode(false);
                }
                dragging = false;
                dragView = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                dragging = false;
                // A cancelled move was never saved, so reload puts the item back at its stored
                // cell.
                if (moving) reload(false);
                dragView = null;
                setCurrentPage(currentPage, true);
                return true;
        }
        return true;
    }

    /** The item view under (x, y), in this view's coordinates, on the current page; or null. */
    private View cellUnder(float x, float y) {
        if (pages.isEmpty()) return null;
        LauncherPage page = pages.get(currentPage);
        return page.cellAt(x + getScrollX() - page.getLeft(), y - page.getTop());
    }

    /** The column (or, with vertical, the row) of the page's cell under a point of this view. */
    private int cellIndex(LauncherPage page, float pos, boolean vertical) {
        if (vertical) {
            // E.g. page top 0, top padding 20 and a cell height of 260: y = 600 gives floor(580 /
            // 260) = 2; a point in the padding gives -1.
            return (int) Math.floor((pos - page.getTop() - page.getPaddingTop()) / page.getCellHeight());
        }
        // The same for columns, after shifting a view x into the page by the scroll offset.
        return (int) Math.floor((pos + getScrollX() - page.getLeft() - page.getPaddingLeft()) / page.getCellWidth());
    }

    /** Picks up the pressed item: it follows the finger from the point where it was grabbed. */
    private void startMove() {
        moving = true;
        edgeTurned = false;
        LauncherPage page = (LauncherPage) dragView.getParent();
        LauncherPage.CellParams p = (LauncherPage.CellParams) dragView.getLayoutParams();
        // grabX and grabY are taken from the press point, not from the point where the move began.
        grabX = downX + getScrollX() - page.getLeft() - dragView.getLeft();
        grabY = downY - page.getTop() - dragView.getTop();
        // E.g. a 2×2 item pressed in its right column gives grabCellX = 1, so the drop keeps that
        // column under the finger.
        grabCellX = cellIndex(page, downX, false) - p.x;
        grabCellY = cellIndex(page, downY, true) - p.y;
    }

    private void moveItem(float x, float y) {
        LauncherPage page = (LauncherPage) dragView.getParent();
        // The layout position stays at the item's cell; the translation keeps the grab point under
        // the finger.
        dragView.setTranslationX(x + getScrollX() - page.getLeft() - dragView.getLeft() - grabX);
        dragView.setTranslationY(y - page.getTop() - dragView.getTop() - grabY);
        // At the left or right edge the pages turn once, and the item goes along to the page shown.
        int edge = getWidth() / 10;
        // The edge zone is a tenth of the width, e.g. 108 px of 1080, measured in view
        // coordinates, so the scroll offset does not affect it.
        int turn = x < edge ? -1 : x > getWidth() - edge ? 1 : 0;
        if (turn == 0) {
            edgeTurned = false;
        } else if (!edgeTurned && currentPage + turn >= 0 && currentPage + turn < pages.size()) {
            // Set before the turn, so the next move events in the same edge zone do not turn
            // again.
            edgeTurned = true;
            LauncherPage.CellParams p = (LauncherPage.CellParams) dragView.getLayoutParams();
            page.removeView(dragView);
            setCurrentPage(currentPage + turn, true);
            // The view keeps its cell and spans on the new page; dropItem later reads the page
            // from currentPage.
            pages.get(currentPage).addCell(dragView, p.x, p.y, p.spanX, p.spanY);
        }
    }

    /** Puts the item in the cells under the finger if they are free, saves it, and shows the pages again. */
    private void dropItem(float x, float y) {
        LauncherPage page = pages.get(currentPage);
        LauncherPage.CellParams p = (LauncherPage.CellParams) dragView.getLayoutParams();
        Item item = (Item) dragView.getTag();
        // Its own cells count as free.
        page.removeView(dragView);
        // E.g. a finger over column 3 with grabCellX 1 anchors the item at column 2.
        int cx = cellIndex(page, x, false) - grabCellX;
        int cy = cellIndex(page, y, true) - grabCellY;
        // The whole span must lie on the grid and every cell must be empty; any failure keeps the
        // old position.
        boolean free = cx >= 0 && cy >= 0
                && cx + p.spanX <= page.getColumns() && cy + p.spanY <= page.getRows();
        for (int i = cx; free && i < cx + p.spanX; i++) {
            for (int j = cy; free && j < cy + p.spanY; j++) {
                free = !page.isOccupied(i, j);
            }
        }
        // If the drop fails nothing is saved, so the reload below puts the item back where it was
        // stored.
        if (free) {
            item.setX(cx);
            item.setY(cy);
            item.setPage(currentPage);
            DataManager.getInstance().saveItem(item);
        }
        moving = false;
        // Rebuilding drops the translation and shows the saved layout.
        reload(false);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * On release: turn the page, open the slide menu from page 0 or the app library from the last
     * page, or spring back.
     */
    private void settle(float dx) {
        float velocity = 0;
        if (velocityTracker != null) {
            // 1000 gives pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getXVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        // A swipe counts when it covers a quarter of the width, e.g. 270 px of 1080, or is faster
        // than 1000 px/s; a positive dx means the finger moved right, toward the previous page.
        boolean toRight = dx > getWidth() / 4f || velocity > 1000;
        boolean toLeft = dx < -getWidth() / 4f || velocity < -1000;
        // Past page 0 or past the last page there is no page to go to, so the swipe snaps back and
        // opens the slide menu or the app library instead.
        if (toRight && currentPage == 0) {
            setCurrentPage(0, true);
            if (Home.instance != null) {
                Home.instance.showSlideMenu(true);
            }
        } else if (toRight) {
            setCurrentPage(currentPage - 1, true);
        } else if (toLeft && currentPage == pages.size() - 1) {
            setCurrentPage(currentPage, true);
            if (Home.instance != null) {
                Home.instance.binding.appLibrary.show();
            }
        } else if (toLeft) {
            setCurrentPage(currentPage + 1, true);
        } else {
            setCurrentPage(currentPage, true);
        }
    }
}
