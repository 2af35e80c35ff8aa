/*
 * Collects a batch of version-1 events, together with device and app details, into one report
 * payload. The constructor fills the details from android.os.Build, SystemInfo, the given context
 * and ReportValueHolder, and keeps only non-null events whose valid() is true. It falls back when
 * the package name or app version is empty. Finally it tags each kept event's custom map with the
 * current process name. isEmpty and isInValid give a caller checks for a batch with no events, or
 * without a report time, user id or uuid.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.hades.config.CfgParam;
import com.meituan.android.hades.utils.HadesConstants;
import com.meituan.android.hades.utils.UuidManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hades 业务方上报信息模型
 */
public class HadesBizParam extends HadesBaseBizParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    //客户端的唯标识码
    @SerializedName("uuid")
    public String uuid;
    //品牌
    @SerializedName("aircraftType")
    public String aircraftType;
    //设备型号
    @SerializedName("deviceModel")
    public String deviceModel;
    //系统版本
    @SerializedName("osVersion")
    public String osVersion;
    @SerializedName("apiLevel")
    public String apiLevel;
    @SerializedName("deviceBrand")
    public String deviceBrand;
    //mt 包内部版本号
    @SerializedName("mtAppVersion")
    public String mtAppVersion;
    //上报事件的补充信息
    @SerializedName("events")
    public List<HadesBizEvent> events;
    //客户端上报时间
    @SerializedName("reportTime")
    public long reportTime;
    //设备等级
    @SerializedName("deviceLevel")
    public String deviceLevel;
    //接入方userId
    @SerializedName("userId")
    public String userId;
    //应用包名
    @SerializedName("appName")
    public String appName;
    //配置参数
    @SerializedName("cfgParam")
    public CfgParam cfgParam;
    //设备平台（如huawei）
    @SerializedName("subType")
    public String subType;
    //设备深色模式
    @SerializedName("deviceTheme")
    public String deviceTheme;

    static {
        Paladin.record(-471114323403106042L);
    }

    public HadesBizParam(Context context, List<HadesBizEvent> events, long nowTime, String deviceTheme, CfgParam cfgParam) {
        if (PatchProxy.isSupport(new Object[]{context, events, nowTime,deviceTheme,cfgParam}, this, changeQuickRedirect, false, "c5810eea31fd01217eb1bba7e18e79d5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, events, nowTime,deviceTheme,cfgParam}, this, changeQuickRedirect, false, "c5810eea31fd01217eb1bba7e18e79d5");
            return;
        }
        // A new list is built, so the caller's list is not changed here. Null and invalid entries
        // are dropped, and a null or empty argument yields an empty batch.
        this.events = new ArrayList<>();
        this.reportTime = nowTime;
        this.uuid = UuidManager.getUuid(context);
        this.aircraftType = Build.MANUFACTURER;
        this.deviceModel = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        this.apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        this.deviceBrand = Build.BRAND;
        this.mtAppVersion = SystemInfo.versionName;
        this.cfgParam = cfgParam;
        // subType is set only when HadesConstants.isHuawei() is true; otherwise it stays null.
        if (HadesConstants.isHuawei()) {
            this.subType = HadesConstants.osBrand;
        }
        if (events != null && !events.isEmpty()) {
            for (HadesBizEvent event : events) {
                if (event != null && event.valid())
                    this.events.add(event);
            }
        }

        // With a null context, deviceLevel, userId, appName and deviceTheme all stay null. The
        // null userId alone then makes isInValid() true.
        if (context != null) {
            DeviceUtil.LEVEL level = DeviceUtil.a(context);
            // Falls back to "UN_KNOW" when DeviceUtil yields no level.
            this.deviceLevel = level != null ? level.name() : "UN_KNOW";
            this.userId = ReportValueHolder.getProviderValue();
            this.appName = context.getPackageName();
            this.deviceTheme = deviceTheme;

            try {
                if(TextUtils.isEmpty(this.appName)){
                    this.appName = (context.getApplicationInfo()).packageName;
                }
            }catch (Exception e){
                HadesBizReporter.store.saveString("HadesBizReporter","appName is empty ,getApplicationInfo :" + e.toString());
            }
        }

        // An empty SystemInfo.versionName is replaced by HadesBizReporter.getAppVersion(), and the
        // store records that this fallback happened.
        if(TextUtils.isEmpty(this.mtAppVersion)){
            this.mtAppVersion = HadesBizReporter.getAppVersion();
            if(HadesBizReporter.store != null){
                HadesBizReporter.store.saveString("HadesBizReporter","mtAppVersion is empty ,tryToGet pm versionName");
            }
        }

        // Runs last, so only the events that survived the filter get the process tag.
        validationMultiProcessSql();
    }
    @Override
    public boolean isEmpty(){
        return events == null || events.isEmpty();
    }

    /**
     * For example, a reportTime of 0 or a negative nowTime marks the batch invalid even when it
     * has events.
     */
    @Override
    public boolean isInValid(){
        return reportTime <=0 || userId == null || TextUtils.isEmpty(uuid);
    }

    /**
     * Puts "currentReportProcess", mapped to the current process name, into each event's custom
     * map, creating the map when absent. Any Throwable is printed, leaving the events tagged only
     * as far as the loop got.
     */
    @Override
    public void validationMultiProcessSql(){
        try {
            if(isEmpty()) {
                return;
            }
            String currentProName = ProcessUtils.getCurrentProcessName();
            for (HadesBizEvent event : events) {
                if (event.custom == null) {
                    event.custom = new HashMap<>();
                }
                event.custom.put("currentReportProcess", currentProName);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public String getVersion() {
        return "";
    }
}
