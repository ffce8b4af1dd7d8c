/*
 * Stores one test series through setters only; with no getters, its fields are readable only from
 * code in the same package or by reflection.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One test series.
 */
public class TestSeriesValue {
    String id, name, numberOfPapers;
    int order;

    public TestSeriesValue() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfPapers(String numberOfPapers) {
        this.numberOfPapers = numberOfPapers;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
