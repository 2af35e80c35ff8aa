/*
 * Classifies the device by manufacturer string, SDK level and a few system settings. From that it
 * picks vendor-specific Wi-Fi settings intents and connectivity-check URLs. The manufacturer, SDK
 * level, HarmonyOS state and some system properties are cached in plain public static fields on
 * first read. Remote values from WifiHornConfig can switch off each vendor's one-key connect path
 * and override the check URLs, and an override takes precedence over the built-in vendor table.
 * canResolveIntent, isDebugBuild and the adb checks need the app context from ActivityUtils2.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.model.WifiQRUri;

import java.lang.reflect.Method;
import java.util.List;

public final class RomUtils {

    static {
        Paladin.record(7257891614651945425L);
    }

    /**
     * Empty until the first getManufacturer call. It holds the raw Build value, which is
     * lowercased only on return.
     */
    public static String manufacturer = "";

    public static int sdkVersion;

    public static String getManufacturer() {

        try {
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = Build.MANUFACTURER;
            }
            // Returns a fresh lowercase copy on each call. Any Throwable, such as a null
            // manufacturer reaching toLowerCase, yields "" instead.
            return manufacturer.toLowerCase();
        } catch (Throwable ignore) {
        }
        return "";
    }

    public static boolean isAndroid15OrLater() {
        return Build.VERSION.SDK_INT >= 35;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private static boolean isAndroid10Only() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    }

    public static boolean isUpToAndroid14() {
        // The bound is inclusive, so API 34 passes and API 35 does not.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    private static boolean isAndroid10To14() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    public static boolean isDebugBuild() {
        // True when the brand name equals a fixed internal-test value (ignoring case), or when the
        // FLAG_DEBUGGABLE bit is set in the app's flags.
        return "meituaninternaltest".equalsIgnoreCase(SystemInfo.brandName) || ((ActivityUtils2.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static boolean isLogEnabled() {
        // The stored klog_debug switch turns logging on for any build. Otherwise the debug-build
        // check decides.
        if (ChannelStorage.getBoolean3("klog_debug", false)) {
            return true;
        } else {
            return isDebugBuild();
        }
    }

    public static boolean isVivo() {
        String manufacturer = getManufacturer();
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        return (manufacturer.equalsIgnoreCase("vivo")
                || manufacturer.equalsIgnoreCase("iqoo"));
    }

    private static boolean isHuawei() {
        String sManufacturer = getManufacturer();
        if (TextUtils.isEmpty(sManufacturer)) {
            return false;
        }
        return sManufacturer.equalsIgnoreCase("huawei") || "hinova".equalsIgnoreCase(sManufacturer);
    }

    public static boolean isOppo() {
        String sManufacturer = getManufacturer();
        if (TextUtils.isEmpty(sManufacturer)) {
            return false;
        }
        return (
                sManufacturer.equalsIgnoreCase("oppo")
                        || sManufacturer.equalsIgnoreCase("realme")
                        || sManufacturer.equalsIgnoreCase("oneplus")
        );
    }

    public static boolean isXiaomi() {
        String sManufacturer = getManufacturer();
        return "xiaomi".equalsIgnoreCase(sManufacturer) || "redmi".equalsIgnoreCase(sManufacturer);
    }

    public static boolean isHonor() {
        return "honor".equalsIgnoreCase(getManufacturer());
    }

    /**
     * Same tri-state as in HarmonyOsUtils, but a separate field, so each class detects on its own.
     * Here any Throwable is caught, not just Exception.
     */
    public static int harmonyState = -1;

    public static boolean isHarmonyOs() {
        if (harmonyState == -1) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrandMethod = buildExClass.getMethod("getOsBrand");
                ClassLoader buildExClassLoader = buildExClass.getClassLoader();
                // only trust the class when it comes from the boot class loader
                if (buildExClassLoader != null && buildExClassLoader.getParent() == null) {
                    harmonyState = "harmony".equals(getOsBrandMethod.invoke(buildExClass)) ? 1 : 0;
                }
            } catch (Throwable ignore) {
            }
        }
        return harmonyState == 1;
    }

    public static String harmonyPlatformVersion = "";

    public static String getHarmonyPlatformVersion() {
        // Like the HarmonyOsUtils version, this only reads the state, so it returns "" until
        // isHarmonyOs has stored 1.
        if (harmonyState != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(harmonyPlatformVersion)) {
            return harmonyPlatformVersion;
        }

        harmonyPlatformVersion = SystemPropertyUtils.getSystemProperty("hw_sc.build.platform.version");
        return harmonyPlatformVersion;
    }

    public static String vivoOsDisplayId = "";

    public static String getVivoOsDisplayId() {
        if (TextUtils.isEmpty(vivoOsDisplayId)) {
            String id = SystemPropertyUtils.getSystemProperty("ro.vivo.os.build.display.id");
            // A null property becomes "", which leaves the cache empty so the property is read
            // again next time. A found value is cached in lowercase.
            vivoOsDisplayId = id != null ? id.toLowerCase() : "";
        }
        return vivoOsDisplayId;
    }

    /**
     * On a device matching isVivo, the URI string goes as the "ap_info" extra on the standard
     * Wi-Fi settings action. On a device matching isOppo, it goes as "rawResult" to a WLAN connect
     * action pinned to the vendor settings package. A null URI or any other device gives null.
     */
    public static Intent createWifiSettingsIntent(WifiQRUri wifiQRUri) {
        if (wifiQRUri != null) {
            LogUtils2.error("PinWifiManager", wifiQRUri.toString());
            if (isVivo()) {
                Intent vivoIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // NEW_TASK lets the intent be started from a non-activity context.
                vivoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vivoIntent.putExtra("ap_info", wifiQRUri.toString());
                return vivoIntent;
            } else if (isOppo()) {
                Intent oppoIntent = new Intent("wireless.settings.WLAN_CONNECT");
                oppoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                oppoIntent.setPackage("com.oplus.wirelesssettings");
                oppoIntent.putExtra("rawResult", wifiQRUri.toString());
                return oppoIntent;
            }
        }
        return null;
    }

    public static boolean isXiaomiOreo() {
        return isXiaomi() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    public static boolean canUseOplusWlanSettings() {
        // The checks short-circuit in order, so the package-manager query runs only on API 31 or
        // later, on a matching device, with the config switch left on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && RomUtils.isOppo()
                && !WifiHornConfig.isOppoOneKeyDisabled()
                && RomUtils.canResolveIntent(new Intent("wireless.settings.WLAN_CONNECT").setPackage("com.oplus.wirelesssettings"));
    }

    public static boolean canUseVivoWifiSettings() {
        // Requires API 30 or later. The query is pinned to the stock settings package, while the
        // intent built in createWifiSettingsIntent sets no package.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && RomUtils.isVivo()
                && !WifiHornConfig.isVivoOneKeyDisabled()
                && RomUtils.canResolveIntent(new Intent(Settings.ACTION_WIFI_SETTINGS).setPackage("com.android.settings"));
    }

    public static boolean isHuaweiConnectorEnabled() {
        // Both manufacturers share one config switch, and the result is logged on every call.
        boolean enableHwConnector = (isHuawei() || isHonor()) && !WifiHornConfig.isHwOneKeyDisabled();
        LogUtils2.error("HwConnector", enableHwConnector);
        return enableHwConnector;
    }

    public static int getSdkInt() {
        // 0 means unset. SDK_INT is never 0 on a device, so Build is read only once.
        if (sdkVersion == 0) {
            sdkVersion = Build.VERSION.SDK_INT;
        }
        return sdkVersion;
    }

    @SuppressLint("PrivateApi")
    private static String getBuildHideProperty() {
        try {
            // Returns whatever the helper gives, null included. "unKnown" comes back only when the
            // helper throws.
            String property = SystemPropertyUtils.getSystemProperty("ro.build.hide");
            return property;
        } catch (Throwable ex) {
        }
        return "unKnown";
    }

    private static boolean isAdbEnabled() {
        // Reads the global adb key through Settings.Secure. The default is 0 when the key is
        // absent, so only a positive stored value counts as enabled.
        return Settings.Secure.getInt(ActivityUtils2.getAppContext().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    private static boolean isAdbWifiEnabled() {
        try {
            // The two-argument getInt throws SettingNotFoundException when the key is absent. The
            // catch turns that into false.
            return Settings.Global.getInt(
                    ActivityUtils2.getAppContext().getContentResolver(),
                    "adb_wifi_enabled"
            ) == 1;
        } catch (Throwable ignore) {
            return false;
        }
    }

    public static boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> resolveInfoList = ActivityUtils2.getAppContext()
                .getPackageManager()
                .queryIntentActivities(intent, 0);
        // True when at least one activity matches with no query flags. A null or empty list gives
        // false.
        return resolveInfoList != null && resolveInfoList.size() > 0;
    }

    public static String getConnectivityCheckUrl() {
        String configUrl = WifiHornConfig.getCheckPortalUrl();
        if (!TextUtils.isEmpty(configUrl) && configUrl.startsWith("http")) {
            return configUrl;
        }
        if (isHuawei()) {
            return "http://connectivitycheck.platform.hicloud.com/generate_204";
        } else if (isHonor()) {
            return "http://connectivitycheck.platform.hihonorcloud.com/generate_204";
        } else if (isXiaomi()) {
            return "http://connect.rom.miui.com/generate_204";
        } else if (isOppo()) {
            return "http://conn1.oppomobile.com/generate_204";
        } else if (isVivo()) {
            return "http://wifi.vivo.com.cn/generate_204";
        }
        return "http://www.qualcomm.cn/generate_204";
    }

    public static String getFallbackConnectivityUrl() {
        String configUrl = WifiHornConfig.getCheckPortalBackupUrl();
        if (!TextUtils.isEmpty(configUrl) && configUrl.startsWith("http")) {
            return configUrl;
        }
        // For any of the five recognised vendors, the fallback is the same generic endpoint that
        // the primary check gives unmatched devices, so it always differs from their
        // vendor-specific primary. Other devices get a second public endpoint.
        if (isHuawei()
                || isHonor()
                || isXiaomi()
                || isOppo()
                || isVivo()) {
            return "http://www.qualcomm.cn/generate_204";
        }
        return "http://cp.cloudflare.com/generate_204";
    }

}
