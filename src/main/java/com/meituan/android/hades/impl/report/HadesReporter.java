/*
 * Sends report entries through Babel. Every send path first runs appendDeviceInfo, which adds
 * brand, process, device level, vendor and ROM fields to the caller's own map. It then builds a
 * kitefly Log with the tag, an optional value and that map on the general channel. logRt,
 * logRtWithMessage and logRtValue send through Babel.logRT, while logValue and logDoubleValue use
 * Babel.log. Only logRtWithMessage and logRtValue then call reportSuggest, which asks Babel to
 * upload, throttled by lastSuggestTime. Each send path catches Throwable, so reporting failures
 * never reach the caller.
 */
package com.meituan.android.hades.impl.report;

import android.os.Build;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.RomInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public final class HadesReporter {
    @Deprecated
    public static final String DEFAULT_TAG = "mt-hades";// 请避免使用默认TAG
    /**
     * Denominator for shouldSample: rates are in thousandths.
     */
    public static final int SAMPLE_RATE_BASE = 1000;

    public static  ChangeQuickRedirect changeQuickRedirect;

    @Deprecated
    private static void logRtDefault(Map<String, Object> customInfo) {
        Object[]objects = new Object[]{customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a66e58258b255fc017a87418c3837cda", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a66e58258b255fc017a87418c3837cda");
            return;
        }
        logRt(DEFAULT_TAG, customInfo);
    }

    /**
     * Wraps the text under "bizMsg" in a fresh map and sends it through logRt, so it has no patch
     * guard of its own and triggers no upload request.
     */
    public static void logBizMessage(String tag, String bizMessage) {
        Map<String, Object> customInfo = new HashMap<>();
        customInfo.put("bizMsg", bizMessage);
        logRt(tag, customInfo);
    }


    /**
     * Sends with an empty message and no value through Babel.logRT, and unlike logRtWithMessage
     * does not call reportSuggest.
     */
    public static void logRt(String tag, Map<String, Object> customInfo) {
        Object[]objects = new Object[]{tag,customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "386f71dfda5d4f8a9f504a9a65d87965", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "386f71dfda5d4f8a9f504a9a65d87965");
            return;
        }
        try {
            appendDeviceInfo(customInfo);
            Log.Builder builder = new Log.Builder("");
            Log log = builder
                    .tag(tag)
                    //使用Babel通用通道上报
                    .generalChannelStatus(true)
                    .optional(customInfo)
                    .build();
            Babel.logRT(log);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void logDefault(Map<String, Object> customInfo) {
        Object[]objects = new Object[]{customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "dee0419e5690e997ca6ff89d8e6e4ea6", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "dee0419e5690e997ca6ff89d8e6e4ea6");
            return;
        }
        log(DEFAULT_TAG, customInfo);
    }

    /**
     * Despite its name, goes through logRtWithMessage with an empty message, so it uses
     * Babel.logRT and may request an upload.
     */
    public static void log(String tag, Map<String, Object> customInfo) {
        Object[]objects = new Object[]{tag,customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "1fbfa9e09cc82fb60cc1858e9aa772f0", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "1fbfa9e09cc82fb60cc1858e9aa772f0");
            return;
        }
        logRtWithMessage(tag, customInfo, "");
    }

    public static void logRtWithMessage(String tag, Map<String, Object> customInfo, String message) {
        Object[]objects = new Object[]{tag,customInfo,message};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "947afd23d3881ff06cb95325947c4dac", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "947afd23d3881ff06cb95325947c4dac");
            return;
        }
        try {
            appendDeviceInfo(customInfo);
            Log.Builder builder = new Log.Builder(message);
            Log log = builder
                    .tag(tag)
                    //使用Babel通用通道上报
                    .generalChannelStatus(true)
                    .optional(customInfo)
                    .build();
            Babel.logRT(log);
            reportSuggest();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Like logRt but carries a numeric value, and calls reportSuggest after sending.
     */
    public static void logRtValue(String tag, long value, Map<String, Object> customInfo) {
        Object[]objects = new Object[]{tag,new Long(value),customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "1b06a8130a2687d4414e2dc920b46f2d", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "1b06a8130a2687d4414e2dc920b46f2d");
            return;
        }
        try {
            appendDeviceInfo(customInfo);
            Log.Builder builder = new Log.Builder("");
            Log log = builder
                    .tag(tag)
                    .value(value)
                    //使用Babel通用通道上报
                    .generalChannelStatus(true)
                    .optional(customInfo)
                    .build();
            Babel.logRT(log);
            reportSuggest();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Babel.log and never calls reportSuggest; CloseProcessManager sends its events this way
     * with value 1.
     */
    public static void logValue(String tag, long value, Map<String, Object> customInfo) {
        Object[]objects = new Object[]{tag,new Long(value),customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "d8522364b349bc69eb7b81b8665ec45f", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "d8522364b349bc69eb7b81b8665ec45f");
            return;
        }
        try {
            appendDeviceInfo(customInfo);
            Log.Builder builder = new Log.Builder("");
            Log log = builder
                    .tag(tag)
                    .value(value)
                    //使用Babel通用通道上报
                    .generalChannelStatus(true)
                    .optional(customInfo)
                    .build();
            Babel.log(log);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as logValue, with a double value.
     */
    public static void logDoubleValue(String tag, double value, Map<String, Object> customInfo) {
        Object[]objects = new Object[]{tag,new Double(value),customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "92a476c637265132055f2c37b1341f35", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "92a476c637265132055f2c37b1341f35");
            return;
        }
        try {
            appendDeviceInfo(customInfo);
            Log.Builder builder = new Log.Builder("");
            Log log = builder
                    .tag(tag)
                    .value(value)
                    //使用Babel通用通道上报
                    .generalChannelStatus(true)
                    .optional(customInfo)
                    .build();
            Babel.log(log);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 补充设备与进程信息；已存在的品牌和ROM字段不会被覆盖
     */
    private static void appendDeviceInfo(Map<String, Object> customInfo) {
        Object[]objects = new Object[]{customInfo};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "244a2407b2a01fc319fca94703d6533e", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "244a2407b2a01fc319fca94703d6533e");
            return;
        }
        // A null map gets no fields, but the caller still builds and sends the entry.
        if (customInfo == null) {
            return;
        }
        if (!customInfo.containsKey(LibReportParamsKey.DEVICE.DEVICE_BRAND)) {
            customInfo.put(LibReportParamsKey.DEVICE.DEVICE_BRAND, Build.BRAND);
        }
        // These two fields are always overwritten, unlike the brand and ROM fields.
        customInfo.put("currentProcess", ProcessUtils.getCurrentProcessName(ContextHolder.getContext()));
        customInfo.put("hasMainProcess", DeviceProcessUtils.isAppProcessRunning(ContextHolder.getContext()));
        // Without an app context the device level is left out. If getPinFlag is true the exception
        // is thrown instead, and the caller's catch then drops the whole report.
        if (DeviceProcessUtils.getAppContext() == null) {
            NullPointerException ex = new NullPointerException("appendDeviceBrand getContext=null!!!");
            if (DeviceProcessUtils.getPinFlag()) {
                throw ex;
            }
            ex.printStackTrace();
        } else {
            customInfo.put(LibReportParamsKey.DEVICE.DEVICE_LEVEL, DeviceUtil.getDeviceLevel(DeviceProcessUtils.getAppContext()).name());
        }

        // At most one vendor branch runs: HarmonyOS, then vivo, then oppo. The oppo branch adds
        // location access only on API 29 (Q).
        if (DeviceProcessUtils.isHarmonyOs()) {
            customInfo.put(LibReportParamsKey.DEVICE.IS_OHOS, DeviceProcessUtils.isHarmonyOs());
        } else if (DeviceProcessUtils.isVivo(DeviceProcessUtils.getAppContext())) {
            customInfo.put(LibReportParamsKey.DEVICE.VIVO_LAUNCH_TYPE, DeviceProcessUtils.getDesktopType(DeviceProcessUtils.getAppContext()));
            customInfo.put(LibReportParamsKey.DEVICE.OS_VER, DeviceProcessUtils.getVivoOsVersion());
        } else if (DeviceProcessUtils.isOppo(DeviceProcessUtils.getAppContext())) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                customInfo.put(LibReportParamsKey.DEVICE.ACCESS_LOCATION, DeviceProcessUtils.hasLocatePermission(DeviceProcessUtils.getAppContext()));
            }
        }
        if (!customInfo.containsKey("romOsName")) {
            customInfo.put("romOsName", RomInfo.getRomName());
        }
        if (!customInfo.containsKey("romVersion")) {
            customInfo.put("romVersion", RomInfo.getRomVersion());
        }
        if (!customInfo.containsKey("romBuildVersion")) {
            customInfo.put("romBuildVersion", RomInfo.getRomBuildDisplayId());
        }
    }
    public final static long MIN_REPORT_INTERVAL_MS = 2 * 1000;
    /**
     * Starts at 0, so the first reportSuggest call always passes the interval check.
     */
    public static AtomicLong lastSuggestTime = new AtomicLong(0);

    /**
     * Requests an upload at most once per MIN_REPORT_INTERVAL_MS: with the last request at 10,000
     * ms, a call at 11,500 is skipped (1,500 is not above 2,000), and a call at 12,100 sends and
     * stores the new time.
     */
    private static void reportSuggest() {
        Object[]objects = new Object[]{};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "c44d6b368bd04c457f21841caef17335", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "c44d6b368bd04c457f21841caef17335");
            return;
        }
        long last = lastSuggestTime.get();
        if (System.currentTimeMillis() - last > MIN_REPORT_INTERVAL_MS) {
            Babel.suggestReport();
            lastSuggestTime.set(System.currentTimeMillis());
        }
    }
    /**
     * @param sampleRate 采样率 为1000以上则不采样 ，<=0则采样
     */
    public static boolean shouldSample(int sampleRate) {
        // Rate 1000 always gives false and 0 always gives true. Otherwise nextInt yields 0 to 999
        // and true means the draw is at least the rate. Example: rate 300 gives true for 300 to
        // 999, so 70% of the time. Any rate above 1000 always gives false, and a negative one
        // always gives true.
        if (sampleRate == SAMPLE_RATE_BASE) {
            return false;
        } else if (sampleRate == 0) {
            return true;
        } else {
            return new Random().nextInt(SAMPLE_RATE_BASE) >= sampleRate;
        }
    }
    static {
        Paladin.record(-815568567217210204L);
    }
}
