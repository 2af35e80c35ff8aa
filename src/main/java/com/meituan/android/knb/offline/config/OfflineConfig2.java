/*
 * Holds remote settings for the offline package service: feature switches, a bundle pull timeout,
 * and per-resource stream read timeouts. getResourceStreamTimeout looks up
 * resourceStreamTimeouts[bundleName][resourceName]. It falls back to
 * OfflineConstants.defaultTimeout whenever the names are empty, the entry is absent or the value
 * cannot be read.
 */
package com.meituan.android.knb.offline.config;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.knb.offline.constants.OfflineConstants;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

/**
 * 离线包服务配置
 */
@KnbConfig(key = "android_knb_offline")
public class OfflineConfig2 {
    public static final String logTag = "KnbOfflineConfig";

    static {
        Paladin.record(-3379077310806209591L);
    }

    @Expose
    @SerializedName("offline_switch")
    public boolean offlineSwitch = true;

    @Expose
    @SerializedName("is_document_storage_switch")
    public boolean documentStorageSwitch = true;

    @Expose
    @SerializedName("enable_pike_push_update")
    public boolean enablePikePushUpdate = false;
    /**
     * 离线包防阻塞开关
     */
    @Expose
    @SerializedName("enable_offline_no_block")
    public boolean enableOfflineNoBlock = false;
    /**
     * 离线包pull超时时间
     */
    @Expose
    @SerializedName("offline_bundle_pull_timeout")
    public long bundlePullTimeout = 5000L;

    /**
     * The outer key is a bundle name, and each JsonObject maps a resource name to its timeout. For
     * example, {"b":{"index.html":300}} gives 300 for ("b", "index.html") and the default for any
     * other resource.
     */
    @Expose
    @SerializedName("offline_resource_stream_timeout")
    public Map<String, JsonObject> resourceStreamTimeouts = new HashMap<>();

   
    /**
     * 获取离线包资源文件流读取超时时间
     *
     * @param bundleName   包名
     * @param resourceName 资源名
     * @return 超时时间
     */
    public final long getResourceStreamTimeout(String bundleName, String resourceName) {
        // Empty names skip the lookup entirely and return the default.
        if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(resourceName)) {
            return OfflineConstants.defaultTimeout;
        }
        if (resourceStreamTimeouts != null && resourceStreamTimeouts.containsKey(bundleName)) {
            try {
                JsonObject jsonObject = resourceStreamTimeouts.get(bundleName);
                // The has check sends an unlisted resource to the default below, instead of
                // reading a missing member.
                if (jsonObject != null && jsonObject.has(resourceName)) {
                    JsonElement jsonElement = jsonObject.get(resourceName);
                    if (jsonElement != null) {
                        // getAsLong throws for JSON null, objects and arrays. The catch below logs
                        // the error and lets the method return the default.
                        return jsonElement.getAsLong();
                    }
                }
            } catch (Exception e) {
                KnbLog.error(OfflineConstants.logCategory, logTag, "解析离线包资源流超时配置异常", e);
            }
        }
        return OfflineConstants.defaultTimeout;
    }

}
