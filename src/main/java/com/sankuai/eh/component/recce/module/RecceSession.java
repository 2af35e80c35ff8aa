/*
 * Holds the state of one Recce page session. The constructor fills most fields once from the page
 * URL and the launching activity's intent: source URLs, bundle and version data, and hot-reload
 * and rebuild flags. The other public fields, such as timings, status flags and references to the
 * context, container and callback, are left for outside code to set as the page loads. Two maps
 * hold free-form parameters and cache entries, read with a typed default. getTraceInfo flattens
 * the session into a map for tracing.
 */
package com.sankuai.eh.component.recce.module;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.context.RecceContext3;
import com.sankuai.eh.component.recce.horn.RecceHornConfigManager;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.component.service.utils.IdUtils;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.eh.component.service.utils.UrlParamUtils;
import com.sankuai.ehcore.util.UrlUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class RecceSession {
    static {
        Paladin.record(5514937940644662663L);
    }

    //页面地址
    public String url;
    //页面来源intent url
    public String intentUrl;
    //页面来源originUrl
    public String originUrl;
    //bundle info
    public String bundleInfo;
    //bundle Name
    public String bundleName;
    //targetVersion
    public String targetVersion;
    //wasm版本
    public String wasmVersion;
    //bizpay离线化分组名
    public String bizpayGroupName;
    //会话id
    public String sessionId;
    //会话生成时间
    public long startTime;
    //热更新
    public boolean hotReload;
    //是否重建
    public volatile boolean rebuild = false;
    //页面是否展示
    public volatile boolean tti = false;
    //tti time
    public int ttiTime = -1;
    //wasm load time
    public int wasmTime = -1;
    //打点用的businessData
    public String businessData;
    //用于存参数的map
    public final Map<String, Object> paramMap = new HashMap<>();
    //用于存缓存的map
    public final Map<String, Object> cacheMap = new HashMap<>();
    /* ###################################  组件引用  ################################*/
    //recce jsonData
    public JsonElement jsonData;
    //recceContext
    public RecceContext3 recceContext;
    //当前会话的activity
    public Activity activity;
    //当前会话的bundle
    public Bundle bundle;
    //pageIndex
    public int pageIndex;
    //pageTag
    public String pageTag;
    //pageview,
    public ViewGroup container;
    //用于native收recce通知
    public RecceCallback pageCallback;
    //bizpay sdk source
    public String payCashierSource;

    public RecceSession(String url, Activity activity, Bundle bundle) {
        this.url = url;
        // Intent data is read only when the activity has an intent with a non-empty data string;
        // otherwise the page URL serves as the source URL, and originUrl, bundleInfo and
        // payCashierSource stay null.
        if (activity != null && activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getDataString())) {
            this.intentUrl = activity.getIntent().getDataString();
            String ehcIntentData = activity.getIntent().getStringExtra("ehc_intentData");
            //ehc_intentData带有该参数时以其作为来源url
            if (UrlParamUtils.getQueryParameter(ehcIntentData, AppInfo2.getParamKey()) != null) {
                this.intentUrl = ehcIntentData;
            }
            Bundle intentBundle = UrlParamUtils.getIntentParams(activity.getIntent(), bundle);
            this.originUrl = intentBundle.getString("originUrl");
            this.bundleInfo = intentBundle.getString("bundle_info");
            // Any non-empty isHotReload value sets the flag, so even the string "false" counts as
            // true.
            this.hotReload = !TextUtils.isEmpty(intentBundle.getString("isHotReload"));
            this.rebuild = intentBundle.getBoolean("isRebuild");
            this.payCashierSource = intentBundle.getString("payCashierSdkSource");
        } else {
            this.intentUrl = url;
        }
        this.activity = activity;
        this.bundle = bundle;
        if (!TextUtils.isEmpty(url)) {
            String path = Uri.parse(url).getPath();
            if (path != null && path.length() > 1 && path.startsWith(File.separator)) {
                this.bundleName = path.substring(1);
            }
        }
        // If a step throws, the steps before it stay applied: the URL may already carry
        // bundle_info while targetVersion and bizpayGroupName remain unset.
        try {
            if (!TextUtils.isEmpty(this.bundleInfo)) {
                this.url = UrlUtils2.appendQueryParam(this.url, "bundle_info", bundleInfo);
                JsonElement bundleJson = JsonUtils2.parse(bundleInfo);
                JsonElement version = JsonUtils2.getElement(bundleJson, "version");
                // A missing version element yields an empty targetVersion, which makes hitAB in
                // getTraceInfo false unless wasmVersion is also empty.
                this.targetVersion = JsonUtils2.getAsString(version, "");

                //bizpay离线化后分组名
                this.bizpayGroupName = RecceHornConfigManager.getRecceOfflineGroupName(this.bundleName,
                        this.payCashierSource);
            }
        } catch (Exception e) {
            Log.e("Recce-Android", "append bundleinfo query fail");
        }
        this.sessionId = IdUtils.generateId(16);
        this.startTime = System.currentTimeMillis();
        // This is read from intentUrl rather than url, so it comes from the launching URL;
        // getTraceInfo expands it into extra trace fields.
        this.businessData = UrlParamUtils.getQueryParameter(this.intentUrl, "business_data");
    }

    private void putParam(String k, Object v) {
        paramMap.put(k, v);
    }

    private Map<String, Object> getParamMap() {
        return paramMap;
    }

    private Map<String, Object> getCacheMap() { return cacheMap; }

    /**
     * Returns the stored value cast to the caller's type, or the given default when the key is
     * absent or maps to null.
     */
    private <T> T getParam(String k, T v) {
        try {
            if (paramMap.get(k) != null) {
                return (T) paramMap.get(k);
            } else {
                return v;
            }
        } catch (Exception e) {
            return v;
        }
    }

    private void putCache(String k, Object v) { cacheMap.put(k, v); }

    private <T> T getCache(String k, T v) {
        try {
            if (cacheMap.get(k) != null) {
                return (T) cacheMap.get(k);
            } else {
                return v;
            }
        } catch (Exception e) {
            return v;
        }
    }

    private String getCurrentUrl() {
        // Falls back to the url field, including any appended bundle_info, until a currentUrl
        // parameter is stored.
        return this.getParam("currentUrl", url);
    }

    private void clearData() {
        // Empties both maps but leaves every other field as it was.
        paramMap.clear();
        cacheMap.clear();
    }

    public final Map<String, Object> getTraceInfo() {
        RecceAppEnvProvider er = RecceManager.getEnvProvider();
        // processStatus and networkType fall back to empty strings when the context or env
        // provider is absent; hitAB uses TextUtils.equals, which is also true when both versions
        // are null.
        EHTrace.TraceBuilder traceBuilder = new EHTrace.TraceBuilder()
                .put("url", this.url)
                .put("origin", this.originUrl)
                .put("bundleInfo", this.bundleInfo)
                .put("targetVersion", this.targetVersion)
                .put("hitAB", TextUtils.equals(this.targetVersion, this.wasmVersion))
                .put("bizpay_group_name", this.bizpayGroupName)
                .put("pattern", UrlUtils2.stripQuery(this.url))
                .put("bundle_name", this.bundleName)
                .put("wasm_version", this.wasmVersion)
                .put("processStatus", this.recceContext == null ? "" : this.recceContext.processMonitor.getProcessStatus())
                .put("isHotReload", this.hotReload)
                .put("isRebuild", this.rebuild)
                .put("ttiTime", this.ttiTime)
                .put("wasmTime", this.wasmTime)
                .put("isTTI", this.tti)
                .put("session_id", this.sessionId)
                .put("networkType", er != null ? er.getNetworkType() : "");


        // business_data is parsed by ConfigUtils.toMap and added after the fixed fields, then the
        // builder's data map is returned.
        return traceBuilder.putAll(ConfigUtils.toMap(this.businessData)).data;
    }

}
