/*
 * Builds the protocol 2.0 report payload: a Header of device, app and config details plus the list
 * of valid HadesBizEventV2 events. After filling the header the same way HadesBizParam does, the
 * constructor lifts the rR, hR and cif objects from the "header" entry in the first event's
 * bizCus. It adds the serialized cfgParam and hR's leaf_ts into cif, then removes the "header" and
 * "body" entries from every event. validationMultiProcessSql, which this constructor does not
 * call, tags each event's bizCus with the current process name.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.hades.config.CfgParam;
import com.meituan.android.hades.impl.utils.HadesLogger;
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
public class HadesBizParamV2 extends HadesBaseBizParam implements Serializable {
    /**
     * Written into header.protocolVersion and returned by getVersion().
     */
    public final static String PROTOCOL_VERSION = "2.0";
    public static ChangeQuickRedirect changeQuickRedirect;
    //上报事件的补充信息
    @SerializedName("events")
    @NonNull
    public List<HadesBizEventV2> events;

    @SerializedName("header")
    @NonNull
    public Header header;

    static {
        Paladin.record(-6182175038938347818L);
    }

    /**
     * A non-static inner class, so each Header holds a reference to its enclosing HadesBizParamV2.
     */
    public class Header implements Serializable {
        //protocolVersion
        @SerializedName("protocolVersion")
        public String protocolVersion;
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

        /**
         * rR, hR and cif stay null when the first event has no usable "header" entry.
         */
        @SerializedName("rR")
        public JsonObject rR;

        @SerializedName("hR")
        public JsonObject hR;

        @SerializedName("cif")
        public JsonObject cif;
    }


    public HadesBizParamV2(Context context, List<HadesBizEventV2> events, long nowTime, String deviceTheme, CfgParam cfgParam) {
        if (PatchProxy.isSupport(new Object[]{context, events, nowTime,deviceTheme,cfgParam}, this, changeQuickRedirect, false, "b00cd31a05bdba5db3efd090813d66c9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, events, nowTime,deviceTheme,cfgParam}, this, changeQuickRedirect, false, "b00cd31a05bdba5db3efd090813d66c9");
            return;
        }
        // Events are filtered as in HadesBizParam: null entries and events whose valid() is false
        // are dropped, and the caller's list is not changed.
        this.events = new ArrayList<>();
        this.header = new Header();
        this.header.protocolVersion = PROTOCOL_VERSION;
        this.header.reportTime = nowTime;
        this.header.uuid = UuidManager.getUuid(context);
        this.header.aircraftType = Build.MANUFACTURER;
        this.header.deviceModel = Build.MODEL;
        this.header.osVersion = Build.VERSION.RELEASE;
        this.header.apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        this.header.deviceBrand = Build.BRAND;
        this.header.mtAppVersion = SystemInfo.versionName;
        if (HadesConstants.isHuawei()) {
            this.header.subType = HadesConstants.osBrand;
        }
        if (events != null && !events.isEmpty()) {
            for (HadesBizEventV2 event : events) {
                if (event != null && event.valid())
                    this.events.add(event);
            }
        }

        // A null context leaves deviceLevel, userId, appName and deviceTheme null, which makes
        // isInValid() true through userId.
        if (context != null) {
            DeviceUtil.LEVEL level = DeviceUtil.a(context);
            this.header.deviceLevel = level != null ? level.name() : "UN_KNOW";
            this.header.userId = ReportValueHolder.getProviderValue();
            this.header.appName = context.getPackageName();
            this.header.deviceTheme = deviceTheme;

            try {
                if(TextUtils.isEmpty(this.header.appName)){
                    ApplicationInfo ai = context.getApplicationInfo();
                    this.header.appName = ai.packageName;
                }
            }catch (Exception e){
                HadesBizReporter.store.saveString("HadesBizReporter","appName is empty ,getApplicationInfo :" + e.toString());
            }
        }

        if(TextUtils.isEmpty(this.header.mtAppVersion)){
            this.header.mtAppVersion = HadesBizReporter.getAppVersion();
            if(HadesBizReporter.store != null){
                HadesBizReporter.store.saveString("HadesBizReporter","mtAppVersion is empty ,tryToGet pm versionName");
            }
        }

        // Only the first kept event is read, so its "header" JsonObject, copied into bizCus from
        // the builder's custom map, supplies rR, hR and cif for the whole batch. A missing key, a
        // non-object value or a missing deviceState throws and is logged. That skips the removal
        // loop, so the events keep their "header" and "body" entries.
        try {
            if(this.events.size() > 0) {
                HadesBizEventV2 eventV2 = this.events.get(0);
                JsonObject tempHeader = (JsonObject) eventV2.body.bizCus.get("header");

                header.rR = tempHeader.get("rR").getAsJsonObject();
                header.hR = tempHeader.get("hR").getAsJsonObject();
                header.cif = tempHeader.get("cif").getAsJsonObject();

                Gson gson = new Gson();
                // cfgParam reaches the header here only as a JSON tree inside cif; header.cfgParam
                // itself is not assigned in this constructor.
                header.cif.add("cfgParam",gson.toJsonTree(cfgParam));
                // Copies hR's leaf_ts under cif.deviceState as temScore. If leaf_ts is absent, add
                // stores a JSON null.
                header.cif.get("deviceState").getAsJsonObject().add("temScore",header.hR.get("leaf_ts"));
                // Once read, both keys are stripped from every event, so the shared header and the
                // nested body copy no longer appear in each event's bizCus.
                for (HadesBizEventV2 event : this.events) {
                    event.body.bizCus.remove("header");
                    event.body.bizCus.remove("body");
                }
            }
        }catch (Exception e){
            HadesLogger.logInfo("get tmp header error:" + e.getMessage());
        }
    }

    @Override
    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d364d6ef905f665978f82b9db2ef0331", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d364d6ef905f665978f82b9db2ef0331");
        }
        // The constructor assigns a list before anything else, so this check only looks at its
        // size.
        return events.isEmpty();
    }

    @Override
    public boolean isInValid(){
        return header.reportTime <=0 || header.userId == null || TextUtils.isEmpty(header.uuid);
    }

    /**
     * Skips events whose body is null and creates bizCus when it is missing, then writes
     * "currentReportProcess". Throwables are printed, not rethrown.
     */
    @Override
    public void validationMultiProcessSql(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c60629e10444dcb41fe9e431fe576a1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c60629e10444dcb41fe9e431fe576a1f");
            return;
        }
        try {
            if(isEmpty()) {
                return;
            }
            String currentProName = ProcessUtils.getCurrentProcessName();
            for (HadesBizEventV2 event : events) {
                if(event.body != null) {

                    if(event.body.bizCus == null) event.body.bizCus = new HashMap<>();
                    event.body.bizCus.put("currentReportProcess", currentProName);
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Returns "2.0", unlike HadesBizParam, whose getVersion() returns an empty string.
     */
    @Override
    public String getVersion() {
        return PROTOCOL_VERSION;
    }

}
