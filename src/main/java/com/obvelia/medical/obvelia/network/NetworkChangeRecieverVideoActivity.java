/*
 * Broadcast receiver holding a VideoActivity reference; on each broadcast it calls checkInternet,
 * which builds a ServiceManager for the given context and reports whether a network is available.
 */
package com.obvelia.medical.obvelia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvelia.medical.obvelia.VideoActivity;

public class NetworkChangeRecieverVideoActivity extends BroadcastReceiver {

    VideoActivity videoActivity;

    public NetworkChangeRecieverVideoActivity(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    public static boolean registered=false;
    @Override
    public void onReceive(final Context context, final Intent intent) {
        checkInternet(context);
    }

    /**
     * Delegates to ServiceManager.isNetworkAvailable for the passed context, returning true only
     * when it reports a network.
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
