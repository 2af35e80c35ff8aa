/*
 * Replaces the host of outgoing requests using the first UrlProcessor in hostRules that allows the
 * request and resolves to a non-empty host. Once one rule applies, later rules are not consulted.
 * Both OkHttp and Shark chains are handled: the OkHttp path tests isAllowed against the encoded
 * path and rebuilds the HttpUrl, while the Shark path tests the full URL string and splices the
 * new host into it. In debug mode the old and new URLs are logged.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.UrlProcessor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public final class HostReplaceInterceptor extends BaseInterceptor {

    static {
        Paladin.record(2028857171272392363L);
    }

    /**
     * A null or empty list leaves every request untouched. Null entries are skipped.
     */
    @Nullable
    public List<UrlProcessor> hostRules;

    public HostReplaceInterceptor(@Nullable final List<UrlProcessor> hostRules) {
        this.hostRules = hostRules;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request newReq = request;
        if (hostRules != null && hostRules.size() > 0) {
            HttpUrl httpUrl = newReq.url();
            String path = httpUrl.encodedPath();
            // A rule that allows the path but resolves to an empty host is skipped, so the next
            // rule gets a chance. The loop breaks after the first replacement.
            for (UrlProcessor processor : hostRules) {
                if (processor != null && processor.isAllowed(path)) {
                    String newHost = processor.resolve(httpUrl.host());
                    if (TextUtils.isEmpty(newHost)) {
                        continue;
                    }
                    // Only the host changes; scheme, port, path and query are kept.
                    HttpUrl newUrl = httpUrl.newBuilder().host(newHost).build();
                    if (AppEnv.isDebugMode()) {
                        AppLogger.logError("HostReplace", "old = " + httpUrl);
                        AppLogger.logError("HostReplace", "new = " + newUrl);
                    }
                    newReq = newReq.newBuilder().url(newUrl).build();
                    break;
                }
            }
        }
        return chain.proceed(newReq);
    }

    @Override
    public Observable<com.dianping.nvnetwork.Response> intercept(RxInterceptor.RxChain chain){
        com.dianping.nvnetwork.Request request = chain.request();
        com.dianping.nvnetwork.Request newRequest = request;
        if (hostRules != null && hostRules.size() > 0) {
            String urlString = newRequest.url();
            for (UrlProcessor processor : hostRules) {
                // Unlike the OkHttp path, isAllowed receives the whole URL string here, scheme and
                // query included.
                if (processor != null && processor.isAllowed(urlString)) {
                    String host = null;
                    try {
                        // A malformed URL leaves host null, so this rule is passed over and the
                        // loop continues.
                        host = new URL(urlString).getHost();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (host != null) {
                        String newHost = processor.resolve(host);
                        if (TextUtils.isEmpty(newHost)) {
                            continue;
                        }
                        int hostIndex = urlString.indexOf(host, urlString.indexOf("://") + 3);
                        String newUrl = urlString.substring(0, hostIndex) + newHost
                                + urlString.substring(hostIndex + host.length());
                        if (AppEnv.isDebugMode()) {
                            AppLogger.logError("HostReplace", "old = " + urlString);
                            AppLogger.logError("HostReplace", "new = " + newUrl);
                        }
                        newRequest = newRequest.newBuilder().url(newUrl).build();
                        break;
                    }
                }
            }
        }
        return chain.proceed(newRequest);
    }

}
