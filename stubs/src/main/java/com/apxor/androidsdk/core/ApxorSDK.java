package com.apxor.androidsdk.core;

import android.util.Log;

/** Stand-in for the Apxor SDK (an analytics service, not served): events are written to the log only. */
public class ApxorSDK {

    public static void logAppEvent(String name, Attributes attributes) {
        Log.d("ApxorSDK", name + " " + attributes.values);
    }
}
