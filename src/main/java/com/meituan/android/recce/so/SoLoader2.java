/*
 * Sets out the contract for a native library loader: initialize with a dynamic-loading flag,
 * report readiness, and deliver results of the SoInfo type to one listener.
 */
package com.meituan.android.recce.so;

import android.content.Context;

/**
 * so loader
 */
public interface SoLoader2<T extends SoLoaderRegistry.SoLoaderType, R extends SoLoaderRegistry.SoInfo> {
    void init(Context context, boolean dynamicSo);
    boolean isReady();
    void setListener(SoResultCallback<R> callback);
}
