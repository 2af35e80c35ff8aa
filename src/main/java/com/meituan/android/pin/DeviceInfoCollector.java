/*
 * Builds a JSON string of device attributes for reporting. buildDeviceInfo chooses one of two
 * paths by DeviceInfo2.isReportFlagGEnabled: either DeviceInfoProvider.buildDeviceParams plus a
 * security patch entry, or a map assembled inline from Build, DeviceInfo2, EnvChecker,
 * FoldableDeviceChecker and related helpers. Both paths merge the shared static extraParams into
 * the result, so caller-supplied values can override keys of the same name. The security patch
 * date comes from getSecurityPatch, which picks between spawning a getprop process and reading
 * through SystemProps, using a second DeviceInfo2 flag.
 */
package com.meituan.android.pin;

import android.content.Context;
import android.os.Build;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.utils.SystemProps;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Device Info Collector
 * Builds device info in JSON format
 */
public final class DeviceInfoCollector {

    /**
     * Sets extra params merged into the device info JSON.
     *
     * @param extra extra params
     */
    public static void setExtraParams(final Map<String, Object> extra) {
        // The map reference is stored as given, so later changes the caller makes to it appear in
        // every following build; passing null turns merging off, because both merge points check
        // for null.
        extraParams = extra;
    }

    /**
     * 构造 Metrics 的 json
     */
    public static String buildDeviceInfo(final Context context) {
        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        // When PatchProxy.isSupport accepts this call, the result of PatchProxy.accessDispatch is
        // returned and the body below is skipped; the same pattern opens the other methods in this
        // class.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3a3060363ebabe37caaaf387b60a4ac8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3a3060363ebabe37caaaf387b60a4ac8");
        }
        // A null context yields "" before any provider is looked up, which is the same value
        // returned on failure.
        if (context == null) {
            return "";
        }

