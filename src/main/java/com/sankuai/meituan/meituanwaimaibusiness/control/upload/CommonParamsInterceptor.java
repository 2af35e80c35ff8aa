/*
 * An Apache HttpClient request interceptor that rewrites each request URI so that it carries
 * common query parameters. process only handles RequestWrapper requests. It rebuilds the URI
 * through buildUrlWithCommonParams, which starts from HostHelper's common parameters when
 * appendCommonParams is true and lets HostHelper.updateQueryParams adjust that map for the URL.
 * Each entry is then appended unless the URL already has a non-empty value for that key. Any
 * exception is logged, and the request keeps its original URI.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.protocol.HttpContext;

/**
 * 接口拦截器工具类
 */

public final class CommonParamsInterceptor implements HttpRequestInterceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 是否添加公共参数，默认添加
    public boolean appendCommonParams = true;

    static {
        Paladin.record(8672615507506354055L);
    }

    @Override
    public final void process(HttpRequest httpRequest, HttpContext httpContext) {
        // 仅处理 RequestWrapper，替换为补全公共参数后的 URI
        try {
            // Other HttpRequest types pass through unchanged, because only RequestWrapper offers
            // setURI here.
            if (httpRequest instanceof RequestWrapper) {
                RequestWrapper requestWrapper = (RequestWrapper) httpRequest;
                // toASCIIString keeps the URI percent-encoded, so Uri.parse sees the same escapes.
                // If the rebuilt string does not parse as a java.net.URI, the catch below leaves
                // the old URI in place.
                requestWrapper.setURI(new URI(buildUrlWithCommonParams(requestWrapper.getURI().toASCIIString())));
            }
        } catch (Exception e) {
            // getMessage() may return null. Appending "" turns it into the text null instead of
            // passing a null reference.
            AppLogger.logError("CommonParamsInterceptor.process", e.getMessage() + "");
        }
    }

    // 添加缺少的公共参数
    private String buildUrlWithCommonParams(final String url) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // A fresh map is built for each request, so parameters never carry over from one call to
        // the next.
        Map<String, String> paramMap = new HashMap<>();
        // When appendCommonParams is false, the map starts empty and holds only what
        // updateQueryParams puts into it.
        if (appendCommonParams) {
            paramMap.putAll(HostHelper.getTotalCommonParams());
        }
        HostHelper.updateQueryParams(paramMap, url);

        // HashMap iteration order is unspecified, so the appended parameters can appear in any
        // order in the final query.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            appendParamIfAbsent(builder, uri, entry.getKey(), entry.getValue());
        }
        return builder.toString();
    }

    private void appendParamIfAbsent(Uri.Builder builder, Uri uri, String key, String value) {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{builder, uri, key, value}, this, changeQuickRedirect, false, "1816f680f763e06b6ed6133541cfc837", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, uri, key, value}, this, changeQuickRedirect, false, "1816f680f763e06b6ed6133541cfc837");
            return;
        }
        // Values already in the URL win: ?a=1 keeps a=1 even if the map holds a=2. An empty ?a=
        // counts as missing, though, so a second a=2 is appended and the query becomes a=&a=2.
        if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
            builder.appendQueryParameter(key, value);
        }
    }
}
