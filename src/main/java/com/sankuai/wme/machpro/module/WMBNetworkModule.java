/*
 * Exposes network features to script pages: it picks a web base URL from the current API host,
 * sends GET or POST requests, and reports the connection type as a string. request reads url,
 * method, params, headers and data from the script's map, builds a call through MPRequestApi, and
 * hands the resulting stream to performRequest. performRequest parses each body as JSON into a
 * BaseResponse and replies through the callback. Success replies set "error" to null, and failures
 * set "data" to null. Network type detection checks connectivity first, then the active network's
 * type name and mobile subtype.
 */
package com.sankuai.wme.machpro.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.wme.host.HostHelper;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * 网络模块  提供网络请求能力
 *
 */

public class WMBNetworkModule extends MPModule {

    /**
     * Numeric codes returned by getNetworkTypeInner; getNetworkTypeNew turns them into the strings
     * the script sees, e.g. NETWORK_4G becomes "4g". Wifi is 0, and the two negative values mark
     * no connection or an unclassified one.
     */
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_UNKNOWN = -2;
    public static final int NETWORK_NONE = -1;

    /**
     * One shared static object, so every request sent by performRequest carries the same tag
     * string, built from this object's hash code.
     */
    public static final Object EMPTY_TAG = new Object();
    public static final String WMBEAppH5HostOnline = "https://h5-online.example";
    public static final String WMBEAppH5HostStage = "https://h5-stage.example";

    //联调环境网关
    public static final String WMBEAppH5HostDevelop = "http://h5-develop.example";

    //测试环境网关
    public static final String WMBEAppH5HostTest = "http://h5-test.example";

    public WMBNetworkModule(MPContext machContext) {
        super(machContext);
    }


    @JSMethod(methodName = "waimaiBaseURL")
    public String waimaiBaseURL() {
        // The host strings include a trailing slash and must match exactly. Both the develop and
        // test hosts give the test URL, while the dev host gives the develop URL. Any other host
        // falls through to the online URL, including null, because the literal is the receiver of
        // equals.
        String host = HostHelper.getCurrentHost();
        if ("api-stage.example/".equals(host)) {
            return WMBEAppH5HostStage;
        } else if ("api-develop.example/".equals(host) || "api-test.example/".equals(host)) {
            return WMBEAppH5HostTest;
        } else if ("api-dev.example/".equals(host)) {
            return WMBEAppH5HostDevelop;
        } else {
            return WMBEAppH5HostOnline;
        }
    }

    @JSMethod(methodName = "request")
    public void request(MachMap map, final MPJSCallBack back) {
        String url;
        String method;
        HashMap<String, Object> params;
        HashMap<String, Object> data;
        HashMap<String, Object> header;
        try {
            url = (String) map.get("url");
            // Upper-casing lets the script pass "get" or "post" in any case. A missing method
            // throws here and is reported as a data format error, as is a wrong value type in any
            // cast below.
            method = ((String) map.get("method")).toUpperCase();
            MachMap originalParams = (MachMap) map.get("params");
            MachMap originalHeader = (MachMap) map.get("headers");
            MachMap originalData = (MachMap) map.get("data");

            // Each optional map stays null when absent rather than becoming an empty map.
            params = originalParams != null ? CssValueParser.toHashMap(originalParams) : null;
            data = originalData != null ? CssValueParser.toHashMap(originalData) : null;
            header = originalHeader != null ? CssValueParser.toHashMap(originalHeader) : null;


        } catch (Exception e) {
            errorCallBack("Please check data format", back);
            return;
        }
        Observable<ResponseBody> responseBodyObservable;
        // Only GET and POST are accepted. data is read for every request, but only the POST call
        // passes it on.
        if ("GET".equals(method)) {
            MPRequestApi wmNetworkRequest = WMNetwork.createApi(MPRequestApi.class);
            responseBodyObservable = wmNetworkRequest.get(url, params, header);
        } else if ("POST".equals(method)) {
            MPRequestApi wmNetworkRequest = WMNetwork.createApi(MPRequestApi.class);
            responseBodyObservable = wmNetworkRequest.post(url, params, data, header);
        } else {
            errorCallBack("Must be get or post method", back);
            return;
        }

        performRequest(responseBodyObservable, back);
    }



