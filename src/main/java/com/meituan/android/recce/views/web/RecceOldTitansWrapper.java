/*
 * Hosts a KNBWebCompat web view inside a Recce view and loads content from the pending URL state
 * kept by the base class. The constructor runs init. init creates the compat object, attaches the
 * web client, chrome client and progress listeners, adds the inflated view as a child, restricts
 * WebSettings and registers an activity lifecycle listener. When an update transaction ends,
 * onAfterUpdateTransaction uses the pending URL once. A Dio file URI is rendered as inline HTML,
 * any other URL is loaded through the compat object, and a null URL blanks the page. The listeners
 * report load end and errors through the wrapper's callbacks, and they push the stored HTML into
 * the page after each finished load.
 */
package com.meituan.android.recce.views.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.msc.common.utils.DioFileUtils;
import com.meituan.dio.easy.DioFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.OnProgressChangeListener;
import com.sankuai.meituan.android.knb.listener.OnWebChromeClientListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

import java.util.HashMap;

import javax.annotation.Nullable;

/**
 * Renders the web component of a Recce view on top of a KNBWebCompat.
 */
@SuppressLint("ViewConstructor")
public class RecceOldTitansWrapper extends RecceWebViewImpl {
    static {
        Paladin.record(-4645816464083876739L);
    }

    public static final String TAG = "RecceOldWebViewWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one value is shared by every wrapper; onProgressChanged compares it with the web
     * view's current URL.
     */
    public static String activeUrl = null;

    /**
     * Assigned in init; it stays null if createKNBWebCompat throws, and then getWebView and
     * getSettings return null.
     */
    public KNBWebCompat knbWebCompat;


    /**
     * The web view is built right away, so getWebView works straight after construction unless
     * init failed and swallowed its exception.
     */
    public RecceOldTitansWrapper(@NonNull RecceContext2 context) {
        super(context);
        init(context);
    }

    public WebView getWebView() {
        if (knbWebCompat != null) {
            return knbWebCompat.getWebView();
        }
        return null;
    }

    public WebSettings getSettings() {
        final WebView webView = getWebView();
        if (webView != null) {
            return webView.getSettings();
        }
        return null;
    }

    public KNBWebCompat getKnbWebCompat() {
        return knbWebCompat;
    }

    @Override
    public void onAfterUpdateTransaction() {
        super.onAfterUpdateTransaction();

        // Acts only when setUrl has marked a load pending, so a transaction that changed other
        // properties leaves the page alone.
        try {
            if (!isPendingLoad()) {
                return;
            }
            String url = getUrl();
            // Cleared before loading, so a failure below still leaves nothing pending and the same
            // URL is not retried on the next transaction.
            resetPendingSource();
            final WebView webView = getWebView();
            final KNBWebCompat knbWebCompat = getKnbWebCompat();

            if (url != null) {
                String previousUrl = webView.getUrl();
                // Skips reloading when the web view already shows this URL; setting the same URL
                // twice keeps the current page and its state.
                if (previousUrl != null && previousUrl.equals(url)) {
                    return;
                }
                // Handed to loadUrl empty; no headers are added here.
                HashMap<String, String> extraHeaders = new HashMap<>();
                boolean isSSO = false;
                Uri uri = Uri.parse(url);
                // Dio file URIs are read from the file and rendered with loadDataWithBaseURL, with
                // the URI kept as base URL so relative references in the HTML resolve against it.
                if (DioFileUtils.isDioFileUri(uri)) {
                    try {
                        DioFile file = DioFileUtils.toDioFileFromUri(uri);
                        isSSO = true;
                        // Clears the current page through the compat object before the HTML is
                        // written straight into the WebView.
                        knbWebCompat.loadUrl("about:blank");
                        webView.loadDataWithBaseURL(url, new String(file.getData()), "text/html", "UTF-8", null);
                    } catch (Throwable ignore) {
                        // If the file can't be resolved or read, the view is left blank and no
                        // network load is tried.
                        knbWebCompat.loadUrl("about:blank");
                        return;
                    }
                }
                if (!isSSO) {
                    knbWebCompat.loadUrl(url, extraHeaders);
                }
            }else {
                // A pending null URL means the source was cleared, so the page is blanked.
                knbWebCompat.loadUrl("about:blank");
            }
        } catch (Throwable t) {
            // Any failure, such as a null web view after a failed init, is printed and dropped so
            // the update transaction goes on.
            t.printStackTrace();
        }
    }

