/*
 * Catches the IndexOutOfBoundsException that LinearLayoutManager's layout pass can throw, logs it
 * and returns, so that pass stops where it failed instead of crashing. Predictive item animations
 * are switched off. The two constructors pass straight through, so orientation and reverse layout
 * work as in the base class.
 */
package com.ralrefen.openlauncher.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.Logger;

/**
 * LinearLayoutManager for lists whose data can change between a notify and the next layout: an
 * inconsistency found while laying out is logged instead of crashing the screen.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only this exception type is caught; any other still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.error("WrapContentLinearLayoutManager", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass that predictive animations need,
        // which leaves one layout pass fewer to run over changed data.
        return false;
    }
}
