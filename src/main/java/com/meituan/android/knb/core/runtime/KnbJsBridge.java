package com.meituan.android.knb.core.runtime;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.meituan.android.knb.protocol.bridge.KnbBridgeCallback;
import com.meituan.android.knb.protocol.bridge.KnbBridgeHandler;
import com.meituan.android.paladin.Paladin;

/**
 * JavaScript interface that forwards bridge calls to the native handlers
 */
public final class KnbJsBridge {
    static {
        Paladin.record(793113268755095719L);
    }

    /**
     * Bridge initialization callback interface
     */
    public KnbBridgeCallback mBridgeInitializer;

    /**
     * bridge instance
     */
    public KnbBridgeHandler bridge;

    /**
     * @param bridgeInitializer bridge initialization callback
     * @param bridge bridge handler
     */
    public KnbJsBridge(final KnbBridgeCallback bridgeInitializer, final KnbBridgeHandler bridge) {
        // Either argument may be null. Every entry point checks before use.
        this.mBridgeInitializer = bridgeInitializer;
        this.bridge = bridge;
    }

    /**
     * Forwards an asynchronous call to the bridge handler
     */
    @JavascriptInterface
    public final void asyncInvoke(String moduleName, String methodName, String opt) {
        // Called from page JavaScript, not on the main thread. Without a handler, the call is
        // dropped silently.
        if (bridge != null)
            bridge.asyncInvoke(moduleName, methodName, opt);
    }

    /**
     * Forwards a synchronous call to the bridge handler
     *
     * @return the handler's result, or null without a handler
     */
    @JavascriptInterface
    public final String syncInvoke(String moduleName, String methodName, String opt) {
        // The page receives the handler's string directly. Without a handler, it gets null.
        if (bridge != null)
            return bridge.syncInvoke(moduleName, methodName, opt);
        return null;
    }

    /**
     * Passes the bridge initialization request to the initializer
     */
    @JavascriptInterface
    public final void initBridge(String moduleName, String opt) {
        // A missing initializer is only logged. The request is dropped and nothing goes back to
        // the page.
        if (mBridgeInitializer == null) {
            Log.e("KnbBridge", "initBridge failed, mBridgeInitializer is null");
            return;
        }
        mBridgeInitializer.invokeJs(moduleName, opt);
    }
}
