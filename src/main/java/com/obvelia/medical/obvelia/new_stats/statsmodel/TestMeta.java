package com.obvelia.medical.obvelia.new_stats.statsmodel;

/**
 * One label/value row of the stats lists.
 */
public class TestMeta {
    private String label, value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
