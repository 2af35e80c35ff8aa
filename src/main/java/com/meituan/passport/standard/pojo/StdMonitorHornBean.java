/*
 * Configuration holder that Gson fills from JSON keys prefixed passport_std_. It has six integer
 * settings and one boolean Raptor switch. The integers cover logout, handled and unhandled request
 * plugin timing, handled and unhandled response plugin timing, and oversized requests.
 */
package com.meituan.passport.standard.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * 匹配Horn配置数据
 */
public class StdMonitorHornBean {
    /**
     * Each integer setting starts at 0 and keeps that value when its key is absent from the JSON.
     */
    @SerializedName("passport_std_logout")
    public int stdLogout = 0;
    @SerializedName("passport_std_request_plugin_handle_time")
    public int stdRequestHitTime = 0;
    @SerializedName("passport_std_request_plugin_unhandle_time")
    public int stdRequestNotHitTime = 0;
    @SerializedName("passport_std_response_plugin_handle_time")
    public int stdResponseHitTime = 0;
    @SerializedName("passport_std_response_plugin_unhandle_time")
    public int stdResponseNotHitTime = 0;
    @SerializedName("passport_std_request_oversize")
    public int stdRequestOversize = 0;
    /**
     * Defaults to false when the key is absent; MetricReporter.reportRt skips its Raptor send only
     * when it is given true.
     */
    @SerializedName("passport_std_disable_report_raptor")
    public boolean disableReportRaptor = false;

    @Override
    public String toString() {
        return "StdMonitorHornBean{" +
                "stdLogout=" + stdLogout +
                ", stdRequestHitTime=" + stdRequestHitTime +
                ", stdRequestNotHitTime=" + stdRequestNotHitTime +
                ", stdResponseHitTime=" + stdResponseHitTime +
                ", stdResponseNotHitTime=" + stdResponseNotHitTime +
                ", stdRequestOversize=" + stdRequestOversize +
                ", disableReportRaptor=" + disableReportRaptor +
                '}';
    }
}
