package com.obvelia.medical.obvelia.new_stats.statsmodel;

/**
 * One label/value row of the question-bank stats; isShow 0 hides the row.
 */
public class McqMeta {
    private String label, value;
    private int isShow;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getIsShow() {
        return isShow;
    }
}
