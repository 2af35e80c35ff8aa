/*
 * Ties web page loading to the prefetch system: when a URL starts loading, it asks
 * WebPrefetchManager to prefetch for it, and when the WebView requests a resource, it may answer
 * from prefetched data. Interception is skipped for POST requests and when the web goalkeeper
 * switch is off. Chrome WebViews below 60.0.3108.0 on Android before Q are matched against
 * WebPrefetchManager's stored responses. Other Chrome versions describe the request as JSON, hand
 * it to PrefetchManager.receive and block the calling thread for up to three seconds for the
 * callback's result. The only shared state is the static thread-local slot, which the JSON path
 * clears after reading.
 */
package com.dianping.prenetwork.web;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dianping.prenetwork.PrefetchCallback;
import com.dianping.prenetwork.PrefetchLog;
import com.dianping.prenetwork.PrefetchManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.WebPageLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.WebUrlLoadParam;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PrenetworkWebPageLifeCycle extends WebPageLifeCycleAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3752310792985650671L);
    }

    @Override
    public boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam loadParam) {
        Object[] args = {context, loadParam};
        ChangeQuickRedirect changeQuickRedirect = PrenetworkWebPageLifeCycle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "037c3be3ac61a4de4f3a2a363f39fd21",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "037c3be3ac61a4de4f3a2a363f39fd21");
        }
        PrefetchLog.i("onPageStarted schemaUrl: " + loadParam.getUrl());
        WebPrefetchManager.getInstance().webPrefetch(loadParam.getUrl());
        return false;
    }

    /**
     * WebResourceRequest and its getMethod and getRequestHeaders calls exist only from Android 5.0
     * (API 21), hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request) {
        Object[] args = {context, request};
        ChangeQuickRedirect changeQuickRedirect = PrenetworkWebPageLifeCycle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "543ffecee16b4510ac8c5a4ac72ecd8f",
                4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "543ffecee16b4510ac8c5a4ac72ecd8f");
        }
        // Returning null means this plugin supplies no response; POST requests and a disabled
        // goalkeeper switch both take this exit.
        if (!WebConfigManager.getInstance().getWebGoalkeeperStatus() || "POST".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        Map<String, String> requestHeaders = request.getRequestHeaders();
        if (requestHeaders != null) {
            String userAgent = requestHeaders.get("User-Agent");
            // Matches the first Chrome/<version> token; a user agent without one falls through to
            // the final null.
            Pattern pattern = Pattern.compile("Chrome/([\\d.]+)");
            // A missing or empty User-Agent header is handled like an old WebView and uses the
            // stored-response lookup.
            if (TextUtils.isEmpty(userAgent)) {
                return WebPrefetchManager.getInstance().getWebResourceResponse(request);
            }
            Matcher matcher = pattern.matcher(userAgent);
            if (matcher.find()) {
                // group() is the whole match, so the split keeps only the version:
                // Chrome/58.0.3029.83 yields 58.0.3029.83, which ranks below 60.0.3108.0 and, on a
                // pre-Q device, takes the stored-response branch.
                String chromeVersion = matcher.group().split("/")[1];
                // 如果版本号小于60.0.3108.0并且安卓系统版本号小于Q(29)，需要使用缓存的数据
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && WebPrefetchUtils.compareVersionNames(chromeVersion, "60.0.3108.0") < 0) {
                    WebResourceResponse webResourceResponse = WebPrefetchManager.getInstance().getWebResourceResponse(request);
                    return webResourceResponse;
                } else {
                    try {
                        JSONObject requestJson = WebPrefetchUtils.getRequestJson(request);
                        if (requestJson == null) {
                            return null;
                        }
                        // A latch with a count of one: either callback releases it, so a success
                        // and an error both end the wait.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        // The AtomicReference carries the result from whichever thread runs the
                        // callback back to this waiting thread.
                        final AtomicReference<JSONObject> prefetchResult = new AtomicReference<>();
                        boolean isFindPrefetch =
                                PrefetchManager.getInstance().receive("request", requestJson, new PrefetchCallback() {

                                    @Override
                                    public void onSuccess(@Nullable JSONObject result) {
                                        PrefetchLog.i("Web onSuccess: " + result);
                                        prefetchResult.set(result);
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void onError(String type, String msg) {
                                        PrefetchLog.i("Web onError: " + msg);
                                        countDownLatch.countDown();
                                    }
                                });
                        // The thread waits only when receive reports a matching prefetch;
                        // otherwise the result is read at once and is null unless the callback
                        // already ran. If await gives up after 3000 ms, its false return is
                        // ignored and a later result goes unread.
                        if (isFindPrefetch) {
                            countDownLatch.await(3000, TimeUnit.MILLISECONDS);
                        }
                        JSONObject result = prefetchResult.get();
                        // Runs whether or not a result arrived, but an exception thrown earlier in
                        // the try skips it.
                        requestResult.remove();
                        if (result != null) {
                            // A non-null result that WebPrefetchManager cannot turn into a
                            // response falls through to the final null.
                            WebResourceResponse webResourceResponse = WebPrefetchManager.getInstance().getWebResourceResponse(result);
                            if (webResourceResponse != null) {
                                return webResourceResponse;
                            }
                        }
                    } catch (JSONException | InterruptedException e) {
                        // A JSON failure and an interrupted wait are both only logged, after which
                        // the method returns null.
                        PrefetchLog.e(e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Per-thread slot for the prefetch result; it is cleared in
     * onWebShouldInterceptRequest.
     */
    public static ThreadLocal<JSONObject> requestResult = new ThreadLocal<>();

    /**
     * The URL-string overload never intercepts; only the WebResourceRequest overload above can
     * return prefetched data.
     */
    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, String url) {
        return null;
    }
}
