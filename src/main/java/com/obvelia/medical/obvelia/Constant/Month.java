/*
 * Fills, per instance, a map from 1-based month numbers to English names, so 1 gives January and
 * 13 gives null.
 */
package com.obvelia.medical.obvelia.Constant;

import java.util.HashMap;

/**
 * Month number (1..12) to month name.
 */
public class Month {
    public HashMap<Integer, String> hashMap = new HashMap<>();

    public Month() {
        String[] names = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        for (int i = 0; i < names.length; i++) {
            hashMap.put(i + 1, names[i]);
        }
    }
}
