/*
 * Intercepts each outgoing Flutter request and records it, depending on the two switches
 * pageLogEnabled and enabled in RecordUtils. intercept returns IGNORE at once when both switches
 * are off. Otherwise it builds the full URL with buildUrl and fetches the signature headers for
 * that URL. It then hands the same request data to the page-log path, the event-record path, or
 * both, and returns RESULT_OK. buildUrl joins the base URL and path without a doubled slash and,
 * in debug mode, maps the result through HostHelper.
 */
package com.sankuai.wme.flutter.interceptor;

import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.mtnetwork.IFlutterRequestInterceptor;
import com.sankuai.wme.RecordUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.im.flutter.DataMessageSender;

import java.util.Map;

import org.json.JSONObject;

/**
 * 拦截 Flutter 发出的请求，按开关记录请求信息。
 */
public class FlutterRequestInterceptor implements IFlutterRequestInterceptor {
    
    public static final String LOG_TAG = "FlutterRequestIntercept";
    public static final String IGNORE = "ignore";
    public static final String RESULT_OK = "OK";

    static {
        Paladin.record(6787529238957719317L);
    }
    
    @Override
    public final String intercept(final int method, final String baseUrl, final String path, final Map<String, Object> queryParams,
                  final Map<String, Object> postParams, final Map<String, String> headers, final JsonObject body,
                  final String tag) {

        // Checked first, so no URL is built and no signature headers are fetched while recording
        // is off.
        if (!(RecordUtils.pageLogEnabled || RecordUtils.enabled)){
            return IGNORE;
        }
        String url = buildUrl(baseUrl, path);
        String postBody = body.toString();

        // The signature headers are fetched once and shared by both recording paths below.
        Map<String, String> signHeader = WMNetwork.getInstance().getSignHeaders(url);
        if (RecordUtils.pageLogEnabled){
            //发送请求数据
            JSONObject jsonObject = RecordUtils.buildPageLogJson(tag, method, url, queryParams, postParams,
                    signHeader, headers, postBody);
            Log.e(LOG_TAG, "---->>process: " + jsonObject);
            // The message pairs the URL and the page-log JSON, joined by a colon, under the
            // remoteNet key.
            DataMessageSender.sendData("remoteNet", url + ":" + jsonObject.toString());
        }
        // This check does not depend on the one above, so with both switches on the request is
        // recorded once by each path.
        if (RecordUtils.enabled){
            RecordUtils.logPageEvent(tag, method, url, queryParams, postParams, signHeader, headers, postBody);
        }
        return RESULT_OK;
    }

    private String buildUrl(String baseUrl, String path) {
        String url;
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            url = baseUrl + path.replaceFirst("/", "");
        } else {
            url = baseUrl + path;
        }
        // Only debug builds rewrite the URL through the host mapping; release builds record the
        // joined URL as it is.
        if (AppEnv.isDebugMode()) {
            //取域名映射后的url
            url = HostHelper.getRealUrl(url);
        }
        return url;
    }
}
