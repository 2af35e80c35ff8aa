/*
 * Runs a JavaScript bridge inside a WebView. Calls into script are built as bridge-call strings by
 * invokeScript and invokeModule. evaluateScript posts each string to the JS queue, and
 * evaluateOnWebView runs it there. The string the page returns goes first to any caller callback,
 * then, on the UI thread, to nativeFlushQueueImmediate, which hands it to the message interface as
 * a batch of native calls. The same object is exposed to page script as WebViewServiceBridge, so
 * script can call back in directly. callFunction routes through a PendingJSCallManager that runs
 * accepted calls via execute, and the volatile destroyed flag gates callFunction and
 * invokeCallback.
 */
package com.meituan.msc.modules.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.CallFunctionContext;
import com.meituan.msc.jse.bridge.CatalystInstance;
import com.meituan.msc.jse.bridge.IMessageInterface;
import com.meituan.msc.jse.bridge.JSFunctionCaller;
import com.meituan.msc.jse.bridge.JavaCallback;
import com.meituan.msc.jse.bridge.JavaFunctionsInterface;
import com.meituan.msc.jse.bridge.JavaScriptModule;
import com.meituan.msc.jse.bridge.JavaScriptModuleRegistry;
import com.meituan.msc.jse.bridge.LazyParseJSONArray;
import com.meituan.msc.jse.bridge.LoadJSCodeCacheCallback;
import com.meituan.msc.jse.bridge.NativeArray;
import com.meituan.msc.jse.bridge.NativeModuleCallExceptionHandler;
import com.meituan.msc.jse.bridge.PendingJSCall;
import com.meituan.msc.jse.bridge.PendingJSCallExecutor;
import com.meituan.msc.jse.bridge.PendingJSCallManager;
import com.meituan.msc.jse.bridge.queue.QueueThreadExceptionHandler;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfiguration;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfigurationImpl;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfigurationSpec;
import com.meituan.msc.jse.common.futures.SimpleSettableFuture;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.webview.BridgeCall;
import com.meituan.msc.modules.page.render.webview.ScriptWrapper;
import com.meituan.msc.modules.page.render.webview.WebViewWrapper;
import com.meituan.msc.modules.page.render.webview.impl.FallbackWebView;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as engine instance, JS-facing bridge, pending-call executor and queue-thread exception
 * handler at once. The constructor wires itself into each of those roles.
 */
public final class WebViewCatalystInstance implements CatalystInstance, CompatMRNScene, ServiceJsBridgeInterface, PendingJSCallExecutor, QueueThreadExceptionHandler {
    /**
     * Read by every PatchProxy check below. When isSupport answers true, the method returns
     * through accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag passed to ReporterLogger, so log lines from different instances can be told apart.
     */
    public String instanceTag;
    /**
     * Used only by getJSModule. When it is null, this instance acts as the caller itself.
     */
    public JSFunctionCaller functionCaller;
    public NativeModuleCallExceptionHandler exceptionHandler;
    public JavaScriptModuleRegistry moduleRegistry;
    public WebViewWrapper webView;
    /**
     * Volatile so that a write by destroy on the UI thread is seen by readers on the queue,
     * background and JavaScript-interface threads.
     */
    public volatile boolean destroyed;
    public ReactQueueConfiguration queueConfiguration;
    /**
     * Gives three targets: runOnQueue for script evaluation and object registration, runOnUiThread
     * for flushing results, and runInBackground for the first teardown hop.
     */
    public ThreadDispatcher nativeQueue;
    /**
     * Stays null until setMessageInterface is called. While it is null, the three JS-facing entry
     * points return null or do nothing.
     */
    public IMessageInterface messageInterface;
    /**
     * Built with this instance as its executor, so any call it releases comes back through
     * execute.
     */
    public PendingJSCallManager pendingCallManager;

    static {
        Paladin.record(-4212999295413486381L);
    }

