package com.meituan.android.knb.bridge.api;

import com.meituan.msi.bean.f;

/**
 * Asynchronous entry point. It returns nothing, so any result must go back through msiCallback.
 */
public interface AsyncInvoker {
    void asyncInvoke(f msiCallback, Object obj) throws Exception;
}
