/*
 * Callback contract with one method, onEvent, that takes an HttpRequest2, an ErrorInfo2 and a
 * RequestCallbackImpl.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface EventSink {
    public void onEvent(HttpRequest2 request, ErrorInfo2 errorInfo, RequestCallbackImpl callback);
}
