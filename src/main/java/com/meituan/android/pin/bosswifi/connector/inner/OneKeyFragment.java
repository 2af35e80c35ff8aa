/*
 * Connects to a Wi-Fi network by passing its details to a system Wi-Fi settings screen instead of
 * writing a configuration directly. connect encodes the SSID, password and security type into a
 * WifiQRUri, opens the intent built from it, starts a WifiConnectReceiver, then launches
 * OverlayActivity to come back to the app. The receiver's result flows through notifySuccess or
 * notifyError to the OneKeyConnectListener set by connect, and each path stops the receiver;
 * onDestroy stops it as well.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.WifiQRUri;
import com.meituan.android.pin.bosswifi.receiver.WifiConnectReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 常规的连接
 */
public class OneKeyFragment extends BaseWifiFragment {

    public static final String TAG = "OneKeyFragment-->";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7422577858641014366L);
    }

    /**
     * Main-looper handler given to each receiver that startReceiver creates.
     */
    public final ChannelHandler handler = new ChannelHandler(Looper.getMainLooper());
    /**
     * Overwritten on every connect call; results are dropped while it is null.
     */
    public OneKeyConnectListener listener;
    public WifiConnectReceiver receiver;

    /**
     * Watches for a connection to the given SSID and BSSID, with the timeout read from
     * WifiHornConfig at the time of each call, and forwards the outcome to notifySuccess or
     * notifyError.
     */
    private void startReceiver(String ssid, String bssid) {
        receiver = new WifiConnectReceiver(getActivity(), handler);
        receiver.targetSSID = ssid;
        receiver.targetBSSID = bssid;
        receiver.timeout = WifiHornConfig.getConnectWifiTimeout();
        receiver.callback = new WifiConnectReceiver.Callback2() {
            @Override
            public void onSuccess(String target, String bssid) {
                LogUtils2.error("PinWifiManager", TAG + " onInnerSuccess ssid = " + target + " bssid = " + bssid);
                notifySuccess(target, bssid);
            }

            @Override
            public void onError(WifiError wifiError) {
                LogUtils2.error("PinWifiManager", TAG + " onInnerError error = " + wifiError);
                notifyError(wifiError);
            }
        };
        receiver.startObserve();
    }

    public OneKeyFragment() {
    }

    @Override
    public void onDestroy() {
        // Stops observation if the fragment is destroyed before a result arrived.
        super.onDestroy();
        if (receiver != null) {
            receiver.stopObserve();
        }
    }

    @Override
    public final void handleIntent(Intent intent) {

    }

    /**
     * Each call creates a new fragment, unless PatchProxy dispatch supplies the instance.
     */
    public static OneKeyFragment getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5850231fc9fdb23c706289b6649de46b", 4611686018427387904L)) {
            return (OneKeyFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5850231fc9fdb23c706289b6649de46b");
        }
        return new OneKeyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 使用普通连接方式进行连接。
     *
     * @param wifiModel wifi模型
     * @param password  wifi密码
     * @param listener  wifi连接回调
     */
    public final void connect(WifiModel wifiModel, String password, OneKeyConnectListener listener) {
        Object[] objArr = {wifiModel, password, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched there and
        // nothing below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ea860d737e978ea00ea2afcd9139366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ea860d737e978ea00ea2afcd9139366");
            return;
        }

        LogUtils2.error("PinWifiManager", TAG + " connect " + wifiModel);
        this.listener = listener;
        // The URI carries the SSID, the password, a type mapped from the network's capabilities
        // string, and autoConnect set to true.
        WifiQRUri.WifiQRUriBuilder builder = new WifiQRUri.WifiQRUriBuilder();
        builder.ssid = wifiModel.getSsid();
        builder.password = password;
        builder.autoConnect = true;
        builder.type = WifiQRUri.Type.fromCapabilities(wifiModel.getCapabilities());
        Intent intent = RomUtils.createWifiSettingsIntent(builder.build());
        // A null intent means no settings intent could be built from the URI; the failure is
        // reported before any screen is opened or receiver started.
        if (intent == null) {
            notifyError(WifiError.CONNECT_FAIL);
            return;
        }
        // The receiver starts only after the settings screen is launched. OverlayActivity then
        // gets a delay argument of 0 when RomUtils.isVivo() is true and 2000 otherwise.
        startActivity(intent);
        startReceiver(wifiModel.getSsid(), wifiModel.getBssid());

        // Return to the previous screen after the system Wi-Fi page has been opened
        OverlayActivity.startAndAutoBack(getActivity(), RomUtils.isVivo() ? 0 : 2000);
    }

    /**
     * Notifies the listener if set, then stops the receiver so it reports nothing further.
     */
    private void notifySuccess(String bssid, String ssid) {
        OneKeyFragment.OneKeyConnectListener oneKeyConnectListener = this.listener;
        if (oneKeyConnectListener != null) {
            oneKeyConnectListener.onSuccess(bssid, ssid);
        }
        WifiConnectReceiver wifiConnectReceiver = this.receiver;
        if (wifiConnectReceiver != null) {
            wifiConnectReceiver.stopObserve();
        }
    }

    /**
     * Same order as notifySuccess: listener first, then the receiver is stopped.
     */
    private void notifyError(WifiError wifiError) {
        OneKeyFragment.OneKeyConnectListener oneKeyConnectListener = this.listener;
        if (oneKeyConnectListener != null) {
            oneKeyConnectListener.onError(wifiError);
        }
        WifiConnectReceiver wifiConnectReceiver = this.receiver;
        if (wifiConnectReceiver != null) {
            wifiConnectReceiver.stopObserve();
        }
    }

    /**
     * Result callback for connect; onSuccess receives the two strings in the order the receiver
     * passed them.
     */
    interface OneKeyConnectListener {
        void onError(WifiError wifiError);

        void onSuccess(String bssid, String sSID);
    }
}