        try {
            // With the flag off, extraParams is merged first and secPat is written after it, so
            // here a "secPat" entry in extraParams is always replaced by the freshly read date.
            if (!DeviceInfo2.isReportFlagGEnabled(context)) {
                Map<String, Object> metrics = DeviceInfoProvider.getInstance(context).buildDeviceParams();
                if (null != extraParams) {
                    metrics.putAll(extraParams);
                }
                JSONObject jsonObject = new JSONObject(metrics);
                // putOpt skips a null value, so if getSecurityPatch returns null the key is left
                // out of the JSON.
                jsonObject.putOpt("secPat", getSecurityPatch());
                return jsonObject.toString();
            }

            DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
            ChangeQuickRedirect providerRedirect = DeviceInfoProvider.changeQuickRedirect;
            Map<String, Object> metricsG;
            // If the provider's own call is dispatched through PatchProxy, that map replaces every
            // inline key below; only extraParams is still merged into it.
            if (PatchProxy.isSupport(new Object[0], provider, providerRedirect, false, "491e540328cbf2e926dbf9c3c8909ef4", 4611686018427387904L)) {
                metricsG = (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], provider, providerRedirect, false, "491e540328cbf2e926dbf9c3c8909ef4");
            } else {
                metricsG = new HashMap<>();
                metricsG.put("aircraftType", DeviceInfo2.getManufacturer(DeviceInfo2.getAppContext()));
                // The four HarmonyOS keys are added only on HarmonyOS, so on other systems they
                // are absent from the JSON rather than empty.
                if (DeviceInfo2.isHarmonyOs()) {
                    metricsG.put("subType", DeviceInfo2.harmonyBrand);
                    metricsG.put("ohOsVersion", DeviceInfo2.getHarmonyVersion());
                    metricsG.put("ohOsVersionType", DeviceInfo2.getOhosReleaseType());
                    metricsG.put("ohOsApiLevel", DeviceInfo2.getOhosApiVersion());
                }
                metricsG.put("r1513_b21_n1135", ExtraDeviceInfo.getReportValue());
                // Boolean checks are sent as the strings "1" or "0", while isFoldDevice below
                // stays a JSON boolean.
                metricsG.put("a42", EnvChecker.checkWithContext(provider.context) ? "1" : "0");
                metricsG.put("s913", EnvChecker.checkGlobal() ? "1" : "0");
                metricsG.put("d919", Build.DISPLAY);
                metricsG.put("w43", FoldableDeviceChecker.isAdbWifiEnabled(DeviceInfo2.getAppContext()) ? "1" : "0");
                metricsG.put("isFoldDevice", FoldableDeviceChecker.isFoldable());
                metricsG.put("arc", DeviceInfo2.getActiveRecordingCount(DeviceInfo2.getAppContext()));
                metricsG.put("poLocat", EnvChecker.checkLocation(provider.context) ? "1" : "0");
                metricsG.put("utmSource", SystemInfo.utmSource);
                metricsG.put("b21_h193_n1135", DeviceInfo2.getHideBuildProp());
                DeviceUtil.LEVEL level = DeviceUtil.getDeviceLevel(provider.context);
                // A null level still produces the key, with the value "UN_KNOW", so the key is
                // present whenever this branch runs.
                metricsG.put("deviceLevel", level != null ? level.name() : "UN_KNOW");
                metricsG.put("deviceModel", Build.MODEL);
                // SDK_INT is sent as a string, e.g. 33 becomes "33".
                metricsG.put("apiLevel", String.valueOf(Build.VERSION.SDK_INT));
                metricsG.put("deviceBrand", Build.BRAND);
                metricsG.put("osVersion", Build.VERSION.RELEASE);
                // In this branch secPat is written before extraParams is merged, so a "secPat"
                // entry in extraParams wins here, which is the opposite of the flag-off branch.
                metricsG.put("secPat", getSecurityPatch());
                metricsG.put("deviceDisplayRom", Build.DISPLAY);
                // The KeyInfo entry is included only when DeviceInfo2 reports key info as enabled
                // for the app context.
                if (DeviceInfo2.isKeyInfoEnabled(DeviceInfo2.getAppContext())) {
                    metricsG.put(KeyInfo.key, KeyInfo.getValue());
                }
            }
            if (null != extraParams) {
                metricsG.putAll(extraParams);
            }
            JSONObject jsonObject = new JSONObject(metricsG);
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fills the caller's map in place: provider params, then f_metricx, then secPat last. A null
     * context leaves the map untouched, and because exceptions are swallowed the map can be left
     * partly filled.
     */
    private static void fillMetrics(final Context context, final Map<String, Object> metrics) {
        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, metrics}, null, changeQuickRedirect, true, "800c88b2862686c0be93592bbe4b1103", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, metrics}, null, changeQuickRedirect, true, "800c88b2862686c0be93592bbe4b1103");
            return;
        }
        if (context == null) {
            return;
        }

        try {
            metrics.putAll(DeviceInfoProvider.getInstance(context).buildDeviceParams());

            putMetricx(context, metrics);

            // 添加安全补丁日期
            metrics.put("secPat", getSecurityPatch());

        } catch (Exception ignored) {
        }
    }

    private static void fillPlaceholder(final Context context, final Map<String, Object> metrics) {
    }

    // 读取 metricx 指标
    private static void putMetricx(final Context context, final Map<String, Object> metrics) {
        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, metrics}, null, changeQuickRedirect, true, "ff96ba0e15e57b9a85bcf64171e7c708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, metrics}, null, changeQuickRedirect, true, "ff96ba0e15e57b9a85bcf64171e7c708");
            return;
        }
        try {
            Map<String, Object> metricx = new HashMap<>();

            metrics.put("f_metricx", new JSONObject(metricx).toString());
        } catch (Exception e) {
            // On failure f_metricx is still set, to "", so the key is present after every call
            // that is not dispatched through PatchProxy.
            metrics.put("f_metricx", "");
        }
    }

    /**
     * Builds an empty JSON object string.
     */
    public static String buildEmptyJson(final Context context) {

        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8f45c9902388ab1b0c5fc6618e9fdf8f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8f45c9902388ab1b0c5fc6618e9fdf8f");
        }

        try {
            Map<String, Object> metrics = new HashMap<>();
            // An empty map serialises to "{}"; the "" fallback matches the failure value of
            // buildDeviceInfo.
            return new JSONObject(metrics).toString();
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Get security patch date
     *
     * @return security patch date string
     */
    public static String getSecurityPatch() {
        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb28c554f7ac9eb8c7a729da0add24b7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb28c554f7ac9eb8c7a729da0add24b7");
        }
        // Flag D selects the SystemProps reader; otherwise a getprop child process is spawned.
        // Both readers choose the Huawei-prefixed property on HarmonyOS.
        return DeviceInfo2.isReportFlagDEnabled(DeviceInfo2.getAppContext())
                ? readSecurityPatchViaUtil()
                : readSecurityPatchProp();
    }

    private static String readSecurityPatchProp() {
        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db67c7cb516e9e69343c8abe52890f06", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db67c7cb516e9e69343c8abe52890f06");
        }
        // Starting from "" means a failure before readLine returns an empty string; readLine
        // itself returns null if the process prints nothing.
        String securityPatch = "";
        Process process = null;
        BufferedReader in = null;
        try {
            if (DeviceInfo2.isHarmonyOs()) {
                process = Runtime.getRuntime().exec("getprop ro.huawei.build.version.security_patch");
            } else {
                process = Runtime.getRuntime().exec("getprop ro.build.version.security_patch");
            }
            in = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line of getprop output is taken as the value.
            securityPatch = in.readLine();
        } catch (Throwable ignored) {
            // not tolerate crashes,use return directly
        } finally {
            // The reader is closed and the process destroyed in finally, so the child process and
            // its pipe are released on both success and failure.
            if (null != in) {
                try {
                    in.close();
                } catch (Exception ignored) {
                    // do nothing
                }
            }
            if (null != process) {
                process.destroy();
            }
        }
        return securityPatch;
    }

    private static String readSecurityPatchViaUtil() {
        ChangeQuickRedirect changeQuickRedirect = DeviceInfoCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "87d1ae4c3dc8253fd511d6371aba9883", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "87d1ae4c3dc8253fd511d6371aba9883");
        }
        try {
            if (DeviceInfo2.isHarmonyOs()) {
                return SystemProps.getPropertyOrEmpty(
                        "ro.huawei.build.version.security_patch");
            } else {
                return SystemProps.getPropertyOrEmpty(
                        "ro.build.version.security_patch");
            }
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Read at the start of each method in this class and passed to PatchProxy to decide whether
     * that call is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Map<String, Object> extraParams;

    static {
        Paladin.record(125206093090047601L);
        // Starting with an empty map lets buildDeviceInfo merge safely before any call to
        // setExtraParams.
        extraParams = new HashMap<>();
    }
}
