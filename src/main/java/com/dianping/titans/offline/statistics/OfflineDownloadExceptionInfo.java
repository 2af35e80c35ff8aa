/*
 * Extends the generic offline exception record with the download channel and channel type, so a
 * failed bundle download is reported together with where it came from. bundleDownloadFailure fills
 * every field in one call.
 */
package com.dianping.titans.offline.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineDownloadExceptionInfo extends OfflineExceptionInfo {

    /**
     * Bundle资源下载失败监控
     */
    public static final String BUNDLE_DOWNLOAD_FAILURE = "BundleDownloadFailure";

    public static final String BUNDLE_DOWNLOAD_FAILURE_CODE = "12240";

    @SerializedName("channelType")
    @Expose
    public String channelType;

    @SerializedName("channel")
    @Expose
    public String channel;

    public OfflineDownloadExceptionInfo() {

    }

    /**
     * Bundle资源下载失败监控
     */
    public static OfflineDownloadExceptionInfo bundleDownloadFailure(String bundleName, String bundleVersion, String errorMsg, String channelType, String channel) {
        OfflineDownloadExceptionInfo info = new OfflineDownloadExceptionInfo();
        info.type = BUNDLE_DOWNLOAD_FAILURE;
        info.code = BUNDLE_DOWNLOAD_FAILURE_CODE;
        info.recordTime = System.currentTimeMillis();
        info.message = errorMsg;
        info.bundleName = bundleName;
        info.bundleVersion = bundleVersion;
        info.channel = channel;
        info.channelType = channelType;
        return info;
    }
}
