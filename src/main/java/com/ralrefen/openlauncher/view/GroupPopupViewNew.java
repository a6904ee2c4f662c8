/*
 * Shows an opened folder as a full-size overlay that stays hidden until show is called. show fills
 * a three-column grid with one 80 dp icon per child item and sets Home.instance.overlayVisible.
 * dismiss hides the overlay, empties the grid and clears that flag; it runs on a tap that reaches
 * the overlay itself, or when called directly. The flag is state shared with Home, so every show
 * should be followed by a dismiss.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.view.AppIconView;
import settings.AppManager;

/**
 * Opened folder over the home screen: the folder's name and a grid of its apps on a dimmed
 * background; a tap outside the grid closes it.
 */
public class GroupPopupViewNew extends FrameLayout {

    private final TextView titleView;
    private final GridLayout grid;

    public GroupPopupViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black, alpha 0x99 (about 60%), dims the home screen around the panel.
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        grid = new GridLayout(context);
        // Children fill rows of three: seven apps take three rows, and the last row holds one
        // icon.
        grid.setColumnCount(3);
        panel.addView(titleView);
        panel.addView(grid);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only taps that the overlay receives itself, and not those a child consumes, close the
        // folder.
        setOnClickListener(v -> dismiss());
    }

    /** Shows the apps of a folder item. */
    public void show(Item group) {
        titleView.setText(group.getLabel());
        // Clearing first means a second show without a dismiss replaces the icons instead of
        // adding to them.
        grid.removeAllViews();
        // 80 dp in pixels: at density 2.75 each cell is 220 px square.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (Item child : group.getGroupItems()) {
            AppIconView icon = new AppIconView(getContext());
            icon.setItem(child);
            App app = AppManager.getInstance(getContext()).findAppByItem(child);
            if (app != null) {
                icon.setApp(app);
            } else {
                icon.setLabel(child.getLabel());
            }
            grid.addView(icon, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        setVisibility(VISIBLE);
        // The flag is set only when Home.instance exists; otherwise the popup still shows.
        if (Home.instance != null) {
            Home.instance.overlayVisible = true;
        }
    }

    /** Closes the folder; true when it was open. */
    public boolean dismiss() {
        // A second call returns false and changes nothing, so the caller can tell whether a folder
        // was actually closed.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        grid.removeAllViews();
        if (Home.instance != null) {
            Home.instance.overlayVisible = false;
        }
        return true;
    }
}
