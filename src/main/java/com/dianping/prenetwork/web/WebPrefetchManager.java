/*
 * Turns prefetch configs matched to a web page URL into background requests, and later answers the
 * WebView's resource requests from the prefetched results. webPrefetch looks up the configs for a
 * page URL, adds default cookie, origin, user agent, referer and accept headers, merges them with
 * the configured headers, trims baseURL, and submits each request to an executor that calls
 * PrefetchManager.prefetchInner. The getWebResourceResponse overloads read a stored result's
 * status, headers and body into a WebResourceResponse, or return null so the WebView loads the
 * resource itself. init must run before webPrefetch, because only init creates the executor and
 * sets up WebConfigManager.
 */
package com.dianping.prenetwork.web;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dianping.prenetwork.PrefetchLog;
import com.dianping.prenetwork.PrefetchManager;
import com.dianping.prenetwork.PrefetchModel;
import com.dianping.prenetwork.PrefetchStorageCenter;
import com.meituan.android.knb.core.utils.UserAgentUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebPrefetchManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, created lazily when getInstance or init finds it null.
     */
    public static WebPrefetchManager sInstance;
    /**
     * Created by init and null until then; webPrefetch submits every prefetch task to it.
     */
    public ExecutorService mWebThreadExecutor;

    static {
        Paladin.record(5770383411816891185L);
    }

    public static synchronized WebPrefetchManager getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a replacement implementation is registered for this method, PatchProxy dispatches to
        // it and its result is returned instead of running the body below; every method here
        // starts with the same check.
        if (PatchProxy.isSupport(args, null, redirect, true, "fde93412232d0c79411069b45fa41383",
                4611686018427387904L)) {
            return (WebPrefetchManager) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fde93412232d0c79411069b45fa41383");
        }
        if (sInstance == null) {
            sInstance = new WebPrefetchManager();
        }
        return sInstance;
    }

    /**
     * Creates the executor that webPrefetch needs and initializes WebConfigManager with the
     * context and storage center, so call it before the first webPrefetch.
     */
    public synchronized void init(Context context, PrefetchStorageCenter storageCenter) {
        if (sInstance == null) {
            sInstance = new WebPrefetchManager();
        }
        mWebThreadExecutor = Jarvis.newSingleThreadExecutor("web_network_prefetch");
        WebConfigManager.getInstance().init(context, storageCenter);
    }

    /**
     * Synchronized, so concurrent calls build and submit their request lists one page at a time;
     * the network work itself runs later on the executor.
     */
    public synchronized void webPrefetch(final String originSchemeUrl) {
        Object[] args = {originSchemeUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "965c3264ad1d830cca58b34b3eb6320e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "965c3264ad1d830cca58b34b3eb6320e");
            return;
        }
        //这里先记录预请求的时间
        final Long startPNTime = System.currentTimeMillis();
        final PrefetchManager prefetchManager = PrefetchManager.getInstance();
        final String schemeUrl = WebPrefetchUtils.getUrlWithoutParams(originSchemeUrl);
        //PN key
        final String preNetworkKey = Uri.parse(originSchemeUrl).getQueryParameter("preNetworkKey");
        try {
            final String preNetWorkKey = preNetworkKey;
            // Lookup uses the original URL with its query; null configs means nothing is
            // submitted.
            JSONArray configs = WebConfigManager.getInstance().getConfigsWithSchemeUrl(originSchemeUrl);
            if (configs != null) {
                for (int i = 0; i < configs.length(); i++) {
                    JSONObject configJson = configs.getJSONObject(i);
                    if (configJson != null) {
                        final JSONObject request = configJson.optJSONObject("params");
                        //POST方法需要将params变为data
                        if ("POST".equalsIgnoreCase(request.optString("method"))) {
                            // Moves the nested params member of this request object into data;
                            // other methods keep params as it is.
                            request.put("data", request.optJSONObject("params"));
                            request.remove("params");
                        }
                        final JSONObject configHeaders = request.optJSONObject("headers");
                        //从webview中拿cookie
                        URL url = new URL(schemeUrl);
                        String cookie = CookieManager.getInstance().getCookie(url.toString());
                        //构建预请求的头
                        JSONObject headers = new JSONObject();
                        // Each default value is wrapped in *{ and }; a missing cookie becomes *{}.
                        headers.put("Cookie", "*{" + (cookie == null ? "" : cookie) + "}");
                        headers.put("Origin", "*{" + url.getProtocol() + "://" + url.getHost() + "}");
                        headers.put("User-Agent", "*{" + UserAgentUtils.getUserAgent(PrefetchManager.appContext) + "}");
                        headers.put("Referer", "*{" + schemeUrl + "}");
                        headers.put("Accept", "*{}");
                        //最后将请求头进行合并，以请求头中配置的请求头为准
                        if (configHeaders != null) {
                            // Matching is case-insensitive, so a configured cookie key replaces
                            // the default Cookie.
                            headers = mergeHeaders(headers, configHeaders);
                        }
                        //重新赋值修改后的headers
                        request.put("headers", headers);
                        //移除baseURL结尾的/
                        String baseURl = request.optString("baseURL");
                        if (!TextUtils.isEmpty(baseURl)) {
                            while (baseURl.endsWith("/")) {
                                baseURl = baseURl.substring(0, baseURl.length() - 1);
                            }
                        }
                        request.put("baseURL", baseURl);
                        request.put("url", request.optString("url"));
                        final JSONObject config = configJson;
                        mWebThreadExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                // The key is the preNetworkKey query parameter when present, else
                                // the stripped page URL; the source is h5 and the component comes
                                // from the config. startPNTime was taken before the config lookup,
                                // so it also covers the header building.
                                prefetchManager.prefetchInner(config, request, originSchemeUrl, "h5", TextUtils.isEmpty(preNetWorkKey) ? schemeUrl : preNetWorkKey, config.optString("component"),
                                        startPNTime);
                            }
                        });
                    }
                }
            }
        } catch (JSONException | IOException e) {
            // A JSONException or malformed URL ends the loop, so configs after the failing one are
            // not submitted; tasks already submitted still run.
            PrefetchLog.e(e);
        }
    }

    /**
     * Serves an intercepted WebView request from prefetched data: the request becomes JSON (null
     * when filtered out), is matched through getWebReceiveData, and a response is built only for a
     * result with a non-empty body; every other outcome returns null so the WebView requests
     * normally.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse getWebResourceResponse(WebResourceRequest resourceRequest) {
        Object[] args = {resourceRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e4eb7f93479d265b7b3bc9e08a408f05",
                4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e4eb7f93479d265b7b3bc9e08a408f05");
        }
        try {
            JSONObject requestJson = WebPrefetchUtils.getRequestJson(resourceRequest);
            if (requestJson == null) {
                return null;
            }
            PrefetchModel model = PrefetchManager.getInstance().getWebReceiveData("request", requestJson);
            if (model == null || model.result == null) {
                return null;
            }
            // result.data holds the stored response: status, headers, and the body under its own
            // data key.
            JSONObject cat = model.result.optJSONObject("data");
            JSONObject headerJson = cat.optJSONObject("headers");
            Iterator<String> headers = headerJson.keys();
            Map<String, String> headersMap = new HashMap<>();
            String contentType = "";
            String encoding = "";
            while (headers.hasNext()) {
                String key = headers.next();
                String value = headerJson.getString(key);
                headersMap.put(key, value);
                // Only an exact Content-Type key with a parameter is parsed: application/json;
                // charset=utf-8 gives contentType application/json and encoding utf-8, while a
                // bare application/json leaves both empty.
                if ("Content-Type".equals(key)) {
                    String[] values = value.split(";");
                    if (values.length > 1 && values[1] != null) {
                        contentType = values[0];
                        String[] contentTypeValue = values[1].split("=");
                        if (contentTypeValue.length > 1) {
                            encoding = contentTypeValue[1];
                        }
                    }
                }
            }
            String data = "";
            // A JSON body must be an object and is serialized back; any other type is read as a
            // string, and a missing value throws JSONException, which is caught below and yields
            // null.
            if ("application/json".equalsIgnoreCase(contentType)) {
                JSONObject jsonObject = cat.optJSONObject("data");
                if (jsonObject != null) {
                    data = jsonObject.toString();
                }
            } else {
                data = cat.getString("data");
            }
            if (!TextUtils.isEmpty(data)) {
                // The reason phrase is always OK whatever the status, and the body bytes come from
                // getBytes() with the default charset.
                WebResourceResponse response = new WebResourceResponse(contentType, encoding,
                        cat.optInt("status"), "OK", headersMap, new ByteArrayInputStream(data.getBytes()));
                PrefetchLog.i("PreNetwork success, return webResourceResponse");
                return response;
            }
        } catch (JSONException exception) {
            PrefetchLog.e(exception);
        }
        return null;
    }

    /**
     * Same parsing as the WebResourceRequest overload, for a result object the caller already
     * holds with status, headers and body under data; a null argument returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse getWebResourceResponse(JSONObject requestJson) {
        Object[] args = {requestJson};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d902ff3bf67e75e5d25d37056bf26fff",
                4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "d902ff3bf67e75e5d25d37056bf26fff");
        }
        if (requestJson != null) {
            try {
                JSONObject cat = requestJson.optJSONObject("data");
                JSONObject headerJson = cat.optJSONObject("headers");
                Iterator<String> headers = headerJson.keys();
                Map<String, String> headersMap = new HashMap<>();
                String contentType = "";
                String encoding = "";
                while (headers.hasNext()) {
                    String key = headers.next();
                    String value = headerJson.getString(key);
                    headersMap.put(key, value);
                    if ("Content-Type".equals(key)) {
                        String[] values = value.split(";");
                        if (values.length > 1 && values[1] != null) {
                            contentType = values[0];
                            String[] contentTypeValue = values[1].split("=");
                            if (contentTypeValue.length > 1) {
                                encoding = contentTypeValue[1];
                            }
                        }
                    }
                }
                String data = "";
                if ("application/json".equalsIgnoreCase(contentType)) {
                    JSONObject jsonObject = cat.optJSONObject("data");
                    if (jsonObject != null) {
                        data = jsonObject.toString();
                    }
                } else {
                    data = cat.getString("data");
                }
                if (!TextUtils.isEmpty(data)) {
                    WebResourceResponse response = new WebResourceResponse(contentType, encoding,
                            cat.optInt("status"), "OK", headersMap, new ByteArrayInputStream(data.getBytes()));
                    PrefetchLog.i("PreNetwork success, return webResourceResponse");
                    return response;
                }
            } catch (JSONException exception) {
                PrefetchLog.e(exception);
            }
        }
        return null;
    }

    /**
     * Builds a new object: every key of headers2 first, then each headers1 key whose lowercase
     * form is not yet present. E.g. defaults {Accept, Cookie} merged with configured {accept} give
     * {accept, Cookie} with the configured value; values are read with getString.
     */
    private JSONObject mergeHeaders(JSONObject headers1, JSONObject headers2) throws JSONException {
        Object[] args = {headers1, headers2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5771eab8ba893ba6f482aa0f05d3f3d1",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5771eab8ba893ba6f482aa0f05d3f3d1");
        }
        Iterator<String> keys1 = headers1.keys();
        Set<String> set = new HashSet<>();
        JSONObject headers = new JSONObject();
        Iterator<String> keys2 = headers2.keys();
        while (keys2.hasNext()) {
            String key = keys2.next();
            headers.put(key, headers2.getString(key));
            set.add(key.toLowerCase());
        }
        while (keys1.hasNext()) {
            String key = keys1.next();
            if (!set.contains(key.toLowerCase())) {
                headers.put(key, headers1.getString(key));
            }
        }
        return headers;
    }
}
