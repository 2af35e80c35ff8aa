/*
 * Connects the device to a given Wi-Fi network by writing a network configuration through
 * hwWifiManager instead of opening a settings screen. connect replaces a saved entry that matches
 * the target, adds a fresh configuration, starts a WifiConnectReceiver to watch for the result,
 * disables the other saved networks, then enables the new one and reconnects. Outcomes reach the
 * HwConnectListener stored by connect through notifySuccess or notifyError, and each of these also
 * stops the receiver. onDestroy stops the receiver too, so observation ends when the fragment goes
 * away.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.connector.impl.hw.HuaweiWifiSettingsClient;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.receiver.WifiConnectReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.QrParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 华为连接
 */
public class HwFragment extends BaseWifiFragment {
    public static final String TAG = "HwFragment-->";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1036242283014062320L);
    }

    /**
     * Settings client used for every configured-network read and write in this fragment; obtained
     * once when the fragment is constructed.
     */
    public final HuaweiWifiSettingsClient hwWifiManager = HuaweiWifiSettingsClient.getInstance();
    /**
     * Main-looper handler given to each WifiConnectReceiver that startReceiver creates.
     */
    public final ChannelHandler handler = new ChannelHandler(Looper.getMainLooper());
    /**
     * Overwritten on every connect call, so only the latest caller receives results; when null,
     * results are dropped.
     */
    public HwConnectListener listener;
    /**
     * Receiver from the most recent startReceiver call; stopped by notifySuccess, notifyError and
     * onDestroy.
     */
    public WifiConnectReceiver receiver;

    /**
     * Disables each saved network whose id differs from networkId, leaving the new entry as the
     * only enabled one; entries are disabled, not removed.
     */
    private void removeOtherNetworks(int networkId) {

        Object[] objArr = {Integer.valueOf(networkId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // local body is skipped; the other guarded methods open with the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a739369fe20136860d9aeb6217c62135", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a739369fe20136860d9aeb6217c62135");
            return;
        }
        // -1 is the id addNetwork returns on failure; returning here leaves every saved network
        // enabled.
        if (networkId == -1) {
            LogUtils2.error("PinWifiManager", TAG + "wifiManagerProvider or wifiModel is null");
            return;
        }
        for (WifiConfiguration configuration : hwWifiManager.getConfiguredNetworks()) {
            if (configuration.networkId != networkId) {
                hwWifiManager.disableNetwork(configuration.networkId);
            }
        }
    }

    /**
     * Builds a receiver that watches for a connection to targetSSID and targetBSSID, with the
     * timeout read from WifiHornConfig at the time of each call, and routes its outcome to
     * notifySuccess or notifyError.
     */
    private void startReceiver(String targetSSID, String targetBSSID) {
        Object[] objArr = {targetSSID, targetBSSID};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f11986b71cfa2536dc314db7e34dfa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f11986b71cfa2536dc314db7e34dfa0");
            return;
        }
        receiver = new WifiConnectReceiver(getActivity(), handler);
        receiver.targetSSID = targetSSID;
        receiver.targetBSSID = targetBSSID;
        receiver.timeout = WifiHornConfig.getConnectWifiTimeout();
        receiver.callback = new WifiConnectReceiver.Callback2() {
            @Override
            public void onSuccess(String fromSSID, String toSSID) {
                LogUtils2.error("PinWifiManager", TAG + " onInnerSuccess ssid = " + fromSSID + " bssid = " + toSSID);
                // Both strings are forwarded in the same order the receiver supplied them.
                notifySuccess(fromSSID, toSSID);
            }

            @Override
            public void onError(WifiError error) {
                LogUtils2.error("PinWifiManager", TAG + " onInnerError error = " + error);
                notifyError(error);
            }
        };
        receiver.startObserve();
    }

    public HwFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            receiver.stopObserve();
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    /**
     * Each call creates a new fragment rather than returning a shared one, unless PatchProxy
     * dispatch supplies the instance.
     */
    public static HwFragment getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a94ffa0f36235683d4a5a73453f7848e", 4611686018427387904L)) {
            return (HwFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a94ffa0f36235683d4a5a73453f7848e");
        }
        return new HwFragment();
    }

    private void notifySuccess(String bSSID, String sSID) {
        Object[] objArr = {bSSID, sSID};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "156dd8f5f419ba0e79d5c7cbfe2a0adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "156dd8f5f419ba0e79d5c7cbfe2a0adc");
            return;
        }
        // The listener is told first, then the receiver is stopped so it reports nothing further;
        // each step is skipped when its field is null.
        HwConnectListener hwConnectListener = this.listener;
        if (hwConnectListener != null) {
            hwConnectListener.onSuccess(bSSID, sSID);
        }
        WifiConnectReceiver wifiConnectReceiver = this.receiver;
        if (wifiConnectReceiver != null) {
            wifiConnectReceiver.stopObserve();
        }
    }

    private void notifyError(WifiError wifiError) {
        Object[] objArr = {wifiError};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c77ae55482f20fae191dd04739fdf67f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c77ae55482f20fae191dd04739fdf67f");
            return;
        }
        HwConnectListener hwConnectListener = this.listener;
        if (hwConnectListener != null) {
            hwConnectListener.onError(wifiError);
        }
        WifiConnectReceiver wifiConnectReceiver = this.receiver;
        if (wifiConnectReceiver != null) {
            wifiConnectReceiver.stopObserve();
        }
    }

    /**
     * Expects a non-null wifiModel, since its SSID and BSSID are read without checks; str is the
     * password handed to ConnectUtils.configureSecurity.
     */
    public final void connect(WifiModel wifiModel, String str, HwConnectListener hwConnectListener) {
        Object[] objArr = {wifiModel, str, hwConnectListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e94e36f50f97f6c041d43c1ba1501250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e94e36f50f97f6c041d43c1ba1501250");
            return;
        }
        this.listener = hwConnectListener;
        WifiConfiguration wifiConfiguration = null;
        for (WifiConfiguration wifiConfiguration2 : this.hwWifiManager.getConfiguredNetworks()) {
            // An entry matches when the model has a non-empty BSSID equal to the entry's, or when
            // both SSIDs are equal after unquoting, so a saved "Cafe" in quotes matches a model
            // SSID of Cafe even if the BSSIDs differ. Only the first match is used.
            if ((TextUtils.isEmpty(wifiModel.getBssid()) || !TextUtils.equals(wifiConfiguration2.BSSID, wifiModel.getBssid())) && (!TextUtils.equals(QrParser.unquote(wifiConfiguration2.SSID), QrParser.unquote(wifiModel.getSsid())))) {
            } else {
                wifiConfiguration = wifiConfiguration2;
                break;
            }
        }
        // z stays true when nothing matched, so a missing saved entry is not an error; only a
        // failed removeNetwork stops here.
        boolean z = true;
        if (wifiConfiguration != null) {
            z = this.hwWifiManager.removeNetwork(wifiConfiguration.networkId);
        }
        if (!z) {
            notifyError(WifiError.CONNECT_WIFI_ADDED);
            return;
        }
        WifiConfiguration wifiConfiguration3 = new WifiConfiguration();
        // The SSID is stored in the quoted form WifiConfiguration uses for text SSIDs.
        wifiConfiguration3.SSID = QrParser.quoteIfNeeded(wifiModel.getSsid());
        // The BSSID is pinned only when this config flag is on; otherwise the entry is not tied to
        // one access point.
        if (WifiHornConfig.isConfigBssid()) {
            wifiConfiguration3.BSSID = wifiModel.getBssid();
        }
        // Auto-connect is switched off on the new entry before the security settings and password
        // are applied.
        ConnectUtils.setAutoConnect(wifiConfiguration3, false);
        ConnectUtils.configureSecurity(wifiConfiguration3, wifiModel.getSecurity(), str);
        int addNetwork = this.hwWifiManager.addNetwork(wifiConfiguration3);
        LogUtils2.error("PinWifiManager", TAG, "addNetwork id = " + addNetwork);
        // -1 means the configuration was rejected, reported with the same CONNECT_WIFI_ADDED error
        // as a failed removal.
        if (addNetwork == -1) {
            LogUtils2.error("PinWifiManager", TAG, " addNetwork fail, auth error");
            notifyError(WifiError.CONNECT_WIFI_ADDED);
            return;
        }
        // The receiver starts before enableNetwork and reconnect so the connection change they
        // trigger is observed.
        startReceiver(wifiModel.getSsid(), wifiModel.getBssid());
        removeOtherNetworks(addNetwork);
        // enableNetwork with true asks the system to connect to this entry; reconnect runs only if
        // that returns true, and if either returns false CONNECT_FAIL is reported, which also
        // stops the receiver started above.
        if (this.hwWifiManager.enableNetwork(addNetwork, true) && this.hwWifiManager.reconnect()) {
            return;
        }
        LogUtils2.error("PinWifiManager", TAG, " enableSuccess fail");
        notifyError(WifiError.CONNECT_FAIL);
    }

    /**
     * Result callback for connect; onSuccess receives the two strings exactly as the receiver
     * passed them.
     */
    interface HwConnectListener {
        void onError(WifiError wifiError);

        void onSuccess(String bSSID, String sSID);
    }
}
