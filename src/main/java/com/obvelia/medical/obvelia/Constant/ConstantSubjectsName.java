/*
 * Builds, per instance, a map from subject ids 1 to 24 to display names, which callers read
 * through the public field. Ids 20, 23 and 24 all map to "Others", so a reverse lookup from name
 * to id is not unique. get returns null for 0, for negatives and for 25 upward.
 */
package com.obvelia.medical.obvelia.Constant;

import java.util.HashMap;

/**
 * Subject id to subject name. Every id below 25 has a name.
 */
public class ConstantSubjectsName {
    public HashMap<Integer, String> hashMap = new HashMap<>();

    public ConstantSubjectsName() {
        hashMap.put(1, "Anatomy");
        hashMap.put(2, "Physiology");
        hashMap.put(3, "Biochemistry");
        hashMap.put(4, "Pathology");
        hashMap.put(5, "Pharmacology");
        hashMap.put(6, "Microbiology");
        hashMap.put(7, "Forensic Medicine");
        hashMap.put(8, "PSM");
        hashMap.put(9, "ENT");
        hashMap.put(10, "Ophthalmology");
        hashMap.put(11, "Gynaecology & Obstetrics");
        hashMap.put(12, "Pediatrics");
        hashMap.put(13, "Surgery");
        hashMap.put(14, "Medicine");
        hashMap.put(15, "Radiology");
        hashMap.put(16, "Anaesthesia");
        hashMap.put(17, "Orthopaedics");
        hashMap.put(18, "Psychiatry");
        hashMap.put(19, "Dermatology");
        hashMap.put(20, "Others");
        hashMap.put(21, "Rapid Revision");
        hashMap.put(22, "Rapid Revision 2");
        hashMap.put(23, "Others");
        hashMap.put(24, "Others");
    }
}
