/*
 * Holds eight display strings for one tile. Every field has a setter and none has a getter, so the
 * public methods can fill an instance but not read it back. Reading needs same-package field
 * access or reflection.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One dashboard tile as read back by DatabaseOperationsMain.getDashBoardValues: orderBy is the
 * order as text, function the on-click function.
 */
public class DashboardValuess {
    /**
     * orderBy is kept as text here, unlike the int order of DashBoardValues.
     */
    String bgColor, function, icon, imageRadius, name, orderBy, saleText, url;

    public DashboardValuess() {
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageRadius(String imageRadius) {
        this.imageRadius = imageRadius;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
