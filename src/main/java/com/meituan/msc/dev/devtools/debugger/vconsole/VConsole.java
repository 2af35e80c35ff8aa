/*
 * Runs an in-app debug console: a transparent web page laid over the host activity that shows
 * JavaScript log output from the engine and evaluates expressions typed into it. The constructor
 * copies two helper scripts from assets to private storage, injects them and a logging callback
 * into the AppService engine, hooks WebView renderer logs, builds and loads the console page, and
 * then starts polling debug targets after a short delay. Native-to-page traffic goes through
 * notifySubscriber and invokeJsCallback, which run on the main thread and call JSBridge functions
 * in the page. Page-to-native traffic arrives through the NativeBridge interface and is routed by
 * handleJsMessage. Events sent before the page finishes loading are queued in pendingScripts and
 * replayed once it loads, while target-list callbacks attach or drop the hooks for the WebView
 * renderer or the main-thread engine as the matching target appears or disappears.
 */
package com.meituan.msc.dev.devtools.debugger.vconsole;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.utils.BitmapTypefaceUtils;
import com.meituan.msc.common.utils.NavigationBarUtils;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.aop.WebViewRendererAop;
import com.meituan.msc.dev.aop.ResultCallback;
import com.meituan.msc.dev.devtools.debugger.RemoteTargetPolling;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.JavaCallback;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.modules.api.input.InputHandler;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerHolder;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.BaseJSEngineServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.webview.MSCWebView;
import com.meituan.msc.modules.page.render.webview.ScriptWrapper;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.IServiceEngine;
import com.meituan.msc.modules.service.ServiceExecutor;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebChromeClient;
import com.meituan.mtwebkit.MTWebSettings;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.MTWebViewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ExceptionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InputHandler so keyboard height changes can move the panel while it is shown, and
 * TargetListCallback so the RemoteTargetPolling built in the constructor can report targets
 * appearing and disappearing.
 */
public final class VConsole implements InputHandler, RemoteTargetPolling.TargetListCallback {
    /**
     * When PatchProxy.isSupport reports a replacement for a method, the guarded methods below pass
     * their arguments to PatchProxy.accessDispatch and skip their own body, returning the
     * dispatched value where they have one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7192023050141174233L);
    }

    public static final String logTag = MessagePrefixes.withPrefix("VConsole");
    /**
     * Page loaded into the console WebView on the first load; a retry after a failure reloads
     * whatever URL the view currently holds instead.
     */
    public static final String vConsoleUrl = "https://vconsole.example/msc-studio/vconsole/index.html";
    /**
     * These two names serve both as asset names and as file names of the copies under
     * getScriptDir, and every injection path uses them in this order, console output first.
     */
    public static final String consoleOutScriptName = "console.out.js";
    public static final String evaluateScriptName = "evaluate.js";

    /**
     * Contract between native code and the console page: nativeBridgeName is the JavaScript global
     * the page calls, and the other constants are method names carried in both directions (the
     * page asks for System.getSystemInfo, App.hideVConsole and App.evaluateScript; native code
     * sends App.showVConsole and Log.entryAdded) plus the two contextType values that select an
     * engine.
     */
    public interface VConsoleBridge {
        String nativeBridgeName = "NativeBridge";
        String showVConsoleMethod = "App.showVConsole";
        String hideVConsoleMethod = "App.hideVConsole";
        String evaluateScriptMethod = "App.evaluateScript";
        String logEntryAddedMethod = "Log.entryAdded";
        String getSystemInfoMethod = "System.getSystemInfo";
        String appServiceContext = "AppService";
        String mainThreadContext = "MainThread";

        /**
         * Single entry point the page calls; the annotation exposes it to JavaScript on newer
         * Android versions, and the id ties a later asynchronous reply from invokeJsCallback back
         * to the request.
         */
        @JavascriptInterface
        String invoke(String method, String params, String id);
    }

    public Context context;
    public EngineContext engineRegistry;
    /**
     * Null when the engine has no holder or controller; attaching and detaching then do nothing,
     * so the panel never follows the keyboard.
     */
    public ContainerController containerController;
    public EventReporter reporter;
    /**
     * Listener handed to WebViewRendererAop; onTargetsRemoved clears it to null and onTargetsAdded
     * rebuilds it when it is missing.
     */
    public ResultCallback logHook;

    public MTWebView webView;
    /**
     * Last keyboard height seen by onKeyboardHeightChanged, kept to tell whether the keyboard is
     * opening or closing.
     */
    public int keyboardHeight = 0;
    /**
     * Holds the value of NavigationBarUtils.getNavigationBarHeight and is used as the panel's
     * bottom margin whenever no keyboard is up.
     */
    public int statusBarHeight;
    /**
     * Becomes true once onPageFinished runs; notifySubscriber sends scripts straight to the page
     * only after that.
     */
    public volatile boolean pageReady = false;
    /**
     * Set by the first onReceivedError of a load and cleared by loadVConsolePage; while it is set,
     * queued scripts are not flushed and showing the panel triggers a reload.
     */
    public volatile boolean loadFailed = false;
    /**
     * Subscriber scripts produced before the page was ready, in send order; they are added inside
     * a main-thread task and drained in onPageFinished.
     */
    public List<String> pendingScripts = new ArrayList<>();

    /**
     * Created on the main thread 50 ms after construction, so it is null until then and
     * startDebugger or stopDebugger do nothing in that window.
     */
    public RemoteTargetPolling debugger;

