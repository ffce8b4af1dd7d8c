package com.obvelia.medical.obvelia.model;

/**
 * One entry of "dashboardTitle" in the dashboard response, read by Gson. Field names are the
 * JSON keys; every value is kept as a String.
 */
public class DashboardTitle {
    String id, name, tableCell, rowHeight, rowRadius, orderBy, rowPadding, courseID, isActive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTableCell() {
        return tableCell;
    }

    public String getRowHeight() {
        return rowHeight;
    }

    public String getRowRadius() {
        return rowRadius;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getRowPadding() {
        return rowPadding;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getIsActive() {
        return isActive;
    }
}