    /**
     * init RecceWebView, create the KNB web view and adjust its WebSettings
     * @param context RecceContext
     */
    @TargetApi(21)
    public void init(RecceContext2 context) {
        try {

            // Order matters: the compat object must exist before listeners are attached and before
            // its view is inflated and its settings are read.
            this.knbWebCompat = createKNBWebCompat(context);
            this.setupWebChromeClient(context, this);
            addView(knbWebCompat.onCreateView(LayoutInflater.from(context), this));
            final WebSettings settings = knbWebCompat.getWebView().getSettings();

            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            // File and content URL access is off; Dio pages reach the view through
            // loadDataWithBaseURL, not through a file URL.
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                settings.setAllowFileAccessFromFileURLs(false);
                // Works on the same WebView's settings as the local variable, so it needs the web
                // view created just above.
                setAllowUniversalAccessFromFileURLs(false);
            }
            // "never" maps to mode 1 on Lollipop and later, which blocks HTTPS pages from loading
            // HTTP resources.
            setMixedContentMode("never");

            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Remote debugging is enabled only for debuggable app builds; the static call applies
            // to every WebView in the process.
            if (SystemUtils.isDebuggable(context) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // Registered app-wide, so the listener sees every activity and filters to the one that
            // owns the Recce context. It unregisters itself when that activity is destroyed. The
            // cast requires the application context to be an Application.
            Application application = (Application) context.getApplicationContext();
            LifecycleListener lifecycleListener = new LifecycleListener(context, knbWebCompat);
            application.registerActivityLifecycleCallbacks(lifecycleListener);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public KNBWebCompat createKNBWebCompat(RecceContext2 context) {
        // When PatchProxy reports support, the result comes from its dispatch instead of the body
        // below; the same guard opens the other guarded methods and constructors here.
        if (PatchProxy.isSupport(new Object[]{context}, this, RecceOldTitansWrapper.changeQuickRedirect, false, "dba9a889fc46e388fb8cbe0ef18c26e2", 4611686018427387904L)) {
            return (KNBWebCompat)PatchProxy.accessDispatch(new Object[]{context}, this, RecceOldTitansWrapper.changeQuickRedirect, false, "dba9a889fc46e388fb8cbe0ef18c26e2");
        } else {
            KNBWebCompat knbWebCompat = KNBWebCompactFactory.getKNBCompact(1, null);
            // Created with the base context and no saved state; LifecycleListener may call
            // onCreate again with the activity and its extras if that activity is created later.
            knbWebCompat.onCreate(context.getBaseContext(), (Bundle)null);
            // Hides the compat's own title bar so only page content shows.
            knbWebCompat.getWebSettings().invisibleTitleBar();
            return knbWebCompat;
        }
    }

    public void setupWebChromeClient(Context context, RecceOldTitansWrapper wrapper) {
        if (PatchProxy.isSupport(new Object[]{context, wrapper}, this, RecceOldTitansWrapper.changeQuickRedirect, false, "7ec6edb69850e7501c4f14c375c1858e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, wrapper}, this, RecceOldTitansWrapper.changeQuickRedirect, false, "7ec6edb69850e7501c4f14c375c1858e");
        } else {
            // One object serves as both chrome client and progress listener; the web client
            // listener is a separate object that holds the wrapper.
            RecceOldTitansWrapper.RecceOnWebChromeClientListener listener = new RecceOldTitansWrapper.RecceOnWebChromeClientListener(context, wrapper);
            wrapper.getKnbWebCompat().setOnWebChromeClientListener(listener);
            wrapper.getKnbWebCompat().setOnProgressChangeListener(listener);
            wrapper.getKnbWebCompat().setOnWebViewClientListener(new RecceOldTitansWrapper.RecceOnWebClientListener(wrapper));
        }
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allowUniversalAccessFromFileURLs) {
        // Needs an existing web view; init calls it only after the compat view has been created.
        getSettings().setAllowUniversalAccessFromFileURLs(allowUniversalAccessFromFileURLs);
    }

    public void setMixedContentMode(@Nullable String mixedContentMode) {
        if (PatchProxy.isSupport(new Object[]{mixedContentMode}, this, RecceOldTitansWrapper.changeQuickRedirect, false, "3f552b1084bbc224efc1065029a7057b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mixedContentMode}, this, RecceOldTitansWrapper.changeQuickRedirect, false, "3f552b1084bbc224efc1065029a7057b");
        } else {
            // Example: null or "never" gives mode 1 (never allow mixed content), "always" gives 0,
            // "compatibility" gives 2, and any other string leaves the setting unchanged; below
            // Lollipop nothing is set.
            WebView webView = getWebView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mixedContentMode != null && !"never".equals(mixedContentMode)) {
                    if ("always".equals(mixedContentMode)) {
                        webView.getSettings().setMixedContentMode(0);
                    } else if ("compatibility".equals(mixedContentMode)) {
                        webView.getSettings().setMixedContentMode(2);
                    }
                } else {
                    webView.getSettings().setMixedContentMode(1);
                }
            }

        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setScrollEnabled(final boolean scrollEnabled) {
        // The base flag is stored first, so it changes even when there is no web view yet.
        super.setScrollEnabled(scrollEnabled);
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        // Disabling scroll installs a listener that consumes ACTION_MOVE, so the page can't be
        // dragged while taps and other actions still reach it; enabling removes that listener.
        if (scrollEnabled) {
            webView.setOnTouchListener(null);
        } else {
            webView.setOnTouchListener((v, event) -> {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            });
        }
    }


    /**
     * send onLoad event if and only if the page is successfully loaded and there is loadEnd callback attached
     */
     static class RecceOnWebClientListener implements OnWebClientListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * True from onReceivedError until the next onPageStarted; it keeps a failed load from
         * reporting load end.
         */
        public boolean mLastLoadFailed;
        public RecceOldTitansWrapper webViewWrapper;

        public RecceOnWebClientListener(RecceOldTitansWrapper webViewWrapper) {
            if (PatchProxy.isSupport(new Object[]{webViewWrapper}, this, RecceOldTitansWrapper.RecceOnWebClientListener.changeQuickRedirect, false, "539dc5622c6d14f5505a4a30521f824c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{webViewWrapper}, this, RecceOldTitansWrapper.RecceOnWebClientListener.changeQuickRedirect, false, "539dc5622c6d14f5505a4a30521f824c");
            } else {
                mLastLoadFailed = false;
                this.webViewWrapper = webViewWrapper;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(String p0) {
            // Returning false lets the web view load every navigation itself.
            return false;
        }

        @Override
        public void onPageStarted(String p0, Bitmap p1) {
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(String uri) {
            if (webViewWrapper == null) {
                return;
            }

            //write html content onto page after page finish
            String html = webViewWrapper.getHTML();
            // The stored HTML is sent after every finished load as a setBodyHTML call, which the
            // loaded page has to define; the script's result is ignored.
            if (!TextUtils.isEmpty(html) && webViewWrapper.getWebView() != null) {
                webViewWrapper.getWebView().evaluateJavascript(
                        webViewWrapper.getUpdateBodyJS(html),
                        value -> {
                        }
                );
            }

            // Example: started, error, finished gives no onLoadEnd; started then finished gives
            // one.
            if (!mLastLoadFailed && webViewWrapper.getOnLoadEndCallback() != null) {
                webViewWrapper.getOnLoadEndCallback().onLoadEnd();
            }

        }

        @Override
        public void onReceivedError(int p0, String p1, String p2) {
            mLastLoadFailed = true;
            if (webViewWrapper.getOnErrorCallback() != null) {
                StringBuilder sb = new StringBuilder();
                // Joins code, description and failing URL into one string, such as "errorCode: -2
                // description: ... failingUrl: ...".
                sb.append("errorCode: ").append(p0)
                        .append(" description: ").append(p1)
                        .append(" failingUrl: ").append(p2);
                String errorInfo = sb.toString();
                webViewWrapper.getOnErrorCallback().onError(errorInfo);
            }
        }

        @Override
        public void onReceivedSslError(SslErrorHandler p0, SslError e) {
            // Sends the SslError's text to the error callback; mLastLoadFailed is not set here, so
            // onLoadEnd can still fire for that page.
            if (webViewWrapper.getOnErrorCallback() != null) {
                webViewWrapper.getOnErrorCallback().onError(e.toString());
            }
        }

    }

    /**
     * chrome client and progress listener for the wrapped web view
     */
    static protected class RecceOnWebChromeClientListener implements OnWebChromeClientListener, OnProgressChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context mRecceContext;
        public RecceOldTitansWrapper webViewWrapper;

        public RecceOnWebChromeClientListener(Context mRecceContext, RecceOldTitansWrapper webViewWrapper) {
            if (PatchProxy.isSupport(new Object[]{mRecceContext, webViewWrapper}, this, RecceOldTitansWrapper.RecceOnWebChromeClientListener.changeQuickRedirect, false, "dd90089657261fbbe47cd17938fa4fae", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{mRecceContext, webViewWrapper}, this, RecceOldTitansWrapper.RecceOnWebChromeClientListener.changeQuickRedirect, false, "dd90089657261fbbe47cd17938fa4fae");
            } else {
                this.mRecceContext = mRecceContext;
                this.webViewWrapper = webViewWrapper;
            }
        }

        @Override
        public void onProgressChanged(int newProgress) {
            String currentActiveUrl = this.webViewWrapper.getWebView().getUrl();
            if (currentActiveUrl != null && activeUrl != null && !currentActiveUrl.equals(activeUrl)) {
                return;
            }
        }

        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning false declines to handle the chooser here.
            return false;
        }

        @Override
        public boolean onFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            return false;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true reports every console message as handled here.
            return true;
        }
    }

    /**
     * listens to activity lifecycle for KnbWebCompat
     */
    static class LifecycleListener implements Application.ActivityLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RecceContext2 recceContext;
        public KNBWebCompat knbWebCompat;

        public LifecycleListener(Context context, KNBWebCompat compact) {
            if (PatchProxy.isSupport(new Object[]{context, compact}, this, RecceOldTitansWrapper.LifecycleListener.changeQuickRedirect, false, "a71634bb3493fe9d789a42b6574dd8f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, compact}, this, RecceOldTitansWrapper.LifecycleListener.changeQuickRedirect, false, "a71634bb3493fe9d789a42b6574dd8f3");
            } else {
                this.knbWebCompat = compact;
                // The cast requires the given context to be a RecceContext2; init passes its own.
                this.recceContext = (RecceContext2)context;
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @android.support.annotation.Nullable Bundle savedInstanceState) {
            // Each callback forwards only for the activity that owns the Recce context, since the
            // listener receives every activity's events.
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                // The launching intent's extras are passed where saved state is expected.
                this.knbWebCompat.onCreate(activity, activity.getIntent().getExtras());
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                this.knbWebCompat.onStart();
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                this.knbWebCompat.onResume();
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                this.knbWebCompat.onPause();
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                this.knbWebCompat.onStop();
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                this.knbWebCompat.onSaveInstanceState(outState);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (this.knbWebCompat != null && activity == recceContext.getActivity()) {
                this.knbWebCompat.onDestroy();
                // After unregistering, this listener forwards no more lifecycle calls to the
                // compat object.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    }
}
