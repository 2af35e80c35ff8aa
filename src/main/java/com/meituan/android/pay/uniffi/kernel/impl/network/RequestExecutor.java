/*
 * Turns an HttpRequest2 event from the kernel into a call to RequestSender.send and reports the
 * outcome through RequestCallbackImpl. onEvent checks its inputs, converts the method enum to an
 * integer code, the ErrorInfo2 to a StatusInfo and the optional body text to a parsed JSON tree,
 * then passes an anonymous ResponseCallback. That callback maps a response to onSuccess with an
 * IdMapRecord, and a NetworkError to onFailure with a code and message pair. The executor keeps no
 * state of its own between events.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.ErrorInfo2;
import com.meituan.android.pay.uniffi.kernel.EventSink;
import com.meituan.android.pay.uniffi.kernel.HttpRequest2;
import com.meituan.android.pay.uniffi.kernel.IdMapRecord;
import com.meituan.android.pay.uniffi.kernel.IntStringPair;
import com.meituan.android.pay.uniffi.kernel.RequestCallbackImpl;
import com.meituan.android.pay.uniffi.kernel.UrlRequestMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class RequestExecutor implements EventSink {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8078888278124470353L);
    }

    @Override // com.meituan.android.pay.uniffi.kernel.EventSink
    public final void onEvent(HttpRequest2 httpRequest2, ErrorInfo2 errorInfo2, final RequestCallbackImpl requestCallbackImpl) {
        // A missing request or ErrorInfo2 is reported as INVALID_PARAMETERS (code 1005) and
        // nothing is sent; if the callback is null too, the event is dropped without any signal.
        if (httpRequest2 == null || errorInfo2 == null) {
            if (requestCallbackImpl != null) {
                requestCallbackImpl.onFailure(new IntStringPair(Integer.valueOf(NetworkError.INVALID_PARAMETERS.code), NetworkError.INVALID_PARAMETERS.message));
            }
        } else {
            // Java evaluates arguments left to right, so converting the method, status and body
            // all finishes before send is entered; the callback captures requestCallbackImpl,
            // which may be null and is checked again in each handler.
            RequestSender.send(httpRequest2.url, httpRequest2.headers, toMethodCode(httpRequest2.method), toStatusInfo(errorInfo2), parseBody(httpRequest2.body), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.pay.uniffi.kernel.impl.network.ResponseCallback
                public final void onResponse(int code, Map<String, String> headers, String body) {
                    Object[] objArr = {new Integer(code), headers, body};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    // When PatchProxy takes this handler, the dispatched code runs instead and
                    // requestCallbackImpl is not called from here.
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "754b3f72c6f97fe1eff39551a31b57fb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "754b3f72c6f97fe1eff39551a31b57fb");
                    } else if (requestCallbackImpl != null) {
                        // A reply with any status code lands here with code, headers and raw body.
                        // The body is wrapped with SimpleOptional.ofNullable before being handed on.
                        requestCallbackImpl.onSuccess(new IdMapRecord(Integer.valueOf(code), headers, com.belnonex.lib.SimpleOptional.ofNullable(body)));
                    }
                }

                @Override // com.meituan.android.pay.uniffi.kernel.impl.network.ResponseCallback
                public final void onError(NetworkError networkError) {
                    Object[] objArr = {networkError};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbc9adc77b3c29f15d55f99592006b7a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbc9adc77b3c29f15d55f99592006b7a");
                    } else if (requestCallbackImpl != null) {
                        // A null error is still reported, as code -1 with the text "unknown
                        // error", rather than being dropped.
                        if (networkError == null) {
                            requestCallbackImpl.onFailure(new IntStringPair(-1, "unknown error"));
                            return;
                        }
                        // A null message becomes an empty string, so the failure pair never
                        // carries null text; REQUEST_PATH_NULL, for example, arrives as (1001,
                        // "request path is null").
                        requestCallbackImpl.onFailure(new IntStringPair(Integer.valueOf(networkError.code), networkError.message != null ? networkError.message : ""));
                    }
                }
            });
        }
    }

    private int toMethodCode(UrlRequestMethod urlRequestMethod) {
        Object[] objArr = {urlRequestMethod};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c06782c4e373204aff9e53d2b4846b2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c06782c4e373204aff9e53d2b4846b2")).intValue();
        } else if (urlRequestMethod == null) {
            return 0;
        } else {
            switch (urlRequestMethod) {
                case GET:
                    return 0;
                case POST:
                    return 1;
                default:
                    return 0;
            }
        }
    }

    private StatusInfo toStatusInfo(ErrorInfo2 errorInfo2) {
        Object[] objArr = {errorInfo2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aade34188f48fe38c7e1487aab97534a", 4611686018427387904L)) {
            return (StatusInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aade34188f48fe38c7e1487aab97534a");
        } else if (errorInfo2 == null) {
            return null;
        } else {
            // onEvent already rejects a null ErrorInfo2, so the null branch above is not reached
            // from it. code is unboxed here, so a null code throws NullPointerException out of
            // onEvent before anything is sent; the int widens to StatusInfo's long, and retryable
            // fills the success field as is.
            return new StatusInfo(errorInfo2.code.intValue(), errorInfo2.retryable);
        }
    }

    /**
     * Null when body is null or empty. Otherwise its value is parsed as JSON. Malformed text makes
     * JsonParser throw out of onEvent before any request is sent.
     */
    private JsonElement parseBody(com.belnonex.lib.SimpleOptional<String> body) {
        Object[] objArr = {body};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4312d50289034fe0d8248e69bed51da", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4312d50289034fe0d8248e69bed51da");
        } else if (body == null || body.isEmpty()) {
            return null;
        } else {
            return new JsonParser().parse(body.get());
        }
    }
}
