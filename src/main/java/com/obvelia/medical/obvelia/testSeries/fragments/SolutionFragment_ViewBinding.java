/*
 * Binds the solution fragment's progress bar, two lists, layouts, filter row and shimmer container
 * from an inflated layout into that fragment's fields. Clicks on the filter row are routed to
 * filter1. Only the filters view gets a listener, so it is the only view this object keeps. unbind
 * nulls the fields and detaches that listener, and a second unbind throws.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionFragment_ViewBinding implements Unbinder {
    private SolutionFragment target;

    private View view7f090233;

    /**
     * Every lookup is required, so a missing id or a wrong view class throws here, with the field
     * named in the message.
     */
    public SolutionFragment_ViewBinding(final SolutionFragment target, View source) {
        this.target = target;
        View view;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        // recycler_view and relShimmer resolve through com.obvelia.physiology.R, while the
        // other ids use com.obvelia.medical.obvelia.R. Each must still name a view of the
        // expected type in this layout, or the lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.one, "field 'relativeLayout'", RelativeLayout.class);
        target.relativeLayoutTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'relativeLayoutTwo'", RelativeLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.recycler_view_filter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recycler_view_filter'", RecyclerView.class);
        // filters is fetched untyped and kept in view7f090233 for unbind. It is then cast to
        // LinearLayout for the fragment and given a debounced listener that calls filter1.
        view = Utils.findRequiredView(source, R.id.filters, "field 'filters' and method 'filter1'");
        target.filters = Utils.castView(view, R.id.filters, "field 'filters'", LinearLayout.class);
        view7f090233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.filter1();
            }
        });
        target.filter_cone = Utils.findRequiredViewAsType(source, R.id.filter_cone, "field 'filter_cone'", TextView.class);
        target.relShimmer = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
    }

    public void unbind() {
        SolutionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail at the check above.
        this.target = null;

        target.progressBar = null;
        target.recyclerView = null;
        target.relativeLayout = null;
        target.relativeLayoutTwo = null;
        target.frameLayout = null;
        target.recycler_view_filter = null;
        target.filters = null;
        target.filter_cone = null;
        target.relShimmer = null;

        // The listener is detached before the reference is dropped, because the anonymous listener
        // captures the fragment.
        view7f090233.setOnClickListener(null);
        view7f090233 = null;
    }
}
