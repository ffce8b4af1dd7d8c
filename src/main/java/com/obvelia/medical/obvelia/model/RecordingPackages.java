package com.obvelia.medical.obvelia.model;

/**
 * A recording package (id, name), also read by Gson from "recordingPackages".
 */
public class RecordingPackages {
    String id, name;

    public RecordingPackages() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
