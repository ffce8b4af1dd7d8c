/*
 * Reads the active network from ConnectivityManager and reports whether it is connected. It also
 * judges whether that network is fast enough from its type and mobile subtype.
 */
package com.obvelia.medical.obvelia.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Checks on the active network.
 */
public class Connectivity {

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * True on a connected network that is not a slow mobile one (GPRS, EDGE, CDMA, 1xRTT, iDEN).
     */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Any connected network that is not mobile, such as Wi-Fi, counts as fast without its
        // subtype being checked.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                // Mobile subtypes not listed above, including NETWORK_TYPE_UNKNOWN, count as fast.
                return true;
        }
    }
}
