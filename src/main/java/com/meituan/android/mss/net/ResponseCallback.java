/*
 * Adapts the network callback into two hooks. Responses with status 200, 204, 205 or 206 go to
 * onSuccess. Any other status becomes a ServiceException built from the error body. Transport
 * failures become a ClientException.
 */
package com.meituan.android.mss.net;

import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ServiceException;
import com.meituan.android.mss.utils.FileUtils2;
import com.meituan.android.mss.utils.MssLog;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.io.ByteArrayOutputStream;

public abstract class ResponseCallback<T> implements com.sankuai.meituan.retrofit2.f<T> {
    public static final int HTTP_OK = 200;
    public static final int HTTP_NO_CONTENT = 204;
    public static final int HTTP_RESET_CONTENT = 205;
    public static final int HTTP_PARTIAL_CONTENT = 206;

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(ClientException clientException, ServiceException serviceException);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Other 2xx codes, such as 201, are treated as errors here.
        if (response.code() == HTTP_OK || response.code() == HTTP_NO_CONTENT || response.code() == HTTP_RESET_CONTENT || response.code() == HTTP_PARTIAL_CONTENT) {
            onSuccess(response);
        } else {
            ByteArrayOutputStream schedulingError = new ByteArrayOutputStream();
            FileUtils2.copyStream(response.errorBody().source(), schedulingError);
            // The error body is copied into bytes before wrapping, so a 403, for example, keeps
            // code 403 and the raw body.
            ServiceException serviceException = new ServiceException(response.code(), schedulingError.toByteArray());
            onError(null, serviceException);
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        MssLog.error("request fail", t);
        // Code 0 marks a failure with no HTTP status; in both paths exactly one of the two
        // exceptions passed to onError is non-null.
        ClientException clientException = new ClientException(0, t);
        onError(clientException, null);
    }
}
