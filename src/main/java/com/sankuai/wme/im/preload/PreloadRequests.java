/*
 * Builds the RxJava requests that preload instant-messaging data (base info, online status, unread
 * counts, sessions, hints, statistics and group settings) for the signed-in account. Private
 * helpers assemble parameter maps from the current session, device info and device fingerprint,
 * and each public fetch method adds request-specific keys and hands a full URL plus those maps to
 * a freshly created IPreloadApi service. URLs come either from ApiEndpoints' host through
 * getApiPath or from the host-to-base-URL table in resolveUrl. The class keeps no state: every
 * helper returns a new map, so a fetch method can add or overwrite keys without touching other
 * requests, and session values are read at the moment each fetch is built.
 */
package com.sankuai.wme.im.preload;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.mtguard.MTGuard;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.im.constant.ApiEndpoints;
import com.sankuai.wme.im.request.ImRequests;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

public final class PreloadRequests {

    public static final String PRELOAD_TAG = "PreloadTaskTag";

    /**
     * Concatenates with no separator, so every path passed in starts with "/".
     */
    private static String getApiPath(String path) {
        return ApiEndpoints.getApiHost() + path;
    }

    // Picks the base URL for the current environment host; any other host uses production.
    private static String resolveUrl(String path) {
        String baseUrl;
        // Switching on a String throws NullPointerException if the current host is null. The
        // matched host strings end in "/" while the chosen base URLs do not, because the path
        // supplies the leading slash.
        String host = HostHelper.getCurrentHost();
        switch (host) {
            case "api.staging.example/":
                baseUrl = "http://api.staging.example";
                break;
            case "api.dev.example/":
            case "api.test.example/":
                baseUrl = "http://api.test.example";
                break;
            default:
                baseUrl = "https://api.prod.example";
                break;
        }
        return baseUrl + path;
    }

