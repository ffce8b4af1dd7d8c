/*
 * Holds one search result as a bean of six Strings, each with a plain getter and setter and no
 * validation.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One search result.
 */
public class PrepareSearch {
    /**
     * The description field and its accessors are spelled discription, so callers must use
     * getDiscription and setDiscription; function and searchType are free-form Strings that
     * nothing here limits to a set of values.
     */
    String discription, function, icon, searchType, title, value;

    public PrepareSearch() {
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
