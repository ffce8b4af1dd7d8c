package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the chart library's chart view type (MPAndroidChart is not served; no chart is drawn here). */
public abstract class Chart extends ViewGroup {

    public Chart(Context context) {
        super(context);
    }
}