    /**
     * Order matters: the queue configuration and dispatcher exist before the WebView is created.
     * The bridge object is added last, once the WebView wrapper is in hand.
     */
    @UiThread
    public WebViewCatalystInstance(Context context, EngineContext engineModule,
                            ReactQueueConfigurationSpec reactQueueConfigurationSpec,
                            JSFunctionCaller functionCaller,
                            NativeModuleCallExceptionHandler handler) {
        Object[] objArr = {context, engineModule, reactQueueConfigurationSpec, functionCaller, handler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d3b5e0fa41f989cb342fbdbc408bbd5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d3b5e0fa41f989cb342fbdbc408bbd5");
            return;
        }
        // Uses the hexadecimal hash code, so a hashCode of 255 gives "WebViewCatalystInstance@ff".
        this.instanceTag = "WebViewCatalystInstance@" + Integer.toHexString(hashCode());
        this.destroyed = false;
        // Passes this instance as the queue-thread exception handler, so failures on those threads
        // reach handleException and then the handler given here.
        this.queueConfiguration = ReactQueueConfigurationImpl.create(reactQueueConfigurationSpec, this);
        this.nativeQueue = new QueueThreadDispatcher(this.queueConfiguration);
        this.moduleRegistry = new JavaScriptModuleRegistry();
        this.pendingCallManager = new PendingJSCallManager(this);
        this.functionCaller = functionCaller;
        this.exceptionHandler = handler;
        this.webView = createWebView(context, engineModule);
        // Makes getNativeModuleConfig, nativeCallSyncHook and nativeFlushQueueImmediate callable
        // from page script as WebViewServiceBridge.
        this.webView.addJavascriptInterface(this, "WebViewServiceBridge");
    }

