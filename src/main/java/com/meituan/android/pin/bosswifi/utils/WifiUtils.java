/*
 * Wi-Fi helpers built around one WifiManagerProvider created when the class loads.
 * convertScanResults prunes, sorts and deduplicates raw scan results into WifiModel objects, and
 * findWifiModel then picks one of those models by SSID, optional BSSID and security.
 * getConfiguredCreator searches saved network configurations for an SSID and reads their
 * creatorName field by reflection. getCurrentSsid reports the connected SSID.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WifiUtils {

    public static final String TAG = "WifiUtils";
    /**
     * Built in the static initializer from ActivityUtils2.getApplication(), so the application
     * must be obtainable before this class is first used.
     */
    public static WifiManagerProvider wifiManagerProvider;

    static {
        Paladin.record(6208410973833438902L);
        wifiManagerProvider = new WifiManagerProvider(ActivityUtils2.getApplication());
    }

    // 将 ScanResult 类型转换成 WifiModel 类型
    public static List<WifiModel> convertScanResults(List<ScanResult> scanResultList,
                                                     WifiInfo wifiInfo) {
        if (scanResultList == null || scanResultList.isEmpty()) {
            // Returns an immutable empty list, so callers must not add to the result in this case.
            return Collections.emptyList();
        }

        // Removes null entries and entries with an empty SSID from the caller's own list, which
        // therefore has to be modifiable.
        Iterator<ScanResult> iterator = scanResultList.iterator();
        while (iterator.hasNext()) {
            ScanResult scanResult = iterator.next();
            if (scanResult == null || TextUtils.isEmpty(scanResult.SSID)) {
                iterator.remove();
            }
        }
        if (scanResultList.isEmpty()) {
            return Collections.emptyList();
        }

        // Strongest level first: for -40 and -60 the comparator gives -60 - (-40) = -20, placing
        // -40 ahead.
        Collections.sort(scanResultList, (scanResult1, scanResult2) -> compareScanResults(scanResult1, scanResult2));

        Set<String> ssidSet = new HashSet<>();
        List<WifiModel> wifiModels = new ArrayList<>();
        for (ScanResult scanResult : scanResultList) {
            // Keeps one model per SSID, the strongest access point after the sort. Other BSSIDs
            // broadcasting the same name are dropped.
            if (ssidSet.contains(scanResult.SSID)) {
                continue;
            }
            ssidSet.add(scanResult.SSID);

            WifiModel wifiModel = new WifiModel();
            wifiModel.setBssid(scanResult.BSSID);
            wifiModel.setSsid(scanResult.SSID);
            wifiModel.setLevel(scanResult.level);
            wifiModel.setCapabilities(scanResult.capabilities);
            wifiModel.setFrequency(scanResult.frequency);
            wifiModel.setTimestamp(TimeUtils2.microsToWallTime(scanResult.timestamp));
            wifiModel.setConnected(ConnectUtils.isWifiInfoConnected(wifiInfo, wifiModel));

            // These ScanResult members were added in API 23, so on older releases the matching
            // model fields are left unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                wifiModel.setCenterFreq0(scanResult.centerFreq0);
                wifiModel.setCenterFreq1(scanResult.centerFreq1);
                wifiModel.setChannelWidth(scanResult.channelWidth);
                wifiModel.setOperatorFriendlyName(scanResult.operatorFriendlyName);
                wifiModel.setVenueName(scanResult.venueName);
                wifiModel.setIs80211mcResponder(scanResult.is80211mcResponder());
            }

            wifiModels.add(wifiModel);
        }
        return wifiModels;
    }

    private static int compareScanResults(ScanResult scanResult1, ScanResult scanResult2) {
        return scanResult2.level - scanResult1.level;
    }

    /**
     * Returns the first model whose SSID matches and whose BSSID (when given) and security (when
     * non-null) also match. Failing that, it returns the last model with the matching SSID, or
     * null when no SSID matches. Example: models A and B share SSID X with BSSIDs 1 and 2. A query
     * for X with BSSID 3 gives B, and a query for X with no BSSID and null security gives A.
     */
    public static WifiModel findWifiModel(List<WifiModel> wifiModels, String ssid, String bssid, WifiSecurity security) {
        if (wifiModels == null || wifiModels.isEmpty() || TextUtils.isEmpty(ssid)) {
            LogUtils2.error(TAG, "getWifiInfo wifiInfoList is null or empty, ssid = " + ssid);
            return null;
        }

        WifiModel result = null;
        for (WifiModel wifiModel : wifiModels) {
            if (wifiModel == null) {
                LogUtils2.error(TAG, "getWifiInfo wifiInfo is null");
                continue;
            }
            // The caller's SSID is unquoted before comparison, while the model's SSID is compared
            // as stored.
            if (!TextUtils.equals(wifiModel.getSsid(), QrParser.unquote(ssid))) {
                //确认ssid字段相同
                LogUtils2.error(
                        TAG,
                        "getWifiInfo wifiInfo.ssid = " + wifiModel.getSsid() + " != " + QrParser.unquote(ssid));
                continue;
            }
            if (!TextUtils.isEmpty(bssid)) {
                if (TextUtils.equals(wifiModel.getBssid(), bssid)) {
                    //确认传入的bssid与缓存的bssid一致
                    if (security == null) {
                        //确认无传入的加密方式
                        return wifiModel;
                    }

                    if (security == wifiModel.getSecurity()) {
                        //确认传入的加密方式与wifiInfo中解析的加密方式相同
                        return wifiModel;
                    }
                }

            } else {
                if (security == null) {
                    //确认无传入的加密方式
                    return wifiModel;
                }

                if (security == wifiModel.getSecurity()) {
                    //确认传入的加密方式与wifiInfo中解析的加密方式相同
                    return wifiModel;
                }
            }
            // Reached by any model with the right SSID that failed the BSSID or security check;
            // later ones overwrite earlier ones.
            result = wifiModel;
        }
        return result;
    }

    /**
     * The Pair's first value tells whether a saved configuration's unquoted SSID equals the given
     * SSID, which is compared exactly as passed. The second value is that configuration's
     * creatorName, or the empty string when reflection fails or nothing matches. Only the first
     * matching configuration is examined. The parameter hides the static field, so the caller
     * chooses which provider is queried.
     */
    public static Pair<Boolean, String> getConfiguredCreator(WifiManagerProvider wifiManagerProvider, String SSID) {
        List<WifiConfiguration> list = wifiManagerProvider.getConfiguredNetworks();
        if (list == null || list.isEmpty()) {
            return new Pair<>(false, "");
        }
        for (WifiConfiguration wifiConfiguration : list) {
            if (wifiConfiguration == null) {
                continue;
            }
            String ssid = QrParser.unquote(wifiConfiguration.SSID);
            if (!TextUtils.equals(ssid, SSID)) {
                continue;
            }
            try {
                String configuredName = (String) Reflector.on(wifiConfiguration).field("creatorName").get();
                return new Pair<>(true, configuredName);
            } catch (Throwable ignore) {
                return new Pair<>(true, "");
            }
        }
        return new Pair<>(false, "");
    }

    @Nullable
    private static WifiInfo getConnectionInfo() {
        return wifiManagerProvider.getConnectionInfo();
    }

    public static String getCurrentSsid() {
        WifiInfo connectionInfo = wifiManagerProvider.getConnectionInfo();
        if (connectionInfo != null) {
            // Normalized with QrParser.unquote, as the other SSID comparisons in this class are.
            return QrParser.unquote(connectionInfo.getSSID());
        }
        return "";
    }
}
