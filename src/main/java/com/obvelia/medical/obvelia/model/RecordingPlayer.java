package com.obvelia.medical.obvelia.model;

/**
 * A recording package as read back from table recordingPackages.
 */
public class RecordingPlayer {
    int id;
    String name;

    public RecordingPlayer() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
