/*
 * Holds a topic name with two start times, both kept as strings.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A micro-topic of a video and the time it starts at.
 */
public class VideoMicroTopics {
    /**
     * The two times are set independently, so nothing keeps timeToDisp in line with
     * timeInMilliseconds, and any seek from the latter needs parsing.
     */
    String name, timeInMilliseconds, timeToDisp;

    public VideoMicroTopics() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    public void setTimeInMilliseconds(String timeInMilliseconds) {
        this.timeInMilliseconds = timeInMilliseconds;
    }

    public String getTimeToDisp() {
        return timeToDisp;
    }

    public void setTimeToDisp(String timeToDisp) {
        this.timeToDisp = timeToDisp;
    }
}
