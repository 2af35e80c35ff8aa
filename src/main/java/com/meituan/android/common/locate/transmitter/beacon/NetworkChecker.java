/*
 * Reports whether the device has a connected network by asking the connectivity service through
 * several fallbacks in turn, returning true as soon as one of them shows a connection.
 */
package com.meituan.android.common.locate.transmitter.beacon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NetworkChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4709183666593082840L);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo netWorkInfo;
        // A null context counts as connected, not as offline.
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivityManager = null;
        try {
            // Any failure to get the service leaves the manager null, which makes the method
            // report false.
            connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        } catch (Throwable e) {
        }
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] info = null;
        try {
            // If listing all networks throws, info stays null and the scan is skipped, falling
            // through to the active-network check.
            info = connectivityManager.getAllNetworkInfo();
        } catch (Exception ex) {

        }
        if (info != null) {
            for (NetworkInfo network : info) {
                if (network.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        try {
            netWorkInfo = connectivityManager.getActiveNetworkInfo();
            if (netWorkInfo != null && netWorkInfo.isConnected()) {
                return true;
            }
        } catch (Throwable ex) {
            return false;
        }
        // These last two lookups are not guarded, so an exception from them reaches the caller.
        netWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netWorkInfo != null && netWorkInfo.isConnected()) {
            return true;
        }
        netWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return netWorkInfo != null && netWorkInfo.isConnected();
    }

}
