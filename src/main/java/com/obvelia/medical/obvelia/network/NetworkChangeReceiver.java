package com.obvelia.medical.obvelia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Connectivity receiver. Blog only declares a field of this type and never registers one, so a
 * broadcast is only checked, as NetworkChangeRecieverVideoActivity does.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new ServiceManager(context).isNetworkAvailable();
    }
}
