/*
 * Catches the IndexOutOfBoundsException that GridLayoutManager's layout pass can throw, logs it
 * and returns, so that pass stops where it failed instead of crashing. Predictive item animations
 * are switched off.
 */
package com.ralrefen.openlauncher.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.Logger;

/**
 * GridLayoutManager for lists whose data can change between a notify and the next layout: an
 * inconsistency found while laying out is logged instead of crashing the screen.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only this exception type is caught; any other still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.error("WrapContentGridLayoutManager", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass that predictive animations need,
        // which leaves one layout pass fewer to run over changed data.
        return false;
    }
}
