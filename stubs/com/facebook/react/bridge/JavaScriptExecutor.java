// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

/**
 * A JS engine the bridge runs bundles on; the engine itself lives in native code behind mHybridData.
 */
public abstract class JavaScriptExecutor {
    private final HybridData mHybridData;

    protected JavaScriptExecutor(HybridData hybridData) {
        mHybridData = hybridData;
    }

    /** The engine's name, as shown in logs and reports. */
    public abstract String getName();
}
