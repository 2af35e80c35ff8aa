/*
 * Checks for an app update. checkUpdate packs the app's dVersion, appCode, appVersion, channel, a
 * fixed cType and the given wmPoiId into one JSON object. It posts that object as the single form
 * field data to the current host's file/app/info/v3 path, switched from http to https, and hands
 * the response to the caller's callback under the caller's tag. CheckUpdateService is the
 * dynamic-URL endpoint the request goes through, and appInfoPath is set once in the static
 * initializer.
 */
package com.sankuai.wme.me.data;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.host.HostHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class CheckUpdateApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String appInfoPath;

    static {
        PaladinResolver.trace("2241efbaf614753314cfa7ebd1ffba9f");
        appInfoPath = "file/app/info/v3";
    }

    public static void checkUpdate(String tag, String wmPoiId, ResponseCallback<BaseResponse<JSONObject>> responseCallback) {
        Object[] objArr = {tag, wmPoiId, responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch, the whole request is handed to it and nothing below
        // runs.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "914aa41076f1bc18240d6713909e7048", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "914aa41076f1bc18240d6713909e7048");
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("dVersion", AppInfo.dVersion);
            jSONObject.put("appCode", AppInfo.appCode);
            jSONObject.put("appVersion", AppInfo.appVersion);
            jSONObject.put("cType", "4");
            jSONObject.put("channel", AppInfo.channel);
            jSONObject.put("wmPoiId", wmPoiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap hashMap = new HashMap();
        hashMap.put("data", jSONObject.toString());
        String url = HostHelper.getCurrentBaseUrl() + appInfoPath;
        // The update check always goes over HTTPS
        if (url.startsWith("http:")) {
            StringBuilder sb = new StringBuilder();
            sb.append("https:");
            sb.append(url.substring("http:".length()));
            url = sb.toString();
        }
        // The service instance is fetched on every call. The tag is passed through unchanged to
        // WMNetwork.request.
        WMNetwork.request(WMNetwork.getService(CheckUpdateService.class).request(url, hashMap), responseCallback, tag);
    }

    public interface CheckUpdateService {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<JSONObject>> request(@Url String url, @FieldMap HashMap<String, String> fields);
    }
}
