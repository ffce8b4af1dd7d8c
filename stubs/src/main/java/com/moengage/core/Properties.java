package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for MoEngage's event properties (an engagement service, not served). */
public class Properties {

    final Map<String, Object> values = new LinkedHashMap<>();

    public Properties addAttribute(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