    /**
     * Subscribes to the response stream: the map step turns the raw body into a BaseResponse, then
     * the subscriber forwards either the parsed map or an error to the script.
     */
    private void performRequest(Observable<ResponseBody> observable, final MPJSCallBack back) {
        ResponseSubscriber<BaseResponse<MachMap>> subscriber = new ResponseSubscriber<BaseResponse<MachMap>>() {
            @Override
            public final void onSuccess(BaseResponse<MachMap> response) {
                // On success the whole parsed JSON map, code and msg included, goes back as data.
                MachMap resultMap = new MachMap();
                resultMap.put("error", null);
                resultMap.put("data", response.data);
                jsCallback(resultMap, back);
                }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<MachMap>> wrapper) {
                // Failures carry the wrapper's string form as the message, with the fixed code -1
                // set by errorCallBack.
                errorCallBack(wrapper.toString(), back);
            }
        };
        WMNetwork.sendRequest(observable.map(new Func1<ResponseBody, BaseResponse<MachMap>>() {
            @Override
            public BaseResponse<MachMap> call(ResponseBody responseBody) {
                String ret;
                // A null body becomes empty text, which then fails JSON parsing and ends the
                // stream with an error, as does any body that is not a JSON object.
                if (responseBody != null) {
                    try {
                        ret = responseBody.string();
                    } catch (IOException e) {
                        // A failed read ends the stream with an error, as an unchecked throw would.
                        throw Exceptions.propagate(e);
                    }
                } else {
                    ret = "";
                }

                try {
                    MachMap machMap = CssValueParser.fromJson(
                            new JSONObject(ret != null ? ret : "")
                    );

                    // code and msg are copied out of the parsed map into the BaseResponse; a
                    // missing msg becomes the text "null" through String.valueOf. The full map
                    // stays attached as data.
                    BaseResponse<MachMap> baseResponse = new BaseResponse<>(
                            CssValueParser.toInt(machMap.get("code")),
                            String.valueOf(machMap.get("msg"))
                    );
                    baseResponse.data = machMap;
                    return baseResponse;
                } catch (Throwable throwable) {
                    // call cannot throw checked exceptions, so parse failures are wrapped to
                    // travel down the stream's error path to handleError.
                    throw Exceptions.propagate(throwable);
                }
            }
        }), subscriber, String.valueOf(EMPTY_TAG.hashCode()));
    }

    /**
     * Builds the failure reply: error holds code -1, the message and an empty errorCodeTip, and
     * data is null.
     */
    private void errorCallBack(String message, MPJSCallBack back) {
        MachMap error = new MachMap();
        error.put("code", -1);
        error.put("message", message);
        error.put("errorCodeTip", "");

        MachMap resultMap = new MachMap();
        resultMap.put("error", error);
        resultMap.put("data", null);
        jsCallback(resultMap, back);
    }


    private void jsCallback(MachMap machMap, MPJSCallBack back) {
        // With a null callback the result is dropped without error.
        if (back != null) {
            back.invoke(machMap);
        }
    }

    /** 获取网络类型
     * @return          wifi（wifi连接）| 2g（2g移动网络）|3g（3g移动网络）| 4g（4g移动网络）| 5g（5g移动网络）| unknown（未知网络）| none（无网络）
     */
    @JSMethod(methodName = "getNetworkType")
    public String getNetworkTypeNew() {
        // Starts as "unknown", so a missing context, an exception, or a code the switch does not
        // list all return "unknown".
        String type = "unknown";
        try {
            final MPContext context = getMachContext();
            if (context == null) {
                return type;
            }
            int networkType = getNetworkTypeInner(context.getContext());
            switch (networkType) {
                case NETWORK_WIFI:
                    type = "wifi";
                    break;
                case NETWORK_2G:
                    type = "2g";
                    break;
                case NETWORK_3G:
                    type = "3g";
                    break;
                case NETWORK_4G:
                    type = "4g";
                    break;
                case NETWORK_5G:
                    type = "5g";
                    break;
                case NETWORK_UNKNOWN:
                    type = "unknown";
                    break;
                case NETWORK_NONE:
                    type = "none";
                    break;
            }
        } catch (Exception e) {
            // Errors are only logged; the caller still gets the default value.
            MachProLogger.logError(e.getMessage());
        }

        return type;
    }

    /**
     * Maps a TelephonyManager subtype to a generation. Any subtype not listed gives
     * NETWORK_UNKNOWN.
     */
    private static int getNetworkClass(int networkType) {
        // For example, a mobile connection whose subtype is LTE gives NETWORK_4G, which
        // getNetworkTypeNew reports as "4g".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_4G;
            case 20: // TelephonyManager.NETWORK_TYPE_NR
                return NETWORK_5G;
            default:
                return NETWORK_UNKNOWN;
        }
    }

    public static boolean isNetworkConnected(final Context context) {
        try {
            // Any throwable, such as from a null context or a null service, counts as not
            // connected.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public static int getNetworkTypeInner(final Context context) {
        // Checked first, so a disconnected device reports NETWORK_NONE and the later checks only
        // separate connected types.
        if (!isNetworkConnected(context)) {
            return NETWORK_NONE;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            // The active network is fetched again here, so it is rechecked; a loss between the two
            // lookups gives NETWORK_UNKNOWN rather than NETWORK_NONE.
            if (info == null || !info.isConnected()) {
                return NETWORK_UNKNOWN;
            }
            if (info.getTypeName().toLowerCase().equals("wifi")) {
                return NETWORK_WIFI;
            }

            // Type names other than WIFI and MOBILE, such as ethernet, give NETWORK_UNKNOWN.
            // Mobile ones are graded by their subtype.
            String typeName = info.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                return NETWORK_WIFI;
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                return getNetworkClass(info.getSubtype());
            } else {
                return NETWORK_UNKNOWN;
            }

        } catch (Throwable throwable) {
            // Failures here are printed and reported as unknown, not none, since connectivity was
            // already confirmed above.
            throwable.printStackTrace();
            return NETWORK_UNKNOWN;
        }
    }
}
