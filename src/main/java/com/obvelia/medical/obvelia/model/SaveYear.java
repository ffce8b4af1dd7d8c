package com.obvelia.medical.obvelia.model;

/**
 * The "reportBug" response, read by Gson.
 */
public class SaveYear {
    String status, message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
