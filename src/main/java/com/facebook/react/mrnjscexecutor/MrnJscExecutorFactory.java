/*
 * Creates JavaScript executors that carry owner, app and device identities in their native config;
 * profiling calls are rejected.
 */
package com.facebook.react.mrnjscexecutor;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.android.paladin.Paladin;

public final class MrnJscExecutorFactory implements JavaScriptExecutorFactory {
    static {
        Paladin.record(6413170187252813925L);
    }

    /**
     * Stored unchanged and written into each new executor's config.
     */
    private final String appIdentity;
    private final String deviceIdentity;

    public MrnJscExecutorFactory(String appIdentity, String deviceIdentity) {
        this.appIdentity = appIdentity;
        this.deviceIdentity = deviceIdentity;
    }

    @Override
    public final JavaScriptExecutor create() throws Exception {
        // A fresh map per call, so each executor gets its own config; OwnerIdentity is fixed while
        // the other two keys come from the constructor.
        WritableNativeMap jscConfig = new WritableNativeMap();
        jscConfig.putString("OwnerIdentity", "ReactNativeLite");
        jscConfig.putString("AppIdentity", appIdentity);
        jscConfig.putString("DeviceIdentity", deviceIdentity);
        return new MRNJSCExecutor(jscConfig);
    }

    @Override
    public final void startSamplingProfiler() {
        // Always throws, so executors from this factory cannot be profiled through it.
        throw new UnsupportedOperationException("Starting sampling profiler not supported on " + toString());
    }

    @Override
    public final void stopSamplingProfiler(String filename) {
        throw new UnsupportedOperationException("Stopping sampling profiler not supported on " + toString());
    }

    /**
     * Also names the factory in the profiler exception messages.
     */
    @Override
    public final String toString() {
        return "MRNJSIExecutor+V8Runtime";
    }

}
