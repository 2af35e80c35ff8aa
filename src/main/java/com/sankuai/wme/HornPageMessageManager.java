/*
 * Keeps a list of page-message rules pushed by Horn under the "page_touch_message" key and turns
 * matching page requests into in-app broadcasts. registerHornCallback passes each Horn update to
 * loadPageMessages on the shared instance. That method parses the JSON into pageMessages, caches
 * the raw text through SpManager, and falls back to that cache once when parsing fails.
 * dispatchMatchedMessages compares a request URL with each rule's srcUrl by host, path and query,
 * then sends a touch and a reach broadcast, each only when the rule's page map has the keys it
 * needs. getInstance must run before the first Horn callback, because the callback uses
 * peekInstance, which never creates the instance.
 */
package com.sankuai.wme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HornPageMessageManager {
    public static volatile HornPageMessageManager instance;
    public static final String PAGE_MESSAGE_MAPPING = "page_message_mapping";
    public static final String PAGE_MESSAGE = "page_message";
    public static final String TAG = HornPageMessageManager.class.getName();
    public static final String HORN_SUCCESS = "hornSuccess";
    public static final String HORN_RETRY = "hornRetry";
    public static final String HORN_PARSE_FAIL = "hornParseFail";
    public static final String HORN_DOWNLOAD_FAIL = "hornDownloadFail";
    /**
     * Replaced as a whole on each successful load and never changed in place, so readers can
     * iterate a snapshot without locking; volatile makes the new list visible to other threads.
     */
    public volatile List<HornData.HornPageMessageData> pageMessages = new ArrayList<>();

    /**
     * Returns the instance without creating it, so it is null until getInstance has run once.
     */
    public static HornPageMessageManager peekInstance() {
        return instance;
    }

    /**
     * Double-checked locking on the class; the volatile field makes sure other threads see a fully
     * built instance.
     */
    public static HornPageMessageManager getInstance() {
        if (instance == null) {
            synchronized (HornPageMessageManager.class) {
                if (instance == null) {
                    instance = new HornPageMessageManager();
                }
            }
        }
        return instance;
    }

    public HornPageMessageManager() {
    }

    /**
     * 订阅 horn
     */
    public static void registerHornCallback() {
        Horn.register("page_touch_message", new HornCallback() {
            @Override
            public final void onChanged(boolean enable, String result) {
                AppLogger.logInfo(String.format("page_touch_message enable:%s result: %s", enable, result));
                // With enable false the current rules are kept and only a download failure is
                // reported.
                if (!enable) {
                    reportHornStatus(HORN_DOWNLOAD_FAIL, null, PAGE_MESSAGE_MAPPING, false);
                    return;
                }
                try {
                    // If getInstance has not run yet this throws NullPointerException, which is
                    // logged below; shouldRetry true lets a bad payload fall back to the cached
                    // copy.
                    peekInstance().loadPageMessages(result, true);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        });
    }

    /**
     * 使用 horn监听 的资源初始化，保存到sp里面
     *
     * @param result horn回调返回结果
     */
    public final synchronized void loadPageMessages(String result, boolean shouldRetry) {
        // Synchronized so a Horn update and a fallback load never interleave their writes to
        // pageMessages and the cache. The payload is a JSON object whose values are rules and
        // whose keys are dropped, so {"a":{...},"b":{...}} yields a two-element list in HashMap
        // order. A null or empty string parses to a null map, so nothing changes and nothing is
        // reported.
        try {
            Gson gson = new Gson();
            final HashMap<String, HornData.HornPageMessageData> pageMessageListMap =
                    gson.fromJson(result, new TypeToken<HashMap<String, HornData.HornPageMessageData>>() {
                    }.getType());
            if (pageMessageListMap != null) {
                pageMessages = new ArrayList<>(pageMessageListMap.values());
                //加载成功后,缓存到本地最近一次horn的数据
                SpManager.clearObservers().putStringValue(PAGE_MESSAGE, PAGE_MESSAGE_MAPPING, result);
                reportHornStatus(HORN_SUCCESS, null, PAGE_MESSAGE_MAPPING, true);
            }
        } catch (Exception e) {
            reportHornStatus(HORN_PARSE_FAIL, e, PAGE_MESSAGE_MAPPING, false);
            // The fallback call passes shouldRetry false, so the recursion stops after one level
            // even if the cached text fails as well.
            if (shouldRetry) {
                //使用本地缓存,重新判断是否需要走SP数据兜底
                loadPageMessages(SpManager.clearObservers().getStringValue(PAGE_MESSAGE, PAGE_MESSAGE_MAPPING, null), false);
                reportHornStatus(HORN_RETRY, null, PAGE_MESSAGE_MAPPING, true);
            } else {
                reportHornStatus(HORN_RETRY, null, PAGE_MESSAGE_MAPPING, false);
            }
        }
    }

    /**
     * 页面接收到信息后，根据Horn下发的规则进行Match，逐条发送广播
     *
     * @param resultUrl 接收到的接口url
     * @param newUrl    接收到的接口 "newUrl" 字段
     */
    public final void dispatchMatchedMessages(String resultUrl, String newUrl) {
        if (TextUtils.isEmpty(resultUrl) || pageMessages == null) {
            return;
        }
        // Read the volatile reference once so the whole loop works on one list, even if a reload
        // swaps pageMessages meanwhile.
        final List<HornData.HornPageMessageData> currentPageMessages = pageMessages;
        for (int i = 0; i < currentPageMessages.size(); i++) {
            HornData.HornPageMessageData messageData = currentPageMessages.get(i);
            if (messageData == null || TextUtils.isEmpty(messageData.srcUrl)) {
                continue;
            }
            if (isSameUrl(resultUrl, messageData.srcUrl)) {
                // A fresh map for each match keeps the added originURL and newURL keys out of the
                // rule's own page map, which later requests reuse.
                Map<String, Object> paramsTouch = new HashMap<>(messageData.page);
                paramsTouch.put("originURL", resultUrl);
                paramsTouch.put("newURL", TextUtils.isEmpty(newUrl) ? "" : newUrl);
                // Both senders get the same map and each checks its own keys, so one match can
                // produce two, one or no broadcasts.
                sendTouchBroadcast(paramsTouch);
                sendReachBroadcast(paramsTouch);
            }
        }
    }


    /**
     * Needs both the pagePushModule and pagePushPage keys. The intent is limited to this app's
     * package. The whole param map, including the two URL keys, goes out as one JSON string in the
     * data extra. A key that JSONObject rejects is logged and left out, and the rest is still
     * sent.
     */
    private void sendTouchBroadcast(Map<String, Object> params) {
        if (params == null || params.isEmpty() || !params.containsKey("pagePushModule") ||
                !params.containsKey("pagePushPage")) {
            return;
        }
        Intent intent = new Intent("waimai_e_flutter/page_touch_message");
        Context context = AppEnv.getApplication();
        intent.setPackage(context.getPackageName());
        JSONObject object = new JSONObject();
        for (String key : params.keySet()) {
            try {
                object.put(key, params.get(key));
            } catch (JSONException e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
        intent.putExtra("data", object.toString());
        context.sendBroadcast(intent);
    }

    /**
     * Works like the touch broadcast but uses the page_reach action and requires the type,
     * pageModel and pageCode keys.
     */
    private void sendReachBroadcast(Map<String, Object> params) {
        if (params == null || params.isEmpty() || !params.containsKey("type")
                || !params.containsKey("pageModel") || !params.containsKey("pageCode")) {
            return;
        }
        Intent intent = new Intent("waimai_e_flutter/page_reach");
        Context context = AppEnv.getApplication();
        intent.setPackage(context.getPackageName());
        JSONObject object = new JSONObject();
        for (String key : params.keySet()) {
            try {
                object.put(key, params.get(key));
            } catch (JSONException e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
        intent.putExtra("data", object.toString());
        context.sendBroadcast(intent);
    }

    private boolean isSameUrl(String resultUrl, String srcUrl) {
        Uri resultUri = Uri.parse(resultUrl);
        Uri srcUri = Uri.parse(srcUrl);
        // 匹配三要素 host path query
        String resultHost = (resultUri.getHost() == null) ? "api.merchant-app.example" : resultUri.getHost();
        //host不同则匹配失败
        if (!TextUtils.equals(resultHost, srcUri.getHost())) {
            return false;
        }
        //path不同则匹配失败
        if (!TextUtils.equals(resultUri.getPath(), srcUri.getPath())) {
            return false;
        }
        //目标Query为null即可匹配
        if (srcUri.getQueryParameterNames() == null) {
            return true;
        }
        //目标Query不为null,但resultQuery为null,则匹配失败
        if (resultUri.getQueryParameterNames() == null) {
            return false;
        }
        //逐个比较Query的值
        for (String queryKey : srcUri.getQueryParameterNames()) {
            if (!TextUtils.equals(resultUri.getQueryParameter(queryKey), srcUri.getQueryParameter(queryKey))) {
                return false;
            }
        }
        //Query匹配,全匹配成功
        return true;
    }

    /**
     * Builds a new monitor for each report and sends one hornStatus value, 1 for success and 0
     * otherwise. It is tagged with the config type, the outcome name, the platform and the app
     * version; errorDescription is added only when the exception has a message.
     */
    public static void reportHornStatus(final String errorType,
                                        final Exception exception, final String type,
                                        final boolean isSuccessOrFailed) {
        MetricMonitorService monitorService = new MetricMonitorService(AppEnv.APP_ID,
                AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        monitorService.addValues("hornStatus", Arrays.asList(isSuccessOrFailed ? 1f : 0f));
        monitorService.addTags("type", type);
        monitorService.addTags("errorType", errorType);
        monitorService.addTags("platform", "android");
        if (exception != null && exception.getMessage() != null) {
            monitorService.addTags("errorDescription", exception.getMessage());
        }
        monitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
        monitorService.send();
    }
}
