/*
 * Wraps a full-size RecyclerView around one AppListAdapter. show refills the adapter from
 * AppManager's shown apps on every call, so the page reflects installs and hidden apps since it
 * was last opened. dismiss only hides the page and reports whether anything was closed, so a
 * caller can tell whether the Home press was used up.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import settings.AppManager;

/**
 * The app library page of the home screen: every shown app by name, under first-letter headers
 * (AppListAdapter); a tap launches the app, a long press opens its item popup. A swipe left from
 * the last desktop page shows it, and Home closes it with its other overlays.
 */
public class AppLibrary extends FrameLayout {

    private final AppListAdapter adapter;

    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new AppListAdapter(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Touches stop here instead of reaching the desktop below.
        setClickable(true);
    }

    /** Lists the apps, sorted by name so that each letter's apps stand together, and shows the page. */
    public void show() {
        // Copied into a new list so that sorting never reorders AppManager's own list.
        List<App> apps = new ArrayList<>(AppManager.getInstance(getContext()).getShowApps());
        // Collator compares by the default locale's rules rather than by raw char codes, so
        // "apple" sorts before "Banana" even though 'B' has the lower code.
        Collator collator = Collator.getInstance();
        Collections.sort(apps, (a, b) -> collator.compare(a.getLabel(), b.getLabel()));
        adapter.setList(apps);
        // The whole list may have changed, so every row is bound again.
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    /** Hides the page; true when it was shown. */
    public boolean dismiss() {
        boolean shown = getVisibility() == VISIBLE;
        setVisibility(GONE);
        return shown;
    }
}
