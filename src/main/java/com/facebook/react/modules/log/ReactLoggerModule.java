/*
 * Exposes a deprecated React Native bridge module named NativeLogger whose JS-callable methods
 * forward node-creation increments to the object returned by ReactPageManager.sharedInstance().
 * The render-cost method accepts its arguments and discards them, so JS calls to it succeed
 * without effect.
 */
package com.facebook.react.modules.log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.log.ReactPageManager;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.android.paladin.Paladin;

/**
 * 打点
 */
@ReactModule(name = "NativeLogger")
@Deprecated
public class ReactLoggerModule extends ReactContextBaseJavaModule {
    static {
        Paladin.record("f70533bbe03afdcd7c8c60c16e6b6b7f");
    }

    public ReactLoggerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // No-op: render cost is not reported.
    @ReactMethod
    public void logReactPageRenderCostTime(String pageName, int costTime) {
    }

    @ReactMethod
    public void incJSNodeCreatedCount() {
        // Each call adds one to a counter held outside this module, so repeated JS calls
        // accumulate there rather than in any field here.
        ReactPageManager.sharedInstance().incJSNodeCreatedCount();
    }

    @ReactMethod
    public void incNativeNodeCreatedCount() {
        ReactPageManager.sharedInstance().incNativeNodeCreatedCount();
    }

    @Override
    public String getName() {
        // Must stay equal to the @ReactModule name so JS code reaches this class under
        // NativeLogger.
        return "NativeLogger";
    }
}
