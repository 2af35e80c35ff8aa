/*
 * Helpers around Android Wi-Fi. They decide whether the device is on a target network and build
 * connection requests: suggestions and specifiers on API 29+, and security settings on a legacy
 * WifiConfiguration. They also manage saved networks through WifiManagerProvider by finding,
 * disabling, removing, auto-join flagging and disconnecting. SSIDs from the system and from
 * callers are mostly compared after passing through QrParser.unquote, because WifiInfo.getSSID
 * reports SSIDs wrapped in quotes. disableOtherNetworks always persists through saveConfiguration,
 * and removeNetwork does so only on success. Every public method first asks PatchProxy whether to
 * hand the call to accessDispatch instead of running its own body.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ConnectUtils {

    public static final String LOG_PREFIX = "ConnectUtils->";
    /**
     * Read by the PatchProxy.isSupport and accessDispatch calls at the start of every method in
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7589420829412025728L);
    }

    /**
     * Reports whether the device is on the given network. It first tries an exact, non-empty BSSID
     * match, then SSID equality after unquoting both sides. Either match counts only when the
     * connection has a non-zero IP address. An empty ssid or a null provider returns false before
     * any lookup, even when bssid alone would have matched.
     */
    public static boolean isWifiConnected(
            WifiManagerProvider wifiManagerProvider, String ssid, String bssid) {
        if (PatchProxy.isSupport(
                new Object[] {wifiManagerProvider, ssid, bssid},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "4cbb1871f4578df7a2173b0128f90fac",
                4611686018427387904L)) {
            return (boolean)
                    PatchProxy.accessDispatch(
                            new Object[] {wifiManagerProvider, ssid, bssid},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "4cbb1871f4578df7a2173b0128f90fac");
        }
        if (TextUtils.isEmpty(ssid) || wifiManagerProvider == null) {
            return false;
        }
        WifiInfo wifiInfo = wifiManagerProvider.getConnectionInfo();
        if (wifiInfo == null) {
            return false;
        }
        LogUtils2.info("PinWifiManager", LOG_PREFIX + "wifiInfo: " + wifiInfo);
        String connectedBssid = wifiInfo.getBSSID();
        String connectedSsid = wifiInfo.getSSID();
        // An IP of 0 means the link has no address yet, so a network that is associated but not
        // yet configured counts as not connected.
        int ipAddress = wifiInfo.getIpAddress();
        if (!TextUtils.isEmpty(connectedBssid)
                && TextUtils.equals(connectedBssid, bssid)
                && ipAddress != 0) {
            LogUtils2.info("PinWifiManager", LOG_PREFIX + "BSSID isWifiConnected: true");
            return true;
        }
        // Both SSIDs go through the same QrParser.unquote step, so the system's quoted form and
        // the caller's form are compared in the same shape.
        if (!TextUtils.isEmpty(connectedSsid)
                && TextUtils.equals(
                        QrParser.unquote(connectedSsid), QrParser.unquote(ssid))
                && ipAddress != 0) {
            LogUtils2.info("PinWifiManager", LOG_PREFIX + "SSID isWifiConnected: true");
            return true;
        }

        LogUtils2.info("PinWifiManager", LOG_PREFIX + "isWifiConnected: false");
        return false;
    }

    /**
     * 构造Suggestion 用于连接wifi，appInteractionRequired 为false 则为静默连接
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ArrayList<WifiNetworkSuggestion> buildNetworkSuggestions(
            WifiModel wifiConnectParam, String password) {
        if (PatchProxy.isSupport(
                new Object[] {wifiConnectParam, password},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "0bf5a6b976c8969970eb086aef1c6809",
                4611686018427387904L)) {
            return (ArrayList)
                    PatchProxy.accessDispatch(
                            new Object[] {wifiConnectParam, password},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "0bf5a6b976c8969970eb086aef1c6809");
        }
        // A null model, or any throwable while building, yields an empty list and never null. A
        // successful build holds exactly one suggestion.
        try {
            if (wifiConnectParam == null) {
                return new ArrayList<>();
            }
            ArrayList<WifiNetworkSuggestion> list = new ArrayList<>();
            WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
            builder.setSsid(wifiConnectParam.getSsid());
            builder.setIsAppInteractionRequired(true);
            // Capabilities are lower-cased before matching, and wpa2 is tested first. A mixed
            // string such as "[wpa2-psk-ccmp][wpa3-sae]" therefore gets a WPA2 passphrase.
            // Capabilities that name neither give no passphrase, so the suggestion describes an
            // open network.
            String str = wifiConnectParam.getCapabilities().toLowerCase();
            if (str.contains("wpa2")) {
                builder.setWpa2Passphrase(password);
            } else if (str.contains("wpa3")) {
                builder.setWpa3Passphrase(password);
            }
            WifiNetworkSuggestion suggestion = builder.build();
            list.add(suggestion);
            return list;
        } catch (Throwable ignore) {
            return new ArrayList<>();
        }
    }

    /**
     * Builds a specifier for the model's SSID, or returns null for a null model. Unlike
     * buildNetworkSuggestions, the capabilities check here is case-sensitive and not wrapped in a
     * try. Only upper-case "WPA2" or "WPA3" selects a passphrase, WPA2 wins when both appear, and
     * any other string leaves the specifier open.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static WifiNetworkSpecifier buildNetworkSpecifier(
            WifiModel wifiConnectParam, String password) {
        if (PatchProxy.isSupport(
                new Object[] {wifiConnectParam, password},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "97e1b4aeb832fd9efe06b35f7e004cd5",
                4611686018427387904L)) {
            return (WifiNetworkSpecifier)
                    PatchProxy.accessDispatch(
                            new Object[] {wifiConnectParam, password},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "97e1b4aeb832fd9efe06b35f7e004cd5");
        }
        if (wifiConnectParam == null) {
            return null;
        }
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
        builder.setSsid(wifiConnectParam.getSsid());
        if (wifiConnectParam.getCapabilities().contains("WPA2")) {
            builder.setWpa2Passphrase(password);
        } else if (wifiConnectParam.getCapabilities().contains("WPA3")) {
            builder.setWpa3Passphrase(password);
        }
        return builder.build();
    }

    /**
     * Rewrites the security bit sets and key fields of a legacy WifiConfiguration in place for the
     * given security type. Nothing is handed to the system here. The caller must still add or
     * update the config through the provider.
     */
    public static void configureSecurity(
            WifiConfiguration newConfig, WifiSecurity security, String password) {
        if (PatchProxy.isSupport(
                new Object[] {newConfig, security, password},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "da45e728c72129b1507e88e6568e186b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {newConfig, security, password},
                    null,
                    ConnectUtils.changeQuickRedirect,
                    true,
                    "da45e728c72129b1507e88e6568e186b");
            return;
        }
        // All five allowed* bit sets are cleared first, so bits left over from an earlier security
        // type cannot carry into the new one.
        newConfig.allowedAuthAlgorithms.clear();
        newConfig.allowedGroupCiphers.clear();
        newConfig.allowedKeyManagement.clear();
        newConfig.allowedPairwiseCiphers.clear();
        newConfig.allowedProtocols.clear();
        // WEP, PSK and EAP each set their own key fields. Any other value falls to default, which
        // sets key management NONE and stores no key.
        switch (security) {
            case WEP:
                newConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                newConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                newConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                newConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                newConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                // A key accepted by QrParser.isHexKey is stored raw. Anything else goes through
                // quoteIfNeeded, since legacy WEP keys are written unquoted when hex and in quotes
                // when ASCII.
                if (QrParser.isHexKey(password)) {
                    newConfig.wepKeys[0] = password;
                } else {
                    newConfig.wepKeys[0] = QrParser.quoteIfNeeded(password);
                }
                break;
            case PSK:
                newConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                newConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                newConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

                // Exactly 64 hex digits is taken as a raw pre-shared key and stored unquoted. An
                // ordinary passphrase such as "password1" fails the pattern and goes through
                // quoteIfNeeded instead.
                if (password.matches("[0-9A-Fa-f]{64}")) {
                    newConfig.preSharedKey = password;
                } else {
                    newConfig.preSharedKey = QrParser.quoteIfNeeded(password);
                }
                break;
            case EAP:
                newConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                newConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                // Both WPA_EAP and IEEE8021X key management are enabled together, on top of the
                // same protocol and cipher sets used for PSK.
                newConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                newConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                newConfig.preSharedKey = QrParser.quoteIfNeeded(password);
                break;
            default:
                {
                    newConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    newConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    newConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    newConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                    newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                    newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    newConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    break;
                }
        }
    }

    /**
     * Returns the first saved configuration whose BSSID equals the model's, or whose SSID matches
     * after unquoting both. The provider's list order therefore decides ties. An empty model BSSID
     * never matches by BSSID, only by SSID. Returns null when nothing matches or an
     * argument is null.
     */
    public static WifiConfiguration findConfiguredNetwork(
            WifiManagerProvider wifiManagerProvider, WifiModel wifiConnectParam) {
        if (PatchProxy.isSupport(
                new Object[] {wifiManagerProvider, wifiConnectParam},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "359438a7151786d747c1a06411be95db",
                4611686018427387904L)) {
            return (WifiConfiguration)
                    PatchProxy.accessDispatch(
                            new Object[] {wifiManagerProvider, wifiConnectParam},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "359438a7151786d747c1a06411be95db");
        }
        if (wifiManagerProvider == null || wifiConnectParam == null) {
            LogUtils2.error(
                    "PinWifiManager",
                    LOG_PREFIX + "wifiManagerProvider or wifiModel is null");
            return null;
        }
        WifiConfiguration config = null;
        String ssid = wifiConnectParam.getSsid();
        String bssid = wifiConnectParam.getBssid();
        List<WifiConfiguration> configuredNetworks = wifiManagerProvider.getConfiguredNetworks();
        for (WifiConfiguration tempConfig : configuredNetworks) {
            if ((!TextUtils.isEmpty(bssid) && TextUtils.equals(tempConfig.BSSID, bssid))
                    || TextUtils.equals(
                            QrParser.unquote(tempConfig.SSID), QrParser.unquote(ssid))) {
                config = tempConfig;
                break;
            }
        }
        LogUtils2.error("PinWifiManager", LOG_PREFIX + "tempConfig = " + config);
        return config;
    }

    /**
     * Disables every saved network except networkId, then persists the change with
     * saveConfiguration. A null provider or an id of -1 returns before anything is disabled, so
     * the target must already be saved with a real id.
     */
    public static void disableOtherNetworks(
            WifiManagerProvider wifiManagerProvider, int networkId) {
        if (PatchProxy.isSupport(
                new Object[] {wifiManagerProvider, new Integer(networkId)},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "9812edefbd6c220713a3fae28e3a0205",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {
                        wifiManagerProvider, new Integer(networkId)
                    },
                    null,
                    ConnectUtils.changeQuickRedirect,
                    true,
                    "9812edefbd6c220713a3fae28e3a0205");
            return;
        }
        if (wifiManagerProvider == null || networkId == -1) {
            LogUtils2.error(
                    "PinWifiManager",
                    LOG_PREFIX + "wifiManagerProvider or wifiModel is null");
            return;
        }

        List<WifiConfiguration> configuredNetworks = wifiManagerProvider.getConfiguredNetworks();

        for (WifiConfiguration config : configuredNetworks) {
            // The target itself is skipped, so it stays enabled while all others are turned off.
            // Example: with saved ids 3, 5 and 8 and networkId 5, only 3 and 8 are disabled.
            if (config.networkId != networkId) {
                wifiManagerProvider.disableNetwork(config.networkId);
            }
        }
        wifiManagerProvider.saveConfiguration();
    }

    /**
     * 删除目标热点
     *
     * @param wifiManagerProvider wifiManager对象
     * @param tempConfig 热点的配置信息
     * @return 是否删除成功
     */
    public static boolean removeNetwork(
            WifiManagerProvider wifiManagerProvider, WifiConfiguration tempConfig) {
        if (PatchProxy.isSupport(
                new Object[] {wifiManagerProvider, tempConfig},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "170f2bab3d73907330fa28acce56d917",
                4611686018427387904L)) {
            return (boolean)
                    PatchProxy.accessDispatch(
                            new Object[] {wifiManagerProvider, tempConfig},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "170f2bab3d73907330fa28acce56d917");
        }

        if (wifiManagerProvider == null || tempConfig == null) {
            return false;
        }
        boolean removeNetwork = wifiManagerProvider.removeNetwork(tempConfig.networkId);
        // saveConfiguration runs only after a successful removal. The returned value is the
        // removal result, not the save result.
        if (removeNetwork) {
            wifiManagerProvider.saveConfiguration();
        }
        return removeNetwork;
    }

    /**
     * 设置wifi为自动连接
     *
     * @param config wifi配置信息
     * @param autoConnect 是否自动连接
     */
    public static void setAutoConnect(WifiConfiguration config, boolean autoConnect) {
        if (PatchProxy.isSupport(
                new Object[] {config, new Byte(autoConnect ? (byte) 1 : (byte) 0)},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "9ea5cccd3d70636aee4349a5565f9175",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {config, new Byte(autoConnect ? (byte) 1 : (byte) 0)},
                    null,
                    ConnectUtils.changeQuickRedirect,
                    true,
                    "9ea5cccd3d70636aee4349a5565f9175");
            return;
        }
        if (config == null) {
            return;
        }
        // allowAutojoin is set by reflection on this object only, and nothing here sends the
        // changed config to the system. A missing field or denied access is logged and ignored, so
        // the call does not throw.
        try {
            Reflector.on(config).field("allowAutojoin").set(autoConnect);
        } catch (Throwable e) {
            LogUtils2.error(
                    "PinWifiManager", LOG_PREFIX + "setAutoConnect e = " + e.getMessage());
        }
    }

    /**
     * 根据wifiinfo 判断是否连接上目标wifi
     *
     * @param wifiInfo （存在ssid不能在wifi
     *     info获取到的情况（存在bssid为可以获取到ssid的情况）用wifiModel各个值和wifiInfo进行比较
     * @param wifiModel wifi的关键参数（ssid、bssid、capabilities）
     * @return 是否连接上指定wifi
     */
    public static boolean isWifiInfoConnected(WifiInfo wifiInfo, WifiModel wifiModel) {
        if (PatchProxy.isSupport(
                new Object[] {wifiInfo, wifiModel},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "5272b25681a2edbefb41843f4e516ca0",
                4611686018427387904L)) {
            return (boolean)
                    PatchProxy.accessDispatch(
                            new Object[] {wifiInfo, wifiModel},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "5272b25681a2edbefb41843f4e516ca0");
        }
        // Unlike isWifiConnected, this check needs no IP address. Only the system SSID is
        // unquoted, and the model's SSID is compared as given.
        if (wifiInfo == null || wifiModel == null) {
            return false;
        }

        try {
            // wifiInfo存在ssid可以获取到但是bssid获取不到的情况，也存在bssid获取不到，但是ssid可以获取到的情况，故而ssid或bssid任一匹配即视为已连接
            String ssid = wifiModel.getSsid();
            String bssid = wifiModel.getBssid();
            // An empty model SSID or BSSID switches off that half of the test. With both empty,
            // the method returns false.
            if ((!TextUtils.isEmpty(ssid) && TextUtils.equals(QrParser.unquote(wifiInfo.getSSID()), ssid))
                    || (!TextUtils.isEmpty(bssid) && TextUtils.equals(wifiInfo.getBSSID(), bssid))) {
                return true;
            }
        } catch (Throwable e) {
            LogUtils2.error(
                    "PinWifiManager", LOG_PREFIX + "isWifiInfoConnected e = " + e.getMessage());
        }

        return false;
    }

    /**
     * disconnect wifi
     *
     * @param mContext 上下文
     * @return 断开连接结果
     */
    public static WifiError disconnect(Context mContext, String ssid) {
        if (PatchProxy.isSupport(
                new Object[] {mContext, ssid},
                null,
                ConnectUtils.changeQuickRedirect,
                true,
                "2201794031ad3172716b985369f56167",
                4611686018427387904L)) {
            return (WifiError)
                    PatchProxy.accessDispatch(
                            new Object[] {mContext, ssid},
                            null,
                            ConnectUtils.changeQuickRedirect,
                            true,
                            "2201794031ad3172716b985369f56167");
        }
        // Results: a null context gives DISCONNECT_FAIL, Wi-Fi off gives
        // DISCONNECT_WIFI_NOT_ENABLE, and missing connection info gives
        // DISCONNECT_WIFI_NOT_CONNECTED. Any throwable falls through to DISCONNECT_FAIL at the
        // end. A new provider is built from the context on each call.
        try {
            if (mContext == null) {
                LogUtils2.error(
                        "PinWifiManager", LOG_PREFIX + "disconnect mContext = null");
                return WifiError.DISCONNECT_FAIL;
            }
            WifiManagerProvider wifiManagerProvider = new WifiManagerProvider(mContext);
            boolean isWifiEnabled = wifiManagerProvider.isWifiEnabled();
            // 判断是否开启wifi
            if (!isWifiEnabled) {
                LogUtils2.error(
                        "PinWifiManager", LOG_PREFIX + "disconnect mContext = null");
                return WifiError.DISCONNECT_WIFI_NOT_ENABLE;
            }
            // 如果ssid为空则断开全部wifi,否则就去针对指定wifi处理
            if (TextUtils.isEmpty(ssid)) {
                boolean success = wifiManagerProvider.disconnect();
                LogUtils2.error(
                        "PinWifiManager", LOG_PREFIX + "disconnect ssid success = " + success);

                return success ? WifiError.DISCONNECT_SUCCESS : WifiError.DISCONNECT_FAIL;
            }
            WifiInfo wifiInfo = wifiManagerProvider.getConnectionInfo();
            if (wifiInfo == null) {
                LogUtils2.error(
                        "PinWifiManager", LOG_PREFIX + "disconnect wifiInfo = null, 未连接wifi");
                return WifiError.DISCONNECT_WIFI_NOT_CONNECTED;
            }

            String wifiInfoSsid = wifiInfo.getSSID();
            // 判断ssid是否和当前连接的wifi一致

            if (TextUtils.equals(QrParser.unquote(ssid), QrParser.unquote(wifiInfoSsid))) {
                // The active network is disabled by its id, not just disconnected, which also
                // keeps the system from rejoining it on its own.
                boolean success = wifiManagerProvider.disableNetwork(wifiInfo.getNetworkId());
                LogUtils2.error(
                        "PinWifiManager", LOG_PREFIX + "disconnect success = " + success);
                return success ? WifiError.DISCONNECT_SUCCESS : WifiError.DISCONNECT_FAIL;
            }
            // When a different network is active, nothing is changed and DISCONNECT_SUCCESS is
            // still returned, because the requested SSID is not the current connection.
            return WifiError.DISCONNECT_SUCCESS;
        } catch (Throwable e) {
            LogUtils2.error(
                    "PinWifiManager", LOG_PREFIX + "disconnect e = " + e.getMessage());
        }
        return WifiError.DISCONNECT_FAIL;
    }
}
