/*
 * Rewrites the host of outgoing request URLs to the host from HostConfig.getHost, keeping the rest
 * of the URL, and passes the request on through the chain. A request stays as it is when its URL
 * is empty or cannot be parsed, when either host is empty, or when the configured host already
 * contains the request's host. The private helper builds a URL with the address parameters added
 * as query parameters.
 */
package com.sankuai.waimai.addrsdk.retrofit.interceptor;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.waimai.addrsdk.base.AddressParams;
import com.sankuai.waimai.addrsdk.utils.FormatUtils;
import com.sankuai.waimai.addrsdk.utils.HostConfig;

import java.io.IOException;

public final class HostRedirectInterceptor implements w {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6134367217575453705L);
    }

    @Override
    public final d intercept(final w.a chain) throws IOException {

        Request request = chain.a();

        String url = request.url();

        // An empty URL skips parsing, and HttpUrl.parse returns null for a URL it cannot read, so
        // both cases fall through to the unchanged request.
        if (!TextUtils.isEmpty(url)) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                String host = httpUrl.host();
                String targetHost = HostConfig.getHost();
                // Send the request to the configured host when the current host is not part of it
                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(targetHost) && !targetHost.contains(host)) {
                    Request.Builder requestBuilder = request.newBuilder();
                    // Any exception thrown in this block is discarded, so control reaches the
                    // final call with the original request.
                    try {
                        return chain.a(requestBuilder.url(httpUrl.newBuilder().host(targetHost).build().toString()).build());
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return chain.a(request);
    }

    /**
     * Returns the URL unchanged when it is empty or unparseable; otherwise it adds each address
     * parameter, passing the coordinates through FormatUtils.format.
     */
    private String addCommonParams(String url, AddressParams params) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        return httpUrl.newBuilder()
                .addQueryParameter("utm_medium", params.getUtmMedium())
                .addQueryParameter("platform", params.getPlatform())
                .addQueryParameter("partner", params.getPartner())
                .addQueryParameter("app", params.getApp())
                .addQueryParameter("client_version", params.getClientVersion())
                .addQueryParameter("biz_id", params.getBizId())
                .addQueryParameter("client_id", params.getClientId())
                .addQueryParameter("login_token", params.getLoginToken())
                .addQueryParameter("login_token_type", params.getLoginTokenType())
                .addQueryParameter("address_sdk_version", emptyValue())
                .addQueryParameter("device_version", params.getDeviceVersion())
                .addQueryParameter("device_type", params.getDeviceType())
                .addQueryParameter("longitude", FormatUtils.format(params.getLongitude()))
                .addQueryParameter("latitude", FormatUtils.format(params.getLatitude()))
                .addQueryParameter("actual_longitude", FormatUtils.format(params.getActualLongitude()))
                .addQueryParameter("actual_latitude", FormatUtils.format(params.getActualLatitude()))
                .build().toString();
    }

    private String emptyValue() {
        return "";
    }
}
