/*
 * Holds metric-collection settings that Gson fills from JSON by the serialized key names: network
 * detail reporting and sampling, network-type cache time, scroll FPS filtering with allow and deny
 * lists, and frame, traffic and cross switches. Because the class has an implicit no-argument
 * constructor, the field initializers run first, so a key missing from the JSON keeps its default.
 */
package com.meituan.android.common.metricx.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArrayList;

public class MetricXConfigBean {

    /**
     * Scale for sample rates. The default rate of 100 is one hundredth of it.
     */
    public static final int NET_SAMPLE_RATE_MAX = 10000;

    /**
     * This evaluates to 600, but the field net_type_cached_time does not default to it.
     */
    public static final long NET_TYPE_CACHED_TIME = 10 * 60;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is not final. net_detail_sample_rate copies it at construction, so changing it only
     * affects beans built afterwards.
     */
    public static int NET_SAMPLE_RATE_DEFAULT = 100;

    static {
        Paladin.record(6859527793307146652L);
    }

    /**
     * Without an initializer this is 0 when the key is absent.
     */
    @SerializedName("net_type_cached_time")
    public long net_type_cached_time;

    @SerializedName("net_info_of_second_enable")
    public boolean net_info_of_second_enable = false;

    /**
     * This is an int rather than a boolean, and it is 0 unless set.
     */
    @SerializedName("scrollFPSFilter")
    public int enableScrollFPSFilter = 0;

    @SerializedName("rollbackScrollFpsEventListener")
    public boolean rollbackScrollFpsEventListener = false;

    @SerializedName("net_detail_report")
    public boolean net_detail_report = true;

    @SerializedName("net_detail_sample_rate")
    public int net_detail_sample_rate = NET_SAMPLE_RATE_DEFAULT;

    //是否异步logan日志
    @SerializedName("net_async_logan")
    public boolean net_aysnc_logan;

    //需要开启scrollFPS filter 的白名单
    @SerializedName("scrollFPSFilterWhiteList")
    public CopyOnWriteArrayList<String> enableScrollFPSFilterWhiteList = new CopyOnWriteArrayList<>();

    //关闭scrollFPS filter 的名单
    @SerializedName("scrollFPSFilterBlackList")
    public CopyOnWriteArrayList<String> enableScrollFPSFilterBlackList = new CopyOnWriteArrayList<>();

    @SerializedName("net_detail_logan")
    public boolean net_detail_logan;

    @SerializedName("frame_metrics_aggregator")
    public boolean frameMetricsAggregatorEnable = false;

    @SerializedName("traffic_remove_channel_enable")
    public boolean trafficRemoveChannelEnable = false;

    @SerializedName("cross_enable")
    public boolean crossEnable = false;
}
