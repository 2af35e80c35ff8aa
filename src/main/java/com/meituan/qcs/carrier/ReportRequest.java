/*
 * Request body for a report, combining device, OS, SDK and app fields with the list of events,
 * each under its @SerializedName key. Every field here carries @Expose, so all of them appear in
 * JSON built by GsonProvider2's Gson.
 */
package com.meituan.qcs.carrier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * collecting SDK required information and raw event objects
 */
public final class ReportRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3038699225043108283L);
    }

    @SerializedName("deviceId")
    @Expose
    public String deviceId;

    @SerializedName("deviceModel")
    @Expose
    public String deviceModel;

    @SerializedName("deviceProvider")
    @Expose
    public String deviceProvider;

    @SerializedName("os")
    @Expose
    public String os;

    @SerializedName("osVersion")
    @Expose
    public String osVersion;

    @SerializedName("sdkVersion")
    @Expose
    public String sdkVersion;

    @SerializedName("channel")
    @Expose
    public String channel;

    @SerializedName("md5")
    @Expose
    public String md5;

    @SerializedName("reportTime")
    @Expose
    public long reportTime;

    @SerializedName("appVersionCode")
    @Expose
    public int appVersionCode;

    @SerializedName("appVersionName")
    @Expose
    public String appVersionName;

    @SerializedName("app")
    @Expose
    public String app;

    @SerializedName("session")
    @Expose
    public String session;

    @SerializedName("category")
    @Expose
    public String category;

    /**
     * Each element is serialised with CarrierEvent's exposed fields only, so its cached, realtime
     * and critical flags are left out.
     */
    @SerializedName("events")
    @Expose
    public List<CarrierEvent> events;
}
