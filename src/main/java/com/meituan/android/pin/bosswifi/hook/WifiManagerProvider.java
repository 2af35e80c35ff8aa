/*
 * Wraps WifiManager for one application context, calling some methods directly and others by name
 * through Reflector, and mostly hands results straight back. enableWifi chooses between an
 * already-on shortcut, opening a system settings screen and switching the radio on, depending on
 * Android version and ROM. The static getConnectionWifiInfo builds its own provider and returns a
 * lazy Observable that emits one WifiInfo. That value comes from ConnectivityManager network
 * callbacks on Android 12 and later, or from getConnectionInfo before that, and any error becomes
 * a null item.
 */
package com.meituan.android.pin.bosswifi.hook;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.Reflector;
import com.meituan.android.pin.bosswifi.utils.RomUtils;

import java.util.List;

import rx.Observable;

/**
 * 提供WifiManager的Hook
 */
@Keep
public class WifiManagerProvider {

    public static final String TAG = "WifiProvider-->";
    public Context mContext;
    public WifiManager mWifiManager;

    static {
        Paladin.record(-7587707702565741707L);
    }

    public WifiManagerProvider(Context context) {
        // Only the application context is kept, and the WifiManager is looked up from it once for
        // the life of the provider.
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return mWifiManager.isWifiEnabled();
    }

    public boolean setWifiEnable(boolean enable) {
        return mWifiManager.setWifiEnabled(enable);
    }

