/*
 * Holds one logged-in device as six strings, which the constructor sets once. They are exposed
 * only through getters, and there are no setters. Every value, including id and tokenUpdatedAt, is
 * text, so callers must parse any number or time themselves.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One device the account is logged in on.
 */
public class Get_Device_Info {
    String id, tokenUpdatedAt, deviceName, deviceVersion, deviceManufacture, deviceImage;

    /**
     * Stores the arguments in order without checks; a null argument is kept and later returned as
     * null.
     */
    public Get_Device_Info(String id, String tokenUpdatedAt, String deviceName, String deviceVersion, String deviceManufacture, String deviceImage) {
        this.id = id;
        this.tokenUpdatedAt = tokenUpdatedAt;
        this.deviceName = deviceName;
        this.deviceVersion = deviceVersion;
        this.deviceManufacture = deviceManufacture;
        this.deviceImage = deviceImage;
    }

    public String getId() {
        return id;
    }

    public String getTokenUpdatedAt() {
        return tokenUpdatedAt;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviceManufacture() {
        return deviceManufacture;
    }

    public String getDeviceImage() {
        return deviceImage;
    }
}
