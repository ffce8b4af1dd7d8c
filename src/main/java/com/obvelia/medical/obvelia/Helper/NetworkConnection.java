/*
 * Wraps a context so callers can ask Connectivity whether the active network is connected.
 */
package com.obvelia.medical.obvelia.Helper;

import android.content.Context;

/**
 * Whether any network is connected.
 */
public class NetworkConnection {

    private Context context;

    public NetworkConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return Connectivity.isConnected(context);
    }
}
