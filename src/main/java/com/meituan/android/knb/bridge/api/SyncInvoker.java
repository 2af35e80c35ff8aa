package com.meituan.android.knb.bridge.api;

import com.meituan.msi.bean.f;

/**
 * Synchronous entry point. The returned object is the call's result.
 */
public interface SyncInvoker {
    Object syncInvoke(f msiCallback, Object obj) throws Exception;
}
