/*
 * Holds the URL, headers and parameters of a request so that interceptor hooks can inspect it. One
 * factory reads these from a NetRequest and parses its body as a JSON object. The other takes them
 * as separate arguments. Both return null when the URL is null or empty, and both put the headers
 * and parameters into new HashMaps. Later changes to a snapshot's maps therefore leave the source
 * maps alone, although the values inside them are shared.
 */
package com.sankuai.xm.network.httpurlconnection;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.JsonUtil;
import com.sankuai.xm.network.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BizRequestInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5954547516174143720L);
    }

    /**
     * Set by both factories; the header and parameter fields below stay null when the source had
     * none.
     */
    public String mUrl;
    public Map<String, String> mHeaders;
    public Map<String, Object> mParams;

    @Nullable
    public static BizRequestInfo obtain(NetRequest request) {
        // Robust hotfix dispatch
        Object[] args = {request};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3e715795531fed84d34dd564d89b65c9",
                6917529027641081856L)) {
            return (BizRequestInfo) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3e715795531fed84d34dd564d89b65c9");
        }
        // Returns null here, so callers must handle a null result.
        if (request == null || TextUtils.isEmpty(request.getUrl())) {
            return null;
        }
        BizRequestInfo bizRequestInfo = new BizRequestInfo();
        bizRequestInfo.mUrl = request.getUrl();
        if (request.getHeaders() != null) {
            bizRequestInfo.mHeaders = new HashMap<>(request.getHeaders());
        }
        // Only a body that parses as a JSON object fills mParams; a body such as "[1,2]" or plain
        // text throws, the exception is swallowed and mParams stays null.
        String reqContent = request.getBody();
        if (!TextUtils.isEmpty(reqContent)) {
            try {
                bizRequestInfo.mParams = JsonUtil.jsonToMap(new JSONObject(reqContent));
            } catch (Exception e) {
            }
        }
        return bizRequestInfo;
    }

    /**
     * Parameters are copied as given, without any JSON parsing, so their values keep whatever
     * types the caller used.
     */
    public static BizRequestInfo obtain(String url, Map<String, String> header, Map<String, Object> param) {
        // Robust hotfix dispatch
        Object[] args = {url, header, param};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4e0bd132c2cdf252bac98904562a6856",
                6917529027641081856L)) {
            return (BizRequestInfo) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "4e0bd132c2cdf252bac98904562a6856");
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        BizRequestInfo bizRequestInfo = new BizRequestInfo();
        bizRequestInfo.mUrl = url;
        if (header != null) {
            bizRequestInfo.mHeaders = new HashMap<>(header);
        }
        if (param != null) {
            bizRequestInfo.mParams = new HashMap<>(param);
        }
        return bizRequestInfo;
    }

    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Null when the request had no body or the body was not a JSON object.
     */
    @Nullable
    public Map<String, Object> getParams() {
        return mParams;
    }
}
