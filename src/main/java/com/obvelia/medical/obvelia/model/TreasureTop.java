/*
 * Pairs a list of treasure objects with a list of strings; both stay null until set.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A page of treasures and the SQL value tuple of each.
 */
public class TreasureTop {
    ArrayList<TreasuresModel> treasuresModels;
    /**
     * Nothing here ties this list to treasuresModels, so a caller reading both in step must keep
     * index i of each for the same treasure.
     */
    ArrayList<String> stringArrayList;

    public TreasureTop() {
    }

    public ArrayList<TreasuresModel> getTreasuresModels() {
        return treasuresModels;
    }

    public void setTreasuresModels(ArrayList<TreasuresModel> treasuresModels) {
        this.treasuresModels = treasuresModels;
    }

    public ArrayList<String> getStringArrayList() {
        return stringArrayList;
    }

    public void setStringArrayList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
    }
}
