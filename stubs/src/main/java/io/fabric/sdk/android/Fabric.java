package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric (a crash-reporting service, not served): keeps the kits it is started with and reports nothing. */
public class Fabric {

    private static final java.util.List<Kit> kits = new java.util.ArrayList<>();

    public static Fabric with(Context context, Kit... started) {
        java.util.Collections.addAll(kits, started);
        return new Fabric();
    }
}
