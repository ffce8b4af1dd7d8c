/*
 * Overrides smooth scrolling so that each call builds a LinearSmoothScroller that snaps to the
 * start on both axes and hands it to startSmoothScroll.
 */
package com.obvelia.medical.obvelia.Helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll stops with the target item at the start of the list.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // By default an item further down stops at the end edge; SNAP_TO_START keeps scrolling
        // until the item's top or left edge meets the start of the list.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        // startSmoothScroll runs the scroller on the RecyclerView this manager is attached to.
        startSmoothScroll(smoothScroller);
    }
}
