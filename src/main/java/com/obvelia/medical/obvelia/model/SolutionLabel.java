package com.obvelia.medical.obvelia.model;

/**
 * A label of the solution filter spinner.
 */
public class SolutionLabel {
    String label;

    public SolutionLabel() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
