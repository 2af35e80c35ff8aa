/*
 * Picks one IWifiConnector per call from the RomUtils version and vendor checks, the overlay
 * permission, which package created any saved configuration for the SSID, and quick-app
 * availability. It then tags the connector with a ConnectSource and hands it the request and
 * listener. connect and authConnect follow separate decision trees with the same layering: an
 * isAndroid15OrLater branch, an isAndroid10OrLater branch, and BelowQConnector for everything
 * older. Only connect may wrap AboveQConnector in a FallbackWifiConnector that retries through
 * QuickAppConnector. disconnect either opens the system Wi-Fi settings or defers to ConnectUtils.
 */
package com.meituan.android.pin.bosswifi.connector;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.pin.bosswifi.WifiConnectListener;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.connector.impl.AboveQConnector;
import com.meituan.android.pin.bosswifi.connector.impl.AuthConnector;
import com.meituan.android.pin.bosswifi.connector.impl.BelowQConnector;
import com.meituan.android.pin.bosswifi.connector.impl.QrUriConnector;
import com.meituan.android.pin.bosswifi.connector.impl.QuickAppConnector;
import com.meituan.android.pin.bosswifi.connector.impl.hw.HuaweiWifiConnector;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.quick.QuickChannelPrefs;
import com.meituan.android.pin.bosswifi.scanner.ScanResultCache;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.android.pin.bosswifi.tracker.ConnectSource;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.QuickAppUtils;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.android.pin.bosswifi.utils.WifiUtils;

/**
 * 根据系统版本和条件逻辑选择并配置合适的 Connector
 */
public final class ConnectorSelector {

    public static final String TAG = "WifiConnector -->";

    /**
     * Built once from the same context and shared by connect and authConnect to look up the
     * creator package of a saved configuration.
     */
    public final WifiManagerProvider wifiManagerProvider;

    public Context context;

    public ConnectorSelector(@NonNull Context context) {
        this.context = context;
        wifiManagerProvider = new WifiManagerProvider(context);
    }

    /**
     * 核心选择和连接逻辑
     */
    public void connect(@NonNull ConnectRequest request, final boolean allowSwitch, @NonNull WifiConnectListener listener) {
        // Stays false when the security type cannot be found, so an unknown network counts as
        // secured when deciding on the quick-app fallback.
        boolean isOpenNetwork = false;
        if (request != null) {
            WifiSecurity security = request.getWifiSecurity();

            // When the request has no security type, the cached scan results are searched by SSID;
            // a miss leaves security null.
            if (security == null) {
                WifiModel model = ScanResultCache.findModel(request.getSsid(), true);
                security = (model != null) ? model.getSecurity() : null;
            }
            isOpenNetwork = security == WifiSecurity.OPEN;
        }

        IWifiConnector connector = null;

        if (RomUtils.isAndroid15OrLater()) {
            if (RomUtils.canUseOplusWlanSettings() || RomUtils.canUseVivoWifiSettings()) {
                connector = new QrUriConnector(context);
            } else {
                // The quick-app fallback needs all four conditions: the caller allows switching,
                // the network is secured or a quick-channel connection has succeeded before, quick
                // apps are supported, and the quick channel is not intercepted. Example:
                // allowSwitch true and an OPEN network with no prior success fails the second
                // condition, so plain AboveQConnector is used.
                if (allowSwitch && (!isOpenNetwork || QuickChannelPrefs.hasConnectSuccess()) &&
                        QuickAppUtils.isQuickAppSupported() && !QuickChannelPrefs.shouldIntercept()) {
                    // AboveQConnector runs first, and QuickAppConnector runs after the configured
                    // lego delay only if the first fails with CONNECT_WIFI_ADDED. preMatchError
                    // and secondConnector are assigned as public fields because their builder
                    // setters are private.
                    FallbackWifiConnector.Builder builder = new FallbackWifiConnector.Builder(context)
                            .setFirstConnector(new AboveQConnector(context));
                    builder.preMatchError = WifiError.CONNECT_WIFI_ADDED;
                    FallbackWifiConnector.Builder delayedBuilder = builder.setDelay(WifiHornConfig.getLegoConnectorDelay());
                    delayedBuilder.secondConnector = new QuickAppConnector(context);
                    connector = delayedBuilder.build();
                } else {
                    connector = new AboveQConnector(context);
                }
            }
        } else if (RomUtils.isAndroid10OrLater()) {
            // With overlay permission, BelowQConnector is chosen when the SSID has no saved
            // configuration or this app's own package created it; otherwise the checks below run.
            if (PinPermissionUtils.hasOverlayPermission(context)) {
                Pair<Boolean, String> pair = WifiUtils.getConfiguredCreator(wifiManagerProvider, request.getSsid());
                boolean isConfigured = pair.first;
                String creatorPkgName = pair.second;
                LogUtils2.error("PinWifiManager", "isConfigured : " + isConfigured + ", creatorPkgName : " + creatorPkgName);
                if (!isConfigured || ActivityUtils2.getApplication().getPackageName().equals(creatorPkgName)) {
                    connector = new BelowQConnector(context);
                }
            }
            // Priority when BelowQConnector was not chosen: the Huawei connector, then the QR-URI
            // connector for Oplus or Vivo settings, then the quick-app options.
            if (connector == null) {
                if (RomUtils.isHuaweiConnectorEnabled()) {
                    connector = HuaweiWifiConnector.create(context);
                } else if (RomUtils.canUseOplusWlanSettings() || RomUtils.canUseVivoWifiSettings()) {
                    connector = new QrUriConnector(context);
                } else {
                    if (allowSwitch && (!isOpenNetwork || QuickChannelPrefs.hasConnectSuccess()) &&
                            QuickAppUtils.isQuickAppSupported() && !QuickChannelPrefs.shouldIntercept()) {
                        // On isAndroid11OrLater the quick app is used only as a fallback behind
                        // AboveQConnector, and only when the lego switch is on; below that,
                        // QuickAppConnector is the sole connector.
                        if (RomUtils.isAndroid11OrLater()) {
                            if (WifiHornConfig.isLegoConnectorEnabled()) {
                                FallbackWifiConnector.Builder builder = new FallbackWifiConnector.Builder(context)
                                        .setFirstConnector(new AboveQConnector(context));
                                builder.preMatchError = WifiError.CONNECT_WIFI_ADDED;
                                FallbackWifiConnector.Builder delayedBuilder = builder.setDelay(WifiHornConfig.getLegoConnectorDelay());
                                delayedBuilder.secondConnector = new QuickAppConnector(context);
                                connector = delayedBuilder.build();
                            }
                        } else {
                            connector = new QuickAppConnector(context);
                        }
                    }
                }
            }
            // Catches every path that produced no connector. Example: Android 11+ with the lego
            // switch off gets AboveQConnector, and Android 10 without quick-app support gets
            // BelowQConnector.
            if (connector == null) {
                if (RomUtils.isAndroid11OrLater()) {
                    connector = new AboveQConnector(context);
                } else {
                    connector = new BelowQConnector(context);
                }
            }

        } else {
            connector = new BelowQConnector(context);
        }

        // Set after building, so it reaches both halves of a fallback wrapper through its own
        // setConnectSource.
        connector.setConnectSource(ConnectSource.CONNECT);
        connector.connect(request, listener);
    }