    private static HashMap<String, Object> getTokenParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserCenter2.getAccessToken());
        return hashMap;
    }

    /**
     * Base map for most calls: token, role-based clientType, and the fixed appType and appId
     * values. A new map per call lets callers add or replace entries freely.
     */
    private static HashMap<String, Object> getCommonParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserCenter2.getAccessToken());
        hashMap.put("clientType", ImRequests.getRoleCode());
        hashMap.put("appType", "4");
        hashMap.put("appId", "4");
        return hashMap;
    }

    /**
     * Extends the common map with device and account identifiers and an scIndex per shop type: SG
     * gives "1", WM "0", YY "2", and any other value, null included, gives "-1". appType is
     * dropped afterwards, so these requests carry appId only.
     */
    private static HashMap<String, Object> getPoiParams(MSCNativePreloadManager.PoiType poiType) {
        HashMap<String, Object> commonParams = getCommonParams();
        commonParams.put("uuid", DeviceInfo2.getSessionId());
        commonParams.put("wmPoiId", UserCenter2.getPoiId());
        commonParams.put("acctId", UserCenter2.getAcctId());
        if (poiType == MSCNativePreloadManager.PoiType.SG) {
            commonParams.put("scIndex", "1");
        } else if (poiType == MSCNativePreloadManager.PoiType.WM) {
            commonParams.put("scIndex", "0");
        } else if (poiType == MSCNativePreloadManager.PoiType.YY) {
            commonParams.put("scIndex", "2");
        } else {
            commonParams.put("scIndex", "-1");
        }
        commonParams.put("fingerprint", MTGuard.deviceFingerprintData((DFPInfoProvider) null));
        commonParams.remove("appType");
        return commonParams;
    }

    /**
     * Overlaps with getCommonParams but also carries wmPoiId and acctId; it is sent as a separate
     * map beside the request-specific one.
     */
    private static HashMap<String, Object> getAppParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appId", "4");
        hashMap.put("appType", "4");
        hashMap.put("wmPoiId", UserCenter2.getPoiId());
        hashMap.put("token", UserCenter2.getAccessToken());
        hashMap.put("acctId", UserCenter2.getAcctId());
        hashMap.put("clientType", ImRequests.getRoleCode());
        return hashMap;
    }

    // Range ending yesterday, plus the earlier comparison range before it.
    private static Map<String, String> getDateRangeParams() {
        // The 6 passed to Calendar.add is Calendar.DAY_OF_YEAR, so each step moves whole days and
        // crosses month and year boundaries. Example for today the 20th: endDate is the 19th,
        // startDate the 13th (7 days), compareEndDate the 12th, compareStartDate the 5th.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(6, -1);
        String endDate = formatter.format(calendar.getTime());
        calendar.add(6, -6);
        String startDate = formatter.format(calendar.getTime());
        calendar.add(6, -1);
        String compareEndDate = formatter.format(calendar.getTime());
        calendar.add(6, -7);
        String compareStartDate = formatter.format(calendar.getTime());
        HashMap<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("compareStartDate", compareStartDate);
        map.put("compareEndDate", compareEndDate);
        return map;
    }

    public static Observable<BaseResponse<JsonObject>> fetchBaseInfo() {
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getBaseInfo(getApiPath("/gw/api/implatform/getBaseInfo"), getTokenParams(), getAppParams(), getCommonParams());
    }

    public static Observable<BaseResponse<JsonObject>> fetchOnlineStatus() {
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getOnlineStatus(getApiPath("/gw/api/implatform/customer-service-account/status/get"), getTokenParams(), getAppParams(), getCommonParams());
    }

    public static Observable<BaseResponse<JsonObject>> fetchSearchSwitch() {
        // poiList holds only the current shop id, as a one-element list.
        HashMap<String, Object> commonParams = getCommonParams();
        commonParams.put("poiList", Arrays.asList(UserCenter2.getPoiId()));
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getSearchSwitchByPoiId(getApiPath("/gw/api/implatform/im-switch/searchSwitchByPoiId"), getTokenParams(), getAppParams(), commonParams);
    }

    /**
     * Unlike most fetch methods, the URL comes from resolveUrl, and no separate token map is
     * passed; the token travels inside both the app map and the shop map.
     */
    public static Observable<BaseResponse<JsonObject>> fetchGroupDataAndReplyRate(MSCNativePreloadManager.PoiType type) {
        HashMap<String, Object> poiParams = getPoiParams(type);
        poiParams.put("timeDimension", 0);
        poiParams.put("timeStr", "");
        poiParams.put("poiNameSearchWord", "");
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getGroupDataAndReplyRate(resolveUrl("/api/retail/uni/im/data/getGroupDataAndReplyRate"), getAppParams(), poiParams);
    }

    public static Observable<BaseResponse<JsonObject>> fetchUnReadCount() {
        HashMap<String, Object> commonParams = getCommonParams();
        // Here the shop id comes from PoiLicenseHelper.getAccountId rather than
        // UserCenter2.getPoiId.
        commonParams.put("poiId", PoiLicenseHelper.getAccountId());
        // Asks for unread counts of two groups, CHATTING and HISTORY, in one request.
        commonParams.put("groupCodes", Arrays.asList(new String[]{"CHATTING", "HISTORY"}));
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getUnReadCount(getApiPath("/gw/api/implatform/dialog/group/getUnReadCount"), getTokenParams(), getAppParams(), commonParams);
    }

    public static Observable<BaseResponse<JsonObject>> fetchChatHint() {
        HashMap<String, Object> commonParams = getCommonParams();
        commonParams.put("appId", "4");
        commonParams.put("accId", UserCenter2.getAcctId());
        commonParams.put("poiId", PoiLicenseHelper.getAccountId());
        commonParams.put("chatSceneCode", ImRequests.getSingleChatCode());
        commonParams.put("channel", "1001");
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getChatHint(getApiPath("/gw/api/implatform/getChatHint"), getTokenParams(), getAppParams(), commonParams);
    }

    public static Observable<BaseResponse<JsonObject>> fetchSessionList() {
        // Built from scratch rather than from getCommonParams, so it carries no clientType or
        // appType; the real access token reaches the service through getTokenParams instead.
        HashMap<String, Object> map = new HashMap<>();
        map.put("poiId", UserCenter2.getPoiId());
        map.put("appId", "4");
        map.put("acctId", UserCenter2.getAcctId());
        map.put("wmPoiId", UserCenter2.getPoiId());
        map.put("token", "");
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getSessionList(getApiPath("/gw/api/implatform/dialog/all/query"), getTokenParams(), getAppParams(), map);
    }

    public static Observable<BaseResponse<JsonObject>> fetchChatInfosByType(String sessionType) {
        Map<String, Object> params = new HashMap<>();
        // The type value is a JSON-shaped string assembled by concatenation, with sessionType
        // inserted unquoted: a sessionType of "3" yields {"type":3 ,"pageSize":40}. It therefore
        // has to be a literal that fits in that position.
        params.put("type", "{\"type\":" + sessionType + " ,\"pageSize\":40}");
        params.put("uuid", DeviceInfo2.getSessionId());
        params.put("wmPoiId", UserCenter2.getPoiId());
        params.put("acctId", UserCenter2.getAcctId());
        // scIndex is fixed at "0" here rather than derived from a shop type as in getPoiParams.
        params.put("scIndex", "0");
        params.put("token", UserCenter2.getAccessToken());
        params.put("fingerprint", MTGuard.deviceFingerprintData((DFPInfoProvider) null));
        params.put("functionKey", "5");
        // The only call that sends a single parameter map, which is why the token and device
        // fields are all added to it directly.
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getChatInfosByType(resolveUrl("/gw/api/im/index/getChatInfosByType"), params);
    }

    public static Observable<BaseResponse<JsonObject>> fetchTodoList() {
        HashMap<String, Object> commonParams = getCommonParams();
        commonParams.put("appId", "4");
        commonParams.put("poiId", UserCenter2.getPoiId());
        commonParams.put("acctId", UserCenter2.getAcctId());
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getTodoList(getApiPath("/gw/api/implatform/laterDeal/dialog/list"), getTokenParams(), getAppParams(), commonParams);
    }

    public static Observable<BaseResponse<JsonObject>> fetchStatisticsInfo() {
        // A raw HashMap, so values of any type go in without checks; the map starts as the common
        // parameters and gains device, build and tracking fields.
        HashMap commonParams = getCommonParams();
        commonParams.put("accountId", UserCenter2.getAcctId());
        commonParams.put("poiId", UserCenter2.getPoiId());
        commonParams.put("logType", "C");
        commonParams.put("wm_appversion", DeviceInfo2.appVersion);
        commonParams.put("utm_medium", "android");
        commonParams.put("appCode", DeviceInfo2.appCode);
        commonParams.put("uuid", DeviceInfo2.getSessionId());
        commonParams.put("dType", Build.MANUFACTURER);
        commonParams.put("utm_content", "");
        // API 21 and later report every supported ABI, joined with commas, for example
        // "arm64-v8a,armeabi-v7a"; older releases fall back to the single Build.CPU_ABI value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            commonParams.put("supportedABIs", Build.SUPPORTED_ABIS == null ? "" : TextUtils.join(",", Build.SUPPORTED_ABIS));
        } else {
            commonParams.put("supportedABIs", Build.CPU_ABI);
        }
        commonParams.put("utm_campaign", "");
        // Sends "32" when AppEnv.isModeDefault() is true and "64" otherwise.
        commonParams.put("abiType", AppEnv.isModeDefault() ? "32" : "64");
        commonParams.put("appName", "%E7%BE%8E%E5%9B%A2%E5%A4%96%E5%8D%96%E5%95%86%E5%AE%B6%E7%89%88");
        commonParams.put("utm_term", DeviceInfo2.appVersion);
        commonParams.put("wm_dtype", Build.MANUFACTURER);
        commonParams.put("customType", Build.MANUFACTURER + Build.MODEL + Build.BRAND);
        commonParams.put("utm_source", DeviceInfo2.token);
        commonParams.put("type", "1");
        commonParams.put("bizLine", "yiyao_o2o");
        commonParams.put("chatSceneCode", ImRequests.getSingleChatCode());
        // Recomputed on every call, so the four dates follow the device clock and default locale
        // at the moment the request is built.
        Map<String, String> map = getDateRangeParams();
        commonParams.put("startDate", map.get("startDate"));
        commonParams.put("endDate", map.get("endDate"));
        commonParams.put("compareStartDate", map.get("compareStartDate"));
        commonParams.put("compareEndDate", map.get("compareEndDate"));
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getStatisticsInfoBuffalo(getApiPath("/gw/api/implatform/statisticsInfoBuffalo"), getTokenParams(), getAppParams(), commonParams);
    }

    public static Observable<BaseResponse<JsonObject>> fetchTgPlatChatHint() {
        HashMap<String, Object> map = getCommonParams();
        map.put("acctId", UserCenter2.getAcctId());
        map.put("poiId", UserCenter2.getPoiId());
        map.put("chatSceneCode", ImRequests.getSingleChatCode());
        // Replaces the String clientType from getCommonParams with an Integer; Integer.parseInt
        // throws NumberFormatException if the role code is not a decimal number, before any
        // request is created.
        map.put("clientType", Integer.parseInt(ImRequests.getRoleCode()));
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getTgPlatChatHint(getApiPath("/gw/api/implatform/tgPlatChatHint"), getTokenParams(), getAppParams(), map);
    }

    /**
     * Returns a JsonElement body rather than a JsonObject, so the response may be an array or a
     * primitive.
     */
    public static Observable<BaseResponse<JsonElement>> fetchBatchQueryNotifyStatus(MSCNativePreloadManager.PoiType type) {
        // The app map gains the session uuid and goes in the third position, while the shop-typed
        // parameters from getPoiParams go in the fourth.
        HashMap<String, Object> map = getAppParams();
        map.put("uuid", DeviceInfo2.getSessionId());
        return PreloadRetrofitHelper.createService(IPreloadApi.class).getBatchQueryNotifyStatus(
                resolveUrl("/api/retail/uni/im/app/groupMsg/batchQueryNotifyStatus"),
                getTokenParams(), map, getPoiParams(type)
        );
    }

    /**
     * Passes the plain app map without a uuid, unlike the two shop-typed group requests around it.
     */
    public static Observable<BaseResponse<JsonObject>> fetchStarAndMsgListAndGroup(MSCNativePreloadManager.PoiType type) {
        return PreloadRetrofitHelper.createService(IPreloadApi.class)
                .getStarAndMsgListAndGroup(
                        resolveUrl("/api/retail/instant/message/combine/getStarAndMsgListAndGroup"),
                        getTokenParams(), getAppParams(), getPoiParams(type));
    }

    public static Observable<BaseResponse<JsonObject>> fetchGroupSwitch(MSCNativePreloadManager.PoiType type) {
        // Mirrors fetchBatchQueryNotifyStatus: app parameters plus the session uuid, then
        // shop-typed parameters, against a resolveUrl endpoint.
        HashMap<String, Object> appParams = getAppParams();
        appParams.put("uuid", DeviceInfo2.getSessionId());
        return PreloadRetrofitHelper.createService(IPreloadApi.class)
                .getGroupSwitch(resolveUrl("/api/retail/uni/im/app/groupMsg/group/getSwitch"), getTokenParams(), appParams,
                        getPoiParams(type));
    }
}
