/*
 * Builds the dock as one horizontal row of icons, one per stored dock item, ordered by each item's
 * x value. reload reads the items from DataManager, sorts a copy, resolves each item to an
 * installed app through AppManager and gives every icon an equal share of the width. The
 * constructor leaves the row empty, so reload must be called before anything shows and again
 * whenever the dock data changes.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.view.AppIconView;
import settings.AppManager;
import settings.DataManager;
import settings.HideAppConfig;

/**
 * The dock under the desktop: one row of app icons from the database's dock items.
 */
public class DockNew extends LinearLayout {

    public DockNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Rebuilds the row from the dock items, in slot order. Must run on the UI thread. */
    public void reload() {
        removeAllViews();
        // The items are copied into a new list so the sort below never reorders the list
        // DataManager returned.
        List<Item> items = new ArrayList<>(DataManager.getInstance().getItems(HideAppConfig.ItemPosition.Dock));
        // Sorting is by x, ascending: x values 2, 0, 1 become 0, 1, 2. Collections.sort is stable,
        // so items with equal x keep their stored order.
        Collections.sort(items, (a, b) -> Integer.compare(a.getX(), b.getX()));
        for (Item item : items) {
            AppIconView icon = new AppIconView(getContext());
            icon.setItem(item);
            App app = AppManager.getInstance(getContext()).findAppByItem(item);
            // When no app matches, the icon keeps only the item set above.
            if (app != null) {
                icon.setApp(app);
            }
            if (!TextUtils.isEmpty(item.getLabel())) {
                // The item's saved label (a rename) wins over the app's own.
                icon.setLabel(item.getLabel());
            }
            // The label is drawn on the canvas; the description makes it readable to accessibility.
            icon.setContentDescription(icon.getLabel());
            // Width 0 with weight 1 splits the row evenly: four icons in 1080 px get 270 px each.
            addView(icon, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
