/*
 * Describes one titled dashboard row: its id, name, display type, order, layout values for height,
 * radius, padding and table cell, and the DashBoardValues items shown in it. It has no logic; two
 * constructors and accessor pairs fill the fields.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

public class dashBoardCourseTitle {
    int id;
    /**
     * Layout sizes are kept as strings, so any number or unit inside them is left for the caller
     * to parse.
     */
    String name, displayType, rowHeight, rowRadius, rowPadding;
    private String tableCell;
    int order;
    ArrayList<DashBoardValues> dashBoardValues;

    public String getTableCell() {
        return tableCell;
    }

    public void setTableCell(String tableCell) {
        this.tableCell = tableCell;
    }

    public String getRowPadding() {
        return rowPadding;
    }

    public void setRowPadding(String rowPadding) {
        this.rowPadding = rowPadding;
    }

    /**
     * Leaves every field at its default: ints are 0, and the strings and the list are null.
     */
    public dashBoardCourseTitle() {
    }

    /**
     * Sets six fields only; tableCell and rowPadding stay null and order stays 0 until their
     * setters run.
     */
    public dashBoardCourseTitle(int id, String name, String displayType, String rowHeight, String rowRadius, ArrayList<DashBoardValues> dashBoardValues) {
        this.id = id;
        this.name = name;
        this.displayType = displayType;
        this.rowHeight = rowHeight;
        this.rowRadius = rowRadius;
        this.dashBoardValues = dashBoardValues;
    }

    public ArrayList<DashBoardValues> getDashBoardValues() {
        return dashBoardValues;
    }

    public void setDashBoardValues(ArrayList<DashBoardValues> dashBoardValues) {
        this.dashBoardValues = dashBoardValues;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(String rowHeight) {
        this.rowHeight = rowHeight;
    }

    public String getRowRadius() {
        return rowRadius;
    }

    public void setRowRadius(String rowRadius) {
        this.rowRadius = rowRadius;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
