/*
 * Process-wide singleton that watches Wi-Fi on/off broadcasts and connectivity broadcasts and
 * passes them on to registered listeners. The first getInstance call builds it with the app
 * context. Construction registers one receiver for both actions and creates the Wi-Fi manager
 * wrapper. The receiver routes each broadcast by action: Wi-Fi changes pass the raw state integer,
 * and connectivity changes pass whether the active network is connected. Listeners sit in a
 * copy-on-write list, so adding, removing and notifying can overlap without explicit locking.
 */
package com.meituan.android.pin.bosswifi.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.BossWifiManager;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.QrParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听wifi状态的管理类
 */
public final class WifiStateManager {
    /**
     * volatile makes the fully built instance visible to threads that skip the synchronized block
     * in getInstance.
     */
    public static volatile WifiStateManager instance;
    /**
     * Iteration works on a snapshot, so listeners removed or added during a notification do not
     * throw ConcurrentModificationException and do not affect that pass.
     */
    public List<WifiStateListener> listeners = new CopyOnWriteArrayList<>();
    public WifiStateReceiver receiver = new WifiStateReceiver();
    public Context context;
    public WifiManagerProvider wifiManagerProvider;

    private WifiStateManager(Context context) {
        this.context = context;
        // Registration happens in the constructor, so broadcasts start flowing as soon as the
        // singleton first exists, even before any listener is added.
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        wifiManagerProvider = new WifiManagerProvider(context);
    }

    public static WifiStateManager getInstance() {
        if (instance == null) {
            // Double-checked locking, with BossWifiManager's class object as the lock; the second
            // null check stops two threads that both saw null from building two instances.
            synchronized (BossWifiManager.class) {
                if (instance == null) {
                    instance = new WifiStateManager(ActivityUtils2.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * 注册wifi监听
     */
    public void addListener(WifiStateListener listener) {
        LogUtils2.info("PinWifiManager", "registerWifiStateListener");
        // Duplicates are judged by equals, so the same listener object added twice is delivered to
        // only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 解除wifi注册监听
     */
    private void removeListener(WifiStateListener listener) {
        listeners.remove(listener);
    }

    public void removeListenerByKey(String Key) {
        if (TextUtils.isEmpty(Key)) {
            return;
        }
        // Every listener whose key equals Key is removed, not just the first; removing inside the
        // loop is allowed because the loop walks a snapshot.
        for (WifiStateListener stateListener : listeners) {
            if (Key.equals(stateListener.getKey())) {
                listeners.remove(stateListener);
            }
        }
    }

    /**
     * Returns null when there is no provider, Wi-Fi is off, or there is no connection info. An IP
     * address of 0 also returns null; it is read as no assigned address.
     */
    private WifiModel getCurrentWifiModel() {
        if (wifiManagerProvider == null) {
            return null;
        }
        if (!wifiManagerProvider.isWifiEnabled()) {
            return null;
        }
        WifiInfo wifiInfo = wifiManagerProvider.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getIpAddress() == 0) {
            return null;
        }
        WifiModel wifiModel = new WifiModel();
        // The SSID goes through QrParser.unquote before storing.
        wifiModel.setSsid(QrParser.unquote(wifiInfo.getSSID()));
        wifiModel.setBssid(wifiInfo.getBSSID());
        return wifiModel;
    }


    class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // -1 is returned when the broadcast carries no state extra, and it is passed on to
                // listeners as is.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                LogUtils2.error("PinWifiManager", "wifi state change = "  + wifiState);
                notifyWifiState(wifiState);
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // The connectivity broadcast's own extras are not read; the current state is
                // queried fresh from ConnectivityManager.
                boolean isConnect = isNetworkConnected();
                notifyConnectivity(isConnect);
            }
        }
    }

    private void notifyWifiState(int wifiState) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (WifiStateListener listener : listeners) {
            listener.onWifiStateChanged(wifiState);
        }
    }

    private void notifyConnectivity(boolean isConnect) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (WifiStateListener listener : listeners) {
            listener.onConnectivityChanged(isConnect);
        }
    }


    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }
}
