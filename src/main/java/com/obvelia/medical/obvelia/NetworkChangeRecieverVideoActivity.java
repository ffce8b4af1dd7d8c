/*
 * Receives broadcasts for a VideoActivity, kept in a field. On each broadcast it builds a
 * ServiceManager for the given context and asks whether a network is available.
 */
package com.obvelia.medical.obvelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvelia.medical.obvelia.network.ServiceManager;

public class NetworkChangeRecieverVideoActivity extends BroadcastReceiver {

    VideoActivity videoActivity;
    public static boolean registered = false;


    public NetworkChangeRecieverVideoActivity(VideoActivity videoActivity){
        this.videoActivity = videoActivity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        checkInternet(context);
    }

    /**
     * Returns true only when ServiceManager.isNetworkAvailable reports a network. A new
     * ServiceManager is created on each call.
     */
    boolean checkInternet(Context context) {
        ServiceManager serviceManager = new ServiceManager(context);
        if (serviceManager.isNetworkAvailable()) {
            return true;
        } else {
            return false;
        }
    }
}
