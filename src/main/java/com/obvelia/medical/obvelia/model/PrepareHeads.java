/*
 * Represents one dashboard section whose five String values are fixed at construction and read
 * through getters, while its list of cards is attached afterwards through
 * setPrepareDashboardBodies.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One section of the prepare dashboard; a row of table prepareHeads.
 */
public class PrepareHeads {
    String id, name, cellName, orderBy, isActive;
    /**
     * Stays null until setPrepareDashboardBodies is called; the list is kept by reference, so
     * later changes to the caller's list show here, and no getter returns it.
     */
    ArrayList<PrepareDashboardBody> prepareDashboardBodies;

    public PrepareHeads(String id, String name, String cellName, String orderBy, String isActive) {
        this.id = id;
        this.name = name;
        this.cellName = cellName;
        this.orderBy = orderBy;
        this.isActive = isActive;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCellName() {
        return cellName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setPrepareDashboardBodies(ArrayList<PrepareDashboardBody> prepareDashboardBodies) {
        this.prepareDashboardBodies = prepareDashboardBodies;
    }
}
