package com.moe.pushlibrary;

import android.content.Context;
import android.util.Log;

import com.moengage.core.Properties;

/** Stand-in for MoEngage's helper (an engagement service, not served): events are written to the log only. */
public class MoEHelper {

    private static MoEHelper instance;

    public static MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void trackEvent(String name, Properties properties) {
        Log.d("MoEHelper", name + " " + properties);
    }
}
