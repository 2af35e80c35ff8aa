/*
 * A JavaScriptExecutor backed by the native mrnjscexecutor library, which is loaded when the class
 * initialises; its native half is built from a config map.
 */
package com.facebook.react.mrnjscexecutor;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ReadableNativeMap;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.soloader.SoLoader;

public class MRNJSCExecutor extends JavaScriptExecutor {
    static {
        Paladin.record(-6808944139319558014L);
        SoLoader.loadLibrary("mrnjscexecutor");
    }

    /**
     * The native side is created from jscConfig first, and its HybridData is handed to the base
     * executor.
     */
    protected MRNJSCExecutor(ReadableNativeMap jscConfig) {
        super(MRNJSCExecutor.initHybrid(jscConfig));
    }

    private static native HybridData initHybrid(ReadableNativeMap jscConfig);

    @Override
    public String getName() {
        return "MRNJSCExecutor";
    }
}
