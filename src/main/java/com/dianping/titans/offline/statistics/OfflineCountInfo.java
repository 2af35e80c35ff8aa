/*
 * Describes one bundle resource count event for the statistics service: bundleOfflineCount stamps
 * the event type, code and current time, then the fluent setters fill the bundle fields and each
 * returns the same object so calls can be chained. Gson writes the fields under their
 * SerializedName keys.
 */
package com.dianping.titans.offline.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class OfflineCountInfo extends BaseInfo {

    /**
     * Bundle资源统计
     */
    public static final String BUNDLE_OFFLINE_COUNT = "BundleOfflineCount";

    public static final String BUNDLE_OFFLINE_COUNT_CODE = "32090";

    /**
     * Expose marks the field for Gson instances built to serialize only exposed fields.
     */
    @SerializedName("bundleName")
    @Expose
    public String bundleName = "";
    @SerializedName("bundleVersion")
    @Expose
    public String bundleVersion = "";
    /**
     * Unlike the three string fields initialised to empty, resourceOrigin and resourceUrl stay
     * null until set, and Gson leaves null fields out of its output by default.
     */
    @SerializedName("resourceOrigin")
    @Expose
    public String resourceOrigin;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("errorMsg")
    @Expose
    public String errorMsg = "";

    @SerializedName("resourceUrl")
    @Expose
    public String resourceUrl;


    public OfflineCountInfo() {

    }

    /**
     * Bundle资源统计
     */
    public static OfflineCountInfo bundleOfflineCount() {
        OfflineCountInfo info = new OfflineCountInfo();
        info.type = BUNDLE_OFFLINE_COUNT;
        info.code = BUNDLE_OFFLINE_COUNT_CODE;
        info.recordTime = System.currentTimeMillis();
        return info;
    }


    public OfflineCountInfo setBundleName(String bundleName) {
        this.bundleName = bundleName;
        return this;
    }

    public OfflineCountInfo setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
        return this;
    }


    public OfflineCountInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public OfflineCountInfo setResourceOrigin(String resourceOrigin) {
        this.resourceOrigin = resourceOrigin;
        return this;
    }

    public OfflineCountInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public OfflineCountInfo setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
        return this;
    }
}
