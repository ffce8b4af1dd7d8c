package com.apxor.androidsdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Apxor's event attributes (an analytics service, not served). */
public class Attributes {

    final Map<String, String> values = new LinkedHashMap<>();

    public void putAttribute(String key, String value) {
        values.put(key, value);
    }
}
