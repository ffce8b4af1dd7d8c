/*
 * Holds the display and action strings of one dashboard tile plus an int order. Gson maps the JSON
 * key titleID onto order through the annotation, and every other field by its own name. Every
 * field has a getter, but isActive, function and orderBy have no setter. The public methods
 * therefore cannot set those three, and they stay null unless deserialization or same-package code
 * assigns them.
 */
package com.obvelia.medical.obvelia.model;

import com.google.gson.annotations.SerializedName;

/**
 * One dashboard tile; a row of table dashBoardValues. Also read by Gson from "dashboardValues",
 * where titleID fills order and function, orderBy and isActive come as they are.
 */
public class DashBoardValues {
    /**
     * onCLick is used as spelled, and like every field here without an annotation it matches a
     * JSON key of exactly that name.
     */
    String bgColor, icon, imageRadius, name, onCLick, saleText, url, isActive, function, orderBy;
    /**
     * Filled from the JSON key titleID, not order; a missing key leaves it at 0.
     */
    @SerializedName("titleID")
    int order;

    public DashBoardValues() {
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImageRadius() {
        return imageRadius;
    }

    public void setImageRadius(String imageRadius) {
        this.imageRadius = imageRadius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnCLick() {
        return onCLick;
    }

    public void setOnCLick(String onCLick) {
        this.onCLick = onCLick;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSaleText() {
        return saleText;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getFunction() {
        return function;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
