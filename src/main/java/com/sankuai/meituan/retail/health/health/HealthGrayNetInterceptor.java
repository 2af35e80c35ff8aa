/*
 * Rewrites outgoing decoration requests from "scapp" paths to "hscapp" paths, but only while this
 * class's grayEnabled flag and HealthGrayNetManager's server-reported flag are both true. Enabling
 * through setGrayEnabled registers one shared instance with PathHandlerRegistry for every path in
 * GRAY_URIS, and does so once. Disabling only clears the flag. The handlers stay registered, and
 * intercept then passes requests through untouched. The Rx-chain method and the okhttp-chain
 * method apply the same rewrite through toGrayUri. Both fall back to the original request when the
 * path has no match or cannot be parsed.
 */
package com.sankuai.meituan.retail.health.health;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.PathHandlerRegistry;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.UnifiedInterceptor;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;

import rx.Observable;

/**
 * 大健康灰度逻辑
 */
public final class HealthGrayNetInterceptor implements UnifiedInterceptor {
    /**
     * Set to true just before registration and never reset. Enabling gray again after disableGray
     * therefore does not register the handlers a second time.
     */
    public static boolean registered = false;
    /**
     * This is this class's half of the gate. HealthGrayNetManager holds the server-derived half,
     * and isGrayAvailable needs both.
     */
    public static boolean grayEnabled = false;

    /**
     * Passing false leaves the registered handlers in place. Requests keep passing through
     * intercept, which forwards them unchanged.
     */
    public static void setGrayEnabled(boolean enabled) {
        grayEnabled = enabled;
        if (enabled) {
            register();
        }
    }

    private static void register() {
        if (registered) {
            return;
        }

        registered = true;

        // One instance serves every path. Its state is the static flags, so sharing it is
        // consistent.
        HealthGrayNetInterceptor interceptor = new HealthGrayNetInterceptor();
        for (String uri : GRAY_URIS) {
            PathHandlerRegistry.getInstance().register(uri, interceptor);
        }
    }

    /**
     * Entries have no leading slash and are matched by substring against the request path. A
     * HashSet has no defined order, so toGrayUri rewrites whichever matching entry it meets first.
     */
    public static final Set<String> GRAY_URIS = new HashSet<>();

    static {
        GRAY_URIS.add("scapp/shop/decoration/banner/online/v2/template");

        GRAY_URIS.add("scapp/shop/decoration/banner/v1/save");
        GRAY_URIS.add("scapp/shop/decoration/banner/v1/delete");
        GRAY_URIS.add("scapp/shop/decoration/banner/v1/list");
        GRAY_URIS.add("scapp/shop/decoration/banner/v1/detail");
        GRAY_URIS.add("scapp/shop/decoration/banner/v1/order");
        GRAY_URIS.add("scapp/shop/decoration/banner/v1/shelf");

        GRAY_URIS.add("scapp/shop/decoration/banner/online/v1/category");
        GRAY_URIS.add("scapp/shop/decoration/banner/online/v1/template");
        GRAY_URIS.add("scapp/shop/decoration/banner/online/v1/product/pictures");

        GRAY_URIS.add("scapp/shop/decoration/settings/v1/save");
        GRAY_URIS.add("scapp/shop/decoration/settings/v1/info");
        GRAY_URIS.add("scapp/shop/decoration/common/v1/activities");
        GRAY_URIS.add("scapp/shop/decoration/common/v1/tags");
        GRAY_URIS.add("scapp/shop/decoration/common/v1/fonts");

        GRAY_URIS.add("scapp/shop/decoration/product/relate/v1/hotsale/prods");
        GRAY_URIS.add("scapp/shop/decoration/product/relate/v1/activity/prods");
        GRAY_URIS.add("scapp/shop/decoration/product/relate/v1/tag/prods");
        GRAY_URIS.add("scapp/shop/decoration/index/v1/init");

        GRAY_URIS.add("scapp/shop/decoration/picture/v1/upload");

        GRAY_URIS.add("scapp/shop/decoration/signage/v1/save");
        GRAY_URIS.add("scapp/shop/decoration/signage/v1/delete");
        GRAY_URIS.add("scapp/shop/decoration/signage/v1/query");
    }

    @Nullable
    private String toGrayUri(String originalUriText) {
        if (TextUtils.isEmpty(originalUriText)) {
            AppLogger.logDebug("HealthGrayNetInterceptor return originalUriText is empty");
            return null;
        }

        String grayUri = originalUriText;
        for (String uri : GRAY_URIS) {
            if (TextUtils.isEmpty(uri)) {
                continue;
            }
            if (originalUriText.contains(uri)) {
                // The rewrite prepends "h", which only yields "hscapp" for entries that start with
                // "scapp". Entries that don't are passed over. Every entry currently listed does
                // start with "scapp".
                if (!uri.startsWith("scapp")) {
                    continue;
                }
                grayUri = grayUri.replace(uri, "h" + uri);
                AppLogger.logDebug("HealthGrayNetInterceptor return grayUri: " + grayUri);

                return grayUri;
            }
        }

        // The log mentions the original text, but the method returns null. Callers read null as
        // "no rewrite".
        AppLogger.logDebug("HealthGrayNetInterceptor return originalUriText: " + originalUriText);
        return null;
    }

    private boolean isGrayAvailable() {
        // Both flags must be true. disableGray turns off only the local flag, and a failed or
        // false gray query turns off only the manager's flag.
        return grayEnabled && HealthGrayNetManager.isGrayEnabled();
    }

    @Override
    public final Observable<Response> intercept(RxInterceptor.RxChain chain) {
        Request originalRequest = chain.request();

        if (!isGrayAvailable()) {
            return chain.proceed(originalRequest);
        }

        String originalUrl = originalRequest.url();
        try {
            String originalUrlPath = new URI(originalUrl).getPath();
            String grayUriPath = toGrayUri(originalUrlPath);
            if (grayUriPath == null) {
                return chain.proceed(originalRequest);
            }

            // Substituting the old path with the new one inside the full URL string keeps the
            // host, port and query as they were.
            String grayUri = originalUrl.replace(originalUrlPath, grayUriPath);
            Request.Builder builder = originalRequest.newBuilder();
            builder.url(grayUri);

            Request grayRequest = builder.build();

            return chain.proceed(grayRequest);
        } catch (URISyntaxException e) {
            AppLogger.logThrowable(e);
            return chain.proceed(originalRequest);
        }
    }

    /**
     * okhttp counterpart of the Rx intercept with the same rewrite. Here any exception other than
     * an IOException from the chain falls back to the original request.
     */
    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (!isGrayAvailable()) {
            return chain.proceed(request);
        }

        try {
            // okhttp's HttpUrl is converted to java.net.URL so that getPath is compared the same
            // way the Rx variant compares it.
            String originalUrlPath = request.url().url().getPath();
            String grayUriPath = toGrayUri(originalUrlPath);
            if (grayUriPath == null) {
                return chain.proceed(request);
            }

            String originalUrl = request.url().toString();
            String grayUri = originalUrl.replace(originalUrlPath, grayUriPath);
            return chain.proceed(request.newBuilder().url(grayUri).build());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // This catches other exceptions, such as okhttp's builder rejecting a rewritten URL
            // string as invalid. Those fall back to the unmodified request.
            AppLogger.logThrowable(e);
            return chain.proceed(request);
        }
    }
}
