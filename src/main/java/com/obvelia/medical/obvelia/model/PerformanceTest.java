package com.obvelia.medical.obvelia.model;

/**
 * One point of the test performance graph.
 */
public class PerformanceTest {
    String label, value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
