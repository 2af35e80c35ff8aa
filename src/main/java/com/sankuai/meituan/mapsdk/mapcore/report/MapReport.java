/*
 * Static reporting helpers for the map SDK's analytics events: show, new, create, SDK key, render,
 * layout and exception. Each method builds an attribute map from createDefaultMap, which holds the
 * platform name and provider code, adds event-specific fields and hands the record to the
 * ReportManager singleton under a key from getPageInfoKey. mapCreate is the exception: it writes
 * straight to the Statistics channel. Shared static state pairs a start timestamp with a
 * first-time flag for the show and layout events, so mapShowStart must run before mapShow and
 * mapLayoutStart before mapLayout, or those events are never sent. Every method first asks
 * PatchProxy whether the call should be redirected.
 */
package com.sankuai.meituan.mapsdk.mapcore.report;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Keep;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.Platform;

import java.util.HashMap;
import java.util.Map;

@Keep
public class MapReport {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MAP_ERROR_ADD_CIRCLE_RETURN_NULL = 6;

    public static final int MAP_ERROR_ADD_HEATTILE_RETURN_NULL = 8;

    public static final int MAP_ERROR_ADD_MARKER_RETURN_NULL = 4;

    public static final int MAP_ERROR_ADD_POLYGON_RETURN_NULL = 7;

    public static final int MAP_ERROR_ADD_POLYLINE_RETURN_NULL = 5;

    /**
     * 错误类型：传值错误
     */
    public static final int MAP_ERROR_ARGUMENT = 1;

    /**
     * 错误类型：SDK 内部错误
     */
    public static final int MAP_ERROR_SDK = 2;
    /**
     * None of the methods here reads these codes; mapException copies whatever int it receives
     * into mapsdk_exception_type and into the exception info text.
     */
    public static final int MAP_ERROR_SHOW = 3;

    static {
        Paladin.record("6e30a7afb6d71a8f9a0eecbfc7138e5a");
    }

    /**
     * Zero means the matching start method has not run yet. Values come from
     * SystemClock.elapsedRealtime, which counts from boot and is not moved by wall-clock changes,
     * so measured durations stay valid. These fields are static, so one timeline is shared by
     * every map in the process.
     */
    private static long mMapShowStart = 0;
    /**
     * Stay true until the first mapShow or mapLayout call, and are false from then on for the rest
     * of the process.
     */
    private static boolean mMapShowFirst = true;
    private static boolean mMapLayoutFirst = true;
    private static long mMapLayoutStart = 0;

