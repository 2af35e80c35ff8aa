/*
 * Turns an asynchronous HTTP result into ResponseCallback calls. A successful, non-empty body goes
 * to onResponse with the status code, the headers flattened into a map and the body text. A failed
 * status, an empty body or any thrown exception ends in onError instead, and a null callback
 * simply drops the result.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

public final class NetworkCallback implements com.sankuai.meituan.retrofit2.f<ResponseBody> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that toPairMap can be run on the response headers.
     */
    private final NetworkRequest request;
    private final ResponseCallback callback;

    public NetworkCallback(NetworkRequest request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A non-2xx status is routed through onFailure, so the caller sees error 1004 carrying
            // the stack trace of this synthetic exception.
            if (!response.isSuccessful()) {
                onFailure(call, new Exception("response code is not success"));
                return;
            }
            ResponseBody responseBody = response.body();
            // Reads the whole body as text; a null body or a read failure throws and is caught
            // below, which also gives code 1004.
            String responseJson = responseBody.string();
            // An empty body, null or "", is reported as EMPTY_RESPONSE rather than as a success.
            if (TextUtils.isEmpty(responseJson)) {
                if (callback != null) {
                    callback.onError(NetworkError.EMPTY_RESPONSE);
                }
                return;
            }
            if (callback != null) {
                // 若请求成功
                callback.onResponse(response.code(), NetworkRequest.toPairMap(request, response.headers()), responseJson);
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (callback != null) {
            // Every transport, status or parsing failure shares code 1004, and the message is the
            // full stack trace text of t.
            callback.onError(new NetworkError(1004, Log.getStackTraceString(t)));
        }
    }
}
