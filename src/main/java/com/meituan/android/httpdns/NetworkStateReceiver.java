package com.meituan.android.httpdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches connectivity changes and passes the new NetState to the registered listeners;
 * released is true when no network is connected.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {

    private static final List<NetStateListener> listeners = new CopyOnWriteArrayList<>();
    private static NetworkStateReceiver receiver;

    /** Registers the receiver once per process. */
    public static synchronized void initNetworkStateReceiver(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new NetworkStateReceiver();
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void addListener(NetStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetState netState = NetworkUtils2.getNetState(context);
        boolean released = !NetworkUtils2.isNetworkConnected(context);
        for (NetStateListener listener : listeners) {
            listener.onNetStateChanged(netState, released);
        }
    }
}
