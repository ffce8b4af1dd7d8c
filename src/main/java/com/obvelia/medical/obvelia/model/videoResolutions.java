package com.obvelia.medical.obvelia.model;

/**
 * A resolution of a video: name and source.
 */
public class videoResolutions {
    String name, value;

    public videoResolutions(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