    /**
     * Asks the engine's WebView factory for a WebView named "msc-service" for the engine's
     * runtime. Any exception from the factory or from getRuntime is absorbed by the catch below.
     */
    private static WebViewWrapper createWebView(Context context, EngineContext engineModule) {
        WebViewWrapper webViewWrapper;
        Object[] objArr = {context, engineModule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "471f2b33afadb0f325bf8c59e15a752a", 4611686018427387904L)) {
            return (WebViewWrapper) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "471f2b33afadb0f325bf8c59e15a752a");
        }
        try {
            webViewWrapper = engineModule.webViewFactory.createWebView(context, engineModule.getRuntime(), "msc-service");
        } catch (Exception e) {
            // Fall back to a default implementation when the WebView cannot be created
            webViewWrapper = new FallbackWebView();
        }
        return webViewWrapper;
    }

    private void logDebug(Object... objArr) {
        ReporterLogger.debug(this.instanceTag, objArr);
    }

    @Override
    public final void setMessageInterface(IMessageInterface messageInterface) {
        this.messageInterface = messageInterface;
    }

    /**
     * The flag is set before any teardown runs, so a second call does nothing. isDestroyed also
     * reports true at once, even though the WebView is destroyed later, after three thread hops.
     */
    @Override
    @UiThread
    public final void destroy() {
        if (!this.destroyed) {
            this.destroyed = true;
            // Teardown hops: background thread -> UI thread -> JS queue
            this.nativeQueue.runInBackground(() -> dispatchDestroyToUiThread(this));
        }
    }

    /**
     * Second hop, running on the background thread: it moves teardown onto the UI thread.
     */
    public static void dispatchDestroyToUiThread(WebViewCatalystInstance thisWebViewCatalystInstance) {
        Object[] objArr = {thisWebViewCatalystInstance};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "4f81e27b098698814ef99d765fe2c23e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "4f81e27b098698814ef99d765fe2c23e");
            return;
        }
        thisWebViewCatalystInstance.nativeQueue.runOnUiThread(() -> dispatchDestroyToQueue(thisWebViewCatalystInstance));
    }

    /**
     * Third hop, running on the UI thread: it moves the final step onto the JS queue, the thread
     * that also runs script evaluation.
     */
    public static void dispatchDestroyToQueue(WebViewCatalystInstance thisWebViewCatalystInstance) {
        Object[] objArr = {thisWebViewCatalystInstance};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "21aa9513e0c24a5dfa09e480695d5f3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "21aa9513e0c24a5dfa09e480695d5f3c");
            return;
        }
        thisWebViewCatalystInstance.nativeQueue.runOnQueue(() -> destroyWebView(thisWebViewCatalystInstance));
    }

    /**
     * Last teardown step, run on the queue thread. It destroys the WebView, then destroys the
     * queue configuration.
     */
    public static void destroyWebView(WebViewCatalystInstance thisWebViewCatalystInstance) {
        Object[] objArr = {thisWebViewCatalystInstance};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "0c40025b3ef0bd627bc04ea718140311", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "0c40025b3ef0bd627bc04ea718140311");
            return;
        }
        thisWebViewCatalystInstance.webView.onDestroy();
        // The configuration's destroy is handed to an AsyncTask thread rather than run inline,
        // because this code is itself running on one of that configuration's queue threads.
        AsyncTask.execute(thisWebViewCatalystInstance.queueConfiguration::destroy);
    }

    /**
     * Logs "destroyed" on every call made after destroy, which includes each gated callFunction
     * and invokeCallback.
     */
    @Override
    public final boolean isDestroyed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66644eaf07161f378b7ae0ef1de464c0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66644eaf07161f378b7ae0ef1de464c0")).booleanValue();
        }
        if (this.destroyed) {
            logDebug("destroyed");
        }
        return this.destroyed;
    }

    @Override
    public final ReactQueueConfiguration getReactQueueConfiguration() {
        return this.queueConfiguration;
    }

    /**
     * Builds a plain assignment script, so propName "a" and value "b" give a="b". The value is
     * quoted as a JS string, and the script is queued without a result callback.
     */
    @Override
    public final void setGlobalVariableString(String propName, String value) {
        Object[] objArr = {propName, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f25383c4a98cf5d1c600c2704ba277b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f25383c4a98cf5d1c600c2704ba277b3");
        } else {
            // propName is inserted as written, while JSONObject.quote escapes the value. For
            // example, the value He said "hi" becomes "He said \"hi\"" inside the script.
            evaluateScript(ScriptWrapper.wrap(String.format("%s=%s", new Object[]{propName, JSONObject.quote(value)})), null);
        }
    }

    /**
     * Memory, callback, inspector, profiling and garbage-collection hooks have empty bodies in
     * this class, and getMemoryUsage reports 0.
     */
    @Override
    public final void handleMemoryPressure(int level) {
    }

    /**
     * Only the JSONArray overload below turns a callback into script.
     */
    @Override
    public final void invokeCallback(int callbackID, NativeArray arguments) {
    }

    @Override
    public final void registerJavaCallback(String scriptProperty, JavaCallback callback) {
    }

    @Override
    public final void changeV8InspectorName(String instanceName) {
    }

    @Override
    public final void startCPUProfiling(String traceName, int interval) {
    }

    @Override
    public final void stopCPUProfiling(String traceName, String fileName) {
    }

    @Override
    public final void garbageCollect() {
    }

    @Override
    public final long getMemoryUsage() {
        return 0;
    }

    @Override
    public final String getName() {
        return "WebView";
    }

    /**
     * Tells the pending-call manager it may now accept calls. Any call from callFunction then ends
     * in execute.
     */
    @Override
    public final void notifyContextReady() {
        this.pendingCallManager.acceptCalls();
    }

    /**
     * After destroy, the call is dropped without notice. Otherwise module, method and arguments
     * are wrapped into a PendingJSCall, and the manager either caches it or accepts it.
     */
    @Override
    public final void callFunction(String param1Module, String param1Method, JSONArray param1Arguments) {
        if (!isDestroyed()) {
            this.pendingCallManager.cacheOrAcceptCall(new PendingJSCall(param1Module, param1Method, param1Arguments));
        }
    }

    /**
     * Serialises the arguments before the PatchProxy check. For example, callbackID 7 with
     * [1,"ok"] yields the text [1,"ok"], which invokeCallbackJs hands to invokeModule with no
     * callback.
     */
    @Override
    public final void invokeCallback(int callbackID, JSONArray idAndArguments) {
        String arguments = idAndArguments.toString();
        Object[] objArr = {Integer.valueOf(callbackID), arguments};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e62ea6f9dd26a8c3db71359abe482535", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e62ea6f9dd26a8c3db71359abe482535");
        } else if (!isDestroyed()) {
            invokeCallbackJs(callbackID, arguments);
        }
    }

    /**
     * Repeats the destroyed check and passes a null callback. The script result is then used only
     * for the native flush step.
     */
    private void invokeCallbackJs(int callbackID, String arguments) {
        Object[] objArr = {Integer.valueOf(callbackID), arguments};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e62ea6f9dd26a8c3db71359abe482535", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e62ea6f9dd26a8c3db71359abe482535");
        } else if (!isDestroyed()) {
            invokeModule(callbackID, arguments, (ValueCallback<String>) null);
        }
    }

    /**
     * Falls back to this instance as the JSFunctionCaller when none was supplied, so module
     * proxies still have a caller.
     */
    @Override
    public final <T extends JavaScriptModule> T getJSModule(Class<T> registeredModuleClass) {
        JavaScriptModuleRegistry javaScriptModuleRegistry = this.moduleRegistry;
        JSFunctionCaller jSFunctionCaller = this.functionCaller;
        if (jSFunctionCaller == null) {
            jSFunctionCaller = this;
        }
        return javaScriptModuleRegistry.getJavaScriptModule(jSFunctionCaller, registeredModuleClass);
    }

    /**
     * Static helper run on the queue thread by registerJSObject. It adds the object to the WebView
     * under objName.
     */
    public static void addJavascriptObject(WebViewCatalystInstance thisWebViewCatalystInstance, JavaFunctionsInterface javaFunctionsInterface, String objName) {
        Object[] objArr = {thisWebViewCatalystInstance, javaFunctionsInterface, objName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "c8ad087166905422e8d81d8ca14f2b54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "c8ad087166905422e8d81d8ca14f2b54");
            return;
        }
        thisWebViewCatalystInstance.webView.addJavascriptInterface(javaFunctionsInterface, objName);
    }

    /**
     * Registration is posted with runOnQueue, the same path evaluateScript uses. It therefore runs
     * on the thread that evaluates scripts, not on the caller's thread.
     */
    @Override
    public final void registerJSObject(String objName, JavaFunctionsInterface jsObject) {
        Object[] objArr = {objName, jsObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e57c2962030fa1fc2d1f48c3ec8c189b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e57c2962030fa1fc2d1f48c3ec8c189b");
        } else {
            this.nativeQueue.runOnQueue(() -> addJavascriptObject(this, jsObject, objName));
        }
    }

    /**
     * Returns null when any of the three strings is null or empty. Otherwise it blocks until the
     * WebView returns the result of the call.
     */
    @Override
    public final String executeJSFunction(String binderName, String functionName, String data) {
        Object[] objArr = {binderName, functionName, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b9c103f5668c2758cb6b2e69ee9f464", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b9c103f5668c2758cb6b2e69ee9f464");
        } else if (TextUtils.isEmpty(binderName) || TextUtils.isEmpty(functionName) || TextUtils.isEmpty(data)) {
            return null;
        } else {
            return callFunctionSync(binderName, functionName, data);
        }
    }

    /**
     * Sets a future as the callback of invokeScript and waits on get(). onCallFunctionResult fills
     * the future before it posts the flush, so the caller receives the raw result string.
     * Interruption or an execution failure yields null.
     */
    private String callFunctionSync(String binderName, String functionName, String data) {
        Object[] objArr = {binderName, functionName, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "331d4f68675baf5056a5380c649b9e55", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "331d4f68675baf5056a5380c649b9e55");
        }
        SimpleSettableFuture simpleSettableFuture = new SimpleSettableFuture();
        invokeScript(binderName, functionName, data, simpleSettableFuture::set);
        try {
            return (String) simpleSettableFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * Requires all five strings to be non-empty, and data must parse as a JSON array.
     */
    @Override
    public final String executeListFunction(String binderName, String functionName, String postObjName, String postObjMethod, String data) {
        if (TextUtils.isEmpty(binderName) || TextUtils.isEmpty(functionName) || TextUtils.isEmpty(postObjName) || TextUtils.isEmpty(postObjMethod) || TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray(data);
            // put(index) replaces slots 0 and 1, or pads with nulls when the array is shorter.
            // With postObjName "obj" and postObjMethod "m", data [null,null,{"k":1}] becomes
            // ["obj","m",{"k":1}], and [] becomes ["obj","m"].
            jSONArray.put(0, postObjName);
            jSONArray.put(1, postObjMethod);
            return callFunctionSync(binderName, functionName, jSONArray.toString());
        } catch (JSONException e) {
            // Data that is not a JSON array makes the whole call return null; nothing is sent to
            // the WebView.
            return null;
        }
    }

    /**
     * Runs code through evaluateSync, blocking until the WebView reports a result, and returns
     * that string.
     */
    @Override
    public final String evaluateJavaScript(String code, String sourceUrl, String arrayBufferID, LoadJSCodeCacheCallback loadJSCodeCacheCallback) {
        return evaluateSync(code);
    }

    /**
     * Treats null, "" and the text "null" in any letter case as empty. So "NULL" and "Null" count
     * as empty too, while "nul" does not.
     */
    private static boolean isEmptyOrNull(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "8bfd623b3ca92c1cf0ab8d14612dc59e", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "8bfd623b3ca92c1cf0ab8d14612dc59e")).booleanValue() : str == null || str.length() <= 0 || "null".equalsIgnoreCase(str);
    }

    /**
     * Called from page script. It returns the message interface's config for the scope, as text.
     */
    @Override
    @JavascriptInterface
    public final String getNativeModuleConfig(String scopeName) {
        Object[] objArr = {scopeName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d51669d17f936cc6b099c0240e980362", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d51669d17f936cc6b099c0240e980362");
        } else if (isEmptyOrNull(scopeName) || this.messageInterface == null) {
            return null;
        } else {
            return this.messageInterface.getConfig(scopeName).toString();
        }
    }

    /**
     * Called from page script, and runs one native method synchronously with the do-nothing call
     * context. The arguments string is not checked, only wrapped in a LazyParseJSONArray.
     */
    @Override
    @JavascriptInterface
    public final String nativeCallSyncHook(String moduleID, String methodID, String arguments) {
        Object[] objArr = {moduleID, methodID, arguments};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05a6894407e668bd9cbadd5f0b35f471", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05a6894407e668bd9cbadd5f0b35f471");
        } else if (isEmptyOrNull(moduleID) || isEmptyOrNull(methodID) || this.messageInterface == null) {
            return null;
        } else {
            Object invokeSync = this.messageInterface.invokeSync(CallFunctionContext.DO_NOTHING_CONTEXT, moduleID, methodID, new LazyParseJSONArray(arguments));
            try {
                // Wraps the result as {"data": result}, so a result of 42 returns {"data":42}. A
                // null result makes put remove the key, which returns {}.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("data", invokeSync);
                return jSONObject.toString();
            } catch (JSONException e) {
                ReporterLogger.error(this.instanceTag, e);
                return null;
            }
        }
    }

    /**
     * Reached both from page script and from the two flush helpers below. WebView reports a JS
     * null or undefined result as the string "null", so such a result is skipped here instead of
     * being sent to batchInvoke.
     */
    @Override
    @JavascriptInterface
    public final void nativeFlushQueueImmediate(String arguments) {
        Object[] objArr = {arguments};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a232ec1587fe5458a0240066d29b11b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a232ec1587fe5458a0240066d29b11b4");
        } else if (!isEmptyOrNull(arguments) && this.messageInterface != null) {
            this.messageInterface.batchInvoke(arguments);
        }
    }

    /**
     * Builds an invokeCallbackAndReturnFlushedQueue call and evaluates it on the queue thread. The
     * page's return value goes to the caller's callback and then on to the native flush.
     */
    @Override
    public final void invokeModule(int callbackID, String arguments, ValueCallback<String> callback) {
        Object[] objArr = {Integer.valueOf(callbackID), arguments, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08db16babd3c2e8094c34698ab83260c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08db16babd3c2e8094c34698ab83260c");
            return;
        }
        // The callback ID is quoted as a string, while the arguments are inserted as raw JS. ID 7
        // with [1,"ok"] gives
        // javascript:window.__jsBatchedBridge.invokeCallbackAndReturnFlushedQueue('7', [1,"ok"]).
        evaluateScript(ScriptWrapper.wrap(String.format("javascript:window.__jsBatchedBridge.invokeCallbackAndReturnFlushedQueue('%s', %s)", new Object[]{Integer.valueOf(callbackID), arguments})), value -> onInvokeCallbackResult(this, callback, value));
    }

    /**
     * Hands the result to the caller's callback first, then posts the flush to the UI thread. A
     * waiting future is therefore released before the returned batch of native calls is
     * dispatched.
     */
    public static void onInvokeCallbackResult(WebViewCatalystInstance thisWebViewCatalystInstance, ValueCallback callback, String result) {
        Object[] objArr = {thisWebViewCatalystInstance, callback, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "cc1bc4af4fd0200d10f078c9100476b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "cc1bc4af4fd0200d10f078c9100476b5");
            return;
        }
        if (callback != null) {
            callback.onReceiveValue(result);
        }
        thisWebViewCatalystInstance.nativeQueue.runOnUiThread(() -> flushInvokeCallbackResult(thisWebViewCatalystInstance, result));
    }

    /**
     * Runs on the UI thread. The string the page returned is treated as a queued batch of native
     * calls.
     */
    public static void flushInvokeCallbackResult(WebViewCatalystInstance thisWebViewCatalystInstance, String data) {
        Object[] objArr = {thisWebViewCatalystInstance, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "e987a4cf4f5e67502c634f49bbfa6a9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "e987a4cf4f5e67502c634f49bbfa6a9e");
            return;
        }
        thisWebViewCatalystInstance.nativeFlushQueueImmediate(data);
    }

    /**
     * Module and method go inside single quotes without escaping, and the arguments go in as a raw
     * JS expression. The arguments must therefore already be valid JS, such as a JSON array.
     */
    @Override
    public final void invokeScript(String param1Module, String param1Method, String param1Arguments, ValueCallback<String> callback) {
        Object[] objArr = {param1Module, param1Method, param1Arguments, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0803d8a82bda32a7a6e5c8909a3f6d7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0803d8a82bda32a7a6e5c8909a3f6d7d");
            return;
        }
        // Module "A", method "b" and arguments [1] give
        // javascript:window.__jsBatchedBridge.callFunctionReturnFlushedQueue('A', 'b', [1]).
        evaluateScript(ScriptWrapper.wrap(String.format("javascript:window.__jsBatchedBridge.callFunctionReturnFlushedQueue('%s', '%s', %s)", new Object[]{param1Module, param1Method, param1Arguments})), value -> onCallFunctionResult(this, callback, value));
    }

    /**
     * Same order as onInvokeCallbackResult: the caller's callback first, then the posted flush of
     * the returned queue.
     */
    public static void onCallFunctionResult(WebViewCatalystInstance thisWebViewCatalystInstance, ValueCallback callback, String result) {
        Object[] objArr = {thisWebViewCatalystInstance, callback, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "dc0e1df000847dbf062cb20de1e81a65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "dc0e1df000847dbf062cb20de1e81a65");
            return;
        }
        if (callback != null) {
            callback.onReceiveValue(result);
        }
        thisWebViewCatalystInstance.nativeQueue.runOnUiThread(() -> flushCallFunctionResult(thisWebViewCatalystInstance, result));
    }

    /**
     * UI-thread step that sends the result of a function call to nativeFlushQueueImmediate as a
     * batch.
     */
    public static void flushCallFunctionResult(WebViewCatalystInstance thisWebViewCatalystInstance, String data) {
        Object[] objArr = {thisWebViewCatalystInstance, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "9a46426d5a969d936fb388590fe9a3f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "9a46426d5a969d936fb388590fe9a3f6");
            return;
        }
        thisWebViewCatalystInstance.nativeFlushQueueImmediate(data);
    }

    /**
     * Single funnel for every script in this class. Evaluation is always posted to the JS queue,
     * never run on the calling thread.
     */
    private void evaluateScript(BridgeCall code, ValueCallback<String> callback) {
        this.nativeQueue.runOnQueue(() -> evaluateOnWebView(this, code, callback));
    }

    /**
     * Runs on the queue thread. It evaluates the wrapped script in the WebView and routes the
     * reported value to onEvaluateResult.
     */
    public static void evaluateOnWebView(WebViewCatalystInstance thisWebViewCatalystInstance, BridgeCall code, ValueCallback callback) {
        Object[] objArr = {thisWebViewCatalystInstance, code, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "58824d2f336123a0d42420708a404c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "58824d2f336123a0d42420708a404c55");
        } else {
            thisWebViewCatalystInstance.webView.evaluateJavascript(code, value -> onEvaluateResult(thisWebViewCatalystInstance, code, callback, value));
        }
    }

    /**
     * Logs both the script and its result, then forwards the value. With a null callback, the
     * result is only logged.
     */
    public static void onEvaluateResult(WebViewCatalystInstance thisWebViewCatalystInstance, BridgeCall code, ValueCallback callback, String value) {
        Object[] objArr = {thisWebViewCatalystInstance, code, callback, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "a7902164a3fcd8f87035e1afb8c0b4d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "a7902164a3fcd8f87035e1afb8c0b4d0");
            return;
        }
        thisWebViewCatalystInstance.logDebug("evaluateJavascript, script:", code);
        thisWebViewCatalystInstance.logDebug("evaluateJavascript, value:", value);
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }

    /**
     * Same blocking pattern as callFunctionSync, but for arbitrary code that is wrapped unchanged.
     * Interruption or failure while waiting returns null.
     */
    private String evaluateSync(String code) {
        Object[] objArr = {code};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4860b96397e7472c464a91cc01252724", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4860b96397e7472c464a91cc01252724");
        }
        SimpleSettableFuture simpleSettableFuture = new SimpleSettableFuture();
        evaluateScript(ScriptWrapper.wrap(code), simpleSettableFuture::set);
        try {
            return (String) simpleSettableFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * Runs a call released by the pending-call manager. No callback is passed, so the page's
     * return value only goes to the native flush.
     */
    @Override
    public final void execute(PendingJSCall pendingCall) {
        Object[] objArr = {pendingCall};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a4e92502403de6dfaba81a896669a1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a4e92502403de6dfaba81a896669a1b");
        } else {
            invokeScript(pendingCall.mModule, pendingCall.mMethod, pendingCall.argumentsString(), null);
        }
    }

    /**
     * Receives exceptions from the queue threads, because the constructor registers this instance
     * with the queue configuration. It passes them to the handler given at construction.
     */
    @Override
    public final void handleException(Exception e) {
        this.exceptionHandler.handleException(e);
    }
}