    /**
     * Uses the same layering as connect but never the quick-app fallback. On isAndroid15OrLater
     * the QR-URI connector is used only on Oppo, otherwise AuthConnector. Under isAndroid10OrLater
     * the saved-configuration creator check runs first, then QR-URI is preferred only for Oplus
     * settings.
     */
    public void authConnect(@NonNull ConnectRequest request, @NonNull WifiConnectListener listener) {
        IWifiConnector connector = null;

        if (RomUtils.isAndroid15OrLater()) {
            if (RomUtils.isOppo()) {
                connector = new QrUriConnector(context);
            } else {
                connector = new AuthConnector(context);
            }

        } else if (RomUtils.isAndroid10OrLater()) {
            if (PinPermissionUtils.hasOverlayPermission(context)) {
                Pair<Boolean, String> pair = WifiUtils.getConfiguredCreator(wifiManagerProvider, request.getSsid());
                boolean isConfigured = pair.first;
                String creatorPkgName = pair.second;
                LogUtils2.error("PinWifiManager", "isConfigured : " + isConfigured + ", creatorPkgName : " + creatorPkgName);
                if (!isConfigured || ActivityUtils2.getApplication().getPackageName().equals(creatorPkgName)) {
                    connector = new BelowQConnector(context);
                }
            }
            if (connector == null) {
                if (RomUtils.canUseOplusWlanSettings()) {
                    connector = new QrUriConnector(context);
                } else {
                    connector = new AuthConnector(context);
                }
            }
        } else {
            connector = new BelowQConnector(context);
        }

        connector.setConnectSource(ConnectSource.AUTH_CONNECT);
        connector.connect(request, listener);
    }

    /**
     * On isAndroid15OrLater, or on isAndroid10OrLater without overlay permission, opens the system
     * Wi-Fi settings and returns DISCONNECT_WIFI_OPEN_SETTINGS. Otherwise it returns whatever
     * ConnectUtils.disconnect gives, which may be null.
     */
    @Nullable
    public WifiError disconnect(String ssid) {
        if (RomUtils.isAndroid15OrLater()) {
            PinPermissionUtils.openWifiSettings();
            return WifiError.DISCONNECT_WIFI_OPEN_SETTINGS;
        }
        if (RomUtils.isAndroid10OrLater() && !PinPermissionUtils.hasOverlayPermission(context)) {
            PinPermissionUtils.openWifiSettings();
            return WifiError.DISCONNECT_WIFI_OPEN_SETTINGS;
        }
        return ConnectUtils.disconnect(context, ssid);
    }

}
