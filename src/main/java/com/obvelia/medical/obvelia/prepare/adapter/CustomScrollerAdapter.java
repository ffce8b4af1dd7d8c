package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the solutions list (an adapter only by name). SolutionFragment jumps with
 * scrollToPositionWithOffset.
 */
public class CustomScrollerAdapter extends LinearLayoutManager {

    public CustomScrollerAdapter(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
