/*
 * Holds the runtime state of one Recce page: its url, the hosting activity and container, flags
 * and timings, and two key-value maps for scratch and shared values. The constructor derives the
 * rest from the activity's intent: the full and origin urls, the hot-reload and rebuild flags, the
 * bundle name from the url path, and the session and source fields from the business_data JSON. It
 * also stamps the start time. buildReportParams gathers these fields into a monitoring parameter
 * map.
 */
package com.meituan.android.bizpaysdk.recce.module;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.meituan.android.bizpaysdk.platform.horn.RecceConfigManager;
import com.meituan.android.bizpaysdk.utils.IntentUtils;
import com.meituan.android.bizpaysdk.utils.JsonUtils2;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.RecceDowngradeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class RecceRuntimeInfo
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
    public Activity activity;
    public ViewGroup container;
    /**
     * The activity's intent data string when present, otherwise url; business_data is read from
     * this field, not from url.
     */
    public String fullUrl;
    public String originUrl;


    /**
     * The url path without its leading separator, e.g. host/pay/main gives pay/main. It stays null
     * when the path is empty or just "/".
     */
    public String bundleName;

    public String wasmVersion;

    public String businessData;

    public String sessionId;


    public String sourceType;


    public RecceContext3 recceContext;
    public boolean hotReload;

    public long startTime;
    /**
     * Declared volatile, so a write from one thread is seen by readers on other threads.
     */
    public volatile boolean ttiDone = false;
    public volatile boolean rebuild = false;
    /**
     * -1 until a time is recorded; buildReportParams reports it as is.
     */
    public int ttiTime = -1;

    public int wasmTime = -1;

    public int retryCount;

    public JsonElement jsonParams;

    public Bundle bundle;

    /**
     * Scratch values read through getTempData with a fallback; clearData empties it together with
     * sharedData.
     */
    public final Map<String, Object> tempData = new HashMap<>();

    public final Map<String, Object> sharedData = new HashMap<>();

    static
    {
        Paladin.record(5949059428639809950L);
    }

    public RecceRuntimeInfo(String url, Activity activity, Bundle savedInstanceState)
    {
        this.url = url;
        // Intent extras are read only when the activity has a non-empty data string. Otherwise
        // fullUrl falls back to url, and the origin, hot-reload and rebuild fields keep their
        // defaults.
        if (activity != null && activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getDataString()))
        {
            fullUrl = activity.getIntent().getDataString();
            Bundle bundle = IntentUtils.getParamsBundle(activity.getIntent(), savedInstanceState);
            originUrl = bundle.getString("originUrl");
            // Any non-empty isHotReload value, even "false", turns hot reload on.
            hotReload = !TextUtils.isEmpty(bundle.getString("isHotReload"));
            this.rebuild = bundle.getBoolean("isRebuild");

        } else
        {
            fullUrl = url;
        }
        this.activity = activity;
        // Keeps the saved state passed in, not the params bundle read above.
        this.bundle = savedInstanceState;
        if (!TextUtils.isEmpty(url))
        {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (path != null && path.length() > 1 && path.startsWith(File.separator))
            {
                this.bundleName = path.substring(1);
            }
        }

        // Start stamp in wall-clock milliseconds.
        this.startTime = System.currentTimeMillis();

        // Must follow the fullUrl assignment, since business_data is read from it.
        businessData = IntentUtils.getQueryParameter(fullUrl, "business_data");
        sessionId = getBusinessDataField("session_id");
        sourceType = getBusinessDataField("pay_cashier_sdk_source");
    }




    private void putTempData(String key, Object value)
    {
        tempData.put(key, value);
    }

    private Map<String, Object> getTempDataMap()
    {
        return tempData;
    }

    private Map<String, Object> getSharedDataMap()
    {
        return sharedData;
    }




    /**
     * Returns defaultValue when the key is absent or mapped to null.
     */
    @SuppressWarnings("unchecked")
    private <T> T getTempData(String key, T defaultValue)
    {
        try{
            return tempData.get(key) != null ?
                    (T) tempData.get(key) : defaultValue;
        }catch (Exception e){
            return defaultValue;
        }

    }

    private void putSharedData(String key, Object value)
    {
        sharedData.put(key, value);
    }

    @SuppressWarnings("unchecked")
    private <T> T getSharedData(String key, T defaultValue)
    {
        try{
            return sharedData.get(key) != null ?
                    (T) sharedData.get(key) : defaultValue;
        }catch (Exception e){
            return defaultValue;
        }

    }

    /**
     * Falls back to url until a currentUrl entry is put into tempData.
     */
    private String getCurrentUrl()
    {
        return getTempData("currentUrl", url);
    }

    private void clearData()
    {
        tempData.clear();
        sharedData.clear();
    }

    private void setRecceContext(RecceContext3 recceContext)
    {
        this.recceContext = recceContext;
    }


    private String getBusinessDataField(String keyName)
    {
        Object[] os = {keyName};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "f06a8b178010063367505493b8dc427d",
                4611686018427387904L))
        {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "f06a8b178010063367505493b8dc427d");
        }
        // Returns "" for empty business_data; otherwise the JSON is parsed again on each call.
        if (TextUtils.isEmpty(businessData))
        {
            return "";
        }
        JsonElement jsonElement = JsonUtils2.parse(businessData);
        return JsonUtils2.getString(jsonElement, keyName);
    }

    /**
     * Reads the current field values on each call, so timings set after construction are included.
     */
    public final Map<String, Object> buildReportParams()
    {
        MonitorUtils.ParamsBuilder params = new MonitorUtils.ParamsBuilder();

        params.put("url", url);
        params.put("bundle_name", bundleName);
        params.put("wasm_version", wasmVersion);
        params.put("isHotReload", hotReload);
        params.put("isRebuild", rebuild);
        params.put("ttiTime", ttiTime);
        params.put("isNewReport", true);
        params.put("wasmTime", wasmTime);
        params.put("isTTI", ttiDone);


        // Stays "" when there is no context or process monitor.
        String processStatus = "";
        if (recceContext != null && recceContext.processMonitor != null)
        {
            processStatus = recceContext.processMonitor.getProcessStatus();
        }
        params.put("processStatus", processStatus);

        params.putAll(RecceDowngradeUtils.parseSessionParams(businessData));

        params.put("networkType", RecceConfigManager.getNetworkType());

        return params.params;

    }


}
