package com.obvelia.medical.obvelia.Constant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filter chips of the topic list. hashMap gives each label the code that
 * DatabaseHandlerPrepare.getFilterMCq reads ("0" = no filter).
 */
public class FiltersSubjects {
    public HashMap<String, String> hashMap = new HashMap<>();

    public FiltersSubjects() {
        hashMap.put("All", "0");
        hashMap.put("Videos", "1");
        hashMap.put("MCQs", "2");
        hashMap.put("Tests", "3");
        hashMap.put("Completed", "4");
        hashMap.put("Not Started", "5");
        hashMap.put("In Progress", "6");
        hashMap.put("New", "7");
        hashMap.put("Free", "8");
        hashMap.put("Updated", "9");
        hashMap.put("Downloaded", "D");
    }

    /**
     * A new list each call: callers add and remove chips. Entries 1 and 2 are the two content
     * types, which callers drop for subjects that hold only one of them.
     */
    public ArrayList<String> initial() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("All");
        strings.add("Videos");
        strings.add("MCQs");
        strings.add("Completed");
        strings.add("In Progress");
        strings.add("Not Started");
        return strings;
    }
}
