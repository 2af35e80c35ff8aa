/*
 * Reports whether the device has a connected active network, treating a null context, a missing
 * ConnectivityManager, a thrown exception or no active network as offline.
 */
package com.meituan.ssologin.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.android.paladin.Paladin;

public final class NetworkConnectivity {
    static {
        Paladin.record(941440382707661565L);

    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        // Any exception from the lookup leaves activeNetworkInfo null, so the method answers false
        // instead of throwing.
        try {
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            // treated as no active network
        }

        // An active network that is still connecting gives false; only isConnected() being true
        // gives true.
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnected();
    }
}
