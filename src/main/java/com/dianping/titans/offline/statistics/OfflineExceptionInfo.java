/*
 * Builds exception events for the offline bundle feature, each pairing a type name constant with
 * its code constant and stamped with the creation time. Every static factory returns a new object
 * filled with type, code, recordTime, message and, where relevant, bundle name and version.
 * hornOfflineFailure alone also passes its event to the report service before returning; the other
 * factories only build the event and leave sending to the caller.
 */
package com.dianping.titans.offline.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class OfflineExceptionInfo extends BaseInfo {
    /**
     * Bundle资源预制失败监控
     */
    public static final String BUNDLE_PRESET_FAILURE = "BundlePresetFailure";

    /**
     * Bundle资源参数无效
     */
    public static final String BUNDLE_PARAMS_INVALID = "BundleParamsInvalid";

    /**
     * 下载的Bundle资源解析异常
     */
    public static final String BUNDLE_PARSE_EXCEPTION = "BundleParseException";

    /**
     * 离线化功能Horn配置失败
     */
    public static final String HORN_OFFLINE_FAILURE = "HornOfflineFailure";

    /**
     * 离线化Horn配置上报埋点信息失败
     */
    public static final String HORN_OFFLINE_REPORT_FAILURE = "HornOfflineReportFailure";

    /**
     * BundleName无效
     */
    public static final String BUNDLE_NAME_INVALID = "BundleNameInvalid";

    /**
     * 本地Bundle文件匹配异常
     */
    public static final String BUNDLE_MATCH_EXCEPTION = "BundleMatchException";

    /**
     * Each code constant belongs to the type name constant with the same prefix; keep the pairs
     * together when adding or changing one.
     */
    public static final String BUNDLE_PRESET_FAILURE_CODE = "12280";

    public static final String BUNDLE_PARAMS_INVALID_CODE = "12250";

    public static final String BUNDLE_PARSE_EXCEPTION_CODE = "12264";

    public static final String BUNDLE_NAME_INVALID_CODE = "12230";

    public static final String HORN_OFFLINE_FAILURE_CODE = "12300";

    public static final String HORN_OFFLINE_REPORT_FAILURE_CODE = "12320";

    public static final String BUNDLE_MATCH_EXCEPTION_CODE = "12270";

    /**
     * No default value: factories that take no bundle set name and version to empty strings, while
     * the two Horn factories leave them null, which Gson omits by default.
     */
    @SerializedName("bundleName")
    @Expose
    public String bundleName;
    @SerializedName("bundleVersion")
    @Expose
    public String bundleVersion;

    /**
     * Bundle资源预制失败监控
     */
    public static OfflineExceptionInfo bundlePresetFailure(String errorMsg) {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = BUNDLE_PRESET_FAILURE;
        info.code = BUNDLE_PRESET_FAILURE_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = errorMsg;
        info.bundleName = "";
        info.bundleVersion = "";
        return info;
    }


    /**
     * Bundle资源参数无效
     */
    public static OfflineExceptionInfo bundleParamsInvalidFailure(String bundleName, String bundleVersion, String errorMsg) {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = BUNDLE_PARAMS_INVALID;
        info.code = BUNDLE_PARAMS_INVALID_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = errorMsg;
        info.bundleName = bundleName;
        info.bundleVersion = bundleVersion;

        return info;
    }

    /**
     * 下载的Bundle资源解析异常
     */
    public static OfflineExceptionInfo bundleParseException(String errorMsg, String bundleName, String bundleVersion) {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = BUNDLE_PARSE_EXCEPTION;
        info.code = BUNDLE_PARSE_EXCEPTION_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = errorMsg;
        info.bundleName = bundleName;
        info.bundleVersion = bundleVersion;
        return info;
    }

    /**
     * Horn离线化失败上报
     */
    public static OfflineExceptionInfo hornOfflineFailure(String errorMsg) {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = HORN_OFFLINE_FAILURE;
        info.code = HORN_OFFLINE_FAILURE_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = errorMsg;
        // Reports at once through the lazily created service, so the caller receives an event that
        // has already been handed to offlineException.
        OfflineStatisticsUtil.getOfflineReportService().offlineException(info);
        return info;
    }

    /**
     * Unlike hornOfflineFailure, this only builds the event and does not report it.
     */
    public static OfflineExceptionInfo hornOfflineReportFailure(String errorMsg) {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = HORN_OFFLINE_REPORT_FAILURE;
        info.code = HORN_OFFLINE_REPORT_FAILURE_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = errorMsg;
        return info;
    }

    /**
     * The message is fixed, so only the bundle identity differs between calls.
     */
    public static OfflineExceptionInfo bundleMatchException(String bundleName, String bundleVersion) {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = BUNDLE_MATCH_EXCEPTION;
        info.code = BUNDLE_MATCH_EXCEPTION_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = "离线化匹配异常：本地文件流数据异常";
        info.bundleName = bundleName;
        info.bundleVersion = bundleVersion;
        return info;
    }

    /**
     * Carries no bundle identity: name and version are empty strings and the message is fixed.
     */
    public static OfflineExceptionInfo bundleNameInvalid() {
        OfflineExceptionInfo info = new OfflineExceptionInfo();
        info.type = BUNDLE_NAME_INVALID;
        info.code = BUNDLE_NAME_INVALID_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = "离线包名称不合法";
        info.bundleName = "";
        info.bundleVersion = "";
        return info;
    }
}
