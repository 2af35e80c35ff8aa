/*
 * Opens a page for a URL sent from the web side. asyncInvoke validates the param, parses the URL
 * and picks the extra query map according to BridgeConfig switches. An http or https URL is
 * URL-encoded into a router URI with the extra query appended, while any other scheme is launched
 * as given. CommonUtils.startActivityForUri is tried with the flag true, then false, and the call
 * fails with 500 only when both return false.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.bridge.config.BridgeConfig;
import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.RouterUtils;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

final public class OpenPageApi extends BaseWebViewApi implements AsyncInvoker {

    public OpenPageApi(KnbContext knbContext) {
        super(knbContext);
    }

    /**
     * 打开原生页面
     */
    @Override
    final public void asyncInvoke(final MsiCallback callback, final Object arg) throws Exception {

        if (!(arg instanceof OpenPageParam)) {
            callback.onError(400, "参数格式错误", ApiError.error(29999));
            return;
        }
        OpenPageParam openPageRequest = (OpenPageParam) arg;

        if (TextUtils.isEmpty(openPageRequest.url)) {
            callback.onError(400, "url 不能为空", ApiError.error(29999));
            return;
        }

        Uri url;
        try {
            url = UrlUtils2.parseUri(openPageRequest.url);
            if (url == null) {
                callback.onError(400, "非法 url", ApiError.error(29999));
                return;
            }
        } catch (Exception e) {
            callback.onError(400, "url 解析失败", ApiError.error(29999));
            return;
        }

        Map<String, String> data;
        // 开关打开时, 请求参数中有无query均可
        BridgeConfig bridgeConfig = mKnbContext.getService(BridgeConfig.class, new BridgeConfig());
        // getService gets a fresh BridgeConfig as its fallback. With openPageBugfixSwitch on, a
        // missing query becomes an empty map. With it off, a null query is rejected, even for
        // non-http URLs that never use it.
        if (bridgeConfig.openPageBugfixSwitch) {
            if (openPageRequest.query != null) {
                data = openPageRequest.query;
            } else {
                data = Collections.emptyMap();
            }
        } else {
            data = openPageRequest.query;
            if (data == null) {
                callback.onError(400, "query 参数为空", ApiError.error(29999));
                return;
            }
        }

        Uri.Builder rUriBuilder = new Uri.Builder();
        if (UrlUtils2.isHttpOrHttps(url.getScheme())) {
            String rawUrl;
            try {
                rawUrl = URLEncoder.encode(openPageRequest.url, StandardCharsets.UTF_8.toString());
            } catch (Exception e) {
                callback.onError(400, "URL 编码失败", ApiError.error(29999));
                return;
            }
            String prefix;
            // openPageAlignmentSwitch takes the prefix from RouterUtils instead of the URL_PREFIX
            // constant; if prefix plus encoded URL does not parse, the call ends with a 400.
            if (bridgeConfig.openPageAlignmentSwitch) {
                prefix = RouterUtils.getRouterUrlPrefix();
            } else {
                prefix = URL_PREFIX;
            }
            Uri rUri = UrlUtils2.parseUri(prefix + rawUrl);
            if (rUri == null) {
                callback.onError(400, "scheme 解析失败", ApiError.error(29999));
                return;
            }
            rUriBuilder = rUri.buildUpon();

            // Pairs are appended through Uri.Builder, which encodes them. Empty keys and the key
            // url are skipped, so a pair cannot add a second url parameter; for query {url: z, k:
            // v} only k=v is added.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey()) || entry.getKey().equals("url")) {
                    continue;
                }
                rUriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        } else {
            // A non-http URL is launched unchanged, and the query map is not applied to it.
            rUriBuilder = url.buildUpon();
        }

        // The first launch attempt that returns true ends the call with success; the logs label
        // the true attempt inner and the false one outer.
        if (CommonUtils.startActivityForUri(this.mKnbContext, rUriBuilder.build(), true)) {
            KnbLog.info("knb_bridge", LOG_TAG, "startActivity inner");
            callback.onSuccess("");
            return;
        }

        if (CommonUtils.startActivityForUri(this.mKnbContext, rUriBuilder.build(), false)) {
            KnbLog.info("knb_bridge", LOG_TAG, "startActivity outer");
            callback.onSuccess("");
            return;
        }

        KnbLog.error("knb_bridge", LOG_TAG, "startActivity failed");
        callback.onError(500, "打开页面失败", ApiError.error(57998));


    }

    public static final String URL_PREFIX = "imeituan://www.meituan.com/web?url=";
    public static final String LOG_TAG = "OpenPageApi";
}