    public static void setReportListener(ReportListener reportListener) {
        // When PatchProxy reports support, accessDispatch handles the call and the normal body is
        // skipped; each method in this class starts with this same gate.
        if (PatchProxy.isSupport(new Object[]{reportListener}, null, changeQuickRedirect, true,
                "55c896f67980faaefa6a8d95cfce4563", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportListener}, null, changeQuickRedirect, true,
                    "55c896f67980faaefa6a8d95cfce4563");
        } else {
            // The listener is kept by the ReportManager singleton, not here, so a later call
            // replaces it for every report.
            ReportManager.getInstance().setListener(reportListener);
        }
    }

    public static void mapShowStart() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true,
                "3b5b0ff0377a737b43156f65bc8ac88f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true,
                    "3b5b0ff0377a737b43156f65bc8ac88f");
            return;
        }
        // Calling again moves the start point, and any later mapShow measures from the newest
        // value.
        mMapShowStart = SystemClock.elapsedRealtime();
    }

    /**
     * 地图曝光事件
     *
     * @param context  地图上下文
     * @param provider 地图供应商
     * @param platform 所属平台 {@link Platform}
     */
    public static void mapShow(Context context, int provider, Platform platform) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(provider), platform}, null, changeQuickRedirect, true,
                "db31ac4a76263c749ac1f1ee8bb6bbe1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(provider), platform}, null, changeQuickRedirect, true,
                    "db31ac4a76263c749ac1f1ee8bb6bbe1");
            return;
        }

        try {
            boolean isFirst = mMapShowFirst;
            // The flag is cleared before the start check, so a first call that returns early still
            // uses up "first". Example: if mapShow runs before mapShowStart, nothing is sent, and
            // the next report has mapsdk_is_first false.
            mMapShowFirst = false;

            // The start time is not reset after a report, so repeated calls measure from the same
            // start. Example: start at 1000 ms, calls at 1350 and 2000 report 350 and 1000.
            if (mMapShowStart <= 0) {
                return;
            }

            Map<String, Object> map = createDefaultMap(provider, platform);
            map.put("mapsdk_is_first", isFirst);
            map.put("mapsdk_time_spend", (SystemClock.elapsedRealtime() - mMapShowStart));
            // A null context is accepted; the page_message field is simply left out.
            if (context != null) {
                map.put("page_message", context.toString());
            }
            ReportRecord reportRecord = new ReportRecord();
            reportRecord.event = new ReportEvent("ditu", "c_ditu_qxbuybhp", "b_ditu_j7cfqie2_mv", map);
            ReportManager.getInstance().report(getPageInfoKey(context), reportRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mapNew(Context context, boolean isTextureMap, int provider, Platform platform) {
        // Booleans are packed as Byte 1 or 0 in the argument array given to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isTextureMap ? (byte) 1 : (byte) 0), new Integer(provider), platform}, null, changeQuickRedirect, true,
                "a3665e181987793f31a9ecf77be9ed81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isTextureMap ? (byte) 1 : (byte) 0), new Integer(provider), platform}, null, changeQuickRedirect, true,
                    "a3665e181987793f31a9ecf77be9ed81");
            return;
        }

        try {
            // Sent on every call, with no timing or first-time tracking.
            Map<String, Object> map = createDefaultMap(provider, platform);
            map.put("mapsdk_is_texture_map", isTextureMap);
            ReportRecord reportRecord = new ReportRecord();
            reportRecord.event = new ReportEvent("ditu", "c_ditu_qxbuybhp", "b_ditu_8v04y3iy_mv", map);
            ReportManager.getInstance().report(getPageInfoKey(context), reportRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mapCreate(Context context, boolean isTextureMap, int provider, Platform platform) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isTextureMap ? (byte) 1 : (byte) 0), new Integer(provider), platform}, null, changeQuickRedirect, true,
                "305c35f3ee51e7e3770391588eeaa150", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isTextureMap ? (byte) 1 : (byte) 0), new Integer(provider), platform}, null, changeQuickRedirect, true,
                    "305c35f3ee51e7e3770391588eeaa150");
            return;
        }


        // There is no try block here, so an exception from createDefaultMap, such as a null
        // platform reaching the switch in parsePlatform, goes to the caller.
        Map<String, Object> map = createDefaultMap(provider, platform);
        map.put("mapsdk_is_texture_map", isTextureMap);

        if (context != null) {
            map.put("page_message", context.toString());
        }
        // The provider goes in a second time, under map_type, alongside mapsdk_provider from the
        // default map.
        map.put("map_type", provider);
        // Unlike the other events, this one skips ReportManager.report and is written only while
        // ReportManager.reportEnabled is true.
        if (ReportManager.reportEnabled) {
            writeModelView(context, map);
        }
    }

    private static void writeModelView(Context context, Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{context, map}, null, changeQuickRedirect, true,
                "dcfff2d6a5f65b9ca0dd261dae05d069", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, map}, null, changeQuickRedirect, true,
                    "dcfff2d6a5f65b9ca0dd261dae05d069");
            return;
        }

        // If Statistics has not been initialized, the event is dropped without notice.
        if (Statistics.isInitialized()) {
            String pageInfoKey = getPageInfoKey(context);
            Statistics.getChannel("ditu").writeModelView(pageInfoKey, "b_xqchgrmj", map, "c_nbhfp6gy");
        }
    }

    /**
     * 上报 SDK key。
     *
     * @param context    地图上下文
     * @param provider   地图供应商
     * @param platform   所属平台 {@link Platform}
     * @param product_id 产品 key
     * @param app_key    app key
     */

    public static void mapSDKKey(Context context, int provider, Platform platform, String product_id, String app_key) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(provider), platform, product_id, app_key}, null, changeQuickRedirect, true,
                "a075ecaac28aa1810eb012e80dca7434", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(provider), platform, product_id, app_key}, null, changeQuickRedirect, true,
                    "a075ecaac28aa1810eb012e80dca7434");
            return;
        }

        try {
            Map<String, Object> map = createDefaultMap(provider, platform);
            // Both keys are stored as given; HashMap accepts null values.
            map.put("mapsdk_product_key", product_id);
            map.put("mapsdk_app_key", app_key);

            if (context != null) {
                map.put("page_message", context.toString());
            }

            ReportRecord reportRecord = new ReportRecord();
            reportRecord.event = new ReportEvent("ditu", "c_ditu_qxbuybhp", "b_ditu_5uv4hroq_mv", map);
            ReportManager.getInstance().report(getPageInfoKey(context), reportRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图渲染结果曝光事件。
     *
     * @param context  地图上下文
     * @param provider 地图供应商
     * @param platform 所属平台 {@link Platform}
     * @param isSuc    渲染结果，true为成功false为失败
     */
    public static void mapRender(Context context, int provider, Platform platform, boolean isSuc) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(provider), platform, new Byte(isSuc ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "8550e9072a5099a2b3769887946a1581", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(provider), platform, new Byte(isSuc ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "8550e9072a5099a2b3769887946a1581");
            return;
        }

        try {
            Map<String, Object> map = createDefaultMap(provider, platform);
            // Only the default fields and the outcome are sent; there is no timing or first-time
            // flag.
            map.put("mapsdk_is_suc", isSuc);

            ReportRecord reportRecord = new ReportRecord();
            reportRecord.event = new ReportEvent("ditu", "c_ditu_qxbuybhp", "b_ditu_u83whkdo_mv", map);
            ReportManager.getInstance().report(getPageInfoKey(context), reportRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mapLayoutStart() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true,
                "e1189b6f95569efd0047f7e75e895804", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true,
                    "e1189b6f95569efd0047f7e75e895804");
            return;
        }
        // Starts the window that mapLayout measures; calling again resets it.
        mMapLayoutStart = SystemClock.elapsedRealtime();
    }

    /**
     * 地图布局事件。
     *
     * @param context      地图上下文
     * @param isTexterMap  是否开启TextureMap true开启， false不开启
     * @param providerType 地图供应商
     * @param platform     所属平台 {@link Platform}
     */
    public static void mapLayout(Context context, boolean isTexterMap, int providerType, Platform platform) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isTexterMap ? (byte) 1 : (byte) 0), new Integer(providerType), platform}, null, changeQuickRedirect, true,
                "160fb66be7077f72bb242833a5602f8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isTexterMap ? (byte) 1 : (byte) 0), new Integer(providerType), platform}, null, changeQuickRedirect, true,
                    "160fb66be7077f72bb242833a5602f8c");
            return;
        }

        try {
            boolean isFirst = mMapLayoutFirst;
            // The first-time flag is used up before the start check, in the same way as in
            // mapShow.
            mMapLayoutFirst = false;
            if (mMapLayoutStart <= 0) {
                return;
            }

            Map<String, Object> map = createDefaultMap(providerType, platform);
            map.put("mapsdk_is_first", isFirst);
            map.put("mapsdk_is_texture_map", isTexterMap);
            // Example: start at 5000 ms and mapLayout at 5120 ms reports mapsdk_time_spend 120.
            map.put("mapsdk_time_spend", (SystemClock.elapsedRealtime() - mMapLayoutStart));

            ReportRecord reportRecord = new ReportRecord();
            reportRecord.event = new ReportEvent("ditu", "c_ditu_qxbuybhp", "b_ditu_2jco159o_mv", map);
            ReportManager.getInstance().report(getPageInfoKey(context), reportRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图异常事件。
     *
     * @param context      地图上下文
     * @param isTextureMap 是否开启TextureMap true开启， false不开启
     * @param providerType 地图供应商
     * @param exception    异常类型
     * @param platform     所属平台 {@link Platform}
     */
    public static void mapException(Context context, boolean isTextureMap, int providerType, int exception, Platform platform) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isTextureMap ? (byte) 1 : (byte) 0), new Integer(providerType), new Integer(exception), platform}, null, changeQuickRedirect, true,
                "7302ace6d133bd71ffc9fab511e7596d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isTextureMap ? (byte) 1 : (byte) 0), new Integer(providerType), new Integer(exception), platform}, null, changeQuickRedirect, true,
                    "7302ace6d133bd71ffc9fab511e7596d");
            return;
        }

        try {
            Map<String, Object> map = createDefaultMap(providerType, platform);
            // Reads the layout flag without clearing it, so true here means mapLayout has not run
            // yet.
            map.put("mapsdk_is_first", mMapLayoutFirst);
            map.put("mapsdk_is_texture_map", isTextureMap);
            map.put("mapsdk_exception_type", exception);

            ReportRecord reportRecord = new ReportRecord();
            reportRecord.event = new ReportEvent("ditu", "c_ditu_qxbuybhp", "b_ditu_9knyvdrw_mv", map);
            // Among these events, only this one attaches ExceptionInfo. Example: code 4 gives the
            // text "type: 4".
            reportRecord.exceptionInfo = new ExceptionInfo("mapShowException", "type: " + exception);
            ReportManager.getInstance().report(getPageInfoKey(context), reportRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Map<String, Object> createDefaultMap(int providerType, Platform platform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(providerType), platform}, null, changeQuickRedirect, true,
                "ce855ce69e3eb834a48a3d5f5564f642", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{new Integer(providerType), platform}, null, changeQuickRedirect, true,
                    "ce855ce69e3eb834a48a3d5f5564f642");
        }

        // A new map is built on each call, so fields one event adds never carry over into another.
        Map<String, Object> map = new HashMap<>();
        map.put("mapsdk_platform", parsePlatform(platform));
        map.put("mapsdk_provider", providerType);
        return map;
    }

    private static String getPageInfoKey(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "441ebf104ac968c6bfe9dd6e8eb5c539", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "441ebf104ac968c6bfe9dd6e8eb5c539");
        }

        // With reporting disabled, the key is the context's simple class name plus its hashCode
        // (for example "MainActivity" and 12345 give "MainActivity12345"), or an empty string for
        // a null context; otherwise AppUtil builds it.
        if (!ReportManager.reportEnabled) {
            return context == null ? "" : (context.getClass().getSimpleName() + context.hashCode());
        }
        return AppUtil.generatePageInfoKey(context);
    }

    private static String parsePlatform(Platform platform) {
        if (PatchProxy.isSupport(new Object[]{platform}, null, changeQuickRedirect, true,
                "9f5ad2396f96e43809f983da157352b1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{platform}, null, changeQuickRedirect, true,
                    "9f5ad2396f96e43809f983da157352b1");
        }

        // The default branch maps any other enum constant to "native"; a null platform makes the
        // switch throw NullPointerException.
        switch (platform) {
            case NATIVE:
                return "native";
            case MRN:
                return "mrn";
            case FLUTTER:
                return "flutter";
            case MMP:
                return "mmp";
            default:
                return "native";
        }
    }
}
