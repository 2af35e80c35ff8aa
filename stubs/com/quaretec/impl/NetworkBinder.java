// Stand-in for com.quaretec.impl.NetworkBinder: China Unicom auth SDK cellular binding, so the request leaves over mobile data while wifi is on (not the original).
package com.quaretec.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NetworkBinder {
    private static ConnectivityManager.NetworkCallback callback;

    /** Requests a cellular network and binds the process to it; waits at most the verify timeout. */
    public Network requestCellularNetwork() throws AuthException {
        if (Build.VERSION.SDK_INT < 23) {
            throw new AuthException(ErrorCode2.INNER_OTHER_EXCEPTION_ERR.getCode(), "cellular binding needs API 23");
        }
        final ConnectivityManager cm = (ConnectivityManager) SdkConfig.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network[] holder = new Network[1];
        final CountDownLatch latch = new CountDownLatch(1);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                holder[0] = network;
                latch.countDown();
            }
        };
        synchronized (NetworkBinder.class) {
            callback = networkCallback;
        }
        try {
            cm.requestNetwork(request, networkCallback);
            latch.await(CuVerifier.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            throw new AuthException(ErrorCode2.INNER_OTHER_EXCEPTION_ERR.getCode(), CacheStore.getStackTraceString(e));
        }
        if (holder[0] == null) {
            unbind();
            throw new AuthException(ErrorCode2.INNER_TIMEOUT_ERR);
        }
        cm.bindProcessToNetwork(holder[0]);
        return holder[0];
    }

    /** Releases the cellular request and the process binding. */
    public static void unbind() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) SdkConfig.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.bindProcessToNetwork(null);
            synchronized (NetworkBinder.class) {
                if (callback != null) {
                    cm.unregisterNetworkCallback(callback);
                    callback = null;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
