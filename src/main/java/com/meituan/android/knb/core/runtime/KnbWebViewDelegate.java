package com.meituan.android.knb.core.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.PermissionUtils2;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.ToastUtils2;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.raptor.KnbRaptorManager;
import com.meituan.android.knb.common.raptor.constants.RaptorJavaScriptManager;
import com.meituan.android.knb.core.KnbViewCallback;
import com.meituan.android.knb.core.KnbWebView;
import com.meituan.android.knb.core.KnbWebViewClient;
import com.meituan.android.knb.docPrefetch.DocPrefetchModule;
import com.meituan.android.knb.offline.OfflineModule;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.bridge.KnbBridgeCallback;
import com.meituan.android.knb.protocol.bridge.KnbBridgeHandler;
import com.meituan.android.knb.protocol.bridge.KnbBridgeProvider;
import com.meituan.android.knb.protocol.lifecycle.LifecycleCallback;
import com.meituan.android.knb.protocol.security.SecurityResult;
import com.meituan.android.knb.request.RequestHandler2;
import com.meituan.android.knb.common.StatusBarUtils2;
import com.meituan.mtwebkit.MTPermissionRequest;
import com.meituan.mtwebkit.MTRenderProcessGoneDetail;
import com.meituan.mtwebkit.MTSslErrorHandler;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebResourceError;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.mtwebkit.fusion.FusionWebView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class KnbWebViewDelegate implements KnbViewCallback, KnbWebViewClient {
    public static final String TAG = "KnbWebViewDelegate";
    /**
     * Supplies the raw view used for all reporting, the page params, the host callback, the page
     * controller and direct module lookups.
     */
    public com.meituan.android.knb.protocol.KnbContext knbContext;
    public KnbModuleManager moduleManager;
    public RequestHandler2 requestHelper;
    public KnbWebView webView;
    public FusionWebView fusionView;
    /**
     * Set only by onError on a main-document load error; from then on canGoBack returns false
     * whatever history the web view holds.
     */
    public boolean mainDocFailed;
    /**
     * Volatile because postLoadUrl writes it on the caller's thread and loadUrlActually clears it
     * on the UI thread; it is non-null between those two steps.
     */
    public volatile String pendingUrl;

    public static final String URL_LENGTH_KEY = "knb_url_length";
    /**
     * loadUrlActually reports URLs of this length or longer but still loads them.
     */
    public static final int MAX_URL_LENGTH = 2000;
    public static final String STATUSBAR_HEIGHT_KEY = "statusbar_height";

    /**
     * Identifier handed to PermissionUtils2.requestPermissions with each media permission request.
     */
    public static final String PERMISSION_ID = "<PRIVACY_TOKEN>";

    public KnbWebViewDelegate(com.meituan.android.knb.protocol.KnbContext knbContext, KnbModuleManager moduleManager) {
        this.mainDocFailed = false;
        this.knbContext = knbContext;
        this.moduleManager = moduleManager;
        // The request handler is built from the same context, and shouldInterceptRequest asks it
        // whether main-frame interception is on.
        this.requestHelper = new RequestHandler2(this.knbContext);
    }

    public void setWebView(KnbWebView webView) {
        this.webView = webView;
    }

    public void setFusionView(FusionWebView fusionView) {
        this.fusionView = fusionView;
    }

    public KnbJsBridge createBridge() {

        // Builds a new KnbJsBridge on each call from the bridge module's handler and callback. It
        // returns null when that module is absent or is not a KnbBridgeProvider.
        KnbNamed moduleHandler = moduleManager.getModule(KnbModuleType.KNB_BRIDGE);

        if (!(moduleHandler instanceof KnbBridgeProvider)) {
            return null;
        }

        KnbBridgeProvider provider = (KnbBridgeProvider) moduleHandler;
        KnbBridgeHandler handler = provider.getHandler();
        KnbBridgeCallback callback = provider.getCallback();
        return new KnbJsBridge(callback, handler);
    }

    @Override
    public final void onShow() {
        // Forwards container visibility to the web view's resume and pause; it does nothing until
        // setFusionView has been called.
        if (fusionView != null) {
            fusionView.onResume();
        }
    }

    @Override
    public final void onHide() {
        if (fusionView != null) {
            fusionView.onPause();
        }
    }

    @Override
    public final String getCurrentUrl() {
        return fusionView == null ? null : fusionView.getUrl();
    }

    @Override
    public final void clearCache() {

    }

    @Override
    public final void loadUrl(String url) {
        // A null or empty URL is reported, logged and passed to onError as INVALID_URI_ERROR,
        // which loads the bundled error page with that code instead.
        if (TextUtils.isEmpty(url)) {
            knbContext.getRawView().reportError("webViewLoadError", KnbError.INVALID_URI_ERROR);
            KnbLog.error("knb_core", TAG, "loadUrl: url is empty");
            onError(KnbError.INVALID_URI_ERROR);
            return;
        }
        Uri uri = Uri.parse(url);
        // A null result counts as allowed; only an explicit disallowed result stops the load, and
        // its error goes through onError.
        SecurityResult checkResult = moduleManager.checkUriPermission(uri);
        if (checkResult != null && !checkResult.allowed) {
            KnbLog.error("knb_core", TAG, "loadUrl: url is not allowed");
            onError(checkResult.error);
            return;
        }
        knbContext.getRawView().reportEvent("knb.load.check.url.success");
        if (knbContext.getPageParams().isOffline()) {
            String statusbarHeight = String.valueOf(StatusBarUtils2.getStatusBarHeight(knbContext.getContext()));
            url = Uri.parse(url).buildUpon().appendQueryParameter(STATUSBAR_HEIGHT_KEY, statusbarHeight).build().toString();
        }
        // The web view load happens later, on the UI thread.
        postLoadUrl(url);
    }

    @Override
    public final void navigateBackInPage() {
        if (fusionView != null) {
            fusionView.goBack();
        }
    }

    @Override
    public final void reload() {

    }

    @Override
    public final void stopLoading() {

    }

    @Override
    public final boolean canGoBack() {
        // Returns false while no fusion view is set or after a main-document failure, so callers
        // do not step back within the failed page's history.
        if (null != fusionView && !mainDocFailed) {
            return fusionView.canGoBack();
        }
        return false;
    }

    @Override
    public final Context getContext() {
        return knbContext.getContext();
    }

    @Override
    public final KnbNamed getModuleHandler(KnbModuleType type) {
        return moduleManager != null ? moduleManager.getModule(type) : null;
    }

    @Override
    public final void onError(KnbError error) {
        // A null error is ignored completely: nothing is reported and no listener is told.
        if (error == null) {
            return;
        }
        // A container-termination error leaves the page as it is. A main-document load error marks
        // the failure and shows the error view, which relies on setWebView having been called.
        // Every other error, including HTTP and SSL errors on the main document, loads the bundled
        // error page.
        if (error == KnbError.CONTAINER_TERMINATE_ERROR || error == KnbError.MAIN_DOC_LOAD_ERROR) {
            if (error == KnbError.MAIN_DOC_LOAD_ERROR) {
                mainDocFailed = true;
                webView.showError(error);
            }
        } else {
            final String url = CommonUtils.formatLocaleString(Locale.CHINA,
                    "%s?%s=%d", "file:///android_res/raw/knb_error_common.html", "code", error.getErrorCode());
            postLoadUrl(url);
        }
        // Once the page is handled, the module manager, the host callback and the page-load
        // failure reporter are told, in that order.
        moduleManager.onError(error);

        notifyError(error);
        reportRaptorError(error);
    }

    @Override
    public final void evaluateScript(final String script, final MTValueCallback callback) {
        // An empty script is dropped, and its callback is not invoked.
        if (TextUtils.isEmpty(script)) {
            return;
        }
        // Evaluation is posted to the UI thread, and it is skipped if no fusion view is set when
        // it runs.
        ThreadUtils2.runOnUiThread(() -> evaluateScript2(script, callback));
    }

    private void evaluateScript2(String script, MTValueCallback callback) {
        if (fusionView != null) {
            fusionView.evaluateJavascript(script, callback);
        }
    }

    @Override
    public final void refreshPage() {

    }

    /**
     * 异步方法
     */
    public void postLoadUrl(final String url) {
        // Set before posting so that hasPendingLoad is true as soon as this method returns.
        pendingUrl = url;
        ThreadUtils2.runOnUiThread(() -> loadUrlActually(url));
    }

    /**
     * Whether a URL posted by postLoadUrl has not reached loadUrlActually yet.
     */
    public boolean hasPendingLoad() {
        return pendingUrl != null;
    }

    /**
     * 重置页面会话状态
     */
    public void resetPage() {
        // Gives the module manager a fresh RuntimeInfo, the same step onPageStarted performs.
        initSessionState();
    }

    private void loadUrlActually(String url) {
        // Cleared before the null check, so a load dropped for lack of a fusion view no longer
        // counts as pending.
        pendingUrl = null;
        if (fusionView == null) {
            return;
        }
        KnbLog.debug(knbContext, "knb_core", TAG, "loadUrlActually: " + url);
        if (url != null && url.length() >= MAX_URL_LENGTH) {
            //仅打日志，不做拦截
            knbContext.getRawView().reportValue("knb.load.loadUrl.tooLong", URL_LENGTH_KEY, url.length());
        }
        // Runs on the UI thread because it is reached only through postLoadUrl.
        fusionView.loadUrl(url);
    }

    @Override
    public final boolean shouldOverrideUrl(FusionWebView webView, String s) {
        // The string form is parsed first; a null Uri is then blocked by overrideUrlLoading.
        return overrideUrlLoading(webView, UrlUtils2.parseUri(s));
    }

    @Override
    public final boolean shouldOverrideRequest(FusionWebView fusionWebView, MTWebResourceRequest mtWebResourceRequest) {

        if (mtWebResourceRequest == null) {
            KnbLog.warn(knbContext, "knb_core", TAG, "shouldOverrideUrlLoading request is null");
            // Returning true cancels a navigation whose request is null.
            return true;
        }
        return overrideUrlLoading(fusionWebView, mtWebResourceRequest.getUrl());
    }

    /**
     * Returns true when the navigation is cancelled, either blocked or handed to another app. It
     * returns false only for an http or https URL that passes the security check, leaving the web
     * view to load it.
     */
    private boolean overrideUrlLoading(FusionWebView webView, Uri uri) {
        knbContext.getRawView().reportEvent("knb.load.shouldOverrideUrlLoading");
        if (uri == null) {
            KnbLog.error("knb_core", TAG, "shouldOverrideUrlLoading url is null");
            return true;
        }

        if (UrlUtils2.isHttpOrHttps(uri.getScheme())) {
            SecurityResult checkResult = moduleManager != null ? moduleManager.checkUriSecurity(uri) : null;
            // Only a disallowed result that carries an error blocks the navigation; a disallowed
            // result with a null error falls through as allowed.
            if (checkResult != null && !checkResult.allowed && checkResult.error != null) {
                final String message = checkResult.error.getErrorMessage();
                KnbLog.error("knb_core", TAG, "shouldOverrideUrlLoading checkResult is not allowed: " + message);
                if (fusionView != null) {
                    ToastUtils2.showToast(fusionView.getView(), message);
                }
                return true;
            }
            // Each allowed web navigation is announced through sendApiRequest before the web view
            // continues.
            overrideUrlLoading(uri, knbContext);
            knbContext.getRawView().reportEvent("knb.load.check.url.success");
            knbContext.getRawView().reportEvent("knb.load.shouldOverrideUrlLoading.allow");
            return false;
        }

        knbContext.getRawView().reportEvent("knb.load.openLink");
        // Non-web schemes must pass isUriAllowed. A forbidden one shows a toast saying external
        // addresses may not be opened and is cancelled.
        if (moduleManager != null && !moduleManager.isUriAllowed(uri)) {
            KnbLog.error("knb_core", TAG, "outer uri forbidden:" + uri);
            if (fusionView != null) { // 不允许打开外链
                ToastUtils2.showToast(fusionView.getView(), "不允许打开外部地址");
            }

            return true;
        }

        KnbLog.info("knb_core", TAG, "shouldOverrideUrlLoading: handle with intent");
        try {
            // The URI is passed to Android as ACTION_VIEW, and the lifecycle module, if it
            // implements LifecycleCallback, receives the same intent. Failures such as having no
            // activity to handle the URI are logged and reported, and the navigation is still
            // cancelled.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            knbContext.getContext().startActivity(intent);
            KnbNamed module = knbContext.getModule(KnbModuleType.KNB_LIFECYCLE);
            if (module instanceof LifecycleCallback) {
                ((LifecycleCallback) module).handleIntent(intent);
            }
        } catch (Exception e) {
            KnbLog.debug("knb_core", TAG, "Failed to handle imeituan scheme", e);
            knbContext.getRawView().reportError("openLinkError", KnbError.OPEN_LINK_ERROR);
        }

        return true;
    }

    private void overrideUrlLoading(Uri uri, com.meituan.android.knb.protocol.KnbContext bridgeExtension) {
        if (uri == null || bridgeExtension == null) {
            return;
        }
        String monitorId = uri.getQueryParameter("knb_monitor_id");
        HashMap<String, Object> options = new HashMap<>();
        if (!TextUtils.isEmpty(monitorId)) {
            options.put("knbMonitorId", monitorId);
            options.put("project", monitorId);
        }
        options.put("url", uri.toString());
        bridgeExtension.getRawView().sendApiRequest(options);
    }

    @Nullable
    @Override
    public final MTWebResourceResponse shouldInterceptUrl(FusionWebView fusionWebView, String string) {
        // Applies the same built-in-script and offline lookup as the request form, without the
        // main-frame steps.
        return resolveInterceptResponse(fusionWebView, UrlUtils2.parseUri(string));
    }

    @Nullable
    @Override
    public final MTWebResourceResponse shouldInterceptRequest(FusionWebView fusionWebView, MTWebResourceRequest request) {

        if (request == null) {
            KnbLog.error("knb_core", TAG, "shouldInterceptRequest request is null");
            return null;
        }
        // With interception on, main-frame requests go only to the request handler, and its result
        // is returned even if null, so prefetch and offline lookups are skipped.
        if (requestHelper.isInterceptEnabled() && request.isForMainFrame()) {
            return requestHelper.handleMainDocRequest(request);
        }

        // getPrefetchResponse answers only main-frame requests, so it acts here only when
        // interception is off.
        MTWebResourceResponse prefetchResponse = getPrefetchResponse(request);
        if (prefetchResponse != null) {
            return prefetchResponse;
        }

        return resolveInterceptResponse(fusionWebView, request.getUrl());
    }

    private MTWebResourceResponse resolveInterceptResponse(FusionWebView fusionWebView, Uri uri) {
        MTWebResourceResponse response = null;
        if (uri == null) {
            KnbLog.error("knb_core", TAG, "shouldInterceptRequest url is null");
            return null;
        }
        KnbLog.debug("knb_core", TAG, "shouldInterceptRequest url: " + uri);
        if (uri.toString().startsWith("knb://raptor.js")) {
            response = RaptorJavaScriptManager.buildRaptorJsResponse();
        }

        if (response == null) {
            // Offline packages are consulted only when no built-in script matched; a null result
            // lets the web view load the resource normally.
            response = getOfflineResponse(uri);
        }

        return response;
    }

    @Override
    public final void onPageStarted(FusionWebView fusionWebView, final String url, Bitmap bitmap) {
        KnbLog.info("knb_core", TAG, "onPageStarted: " + url);
        // Each page start installs a new RuntimeInfo, so per-page state does not carry across
        // navigations.
        initSessionState();
        knbContext.getRawView().reportEvent("knb.load.onPageStarted");
    }

    @Override
    public final void onPageFinished(FusionWebView fusionWebView, final String url) {
        KnbLog.info("knb_core", TAG, "onPageFinished: " + url);
        knbContext.getRawView().reportEvent("knb.load.onPageFinished");
    }

    @Override
    public final void onReceivedTitle(final FusionWebView fusionWebView, final String string) {
        KnbLog.info("knb_core", TAG, "onReceivedTitle: " + string);
        final com.meituan.android.knb.protocol.KnbCallback callback = knbContext.getCallback();
        // The callback is read on the calling thread, and the title is delivered on the UI thread.
        ThreadUtils2.runOnUiThread(() -> updateTitle(fusionWebView, string, callback));
    }

    private static void updateTitle(FusionWebView fusionWebView, String string, com.meituan.android.knb.protocol.KnbCallback callback) {
        // A new title is dropped only when it is longer than 20 characters and already contained
        // in the current title. A 25-character substring of the current title is skipped, while a
        // 20-character one, or any case where either title is empty, is passed to the callback.
        String oldTitle = fusionWebView.getTitle();
        if (!TextUtils.isEmpty(oldTitle) && !TextUtils.isEmpty(string)) {
            if (oldTitle.contains(string) && string.length() > 20) {
                return;
            }
        }

        if (callback != null) {
            callback.onResult(string);
        }
    }

    @Override
    public final void onProgressChanged(FusionWebView fusionWebView, final int progress) {
        KnbLog.info("knb_core", TAG, "onProgressChanged: " + progress);
        // Passes progress straight to the host callback, if one is set.
        setProgress(progress);
    }

    @Override
    public final void setProgress(int progress) {
        com.meituan.android.knb.protocol.KnbCallback callback = knbContext.getCallback();
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    @Override
    public final void onReceivedError(FusionWebView fusionWebView, int errorCode, String description, String failingUrl) {
        KnbLog.error("knb_core", TAG, "onReceivedError errorCode: " + errorCode + ", url:" + failingUrl);
        // The system code and description are attached as tags, with "unknown" used for an empty
        // description, and the error is always treated as a main-document load failure.
        Map<String, Object> options = new HashMap<>();
        options.put("system_error_code", errorCode);
        options.put("system_error_message", TextUtils.isEmpty(description) ? "unknown" : description);
        knbContext.getRawView().reportErrorWithTags("webViewNetworkError", KnbError.MAIN_DOC_LOAD_ERROR, options);
        onError(KnbError.MAIN_DOC_LOAD_ERROR);
    }

    @Override
    public final void onReceivedResourceError(FusionWebView fusionWebView, MTWebResourceRequest request, MTWebResourceError mtWebResourceError) {
        if (request == null || request.getUrl() == null || mtWebResourceError == null) {
            KnbLog.error("knb_core", TAG, "onReceivedError request or error is null");
            return;
        }

        final String description = TextUtils.isEmpty(mtWebResourceError.getDescription()) ? "unknown"
                : mtWebResourceError.getDescription().toString();
        // Main-frame resource errors take the same path as onReceivedError; sub-resource errors
        // are only logged and reported, and the page is left alone.
        if (request.isForMainFrame()) {
            onReceivedError(fusionWebView, mtWebResourceError.getErrorCode(), description, request.getUrl().toString());
        } else {
            KnbLog.info("knb_core", TAG, "subresource onReceivedError errorCode: " + mtWebResourceError.getErrorCode() + ", url:"
                    + request.getUrl().toString() + "description: " + description);
            knbContext.getRawView().reportError("webViewResourceError", KnbError.SUB_RESOURCE_LOAD_ERROR);
        }
    }

    @Override
    public final void onReceivedHttpError(FusionWebView fusionWebView, MTWebResourceRequest request, MTWebResourceResponse errorResponse) {
        if (request == null || errorResponse == null) {
            KnbLog.error("knb_core", TAG, "onReceivedHttpError request or errorResponse is null");
            return;
        }
        KnbLog.info("knb_core", TAG, "onReceivedHttpError statusCode: " + errorResponse.getStatusCode() + ", url:"
                + request.getUrl() + ", isMainFrame:" + request.isForMainFrame());
        // HTTP errors on sub-resources are only logged. A main-frame HTTP error is reported and
        // loads the bundled error page through onError.
        if (request.isForMainFrame()) {
            Map<String, Object> options = new HashMap<>();
            options.put("system_error_code", errorResponse.getStatusCode());
            options.put("system_error_message", !TextUtils.isEmpty(errorResponse.getReasonPhrase()) ? errorResponse.getReasonPhrase() : "unknown");
            knbContext.getRawView().reportErrorWithTags("webViewNetworkError", KnbError.MAIN_DOC_HTTP_ERROR, options);
            onError(KnbError.MAIN_DOC_HTTP_ERROR);
        }
    }

    @Override
    public final void onReceivedSslError(FusionWebView fusionWebView, MTSslErrorHandler sslErrorHandler, SslError sslError) {
        KnbLog.error("knb_core", TAG, "onReceivedSslError: " + sslError);
        if (sslErrorHandler != null) {
            // The connection is always cancelled before reporting, so an SSL error never lets the
            // load proceed.
            sslErrorHandler.cancel();
        }
        Map<String, Object> options = new HashMap<>();
        if (sslError != null) {
            options.put("system_error_code", sslError.getPrimaryError());
            options.put("system_error_message", !TextUtils.isEmpty(sslError.toString()) ? sslError.toString() : "unknown");
        }
        knbContext.getRawView().reportErrorWithTags("webViewNetworkError", KnbError.SSL_ERROR, options);
        onError(KnbError.SSL_ERROR);
    }

    @Override
    public final boolean onRenderProcessGone(final FusionWebView fusionWebView, MTRenderProcessGoneDetail detail) {
        // Returning true tells the web view the render process loss was handled. The page is
        // closed through the page controller if one exists; otherwise the module manager receives
        // the termination error.
        KnbLog.error("knb_core", TAG, "onRenderProcessGone, didCrash: " + detail.didCrash());
        Map<String, Object> options = new HashMap<>();
        options.put("didCrash", detail.didCrash());
        knbContext.getRawView().reportErrorWithTags("webViewTerminate", KnbError.CONTAINER_TERMINATE_ERROR, options);
        KnbPageController bridgeExtension = knbContext.getPageController();
        if (bridgeExtension != null) {
            KnbLog.error("knb_core", TAG, "onRenderProcessGone, closePage");
            bridgeExtension.closePage();
        } else {
            KnbLog.info("knb_core", TAG, "bridgeExtension is null");
            moduleManager.onError(KnbError.CONTAINER_TERMINATE_ERROR);
        }
        return true;
    }

    @Override
    public final void destroyView() {
        // Posts requestWebViewFocus to the UI thread.
        ThreadUtils2.runOnUiThread(() -> requestWebViewFocus());
    }

    private void requestWebViewFocus() {
        View webViewView = fusionView != null ? fusionView.getView() : null;
        // Focus is requested only when the view exists and lacks focus, and the resulting focus
        // state is then logged.
        if (webViewView != null && !webViewView.hasFocus()) {
            webViewView.requestFocusFromTouch();
            KnbLog.debug(knbContext, "knb_core", TAG, "WebView焦点状态: " + (webViewView.hasFocus() ? "已获取焦点" : "未获取焦点"));
        }
    }

    /**
     * 重置会话状态
     */
    private void initSessionState() {
        RuntimeInfo runtimeInfo = new RuntimeInfo();
        moduleManager.setWindowContext(runtimeInfo);
    }

    /**
     * 获取离线资源
     *
     * @param url 资源地址
     * @return WebView请求响应
     */
    private MTWebResourceResponse getOfflineResponse(Uri url) {
        // With no offline module registered, no offline lookup is made and the web view loads the
        // resource itself.
        OfflineModule offlineModule = (OfflineModule) moduleManager.getModule(KnbModuleType.KNB_OFFLINE);
        if (offlineModule == null) {
            KnbLog.warn("knb_core", TAG, "getOfflineResourceResponse: Offline module is null.");
            return null;
        }

        try {
            // Any exception from the lookup is logged and turned into null, so the request falls
            // back to a normal load.
            MTWebResourceResponse response = offlineModule.getWebResourceResponse(url);
            if (response == null) {
                KnbLog.warn("knb_core", TAG, "getOfflineResourceResponse: Resource not found in offline module.");
            } else {
                KnbLog.debug("knb_core", TAG, "getOfflineResourceResponse: Successfully fetched resource.");
            }
            return response;
        } catch (Exception exception) {
            KnbLog.debug("knb_core", TAG, "getOfflineResourceResponse: Failed to fetch resource from offline module.", exception);
            return null;
        }
    }

    @Nullable
    private MTWebResourceResponse getPrefetchResponse(MTWebResourceRequest request) {
        MTWebResourceResponse response = null;
        // Only main-frame requests can be served from a prefetched document.
        if (request == null || !request.isForMainFrame()) {
            return null;
        }
        try {
            KnbNamed module = knbContext.getModule(KnbModuleType.KNB_PREFETCH_DOC);
            if (!(module instanceof DocPrefetchModule)) {
                return null;
            }
            // Start and end events bracket buildResponse; an exception skips the end event and
            // returns null.
            knbContext.getRawView().reportEvent("knb.load.docPrefetch.interceptor.start");
            response = ((DocPrefetchModule) module).buildResponse();
            knbContext.getRawView().reportEvent("knb.load.docPrefetch.interceptor.end");
        } catch (Exception e) {
            KnbLog.debug("knb_core", TAG, "prefetchDocument: 异常", e);
            return null;
        }
        return response;
    }

    public void notifyError(KnbError error) {
        com.meituan.android.knb.protocol.KnbCallback callback = knbContext.getCallback();
        // The host callback is optional, and nothing happens without one.
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void reportRaptorError(@NonNull KnbError error) {
        // Passes the error with its context to the shared page-load failure manager instance.
        KnbRaptorManager.getInstance().notifyPageLoadFailed(knbContext, error);
    }

    @Override
    public final void onPermissionRequest(MTPermissionRequest permissionRequest) {
        try {
            Context context = knbContext.getContext();
            // Requests are denied when the context is not an Activity, or is finishing or
            // destroyed, because the permission prompt needs a live Activity.
            if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                KnbLog.debug(knbContext, "knb_core", TAG, "onPermissionRequest, activity is not alive");
                permissionRequest.deny();
                return;
            }

            if (permissionRequest == null || permissionRequest.getResources() == null || permissionRequest.getResources().length == 0) {
                KnbLog.info(knbContext, "knb_core", TAG, "onPermissionRequest, request is null");
                permissionRequest.deny();
                return;
            }

            KnbLog.debug(knbContext, "knb_core", TAG, "onPermissionRequest, resources: " + Arrays.toString(permissionRequest.getResources()));
            Activity activity = (Activity) context;
            // Only media resources are kept and mapped to display names; if none remain, the whole
            // request is denied.
            List<String> privacyPermissions = PermissionUtils2.toDisplayNames(PermissionUtils2.filterMediaResources(permissionRequest.getResources()));
            if (privacyPermissions.isEmpty()) {
                KnbLog.info(knbContext, "knb_core", TAG, "onPermissionRequest, no privacy permissions to request, deny system permissions");
                permissionRequest.deny();
            } else {
                // The prompt is asynchronous, and its answer is completed in
                // handlePermissionResult. Exceptions thrown here are logged.
                PermissionUtils2.requestPermissions(activity, privacyPermissions, PERMISSION_ID, true, (granted, grantType) -> {
                    handlePermissionResult(permissionRequest, privacyPermissions, granted, grantType);
                });
            }
        } catch (Exception e) {
            KnbLog.warn(knbContext, "knb_core", TAG, "onPermissionRequest", e);
        }
    }

    private void handlePermissionResult(MTPermissionRequest permissionRequest, List<String> privacyPermissions, boolean granted, int grantType) {
        try {
            // A refusal denies the whole request. On approval only the kept media names are
            // converted back to web resources and granted, so other resources in the original
            // request are not granted.
            if (!granted) {
                KnbLog.info(knbContext, "knb_core", TAG, "onPermissionRequest, not granted");
                permissionRequest.deny();
                return;
            }
            String[] resources = PermissionUtils2.toWebResources(privacyPermissions);
            KnbLog.debug(knbContext, "knb_core", TAG, "onPermissionRequest, permission request success: " + Arrays.toString(resources));
            permissionRequest.grant(resources);
        } catch (Exception e) {
            KnbLog.warn(knbContext, "knb_core", TAG, "onPermissionRequest, request exception", e);
        }
    }
}
