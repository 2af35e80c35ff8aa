/*
 * Builds MSC deep-link URLs from an app code, opens URLs inside the app's own package, and turns
 * an Activity's launch URI into a parameter map. openUrl reports each outcome (null context, empty
 * url, no matching Activity, success) to MetricAnalyser under the package-jump key. The URL
 * builders report a missing app code under the app-id-check key. Otherwise they prefix a scheme
 * chosen by app code, append appId and a targetPath made from path and params, and URL-encode that
 * target path. parseRouterParams relies on putIfValid to drop empty entries and on getIntParam to
 * read numbers with defaults.
 */
package com.meituan.android.ptcommonim.router.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.ptcommonim.router.monitor.MetricAnalyser;
import com.meituan.android.ptcommonim.router.monitor.MonitorKeys;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.xm.im.utils.MessageUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class RouterUrlBuilder {

    /**
     * App codes matched in the builders' switch statements to select the scheme prefixes below.
     */
    public static final String APP_CODE_MAIN = "7";
    public static final String APP_CODE_WAIMAI = "3";
    public static final String APP_CODE_REVIEW = "21";
    public static final String APP_CODE_TAKEAWAY_BIZ = "4";

    public static final String SCHEME_MAIN = "ishopapp://www.shopapp.example/msc?appId=";
    public static final String SCHEME_WAIMAI = "shopappwaimai://waimai.shopapp.example/msc?appId=";
    public static final String SCHEME_REVIEW = "reviewapp://msc?appId=";
    public static final String SCHEME_TAKEAWAY_BIZ = "itakeawaybiz://waimaieapi.shopapp.example/msc?appId=";

    public static final String MSC_APP_ID_ONE = "YOUR_MSC_APP_ID_1";
    public static final String MSC_APP_ID_TWO = "YOUR_MSC_APP_ID_2";
    public static final String MSC_APP_ID_THREE = "YOUR_MSC_APP_ID_3";
    public static final String MSC_APP_ID_FOUR = "YOUR_MSC_APP_ID_4";
    public static final String MSC_APP_ID_FIVE = "YOUR_MSC_APP_ID_5";

    public static final String PATH_GOODS_LIST = "/pages/goods-list/index";
    public static final String PATH_ORDER_LIST = "/pages/order-list/index";


    /**
     * 在本应用包内打开 url
     */
    public static void openUrl(Context context, String url) {
        // A null context is reported as a failure with the url as a tag and no jump is attempted.
        if (context == null) {
            // 使用Map构造监控标签
            Map<String, String> tags = new HashMap<>();
            // 记录原始输入数据
            tags.put("url", url);
            MetricAnalyser.report(MonitorKeys.KEY_PACKAGE_JUMP_URL, MonitorKeys.KEY_PACKAGE_JUMP_URL + "_fail", "context 为空", tags);
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(url)) {
            Map<String, String> tags = new HashMap<>();
            tags.put("url", url);
            MetricAnalyser.report(MonitorKeys.KEY_PACKAGE_JUMP_URL, MonitorKeys.KEY_PACKAGE_JUMP_URL + "_fail", "url 为空", tags);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Limiting the intent to this app's package means only its own Activities can resolve the
        // URL.
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            // 非 Activity 的 context 需要 FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Resolving first avoids starting an intent nobody handles; the miss is reported as a
        // failure instead, and success is reported only after startActivity returns.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 有Activity可以接收
            context.startActivity(intent);
            Map<String, String> tags = new HashMap<>();
            tags.put("url", url);
            MetricAnalyser.report(MonitorKeys.KEY_PACKAGE_JUMP_URL, MonitorKeys.KEY_PACKAGE_JUMP_URL + "_success", tags);
        } else {
            Map<String, String> tags = new HashMap<>();
            tags.put("url", url);
            MetricAnalyser.report(MonitorKeys.KEY_PACKAGE_JUMP_URL, MonitorKeys.KEY_PACKAGE_JUMP_URL + "_fail", "找不到 activity", tags);
            return;
        }
    }

    /**
     * 根据业务线、appId构造跳转MSC的路由
     */
    public static String buildMscUrl(String appId, String path, Map<String, String> params, String appCode) {
        String mscUrl = "";
        // With no app code the result is "", not a partial URL.
        if (TextUtils.isEmpty(appCode)){
            MetricAnalyser.report(MonitorKeys.KEY_CHAT_CHECK_APP_ID, MonitorKeys.KEY_CHAT_CHECK_APP_ID + "_fail");
            return mscUrl;
        }
        switch (appCode) {
            case APP_CODE_MAIN:
                mscUrl += SCHEME_MAIN;
                break;
            case APP_CODE_WAIMAI:
                mscUrl += SCHEME_WAIMAI;
                break;
            case APP_CODE_REVIEW:
                mscUrl += SCHEME_REVIEW;
                break;
            case APP_CODE_TAKEAWAY_BIZ:
                mscUrl += SCHEME_TAKEAWAY_BIZ;
                break;
            // An unknown code adds no scheme, so the result then begins directly with the appId.
            default:
        }
        mscUrl = mscUrl + appId;
        mscUrl += "&" + "targetPath=";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path);
        // The "?" is appended even with no params, so path "/p" alone becomes "/p?" before
        // encoding.
        stringBuilder.append("?");
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // Keys and values are appended raw and encoded only once, together with the path,
                // below.
                stringBuilder.append(key).append("=").append(value);
                stringBuilder.append("&");
            }
            // Removes the trailing "&" left after the last pair.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        try {
            // Example: appCode "7", appId "A", path "/p", params {k=v} gives the main scheme, then
            // "A&targetPath=%2Fp%3Fk%3Dv". If encoding throws, the URL is returned ending in
            // "targetPath=".
            mscUrl += URLEncoder.encode(stringBuilder.toString(), "UTF-8");
        } catch (Throwable ignored) {
        }
        return mscUrl;
    }

    /**
     * Only the main, waimai and review codes add a scheme here; any other code falls to the
     * default branch and adds none.
     */
    private static String buildMscUrlEncoded(String appId, String path, Map<String, String> params, String appCode) {
        String mscUrl = "";
        if (TextUtils.isEmpty(appCode)){
            MetricAnalyser.report(MonitorKeys.KEY_CHAT_CHECK_APP_ID, MonitorKeys.KEY_CHAT_CHECK_APP_ID + "_fail");
            return mscUrl;
        }
        switch (appCode) {
            case APP_CODE_MAIN:
                mscUrl += SCHEME_MAIN;
                break;
            case APP_CODE_WAIMAI:
                mscUrl += SCHEME_WAIMAI;
                break;
            case APP_CODE_REVIEW:
                mscUrl += SCHEME_REVIEW;
                break;
            default:
        }
        mscUrl = mscUrl + appId;

        mscUrl += "&" + "targetPath=";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path);
        stringBuilder.append("?");
        try {
            if (params != null && !params.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();

                    // Entries with an empty key or value are skipped; each value is encoded here
                    // and the whole target encoded again below, so "a b" becomes "a+b" and then
                    // "a%2Bb".
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        String encodedValue = URLEncoder.encode(value, "UTF-8");
                        stringBuilder.append(key).append("=").append(encodedValue);
                        stringBuilder.append("&");
                    } else {
                        // Only a null value is logged; an empty string value is skipped silently.
                        if (value == null) {
                            RouterLogger.log("createMSCUrlByAppIdEncodeParams nullValue:" + key);
                        }
                    }
                }
                // If every entry was skipped, the last character is the "?" rather than an "&",
                // and that is what gets removed.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            mscUrl = mscUrl + URLEncoder.encode(stringBuilder.toString(), "UTF-8");
        } catch (Throwable e) {
            // On any exception the URL built so far, ending in "targetPath=", is returned.
            RouterLogger.log("createMSCUrlByAppIdEncodeParams fail:"+e.getMessage());
        }
        return mscUrl;
    }

    private static Map<String, String> parseRouterParams(Activity activity, short channelType, String chatScene) {
        Uri uri = activity.getIntent().getData();
        Set<String> keys = uri.getQueryParameterNames();
        HashMap<String, String> extras = new HashMap<>();
        // The channel is added first, so a "channel" query parameter copied next overwrites it;
        // zero or negative channels are not added.
        if (channelType > 0) {
            putIfValid(extras, "channel", String.valueOf(channelType));
        }
        if (keys != null && !keys.isEmpty()) {
            for (String key : keys) {
                try {
                    // Each query value is stored as Uri returns it; empty values are dropped by
                    // putIfValid.
                    String tmp = uri.getQueryParameter(key);
                    putIfValid(extras, key, tmp);
                } catch (Exception ignored) {
                }
            }
        }
        String entranceSource = uri.getQueryParameter("entranceSource");
        String traceJson = uri.getQueryParameter("traceJson");
        JsonObject traceJsonObject;
        // A missing or unparsable traceJson starts from an empty object.
        if (TextUtils.isEmpty(traceJson)) {
            traceJsonObject = new JsonObject();
        } else {
            try {
                traceJsonObject = JsonUtils2.fromJson(traceJson, JsonObject.class);
            } catch (Throwable t) {
                traceJsonObject = new JsonObject();
            }
        }
        // entranceSource from the query is merged into the trace object, overwriting any
        // entranceSource it already held.
        if (!TextUtils.isEmpty(entranceSource)) {
            traceJsonObject.addProperty("entranceSource", entranceSource);
        }
        // The re-serialized trace object replaces the traceJson copied from the query above.
        putIfValid(extras, "traceJson", JsonUtils2.toJson(traceJsonObject));
        int category = getIntParam(extras, "category", -1);
        // subCategory defaults to 4 when absent or non-numeric; sessionType is added only when
        // category parses to a value other than -1.
        int subCategory = getIntParam(extras, "subCategory", 4);
        if (category != -1) {
            putIfValid(extras, "sessionType",
                    MessageUtils.categoryToPushChatType(category, subCategory));
        }

        return extras;
    }

    private static void putIfValid(Map<String, String> extras, String key, String value) {
        // Empty or null keys and values are never stored, so the map only holds non-empty strings.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        extras.put(key, value);
    }

    /**
     * Takes a raw Map so it accepts String or Integer values; "12" gives 12, while "abc", a
     * missing key or any other type gives defVal.
     */
    private static int getIntParam(Map extras, String key, int defVal) {
        try {
            Object data = extras.get(key);
            if (data instanceof String) {
                return Integer.parseInt((String) data);
            }
            if (data instanceof Integer) {
                return (Integer) data;
            }
        } catch (Throwable ignored) {
        }
        return defVal;
    }


}
