package com.github.mikephil.charting.utils;

/** Stand-in for the chart library's point (MPAndroidChart is not served). */
public class MPPointF {

    public float x;
    public float y;
}