    public boolean enableWifi() {
        // The result is true only when Wi‑Fi is already on or, before Q, when setWifiEnable
        // succeeds; every path that opens a screen returns false, since switching on is left to
        // the user.
        if (isWifiEnabled()) {
            LogUtils2.info(TAG, "WifiProvider-->wifi is enabled");
            return true;
        }

        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // WifiHornConfig chooses between the Wi‑Fi settings panel action and the
            // request-enable action.
            String action = WifiHornConfig.isActionWifi() ?
                "android.settings.panel.action.WIFI" :
                "android.net.wifi.action.REQUEST_ENABLE";
            intent = new Intent(action);
            // The new-task flag is needed because mContext is an application context, not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mContext != null) {
                LogUtils2.info(TAG, "WifiProvider-->open wifi panel setting");
                mContext.startActivity(intent);
            }
            return false;
        }

        LogUtils2.info(TAG, "WifiProvider-->open wifi setting");
        // On ROMs matched by this RomUtils check, the Wi‑Fi settings screen is opened instead of
        // calling setWifiEnable, and false is returned.
        if (RomUtils.isXiaomiOreo()) {
            PinPermissionUtils.openWifiSettings();
            return false;
        }
        return setWifiEnable(true);
    }

    public WifiInfo getConnectionInfo() {
        return (WifiInfo) Reflector.on(mWifiManager).method("getConnectionInfo").call();
    }

    public List<WifiConfiguration> getConfiguredNetworks() {
        return (List<WifiConfiguration>) Reflector.on(mWifiManager).method("getConfiguredNetworks").call();
    }

    public boolean enableNetwork(int netId, boolean disableOthers) {
        return mWifiManager.enableNetwork(netId, disableOthers);
    }

    public int addNetwork(WifiConfiguration config) {
        return mWifiManager.addNetwork(config);
    }

    public boolean reconnect() {
        return (boolean) Reflector.on(mWifiManager).method("reconnect").call();
    }

    /**
     * Disable a configured network. The specified network will not be
     * a candidate for associating.  This may result in the asynchronous
     * delivery of state change events.
     *
     * @param netId the ID of the network as returned by {@link #addNetwork} or {@link
     *              #getConfiguredNetworks()}
     * @return {@code true} if the operation succeeded
     */
    public boolean disableNetwork(int netId) {
        return mWifiManager.disableNetwork(netId);
    }

    public boolean startScan() {
        // The reflective result is cast to Boolean and unboxed, so a null result throws here and
        // nothing in this class catches it.
        return (Boolean) Reflector.on(mWifiManager).method("startScan").call();
    }

    public List<ScanResult> getScanResults() {
        return (List<ScanResult>) Reflector.on(mWifiManager).method("getScanResults").call();
    }

    public boolean removeNetwork(int netId) {
        return mWifiManager.removeNetwork(netId);
    }

    public boolean saveConfiguration() {
        return mWifiManager.saveConfiguration();
    }

    /**
     * Disconnect the currently active access point.
     *
     * @see WifiConfiguration#status
     * @return {@code true} if the operation succeeded
     */
    public boolean disconnect() {
        return (boolean) Reflector.on(mWifiManager).method("disconnect").call();
    }

    @TargetApi(Build.VERSION_CODES.Q)
    public int addNetworkSuggestions(List<WifiNetworkSuggestion> wifiNetworkSuggestions) {
        return mWifiManager.addNetworkSuggestions(wifiNetworkSuggestions);
    }

    public boolean reassociate() {
        return (boolean) Reflector.on(mWifiManager).method("reassociate").call();
    }

    public void forget(int netId) {
        try {
            // ActionListener is looked up by name so the two-argument forget overload can be
            // matched; null is passed as the listener, so the outcome is not reported, and any
            // failure is only printed.
            Class<?> ActionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
            Reflector.on(mWifiManager).method("forget", int.class, ActionListener).call(netId, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public int removeNetworkSuggestions(List<WifiNetworkSuggestion> wifiNetworkSuggestions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return mWifiManager.removeNetworkSuggestions(wifiNetworkSuggestions);
        }
        // -1 marks releases before Q, where network suggestions do not exist.
        return -1;
    }

    public void allowAutojoin(int netId, boolean choice) {
        try {
            // Any Throwable is printed and swallowed, so callers get no sign of whether the
            // autojoin change took effect.
            Reflector.on(mWifiManager).method("allowAutojoin", int.class, boolean.class).call(netId, choice);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public DhcpInfo getDhcpInfo() {
        return mWifiManager.getDhcpInfo();
    }

    /**
     * Android 12 以上通过 ConnectivityManager 获取 wifi 信息，以下直接读取当前连接信息
     */
    @WorkerThread
    public static Observable<WifiInfo> getConnectionWifiInfo() {
        // Observable.create is lazy, so the provider, request and callback are only built when
        // something subscribes, which is expected off the main thread.
        return Observable.<WifiInfo>create(subscriber -> {
            WifiManagerProvider wifiManagerProvider = new WifiManagerProvider(ActivityUtils2.getAppContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 构建网络请求，允许连接到wifi
                NetworkRequest nr = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
                ConnectivityManager connectivityManager =
                    (ConnectivityManager) ActivityUtils2.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public final void onCapabilitiesChanged(
                        @NonNull Network network,
                        @NonNull NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                        // The first capabilities change ends the stream: a Wi‑Fi network yields
                        // its transport info cast to WifiInfo, any other transport yields null,
                        // and onCompleted follows either way.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            WifiInfo wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
                            subscriber.onNext(wifiInfo);
                        } else {
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                    }
                };
                // The callback's mFlags field is set to 1 reflectively before the callback is
                // handed to ConnectivityManager, so both registrations see that value.
                Reflector.on(networkCallback)
                    .field("mFlags")
                    .set(1);
                // The same callback object serves both requestNetwork and registerNetworkCallback,
                // so whichever delivers capabilities first supplies the emitted value.
                connectivityManager.requestNetwork(nr, networkCallback);
                connectivityManager.registerNetworkCallback(nr, networkCallback);
            } else {
                // Before Android 12, the current connection is read synchronously and emitted as
                // the only item.
                subscriber.onNext(wifiManagerProvider.getConnectionInfo());
                subscriber.onCompleted();
            }
        }).onErrorReturn(throwable -> {
            // Errors from the reflective calls or system services are logged and turned into a
            // single null item instead of reaching the subscriber as an error.
            LogUtils2.error("PinWifiManager", "getConnectionWifiInfo error = " + throwable.getMessage());
            return null;
        });
    }
}
