package com.warkiz.widget;

/** Stand-in for IndicatorSeekBar's change event (the library is not served). */
public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;
}
