/*
 * Contract for invoking an API with no return value; exceptions propagate.
 */
package com.meituan.android.knb.bridge.api;

import com.meituan.msi.bean.MsiCallback;

public interface AsyncInvoker {
    void asyncInvoke(MsiCallback msiCallback, Object obj) throws Exception;
}
