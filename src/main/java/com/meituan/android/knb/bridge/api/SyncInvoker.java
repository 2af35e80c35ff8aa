/*
 * Contract for invoking an API that returns its result directly; exceptions propagate.
 */
package com.meituan.android.knb.bridge.api;

import com.meituan.msi.bean.MsiCallback;

public interface SyncInvoker {
    Object syncInvoke(MsiCallback msiCallback, Object obj) throws Exception;
}
