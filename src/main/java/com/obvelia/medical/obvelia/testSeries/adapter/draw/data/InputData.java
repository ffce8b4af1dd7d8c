package com.obvelia.medical.obvelia.testSeries.adapter.draw.data;

/**
 * One chart point: a value and the day (millis) it belongs to.
 */
public class InputData {
    private int value;
    private long millis;

    public InputData(int value) {
        this.value = value;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
