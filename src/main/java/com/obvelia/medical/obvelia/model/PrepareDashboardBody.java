/*
 * Carries one dashboard card's values, filled all at once by the nine-argument constructor or left
 * empty by the no-argument one; only getters follow, so an empty instance returns null from every
 * getter unless same-package code assigns the fields.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One subject card of the prepare dashboard; a row of table prepareBody. All values are Strings.
 */
public class PrepareDashboardBody {
    /**
     * Counts and flags are Strings too, so totalModules and modulesComplete need parsing before
     * arithmetic, and orderBy compares as text, where "10" sorts before "9".
     */
    String id, name, image, totalModules, modulesComplete, headID, orderBy, isActive, doctorName;

    /**
     * Arguments are assigned in field-list order; swapping two String arguments still compiles but
     * stores values in the wrong fields.
     */
    public PrepareDashboardBody(String id, String name, String image, String totalModules, String modulesComplete, String headID, String orderBy, String isActive, String doctorName) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.totalModules = totalModules;
        this.modulesComplete = modulesComplete;
        this.headID = headID;
        this.orderBy = orderBy;
        this.isActive = isActive;
        this.doctorName = doctorName;
    }

    public PrepareDashboardBody() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTotalModules() {
        return totalModules;
    }

    public String getModulesComplete() {
        return modulesComplete;
    }

    public String getHeadID() {
        return headID;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
