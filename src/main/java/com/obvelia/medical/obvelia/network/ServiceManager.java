/*
 * Keeps a context and passes it to Connectivity.isConnected on each isNetworkAvailable call, so
 * the answer reflects the moment of the call.
 */
package com.obvelia.medical.obvelia.network;

import android.content.Context;

import com.obvelia.medical.obvelia.Helper.Connectivity;

/**
 * Whether any network is connected.
 */
public class ServiceManager {

    Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return Connectivity.isConnected(context);
    }
}
