/*
 * Derives a result code from each response: it reads the whole body, decodes it, parses it as JSON
 * and lets a numeric "code" field override the HTTP status. A status outside 2xx raises
 * HttpException with that code. For example, a 500 response with body {"code":1001} throws with
 * code 1001. On success the code is discarded, and the response is returned with its body rebuilt
 * from the bytes that were read.
 */
package com.meituan.banma.matrix.net.interceptor.okhttp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.net.exception.HttpException;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCodeInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6852888578277774427L);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        JsonObject jsonObject = null;
        final Request request = chain.request();
        final long currentTimeMillis = System.currentTimeMillis();
        if (request.body() != null) {
            request.body().contentLength();
        }
        final String url = request.url().toString();
        Response response = chain.proceed(request);
        int code = response.code();
        // Integer division groups statuses by hundreds: 204 / 100 = 2 counts as success, while 404
        // / 100 = 4, like any 1xx or 3xx status, counts as an error.
        boolean isHttpError = code / 100 != 2;
        final ResponseBody body = response.body();
        byte[] bytes = null;
        if (body != null) {
            bytes = body.bytes();
        }
        else if (!isHttpError) {
            // -5: successful status without a body
            code = -5;
        }
        String bodyString = null;
        if (bytes != null) {
            Charset charset;
            if (body.contentType() != null) {
                charset = body.contentType().charset(Charset.forName("UTF-8"));
            }
            else {
                charset = Charset.forName("UTF-8");
            }
            bodyString = new String(bytes, charset);
        }
        final JsonElement element = JsonUtils2.parseElement(bodyString);
        if (element != null && element.isJsonObject()) {
            jsonObject = element.getAsJsonObject();
        }
        else if (!isHttpError && -5 != code) {
            // -7: body is not a usable JSON object
            code = -7;
        }
        boolean hasBusinessCode = false;
        // A primitive "code" field in the JSON object that reads as an int replaces the HTTP status
        // as the result code.
        if (jsonObject != null && jsonObject.has("code")) {
            final JsonElement value = jsonObject.get("code");
            if (value.isJsonPrimitive()) {
                try {
                    code = value.getAsInt();
                    hasBusinessCode = true;
                }
                catch (NumberFormatException ex) {
                    // A non-numeric code counts as no business code.
                }
            }
        }
        // This second check also covers a 2xx JSON object without a usable integer "code", which
        // ends with -7.
        if (!hasBusinessCode && !isHttpError && -5 != code) {
            code = -7;
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long length = bytes.length;
        if (isHttpError) {
            throw new HttpException("Http status code " + code, code);
        }
        // bytes() consumed the original body, so a new one is built from the same bytes before
        // returning.
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), bytes)).build();
    }
}