    /**
     * Cached main-thread engine module: non-null means its scripts and logging hook were already
     * injected, so later target additions skip it, and onTargetsRemoved resets it.
     */
    public BaseJSEngineServiceModule mainThreadModule;

    /**
     * The order matters: scripts are copied to storage before injectJSHooksIntoAppService reads
     * them from there, and both log hooks are set before the WebView exists, so early log events
     * land in pendingScripts through notifySubscriber instead of being lost.
     */
    public VConsole(Context context, EngineContext engineContext, EventReporter reporter) {
        if (PatchProxy.isSupport(new Object[] {context, engineContext, reporter}, this, changeQuickRedirect, false,
                "2049ddd5227b2849be2ace66e103b835", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {context, engineContext, reporter}, this, changeQuickRedirect,
                    false, "2049ddd5227b2849be2ace66e103b835");
            return;
        }
        ReporterLogger.debug(logTag, "vConsole create:" + Thread.currentThread().getName());
        this.context = context;
        this.engineRegistry = engineContext;
        this.reporter = reporter;
        containerController = findContainerController(engineContext);
        statusBarHeight = NavigationBarUtils.getNavigationBarHeight(context);
        copyAssetScripts();
        injectJSHooksIntoAppService();
        registerLogHook();
        createWebView();
        // Polling is created with this object as its callback only after the delay, so target
        // callbacks begin once the rest of setup has run.
        MainThread2.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                debugger = new RemoteTargetPolling(0L, 2000L, engineContext);
                debugger.setTargetListCallback(VConsole.this);
                startDebugger();
            }
        }, 50L);
    }

    /**
     * Replaces the context used for assets, the script directory and the Activity check in
     * showPanelOnMain; the existing WebView keeps the context it was built with.
     */
    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Routes WebView renderer log lines into the console: list payloads are serialized to JSON
     * with Gson, anything else goes through String.valueOf (so null becomes the text null), and
     * every entry is tagged with the MainThread context.
     */
    private void registerLogHook() {
        logHook = new ResultCallback() {
            @Override
            public void onResult(Object jsonObject, int level) {
                if (PatchProxy.isSupport(new Object[] {jsonObject, level}, this, changeQuickRedirect, false,
                        "72d24dc8e4f92e5c21385bca37341bb2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {jsonObject, level}, this, changeQuickRedirect, false,
                            "72d24dc8e4f92e5c21385bca37341bb2");
                    return;
                }
                String msg;
                if (jsonObject instanceof ArrayList) {
                    Gson gson = new Gson();
                    msg = gson.toJson(jsonObject);
                } else {
                    msg = String.valueOf(jsonObject);
                }
                notifyLogAdded(msg, level, VConsoleBridge.mainThreadContext);
            }
        };
        WebViewRendererAop.setLogListener(logHook);
    }

    /**
     * Installs the nativeLoggingHook callback and the two helper scripts into the AppService
     * engine, tagging its logs with AppService; hookLogger is called first, so its registration
     * task is posted before the script evaluation task. When the module is missing only an error
     * is logged and that engine sends no output to the console.
     */
    private void injectJSHooksIntoAppService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f83f8e660f93924243a1b234b608d0e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f83f8e660f93924243a1b234b608d0e1");
            return;
        }
        AppServiceModule appServiceModule = engineRegistry.getModule(AppServiceModule.class);
        if (appServiceModule == null) {
            ReporterLogger.error(logTag, "injectJSHooksIntoAppService appService is null");
        } else {
            hookLogger(appServiceModule.getServiceExecutor(), VConsoleBridge.appServiceContext);
            injectJsFiles(appServiceModule, new File(getScriptDir(), consoleOutScriptName),
                    new File(getScriptDir(), evaluateScriptName));
        }
    }

    /**
     * Returns null for a null engine context, a missing holder or a missing controller; the
     * instanceof test also rejects null.
     */
    private ContainerController findContainerController(EngineContext engineContext) {
        if (PatchProxy.isSupport(new Object[] {engineContext}, this, changeQuickRedirect, false,
                "8855f0f7becea01a4d5001c2c239daec", 4611686018427387904L)) {
            return (ContainerController) PatchProxy.accessDispatch(new Object[] {engineContext}, this,
                    changeQuickRedirect, false, "8855f0f7becea01a4d5001c2c239daec");
        }
        ContainerController controller = null;
        if (engineContext != null) {
            ContainerHolder containerHolder = engineContext.getHolder();
            if (containerHolder != null && containerHolder.containerController instanceof ContainerController) {
                controller = containerHolder.containerController;
            }
        }
        return controller;
    }

    /**
     * Builds the console WebView and starts loading the page; the clients and the NativeBridge
     * interface are set before loadVConsolePage, since an interface added with
     * addJavascriptInterface is visible only to pages loaded after the call.
     */
    private void createWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "32d66663f92be2244e30c98e3e486f06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "32d66663f92be2244e30c98e3e486f06");
            return;
        }
        webView = new MTWebView(context, null);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        MTWebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // No HTTP caching, so every load fetches the console page afresh from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Text zoom is fixed at 100 percent so the system font scale does not change the console
        // layout.
        webSettings.setTextZoom(100);

        webView.setWebChromeClient(new MTWebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return BitmapTypefaceUtils.getNonNullBitmap(super.getDefaultVideoPoster());
            }

        });

        webView.setWebViewClient(new MTWebViewClient() {
            @Override
            public void onPageFinished(MTWebView view, String url) {
                if (PatchProxy.isSupport(new Object[] {view, url}, this, changeQuickRedirect, false,
                        "90ff8ef96b3558673dd8438acfd66e0f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {view, url}, this, changeQuickRedirect, false,
                            "90ff8ef96b3558673dd8438acfd66e0f");
                    return;
                }
                super.onPageFinished(view, url);

                ReporterLogger.debug(logTag, "onPageFinished");

                // The page is marked ready before the flush; after a failed load the success
                // report and the flush are skipped and the queue is kept for the next load.
                pageReady = true;
                if (!loadFailed) {
                    reportVConsoleEvent("success", "");

                    // run the scripts queued before the page was ready
                    for (String script : pendingScripts) {
                        // Replays queued scripts in their original order; results are only logged,
                        // and the list is cleared only after a successful load.
                        webView.evaluateJavascript(script, new MTValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                String value = (String) o;
                                ReporterLogger.debug(logTag, "onReceiveValue:" + value);
                            }
                        });
                    }
                    pendingScripts.clear();
                }

            }

            @Override
            public void onReceivedError(MTWebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.isSupport(new Object[] {view, errorCode, description, failingUrl}, this,
                        changeQuickRedirect, false, "31ead5723cb40ac445024f434928aa71", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {view, errorCode, description, failingUrl}, this,
                            changeQuickRedirect, false, "31ead5723cb40ac445024f434928aa71");
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                ReporterLogger.error(logTag, "onReceivedError->errorCode:" + errorCode + ",description:" + description
                        + ",failingUrl:" + failingUrl);
                if (!loadFailed) {
                    loadFailed = true;
                    reportVConsoleEvent("failed", errorCode + "-" + description);

                    ToastUtils2.show("vConsole加载失败，请检查网络");
                }
                hideVConsole();
            }
        });

        // Every page call is forwarded to handleJsMessage on whichever thread the WebView uses for
        // JavaScript interface calls.
        VConsoleBridge vConsoleBridge = new VConsoleBridge() {
            @JavascriptInterface
            @Override
            public String invoke(String method, String params, String id) {
                return handleJsMessage(method, params, id);
            }
        };

        webView.addJavascriptInterface(vConsoleBridge, VConsoleBridge.nativeBridgeName);

        // Remote inspection of the WebView contents is enabled only when DebugHelper.isDebug() is
        // true and on KitKat or later, where the call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DebugHelper.isDebug()) {
            MTWebView.setWebContentsDebuggingEnabled(true);
        }

        // 透明
        webView.setBackgroundColor(Color.TRANSPARENT);

        // The first load uses loadUrl with the fixed page address; retries go through reload.
        loadVConsolePage(false);
    }

    /**
     * Always returns an empty string to the page; real replies travel back asynchronously through
     * invokeJsCallback keyed by id, and method names not handled below are logged and ignored.
     */
    private String handleJsMessage(String method, String params, String id) {
        if (PatchProxy.isSupport(new Object[] {method, params, id}, this, changeQuickRedirect, false,
                "de2f3f42cb15a048f05d3a9bae28c4fb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {method, params, id}, this, changeQuickRedirect,
                    false, "de2f3f42cb15a048f05d3a9bae28c4fb");
        }
        ReporterLogger.debug(logTag, "handleJsMessage->method:" + method + ",params:" + params + ",id:" + id);
        // A JSONException stops filling the object but the partial object is still sent back;
        // mscVersion is added only when an engine context exists.
        if (VConsoleBridge.getSystemInfoMethod.equals(method)) {
            JSONObject systemInfo = new JSONObject();
            try {
                systemInfo.put("osName", "android");
                systemInfo.put("osVersion", Build.VERSION.RELEASE);
                systemInfo.put("deviceModel", Build.MODEL);
                systemInfo.put("uuid", MSCEnvHelper.getEnvInfo().getUUID());
                systemInfo.put("appCode", MSCEnvHelper.getEnvInfo().getAppCode());
                systemInfo.put("appVersion", MSCEnvHelper.getEnvInfo().getAppVersionName());
                systemInfo.put("appId", MSCEnvHelper.getEnvInfo().getAppID());
                if (engineRegistry != null) {
                    systemInfo.put("mscVersion", engineRegistry.metaInfo.getMscVersion());
                }
                systemInfo.put("mscNativeVersion", "1.71.3.2-wmsj");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReporterLogger.debug(logTag, "getSystemInfo->" + systemInfo.toString());

            invokeJsCallback(id, systemInfo, "");
        } else if (VConsoleBridge.hideVConsoleMethod.equals(method)) {
            hideVConsole();
        } else if (VConsoleBridge.evaluateScriptMethod.equals(method)) {
            try {
                JSONObject scriptInfo = new JSONObject(params);
                String expression = scriptInfo.optString("expression", "");
                String contextType = scriptInfo.optString("contextType", "");
                ReporterLogger.debug(logTag,
                        "App.evaluateScript->expression:" + expression + ", contextType:" + contextType);
                evaluateScript(expression, contextType, id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Posted to the main thread so it can be called from the bridge or WebView callbacks; the
     * input handler is unregistered only when the view was actually attached, and the view itself
     * is kept for the next show.
     */
    public void hideVConsole() {
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                ReporterLogger.debug(logTag, "vConsole hide");
                // Does nothing when the panel is not currently attached to a parent.
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                    detachContainer();
                }
            }
        });
    }

    /**
     * Reloads first if the last load failed, removes the view from any old parent because addView
     * rejects a view that already has one, then overlays it full-screen on the activity's decor
     * view. Only an Activity context is attached; otherwise the show event is still sent but
     * nothing appears.
     */
    private void showPanelOnMain() {
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                ReporterLogger.debug(logTag, "vConsole show");

                // the page failed to load before, load it once more
                if (loadFailed) {
                    loadVConsolePage(true);
                }

                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }

                if (context instanceof Activity) {
                    // Layout params are created once; later shows reuse them and reset only the
                    // bottom margin to statusBarHeight, discarding any keyboard offset left from
                    // before.
                    if (webView.getLayoutParams() == null) {
                        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        webView.setLayoutParams(layoutParams);
                    }
                    ((FrameLayout.LayoutParams) webView.getLayoutParams()).bottomMargin = (statusBarHeight);
                    ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(webView);
                    attachContainer();
                }

                // The App.showVConsole event goes through notifySubscriber, so if the page is
                // still loading it is queued and replayed on finish.
                showVConsole();
            }
        });
    }

    /**
     * Tears down the WebView on the main thread; nulling the field makes later posted work skip it
     * (show, hide, callbacks) or queue it (subscriber scripts) instead of touching a destroyed
     * view, and it also unregisters the input handler and stops target polling.
     */
    private void releaseWebView() {
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                ReporterLogger.debug(logTag, "vConsole release");
                if (webView != null) {
                    webView.stopLoading();
                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.loadUrl("about:blank");
                    webView.destroy();
                    webView = null;
                }
                detachContainer();
                stopDebugger();
            }
        });
    }

    /**
     * Registers for keyboard updates only while the panel is on screen; without a controller the
     * panel never moves for the keyboard.
     */
    private void attachContainer() {
        if (containerController != null) {
            containerController.registerInputHandler(this);
        }
    }

    private void detachContainer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d369a5884672b79caf2b97d4bcec3915", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d369a5884672b79caf2b97d4bcec3915");
            return;
        }
        if (containerController != null) {
            containerController.unregisterInputHandler(this);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight, int screenOrientation) {
        ReporterLogger.debug(logTag, "keyboardHeight:" + keyboardHeight + ",screenOrientation:" + screenOrientation);
        if (keyboardHeight != this.keyboardHeight && null != webView && webView.getLayoutParams() != null) {
            // When the keyboard grows the margin is its height alone; when it shrinks the
            // statusBarHeight value is added back. Example: with statusBarHeight 120, going from 0
            // to 800 sets the margin to 800, and going from 800 back to 0 sets it to 120, matching
            // the margin showPanelOnMain applies.
            int extraHeight = keyboardHeight > this.keyboardHeight ? 0 : statusBarHeight;
            ((FrameLayout.LayoutParams) webView.getLayoutParams()).bottomMargin =
                    keyboardHeight + extraHeight;
            webView.requestLayout();
        }
        // Stored even when the view is absent or the height is unchanged, so the next comparison
        // always uses the latest height.
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * Registers the nativeLoggingHook Java callback in the engine's JS runtime; registration is
     * posted to the engine's executor and so runs on that thread, not the caller's. A failure is
     * only logged, leaving that engine without console logging.
     */
    private void hookLogger(ServiceExecutor serviceExecutor, final String contextType) {
        if (PatchProxy.isSupport(new Object[] {serviceExecutor, contextType}, this,
                changeQuickRedirect, false, "c6b10da5e0ae9d5b0c6cdd0a73f31122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {serviceExecutor, contextType}, this, changeQuickRedirect, false,
                    "c6b10da5e0ae9d5b0c6cdd0a73f31122");
            return;
        }
        ReporterLogger.info(logTag, "hookLogger instance:", serviceExecutor, ", contextType:", contextType);
        if (serviceExecutor == null) {
            ReporterLogger.error(logTag, "hookLogger->instance is null");
            return;
        }
        serviceExecutor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    serviceExecutor.jsRuntime.registerJavaCallback("nativeLoggingHook", new JavaCallback() {
                        @Override
                        public String invoke(ReadableArray args) {
                            if (PatchProxy.isSupport(new Object[] {args}, this, changeQuickRedirect, false,
                                    "849bdd9b8d245682529e65b1fc4647ad", 4611686018427387904L)) {
                                return (String) PatchProxy.accessDispatch(new Object[] {args}, this,
                                        changeQuickRedirect, false, "849bdd9b8d245682529e65b1fc4647ad");
                            }
                            ReporterLogger.debug(logTag, "args:" + args);
                            // Calls are expected as a message and level pair; any call with other
                            // than exactly two arguments is ignored, and list messages become JSON
                            // through Gson.
                            if (args != null) {
                                List<Object> argList = args.toArrayList();
                                if (argList.size() == 2) {
                                    String msg;
                                    if (argList.get(0) instanceof ArrayList) {
                                        ArrayList jsonObject = (ArrayList) argList.get(0);
                                        Gson gson = new Gson();
                                        msg = gson.toJson(jsonObject);
                                    } else {
                                        msg = String.valueOf(argList.get(0));
                                    }
                                    // The level arrives as a Double and is truncated, e.g. 2.0
                                    // becomes 2, which maps to warn; each message then goes both
                                    // to logcat and to the console.
                                    int level = ((int) ((double) (Double) argList.get(1)));
                                    logReactNative(msg, level);
                                    notifyLogAdded(msg, level, contextType);
                                }
                            }
                            // The hook hands no value back to the calling script.
                            return null;
                        }
                    });
                } catch (Exception e) {
                    ReporterLogger.error(logTag, "hookLogger->" + ExceptionUtils.getStackTraceString(e));
                }
            }
        });
    }

    private void startDebugger() {
        if (debugger != null) {
            debugger.start();
        }
    }

    /**
     * Does nothing before the delayed constructor task has created the poller.
     */
    private void stopDebugger() {
        if (debugger != null) {
            debugger.stop();
        }
    }

    /**
     * Acts only on the first target whose title equals the engine's app id. For a WebView renderer
     * it restores the log hook if a removal cleared it and injects the helper scripts into the
     * current MSCWebView; otherwise it looks up the main-thread engine module and injects the
     * scripts and the logging hook there.
     */
    @Override
    public void onTargetsAdded(final List<RemoteTargetPolling.TargetInfo> targetInfoList) {
        // hook the WebView renderer or the main thread engine
        String engineName = UDSConnectionManager.getEngineAppId(engineRegistry);
        for (RemoteTargetPolling.TargetInfo info : targetInfoList) {
            ReporterLogger.info(logTag, "onTargetAdded info:", info, ", engineName:", engineName);
            if (info != null && TextUtils.equals(info.title, engineName)) {
                if (DomainUtils.isWebViewRenderer(engineRegistry)) {
                    if (logHook == null) {
                        registerLogHook();
                    }
                    // inject the scripts into the current WebView on the main thread
                    MainThread2.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // First, try to get the current MSCWebView instance.
                            MSCWebView mscWebViewInstance = WebViewRendererAop.getCurrentWebView();
                            if (mscWebViewInstance == null) {
                                ReporterLogger.error(logTag,
                                        "onPageLoadedInNewWebView failed: MSCWebView instance is null.");
                                return;
                            }
                            // Reads the copies from getScriptDir, so copyAssetScripts must have
                            // run; an empty result means the file was missing, unreadable or
                            // empty, that file is skipped and the other is still tried.
                            for (String filePath : new String[] {new File(getScriptDir(), consoleOutScriptName).getAbsolutePath(), new File(getScriptDir(), evaluateScriptName).getAbsolutePath()}) {
                                String scriptContent = readScriptFile(filePath);
                                if (scriptContent.isEmpty()) {
                                    ReporterLogger.error(logTag, "Failed to inject JS from file: " + filePath
                                            + "; File is empty or not readable.");
                                    continue;
                                }
                                // Each script is wrapped with ScriptWrapper.wrap before
                                // evaluation; results and errors are only logged.
                                mscWebViewInstance.getIWebView().evaluateJavascript(ScriptWrapper.wrap(scriptContent),
                                        new JsEvalCallback() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                String result = value;
                                                ReporterLogger.debug(logTag,
                                                        "onPageLoadedInNewWebView onReceiveValue:" + result);
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                ReporterLogger.error(logTag, "onPageLoadedInNewWebView onReceiveFailValue:"
                                                        + ExceptionUtils.getStackTraceString(e));
                                            }
                                        });
                            }
                        }
                    });
                } else {
                    // mainThreadModule
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                            false, "6e2caf6eb877d76e9443e21abafd87fe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "6e2caf6eb877d76e9443e21abafd87fe");
                        return;
                    }
                    // The module is found by its registered name; if none is registered the field
                    // stays null, nothing is injected, and the next matching target addition tries
                    // again.
                    if (mainThreadModule == null) {
                        mainThreadModule = (BaseJSEngineServiceModule) engineRegistry
                                .getModuleByName("MainThreadJSEngineService");
                        if (mainThreadModule != null) {
                            injectJsFiles(mainThreadModule, new File(getScriptDir(), consoleOutScriptName),
                                    new File(getScriptDir(), evaluateScriptName));
                            hookLogger(mainThreadModule.getServiceExecutor(), VConsoleBridge.mainThreadContext);

                        }
                    }
                    ReporterLogger.info(logTag, "onPageLoadedOnMainThread mainThreadModule:", mainThreadModule);
                }
                // Stops after the first matching target, so a duplicate entry for the same engine
                // is not handled twice.
                break;
            }
        }
    }

    @Override
    public void onTargetsRemoved(List<RemoteTargetPolling.TargetInfo> targetInfoList) {
        String engineName = UDSConnectionManager.getEngineAppId(engineRegistry);
        for (RemoteTargetPolling.TargetInfo info : targetInfoList) {
            ReporterLogger.info(logTag, "onTargetRemoved info:", info, ", engineName:", engineName);
            if (info != null && TextUtils.equals(info.title, engineName)) {
                if (DomainUtils.isWebViewRenderer(engineRegistry)) {
                    WebViewRendererAop.clearLogListener(logHook);
                    logHook = null;
                } else {
                    mainThreadModule = null;
                }
                break;
            }
        }
    }

    /**
     * Same injection into the current MSCWebView as the renderer branch of onTargetsAdded, posted
     * to the main thread; it returns early when no MSCWebView is current.
     */
    private void injectScriptsIntoWebView() {
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // First, try to get the current MSCWebView instance.
                MSCWebView mscWebViewInstance = WebViewRendererAop.getCurrentWebView();
                if (mscWebViewInstance == null) {
                    ReporterLogger.error(logTag, "onPageLoadedInNewWebView failed: MSCWebView instance is null.");
                    return;
                }
                for (String filePath : new String[] {new File(getScriptDir(), consoleOutScriptName).getAbsolutePath(), new File(getScriptDir(), evaluateScriptName).getAbsolutePath()}) {
                    String scriptContent = readScriptFile(filePath);
                    if (scriptContent.isEmpty()) {
                        ReporterLogger.error(logTag,
                                "Failed to inject JS from file: " + filePath + "; File is empty or not readable.");
                        continue;
                    }
                    mscWebViewInstance.getIWebView().evaluateJavascript(ScriptWrapper.wrap(scriptContent),
                            new JsEvalCallback() {
                                @Override
                                public void onReceiveValue(String value) {
                                    String result = value;
                                    ReporterLogger.debug(logTag, "onPageLoadedInNewWebView onReceiveValue:" + result);
                                }

                                @Override
                                public void onError(Exception e) {
                                    ReporterLogger.error(logTag,
                                            "onPageLoadedInNewWebView onReceiveFailValue:"
                                                    + ExceptionUtils.getStackTraceString(e));
                                }
                            });
                }
            }
        });
    }

    /**
     * Same setup as the non-renderer branch of onTargetsAdded: looks the module up once by name
     * and, when found, injects the scripts and then the logging hook.
     */
    private void onPageLoadedOnMainThread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6e2caf6eb877d76e9443e21abafd87fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6e2caf6eb877d76e9443e21abafd87fe");
            return;
        }
        if (mainThreadModule == null) {
            mainThreadModule = (BaseJSEngineServiceModule) engineRegistry
                    .getModuleByName("MainThreadJSEngineService");
            if (mainThreadModule != null) {
                injectJsFiles(mainThreadModule, new File(getScriptDir(), consoleOutScriptName),
                        new File(getScriptDir(), evaluateScriptName));
                hookLogger(mainThreadModule.getServiceExecutor(), VConsoleBridge.mainThreadContext);

            }
        }
        ReporterLogger.info(logTag, "onPageLoadedOnMainThread mainThreadModule:", mainThreadModule);

    }

    /**
     * Returns the whole file with a newline after every line, or whatever was read before an
     * error; a missing file yields an empty string, which callers treat as a failure.
     */
    private String readScriptFile(String filePath) {
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));

            while ((line = reader.readLine()) != null) {

                builder.append(line);
                builder.append('\n');
            }
            reader.close();
        } catch (FileNotFoundException e) {
            ReporterLogger.error(logTag, "文件未找到：" + filePath);
        } catch (IOException e) {
            ReporterLogger.error(logTag, "读取文件异常：" + e.getMessage());
        }
        return builder.toString();
    }

    /**
     * Copies each helper script from assets only when no copy exists yet, so a file already on
     * disk is kept as it is even if the asset differs. Parent directories are created first, and
     * any exception is printed before the loop moves on to the next name.
     */
    private void copyAssetScripts() {
        for (String name : new String[] {consoleOutScriptName, evaluateScriptName}) {
            File target = new File(getScriptDir(), name);
            if (!target.exists()) {
                if (target.getParentFile() != null && !target.getParentFile().exists()) {
                    target.getParentFile().mkdirs();
                }
                InputStream is;
                // Streams the asset in 1024-byte chunks until read returns -1 at end of stream.
                try {
                    is = context.getAssets().open(Paladin.trace(name));
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    FileOutputStream fos = new FileOutputStream(target);
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only tells the page to show itself; attaching the view to the screen is done by
     * showPanelOnMain.
     */
    public void showVConsole() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a0120eeca88399cdc460a4184ed6b738", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a0120eeca88399cdc460a4184ed6b738");
            return;
        }
        notifySubscriber(VConsoleBridge.showVConsoleMethod, new JSONObject());
    }

    /**
     * Maps levels 0 to 3 to debug, log, warn and error, and any other value keeps the default
     * debug; for example level 3 from the AppService engine becomes an entry with level error and
     * contextType AppService, sent as a Log.entryAdded event.
     */
    private void notifyLogAdded(String message, int level, String contextType) {
        if (PatchProxy.isSupport(new Object[] {message, level, contextType}, this,
                changeQuickRedirect, false, "ec9e036a79b2acadd2fc56040ea3b942", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {message, level, contextType}, this, changeQuickRedirect, false,
                    "ec9e036a79b2acadd2fc56040ea3b942");
            return;
        }
        String levelStr = "debug";
        switch (level) {
            case 0:
                levelStr = "debug";
                break;
            case 1:
                levelStr = "log";
                break;
            case 2:
                levelStr = "warn";
                break;
            case 3:
                levelStr = "error";
                break;
        }

        JSONObject entry = new JSONObject();
        try {
            entry.put("message", message);
            entry.put("level", levelStr);
            entry.put("contextType", contextType);
        } catch (Exception e) {
            // A failed put is logged and the possibly incomplete entry is still sent.
            ReporterLogger.logException(logTag, e, "notifyLogAdded");
        }
        notifySubscriber(VConsoleBridge.logEntryAddedMethod, entry);
    }

    /**
     * Routes an expression to the engine chosen by contextType and answers the page through
     * invokeJsCallback with the same id. Engine evaluations run on that engine's executor; their
     * string result is parsed as JSON and its result field sent as value, so a result that is not
     * JSON yields an empty object as the reply.
     */
    private void evaluateScript(String expression, final String contextType, final String id) {
        if (PatchProxy.isSupport(new Object[] {expression, contextType, id}, this,
                changeQuickRedirect, false, "8bcfe1fcf872eaaa750d42f6d0f6b4c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {expression, contextType, id}, this, changeQuickRedirect, false,
                    "8bcfe1fcf872eaaa750d42f6d0f6b4c1");
            return;
        }
        if (VConsoleBridge.appServiceContext.equals(contextType)) {
            AppServiceModule appServiceModule = engineRegistry.getModule(AppServiceModule.class);
            // Returning here sends no reply, so the page gets no answer for this id.
            if (appServiceModule == null) {
                ReporterLogger.error(logTag, "App.evaluateScript: appServiceModule is null");
                return;
            }
            final ServiceExecutor executor = appServiceModule.getServiceExecutor();
            executor.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String result = executor.jsRuntime.evaluateJavaScript(expression, null, null, null);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            JSONObject returnValue = new JSONObject(result);
                            jsonObject.put("value", returnValue.optString("result", ""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ReporterLogger.debug(logTag, "App.evaluateScript<-" + jsonObject.toString());
                        invokeJsCallback(id, jsonObject, "");
                    } catch (Exception e) {
                        String errorMsg = ExceptionUtils.getStackTraceString(e);
                        ReporterLogger.error(logTag, "evaluateJsExpression->" + errorMsg);
                        // On an exception the reply carries an empty result and the stack trace as
                        // the error.
                        invokeJsCallback(id, new JSONObject(), errorMsg);
                    }

                }
            });
        } else if (VConsoleBridge.mainThreadContext.equals(contextType)) {
            // For a WebView renderer, MainThread means the current MSCWebView page; its raw result
            // string is sent as value without JSON parsing.
            if (DomainUtils.isWebViewRenderer(engineRegistry)) {
                MSCWebView mscWebView = WebViewRendererAop.getCurrentWebView();
                if (mscWebView == null) {
                    ReporterLogger.error(logTag, "evaluateJsExpression mscWebView is null");
                    return;
                }
                mscWebView.getIWebView().evaluateJavascript(ScriptWrapper.wrap(expression),

                        new JsEvalCallback() {
                            @Override
                            public void onReceiveValue(String value) {
                                String result = value;
                                ReporterLogger.debug(logTag, "evaluateJsExpression onReceiveValue:" + result);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("value", result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                invokeJsCallback(id, jsonObject, "");
                            }

                            @Override
                            public void onError(Exception e) {
                                String errorMsg = ExceptionUtils.getStackTraceString(e);
                                ReporterLogger.error(logTag, "evaluateJsExpression onReceiveFailValue:" + errorMsg);
                                invokeJsCallback(id, new JSONObject(), errorMsg);
                            }
                        });
            } else {
                // Needs the module cached by onTargetsAdded; before a matching target appears this
                // branch logs an error and sends no reply.
                if (mainThreadModule == null) {
                    ReporterLogger.error(logTag, "App.evaluateScript: mainThreadModule is null");
                    return;
                }
                final ServiceExecutor executor = mainThreadModule.getServiceExecutor();
                executor.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String result = executor.jsRuntime.evaluateJavaScript(expression, null, null, null);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                JSONObject returnValue = new JSONObject(result);
                                jsonObject.put("value", returnValue.optString("result", ""));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ReporterLogger.debug(logTag, "App.evaluateScript<-" + jsonObject.toString());
                            invokeJsCallback(id, jsonObject, "");
                        } catch (Exception e) {
                            String errorMsg = ExceptionUtils.getStackTraceString(e);
                            ReporterLogger.error(logTag, "evaluateJsExpression->" + errorMsg);
                            invokeJsCallback(id, new JSONObject(), errorMsg);
                        }

                    }
                });
            }
        } else {
            // Empty or unknown contextType values are logged and get no reply.
            ReporterLogger.error(logTag, "no matched contextType");
        }
    }

    /**
     * Builds a JSBridge.subscribeHandler call with the event name in single quotes and the data as
     * a JSON literal, e.g. subscribeHandler('Log.entryAdded', {...}). It goes straight to the page
     * once the page is ready, otherwise it is queued for onPageFinished.
     */
    private void notifySubscriber(final String eventName, final JSONObject data) {
        if (PatchProxy.isSupport(new Object[] {eventName, data}, this, changeQuickRedirect,
                false, "7e94b6ea0919f91b4515fe28b481c192", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {eventName, data}, this, changeQuickRedirect, false,
                    "7e94b6ea0919f91b4515fe28b481c192");
            return;
        }
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript exists only from KitKat on, so on older versions the event is
                // dropped without being queued.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
                String script = String.format("javascript:JSBridge.subscribeHandler('%s', %s)", eventName,
                        data.toString());
                ReporterLogger.debug(logTag, "evaluateJavascript--->" + script);
                if (webView != null && pageReady) {
                    webView.evaluateJavascript(script, new MTValueCallback() {
                        @Override
                        public void onReceiveValue(Object o) {
                            String value = (String) o;
                            ReporterLogger.debug(logTag, "onReceiveValue:" + value);
                        }
                    });
                } else {
                    // webView or its page is not ready yet, queue the script
                    pendingScripts.add(script);
                }

            }
        });
    }

    /**
     * Calls JSBridge.invokeCallbackHandler in the page with the id and error as quoted JSON
     * strings; an empty error leaves the third argument blank. Example: id 7 with result
     * {"value":"3"} produces invokeCallbackHandler("7",{"value":"3"}, ). Unlike notifySubscriber
     * it does not wait for pageReady, and it sends nothing once the view is gone.
     */
    private void invokeJsCallback(final String callbackId, final JSONObject result, final String error) {
        if (PatchProxy.isSupport(new Object[] {callbackId, result, error}, this,
                changeQuickRedirect, false, "7f3ce7f60e894afda95ad695e9cebe60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {callbackId, result, error}, this, changeQuickRedirect, false,
                    "7f3ce7f60e894afda95ad695e9cebe60");
            return;
        }
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                String script = String.format(Locale.CHINA, "javascript:JSBridge.invokeCallbackHandler(%s,%s, %s);",
                        JSONObject.quote(callbackId), result.toString(),
                        TextUtils.isEmpty(error) ? "" : JSONObject.quote(error));
                ReporterLogger.debug(logTag, "invokeJsResult--->" + script);
                if (webView != null) {
                    webView.evaluateJavascript(script, new MTValueCallback() {
                        @Override
                        public void onReceiveValue(Object o) {
                            String value = (String) o;
                            ReporterLogger.debug(logTag, "invokeJsResult->onReceiveValue:" + value);
                        }
                    });
                }

            }
        });
    }

    /**
     * Mirrors engine logs to logcat under the ReactNativeJS tag: 1 is info, 2 warn, 3 error, and 0
     * or any other value debug.
     */
    private void logReactNative(String msg, int level) {
        if (PatchProxy.isSupport(new Object[] {msg, level}, this, changeQuickRedirect,
                false, "02027d4e4093d7a01e1c842c0960b05e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {msg, level}, this, changeQuickRedirect, false,
                    "02027d4e4093d7a01e1c842c0960b05e");
            return;
        }
        switch (level) {
            case 1:
                Log.i("ReactNativeJS", msg);
                break;
            case 2:
                Log.w("ReactNativeJS", msg);
                break;
            case 3:
                Log.e("ReactNativeJS", msg);
                break;
            default:
                Log.d("ReactNativeJS", msg);
                break;
        }
    }

    /**
     * Evaluates the files in the given order on the module's executor through its service engine,
     * each wrapped in a DioFile; results and errors are only logged. When the executor or engine
     * is null nothing is injected and no error is logged.
     */
    private void injectJsFiles(final BaseJSEngineServiceModule<? extends IServiceEngine> module, final File... files) {
        if (PatchProxy.isSupport(new Object[] {module, files}, this, changeQuickRedirect,
                false, "fc336029b13a9cc0aae5f2eb280ccff4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {module, files}, this, changeQuickRedirect, false,
                    "fc336029b13a9cc0aae5f2eb280ccff4");
            return;
        }
        if (module == null) {
            ReporterLogger.error(logTag, "injectJsFile->module is null");
            return;
        }
        ReporterLogger.debug(logTag, "injectJsFile->module:" + module.getName());
        final ServiceExecutor executor = module.getServiceExecutor();
        final IServiceEngine engine = module.serviceEngine;
        if ((executor != null) && (engine != null)) {
            executor.post(new Runnable() {
                @Override
                public void run() {
                    for (File file : files) {
                        ReporterLogger.debug(logTag, "injectJsFile->file:" + file);
                        engine.evaluateJsFile(new DioFile(file), null, -1, null,
                                new JsEvalCallback() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        String result = value;
                                        ReporterLogger.debug("onReceiveValue:" + result);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        ReporterLogger.debug("onReceiveFailValue:" + ExceptionUtils.getStackTraceString(e));
                                    }
                                }, null, null);
                    }
                }
            });
        }
    }

    /**
     * Shared location for copyAssetScripts and every injection path: devtools/js under the app's
     * private files directory.
     */
    private String getScriptDir() {
        return context.getFilesDir() + "/devtools/js";
    }

    /**
     * Does nothing without a WebView. It reports start and clears loadFailed before loading, so an
     * error during this load can set it and report failed again; a forced reload reloads the
     * view's current URL, while the first load uses vConsoleUrl.
     */
    private void loadVConsolePage(boolean forceReload) {
        if (PatchProxy.isSupport(new Object[] {Byte.valueOf(forceReload ? (byte) 1 : 0)},
                this, changeQuickRedirect, false, "229452c80d33cab766edcaa3f837ac34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {Byte.valueOf(forceReload ? (byte) 1 : 0)}, this, changeQuickRedirect,
                    false, "229452c80d33cab766edcaa3f837ac34");
            return;
        }

        if (webView == null) {
            return;
        }

        reportVConsoleEvent("start", "");

        loadFailed = false;
        if (forceReload) {
            webView.reload();
        } else {
            webView.loadUrl(vConsoleUrl);
        }
    }

    /**
     * Sends the msc.ide.debug.vconsole event with a type tag of start, success or failed;
     * errorMessage, such as errorCode-description, is attached only when non-empty, and nothing is
     * sent without a reporter.
     */
    private void reportVConsoleEvent(String type, String errorMessage) {
        if (PatchProxy.isSupport(new Object[] {type, errorMessage}, this,
                changeQuickRedirect, false, "738897886567f6605c27653b1bd3ec9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {type, errorMessage}, this, changeQuickRedirect, false,
                    "738897886567f6605c27653b1bd3ec9e");
            return;
        }
        if (reporter != null) {
            ReporterLogger.debug(logTag, "reportVConsoleEvent->type:" + type + ",errorMessage:" + errorMessage);
            ReportEvent ev = reporter.createEvent("msc.ide.debug.vconsole")
                    .addTag("type", type);
            if (!TextUtils.isEmpty(errorMessage)) {
                ev.addTag("errorMessage", errorMessage);
            }
            ev.report();
        }
    }
}
