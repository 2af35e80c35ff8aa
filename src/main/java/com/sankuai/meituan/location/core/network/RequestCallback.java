/*
 * Bridges HttpManager results into native code. It carries a native pointer given at construction,
 * and each callback forwards its string to the matching native method only when
 * NativeChecker.check accepts that pointer; otherwise the result is silently dropped.
 */
package com.sankuai.meituan.location.core.network;

import com.sankuai.meituan.location.core.utils.NativeChecker;

public class RequestCallback implements HttpManager.Callback {
    
    public long nativePtr = 0;
    
    public RequestCallback(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    public void onSuccess(String response) {
        if (NativeChecker.check(nativePtr)) {
            nativeOnSuccess(response);
        }
    }
    
    public void onFailure(String error) {
        if (NativeChecker.check(nativePtr)) {
            nativeOnFailure(error);
        }
    }
    
    private native void nativeInitialize();
    
    private native void nativeFinalize();

    private native void nativeOnSuccess(String response);

    private native void nativeOnFailure(String error);

}
