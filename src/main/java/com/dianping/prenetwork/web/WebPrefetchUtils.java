/*
 * A page or request URL is reduced to scheme, host and path, which either feeds an MD5 hex key or,
 * for intercepted WebView requests that pass the host, method and file-suffix filters, becomes a
 * JSON request with headers, method, baseURL, url and GET params. A separate helper orders dotted
 * numeric version strings. Everything is static, and the host and suffix sets are public mutable
 * fields read by the filter.
 */
package com.dianping.prenetwork.web;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import com.dianping.prenetwork.PrefetchLog;
import com.sankuai.wme.utils.FileMd5Util;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class WebPrefetchUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7252099614171974088L);
    }

    /**
     * Hosts whose requests isInvalidPnRequest rejects; compared exactly with Uri.getHost, so
     * subdomains of these hosts are not covered.
     */
    public static HashSet<String> hostWhiteLists = new HashSet<String>() {{
        add("dreport.cdn-one.example");
        add("catdot.site-two.example");
        add("report.site-one.example");
        add("p0.site-one.example");
        add("p1.site-one.example");
        add("p0.cdn-one.example");
        add("p1.cdn-one.example");
        add("vfile.cdn-one.example");
        add("qcloud.files-two.example");
        add("img.cdn-one.example");
        add("mop.site-one.example");
        add("catfront.site-two.example");
        add("mlog.site-two.example");
        add("pic.site-one.example");
        add("www.files-two.example");
        add("wreport1.cdn-one.example");
    }};

    /**
     * Extensions that make isInvalidPnRequest reject a request; compared case-sensitively with the
     * text after the last dot, so logo.PNG does not match.
     */
    public static HashSet<String> suffixWhiteLists = new HashSet<String>() {{
        add("png");
        add("jpg");
        add("gif");
        add("jpeg");
        add("bmp");
        add("tiff");
        add("html");
        add("js");
        add("css");
        add("ico");
        add("woff");
        add("woff2");
    }};


    /**
     * 对去掉参数后的scheme url进行hash md5
     */
    public static String hashKeyForSchemeUrl(String schemeUrl) {
        // URLs differing only in query, fragment or port give the same key; an empty stripped URL
        // or any exception gives an empty string.
        Object[] args = {schemeUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "54cd72f633a6c3e8381cc4b7fc16e63c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "54cd72f633a6c3e8381cc4b7fc16e63c");
        }
        try {
            String url = getUrlWithoutParams(schemeUrl);
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // Hashed as UTF-8 bytes and returned as hex text.
            messageDigest.update((url).getBytes(StandardCharsets.UTF_8));
            return FileMd5Util.toHexString(messageDigest.digest());
        } catch (Exception e) {
            PrefetchLog.e(e);
        }
        return "";
    }

    /**
     * true means the request is not served from prefetch. It passes only if its URL strips to
     * non-empty, its host is outside hostWhiteLists, its method is not OPTIONS, and its last path
     * segment's final dot-separated piece is outside suffixWhiteLists: /api/list passes, while
     * /static/app.js and / are rejected.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isInvalidPnRequest(WebResourceRequest webResourceRequest) {
        Object[] args = {webResourceRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "11ef566e327c273668f529a1dd03b1af",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "11ef566e327c273668f529a1dd03b1af");
        }
        Uri url = webResourceRequest.getUrl();
        if (url == null) {
            return true;
        }
        //canonicalURl is null
        if (TextUtils.isEmpty(getUrlWithoutParams(url.toString()))) {
            return true;
        }

        //don't handle whitelisted hosts
        if (hostWhiteLists.contains(url.getHost())) {
            return true;
        }

        //不处理OPTIONS请求
        if ("OPTIONS".equals(webResourceRequest.getMethod())) {
            return true;
        }

        String lastPath = url.getLastPathSegment();
        if (!TextUtils.isEmpty(lastPath)) {
            // split drops trailing empty pieces, so list. checks list, and a segment made only of
            // dots gives an empty array and falls through to true.
            String[] paths = lastPath.split("\\.");
            if (paths.length > 0) {
                return suffixWhiteLists.contains(paths[paths.length - 1]);
            }
        }
        return true;
    }


    public static String getUrlWithoutParams(String schemeUrl) {
        Object[] args = {schemeUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "07abf6f0751437e68b337f16bc119d63",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "07abf6f0751437e68b337f16bc119d63");
        }
        if (TextUtils.isEmpty(schemeUrl)) {
            return schemeUrl;
        }
        try {
            URL url = new URL(schemeUrl);
            return url.getProtocol() + "://" + url.getHost() + url.getPath();
        } catch (MalformedURLException e) {
            Uri uri = Uri.parse(schemeUrl);
            if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())) {
                String path = uri.getPath();
                return uri.getScheme() + "://" + uri.getHost() + (path == null ? "" : path);
            }
            PrefetchLog.e(e);
        }
        return schemeUrl;
    }

    /**
     * Returns null for requests isInvalidPnRequest rejects; otherwise an object with the field
     * names webPrefetch submits: headers, method, url holding the path, baseURL of scheme and host
     * without port, and params for GET only.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static JSONObject getRequestJson(WebResourceRequest webResourceRequest) throws JSONException {
        Object[] args = {webResourceRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1a1815ee96498138096b469e6d9423d3",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, null, redirect, true,
                    "1a1815ee96498138096b469e6d9423d3");
        }
        Map<String, String> headers = webResourceRequest.getRequestHeaders();
        Uri uri = webResourceRequest.getUrl();
        if (WebPrefetchUtils.isInvalidPnRequest(webResourceRequest)) {
            return null;
        }
        String path = uri.getPath();
        //处理开头有两个斜杠的问题
        if (path != null && path.startsWith("//")) {
            // Removes only one slash: //api/x becomes /api/x, but ///x becomes //x.
            path = path.substring(1);
        }

        PrefetchLog.i("shouldInterceptRequest:" + webResourceRequest.getUrl().toString());
        JSONObject requestJson = new JSONObject();
        if (headers != null) {
            JSONObject headerJson = new JSONObject();
            for (String key : headers.keySet()) {
                headerJson.put(key, headers.get(key));
            }
            requestJson.put("headers", headerJson);
        }
        requestJson.put("method", webResourceRequest.getMethod());
        requestJson.put("url", path);
        requestJson.put("baseURL", uri.getScheme() + "://" + uri.getHost());
        if ("GET".equals(webResourceRequest.getMethod())) {
            JSONObject paramsJson = new JSONObject();
            // Empty keys are skipped and a repeated key keeps its first value; params is omitted
            // when no keys remain.
            Set<String> keys = uri.getQueryParameterNames();
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    paramsJson.put(key, uri.getQueryParameter(key));
                }
            }
            if (paramsJson.length() > 0) {
                requestJson.put("params", paramsJson);
            }
        }
        return requestJson;
    }


    /**
     * Returns -1, 0 or 1, comparing segments as numbers, so 1.2.10 against 1.2.9 gives 1. Both
     * arguments must be non-null; a non-numeric segment throws NumberFormatException to the
     * caller.
     */
    public static int compareVersionNames(String versionName1, String versionName2) {
        Object[] args = {versionName1, versionName2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d609b610640b76e0d00204715059c176",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d609b610640b76e0d00204715059c176");
        }
        String[] parts1 = versionName1.split("\\.");
        String[] parts2 = versionName2.split("\\.");

        int minLength = Math.min(parts1.length, parts2.length);
        int result = 0;

        for (int i = 0; i < minLength; i++) {
            int part1 = Integer.parseInt(parts1[i]);
            int part2 = Integer.parseInt(parts2[i]);

            if (part1 < part2) {
                result = -1;
                break;
            } else if (part1 > part2) {
                result = 1;
                break;
            }
        }

        // 如果版本号的段数不同，并且前面的段都相等，则段数多的版本号大于段数少的版本号
        if (result == 0 && parts1.length != parts2.length) {
            // E.g. 1.2 against 1.2.0: both shared segments match, so the result is -1.
            result = parts1.length > parts2.length ? 1 : -1;
        }

        return result;
    }

}
