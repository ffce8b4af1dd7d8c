package com.obvelia.medical.obvelia.model;

/**
 * Value type of Download_Video_Activity.textViewHashMap, which is never filled.
 */
public class UiCom {
}
