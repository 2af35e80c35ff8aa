/*
 * Checks and prepares a WebView's page: it matches the page host against host suffix patterns
 * before running script or exposing Java objects, and it reads or edits URL query strings. Script
 * requests pass from evalJavaScript or evalJavaScriptByParam through the host check into a task
 * that BizPayHandleUtils runs 1500 ms later, and only if the page host has not changed.
 * injectJavaObject first registers the resource bridge, storing the handler in a static field of
 * the bridge class, and then the delegate's own interface. The error script is read from assets on
 * an io thread into a static field, which stays null until that read finishes.
 */
package com.meituan.android.bizpaysdk.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;
import com.meituan.android.bizpaysdk.model.MTBizPaySDKAddJavaScriptInterfaceParam;
import com.meituan.android.bizpaysdk.model.MTBizPaySDKEvalJavaScriptParam;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class PageContext {
    /**
     * Query parameter name read by canUseOffline; only the value "1" counts.
     */
    public static final String OFFLINE_KEY = "offline";
    /**
     * Written by loadErrorScript on an io thread; readers get null until that read has completed.
     */
    public static String errorScript;

    /*在 io 线程预加载资源加载失败脚本*/
    public static void preloadErrorScript() {
        // Emits one empty string and moves delivery to the io scheduler, so the asset read runs
        // off the calling thread; the emitted string itself carries nothing.
        Observable.just("").observeOn(Schedulers.io())
                .subscribe(s -> loadErrorScript(s));
    }

    private static void loadErrorScript(String s) {
        // Reads pay_resource_load_error.js from the script asset folder through the application
        // held by the inner proxy, and keeps it for getErrorScript.
        errorScript = AssetUtils.readAssetFile(MTBizPayManagerInnerProxy.INSTANCE.getApplication(), "script", "pay_resource_load_error.js");
    }

    public static String getErrorScript() {
        return errorScript;
    }



    /**
     * Returns a new list on each call, so callers can add entries without changing later results;
     * debug builds get one extra host pattern, four instead of three.
     */
    private static ArrayList<String> getWhiteList() {
        ArrayList<String> whiteList;
        if (MTBizPayManagerInnerProxy.INSTANCE.isDebug()) {
            whiteList = new ArrayList<>(Arrays.asList("*.paysite.example", "*.partnersite.example", "*.reviewsite.example", "*.paysite-cdn.example"));
        } else {
            whiteList = new ArrayList<>(Arrays.asList("*.paysite.example", "*.partnersite.example", "*.reviewsite.example"));
        }
        return whiteList;
    }

    /*判断url是否在白名单列表中*/
    private static boolean isUrlInWhiteList(String url, ArrayList<String> inputWhiteList) {
        // Merges the caller's patterns into the built-in list, then matches the URL host by suffix
        // after removing every '*': the pattern "*.x" becomes ".x", so host "a.x" matches but a
        // bare "x" does not. An empty URL, a URL that java.net.URL cannot parse, or no matching
        // pattern gives false; a parse failure is also logged.
        try {
            ArrayList<String> whiteList = getWhiteList();

            if (inputWhiteList != null && !inputWhiteList.isEmpty()) {
                whiteList.addAll(inputWhiteList);
            }
            if (whiteList == null || whiteList.isEmpty()) { // 空 或者为null,不做白名单限制
                return true;
            }
            if (TextUtils.isEmpty(url)) { // url为空
                return false;
            }
            URL weburl = new URL(url);
            // 是否在白名单列表中
            for (String realUrl : whiteList) {
                String tmp = realUrl.replace("*", "");
                if (weburl.getHost().endsWith(tmp)) {
                    return true;
                }
            }
        } catch (Exception e) {
            MTBizPayLogger.a("checkUrlInWhiteList:{0}, {1}, ex:{2}", url, String.valueOf(inputWhiteList), e);
        }
        return false;
    }

    @SuppressLint("AddJavascriptInterface")
    private static void addJavaScriptInterface(final WebView webView, Object javaObject, String jsObjectName, ArrayList<String> whiteList) {
        // A null webView stops here, but a null object or an empty name is only logged, and
        // registration still goes ahead.
        try {
            if (webView == null) {
                MTBizPayLogger.a("addJavaScriptInterface:{0}", "webview is null ");
                return;
            }
            if (null == javaObject) {
                MTBizPayLogger.a("addJavaScriptInterface:{0}", "javaObject is null");
            }
            if (TextUtils.isEmpty(jsObjectName)) {
                MTBizPayLogger.a("addJavaScriptInterface:{0}", "jsObjectName is null");
            }
            // Turns JavaScript on when it is off so that page script can reach the interface; the
            // change stays in the WebView's settings.
            if (!webView.getSettings().getJavaScriptEnabled()) {
                MTBizPayLogger.a("addJavaScriptInterface:{0}", "open javascript enabled");
                webView.getSettings().setJavaScriptEnabled(true);
            }

            // Below API level 17 no interface is registered; the method only logs the level and
            // returns.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                MTBizPayLogger.a("addJavaScriptInterface:{0},{1}", "sdk_init < 17", android.os.Build.VERSION.SDK_INT);
                return;
            }

            // Exceptions from here or above are caught and logged below, so callers never see a
            // failure.
            webView.addJavascriptInterface(javaObject, jsObjectName);

        } catch (Throwable e) {
            MTBizPayLogger.b("addJavaScriptInterface ex:{0}", e);
        }
    }

    /**
     * Checks only the built-in host list, since no extra patterns are passed.
     */
    public static void evalJavaScript(final WebView webView, String js) {
        evalJavaScriptInWhiteList(webView, js, null);
    }

    private static void evalJavaScriptInWhiteList(final WebView webView, String js, ArrayList<String> inputWhiteList) {
        try {
            // Skips with a log when there is no WebView or when the script is null or empty.
            if (webView == null || TextUtils.isEmpty(js)) {
                MTBizPayLogger.a("evalJavaScript:{0}, {1}", webView == null ? "webview is null " : "webview is ok", js);
                return;
            }

            // The host check uses the URL at call time; when the delayed task runs it compares
            // only the host again.
            String webUrl = webView.getUrl();
            if (!isUrlInWhiteList(webUrl, inputWhiteList)) {
                MTBizPayLogger.a("evalJavaScript:{0}, {1},{2}", webUrl, "not in white List", inputWhiteList == null ? "null" : inputWhiteList.toString());
                return;
            }

            // Adds the "javascript:" prefix so that the loadUrl fallback gets a runnable URL; the
            // delayed task strips it again for evaluateJavascript.
            evaluateJavascriptDelayed(webView, String.format("javascript:%s", js));
        } catch (Throwable e) {
            MTBizPayLogger.b("evalJavaScript ex:{0}", e);
        }
    }

    // 延迟 1500ms 执行；evaluateJavascript 失败时回退为 loadUrl
    private static void evaluateJavascriptDelayed(final WebView webView, final String js) {

        if (webView == null)
            return ;

        // Captured now and compared with the WebView's URL when the task runs 1500 ms later.
        final String checkedUrl = webView.getUrl();

        Runnable runnable =new Runnable() {
            @Override
            public void run() {
                String currentUrl = webView.getUrl();
                // Cancels when either URL is empty or their hosts differ, as after navigating to
                // another site; a change of path on the same host still runs the script.
                if (TextUtils.isEmpty(checkedUrl) || TextUtils.isEmpty(currentUrl)
                        || !TextUtils.equals(Uri.parse(checkedUrl).getHost(), Uri.parse(currentUrl).getHost())) {
                    MTBizPayLogger.a("evalJavaScript:{0}, {1}", currentUrl, "page changed");
                    return;
                }
                String url = js;
                // Removes the 11-character "javascript:" prefix, because evaluateJavascript takes
                // plain script.
                if (js.startsWith("javascript:")) {
                    url = js.substring(11);
                }

                try {
                    // The callback only logs the value the script returns.
                    webView.evaluateJavascript(url, new ValueCallback<String>() {
                        @Override
                        public final void onReceiveValue(String s) {
                            logReceivedValue(s);
                        }

                        private void logReceivedValue(String s) {
                            MTBizPayLogger.a("evalJavaScript:{0}, {1}", "onReceiveValue", s);
                        }
                    });
                } catch (Throwable e) {
                    try {
                        // The fallback uses the prefixed form, which loadUrl runs as script; a
                        // failure here is swallowed without a log.
                        webView.loadUrl(js);
                    } catch (Throwable ex) {
                    }
                }
            }

        };

        // Posted through BizPayHandleUtils with a 1500 ms delay; the task keeps a reference to the
        // WebView until it runs.
        BizPayHandleUtils.getInstance().postDelayedOnMain(runnable,1500);

    }

    /**
     * Uses the param's script together with its extra host patterns; a null param is logged and
     * dropped.
     */
    public static void evalJavaScriptByParam(WebView webView, MTBizPaySDKEvalJavaScriptParam jsonParam) {
        try {

            if (null == jsonParam) {
                MTBizPayLogger.a("evalJavaScript ex:{0}", "json object is null");
                return;
            }
            evalJavaScriptInWhiteList(webView, jsonParam.getJsString(), jsonParam.getWhiteList());

        } catch (Throwable e) {
            MTBizPayLogger.b("evalJavaScript ex:{0}", e);
        }
    }

    /**
     * Unwraps the param's object, name and list and passes them on; a null param is logged and
     * ignored.
     */
    private static void addJavaScriptInterfaceByParam(WebView webView, MTBizPaySDKAddJavaScriptInterfaceParam jsonParam) {
        try {

            if (null == jsonParam) {
                MTBizPayLogger.b("addJavaScriptInterface ex:{0}", "json object is null");
                return;
            }
            addJavaScriptInterface(webView, jsonParam.getJavaObject(), jsonParam.getJsObjectName(), jsonParam.getWhiteList());

        } catch (Throwable e) {
            MTBizPayLogger.b("addJavaScriptInterface ex:{0}", e);
        }
    }

    /**
     * Validates a reload request and, if it is accepted, reports the current URL, not the reload
     * URL, as a failed main-frame load through BizPayHandleUtils.
     */
    public static void useOfflineReloadUrl(String currentUrl, String reloadUrl, MTBizPayInfo mtBizPayInfo) {
        if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(reloadUrl)) {
            MTBizPayLogger.a("useOfflineReloadUrl:{0},{1},{2}", "无效参数", currentUrl, reloadUrl);
            return;
        }

        if (mtBizPayInfo == null) {
            MTBizPayLogger.a("useOfflineReloadUrl:{0}", "mtBizPayInfo is null");
            return;
        }

        try {
            // Rejects reloads into the redirect URL or the pay-success URL from the request
            // params.
            if (reloadUrl.startsWith(mtBizPayInfo.getCashierRequestParams().redirectUrl) || reloadUrl.startsWith(mtBizPayInfo.getCashierRequestParams().paySuccessUrl)) {
                MTBizPayLogger.b("useOfflineReloadUrl:{0},{1},{2}", "无效域名", currentUrl, reloadUrl);
                return;
            }

            Uri currentUri = Uri.parse(currentUrl);
            Uri reloadUri = Uri.parse(reloadUrl);

            // Requires the current host to end with the reload host: a current host "m.a.x" with a
            // reload host "a.x" passes, but the reverse does not. A URL with no host makes getHost
            // return null, and the resulting exception is caught and logged.
            if (!currentUri.getHost().endsWith(reloadUri.getHost())) {
                MTBizPayLogger.b("useOfflineReloadUrl:{0},{1},{2}", "无效域名", currentUrl, reloadUrl);
                return;
            }

            BizPayHandleUtils.getInstance().notifyMainFrameLoadFailed(currentUrl);

        } catch (Throwable ex) {
            MTBizPayLogger.a("useOfflineReloadUrl: ex:{0},{1},{2}", ex);
        }
    }

    /**
     * True only when the WebView has a non-empty URL whose query carries offline=1 exactly; "true"
     * or "01" give false, and so does any exception.
     */
    public static boolean canUseOffline(WebView webView) {
        try {
            if (webView != null && isWebViewMainFrameValid(webView)) {
                Uri mainFrameUri = Uri.parse(webView.getUrl());
                String offlineValue = mainFrameUri.getQueryParameter(OFFLINE_KEY);
                if (!TextUtils.isEmpty(offlineValue) && "1".contentEquals(offlineValue)) {
                    return true;
                }
            }

        } catch (Throwable ex) {
            MTBizPayLogger.a("checkCanUseOffline,ex:{0}", ex);
        }

        return false;
    }

    public static boolean isWebViewMainFrameValid(WebView webView) {
        try {
            if (webView != null) {
                String mainFrameUrl = webView.getUrl();
                if (TextUtils.isEmpty(mainFrameUrl)) {
                    MTBizPayLogger.a("checkWebViewMainFrameUrl:{0}", "not fond mainFrameUrl");
                    return false;
                }

                // Uri.parse performs no validation, so almost any non-empty string reaches the
                // true branch.
                Uri parsedUri = Uri.parse(mainFrameUrl);
                if (parsedUri != null) {
                    return true;
                }

                MTBizPayLogger.a("checkWebViewMainFrameUrl,parse:{0}", "Uri parse failed");
            }

        } catch (Throwable ex) {
            MTBizPayLogger.a("checkWebViewMainFrameUrl,ex:{0}", ex);
        }

        return false;
    }

    /**
     * Append a query parameter to the end of the passed in URL, properly handling adding the '?' or
     * '&amp;'
     * if needed. If the same key already exists, it will be overwritten.
     *
     * @param oriUrl to be appended
     * @param key parameter key
     * @param value parameter value
     * @return new URL with old and new parameters, or null on invalid input
     */
    public static String appendQueryParameter(String oriUrl, String key, String value) {
        // Example: "p?a=1&b=2" with key a and value 3 becomes "p?b=2&a=3", because the old pair is
        // removed first and the new one is appended last; with value 1 the input string is
        // returned unchanged.
        try {
            if (TextUtils.isEmpty(oriUrl) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                MTBizPayLogger.a("appendQueryParameter,{0},{1},{2},{3}", "无效参数", oriUrl, key, value);
                return null;
            }

            Uri workUri = Uri.parse(oriUrl);
            String oldValue = workUri.getQueryParameter(key);
            if (!TextUtils.isEmpty(oldValue) && oldValue.contentEquals(value)) {
                // same parameter, keep old value
                return oriUrl;
            }

            // An existing key whose value is empty is not removed here, so the new pair is added
            // next to it.
            if (!TextUtils.isEmpty(oldValue)) {
                String newOriUrl = removeQueryParameter(oriUrl, key);
                // If removal yields an empty string, the first parsed URI is kept and the new pair
                // is appended to it.
                if (!TextUtils.isEmpty(newOriUrl)) {
                    // same parameter, first remove old value
                    workUri = Uri.parse(newOriUrl);
                }
            }

            Uri.Builder builder = workUri.buildUpon();
            builder.appendQueryParameter(key, value);
            return builder.toString();

        } catch (Throwable ex) {
            MTBizPayLogger.a("appendQueryParameter,ex:{0}", ex);
        }

        return null;
    }

    /**
     * Rebuilds the query without key; every other key keeps only its first value, because
     * getQueryParameter returns the first one, so "k=1&k=2" shrinks to "k=1". Any exception
     * returns the input unchanged.
     */
    private static String removeQueryParameter(String oriUrl, String key) {
        try {
            if (TextUtils.isEmpty(oriUrl) || TextUtils.isEmpty(key)) {
                // invalid input, in fact, not need process
                return oriUrl;
            }

            Uri uri = Uri.parse(oriUrl);
            Set<String> args = uri.getQueryParameterNames();
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String currKey : args) {
                if (!currKey.equals(key)) {
                    builder.appendQueryParameter(currKey, uri.getQueryParameter(currKey));
                }
            }
            return builder.build().toString();
        } catch (Throwable ex) {

        }

        return oriUrl;
    }

    /**
     * Logs a failed page load unless the URL starts with the pay-success or redirect URL, and
     * useOffline picks which event name is logged; null info or an empty URL logs nothing.
     */
    public static void logPageLoadFailure(String failureUrl, MTBizPayInfo mtBizPayInfo, int errorCode, String description, boolean useOffline) {
        if (mtBizPayInfo != null && !TextUtils.isEmpty(failureUrl)) {

            if (failureUrl.startsWith(mtBizPayInfo.getCashierRequestParams().paySuccessUrl) || failureUrl.startsWith(mtBizPayInfo.getCashierRequestParams().redirectUrl)) {
                return;
            }

            if (useOffline) {
                MTBizPayLogger.b("CashierPageOfflineLoadFailed:{0},{1},{2}", errorCode, description, failureUrl);
            } else {
                MTBizPayLogger.b("CashierPageLoadFailed:{0},{1},{2}", errorCode, description, failureUrl);
            }
        }
    }

    public static int getResourceLoadConfig() {
        // The delegate from the inner proxy is asked on each call, and the result is not cached.
        int config = MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getCashierResourceLoadConfig();
        // 只接受 16、1、17，其余回退为 16
        if (config == 16
                || config == 1
                || config == 17) {
            return config;
        }
        return 16;
    }

    /**
     * Registers up to two objects on the WebView for url: the built-in bridge first, then the
     * delegate's interface. A null delegate or handler returns before either is registered.
     */
    public static void injectJavaObject(WebView webView, String url, MTBizPayConfigDelegate delegate, ResourceLoadFailedHandler handler) {
        try {
            if (delegate == null || delegate == null || handler == null) {
                MTBizPayLogger.a("injectJavaObject:{0}", "input params have invalid");
                return;
            }

            /**
             *  注入资源加载失败的桥接对象
             */
            CashierResourceBridge jsBridge = (CashierResourceBridge) createJsBridge(url);
            if (jsBridge != null) {
                // Stored in a static field, so the handler is shared by every bridge instance and
                // replaced by each later injection.
                CashierResourceBridge.resourceLoadFailedDelegate = handler;
                addJavaScriptInterface(webView, jsBridge, jsBridge.getBridgeName(), null);
            }


            /**
             * 注入业务方提供的 JavaScriptInterface
             */
            if (delegate != null) {
                // Asks the delegate for an interface for this URL; a null result or a null Java
                // object skips this step.
                MTBizPaySDKAddJavaScriptInterfaceParam jsonParam = delegate.getJavaScriptInterface(url);
                if (jsonParam != null && jsonParam.getJavaObject() != null) {
                    // Checked against the built-in patterns plus the caller's; on a mismatch the
                    // method returns without giving the handler to the object.
                    if (!isUrlInWhiteList(url, jsonParam.getWhiteList())) {
                        MTBizPayLogger.a("injectJavaObject:{0}, {1},{2}", url, "not in white List", jsonParam.getWhiteList() == null ? "null" : jsonParam.getWhiteList().toString());
                        return;
                    }
                    // The handler is set on the delegate's object before the object is exposed to
                    // the page.
                    jsonParam.getJavaObject().setPayResourceLoadFailedDelegate(handler);
                    addJavaScriptInterfaceByParam(webView, jsonParam);
                }
            }


        } catch (Throwable e) {
            MTBizPayLogger.b("injectJavaObject ex:{0}", e);
        }
    }

    private static Object createJsBridge(String url) {
        try {

            // 只有白名单域名才需要注入该JavaScriptInterface
            if (!isUrlInWhiteList(url, getWhiteList())) {
                return null;
            }
            return new CashierResourceBridge();
        } catch (Throwable ignore) {

        }

        return null;
    }
}
