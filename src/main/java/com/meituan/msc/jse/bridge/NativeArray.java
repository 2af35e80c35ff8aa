/*
 * Java side of a JavaScript array whose contents are held natively, reached through mHybridData
 * and rendered by the native toString.
 */
package com.meituan.msc.jse.bridge;

import com.facebook.jni.HybridData;
import com.meituan.msc.jse.common.annotations.DoNotStrip;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Represents a Javascript Array.
 */
@DoNotStrip
public abstract class NativeArray implements NativeArrayInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs the bridge's static setup once, when the class is initialized.
        ReactBridge.staticInit();
    }

    @DoNotStrip
    public HybridData mHybridData;

    public NativeArray(HybridData hybridData) {
        mHybridData = hybridData;
    }

    @Override
    public native String toString();
}
