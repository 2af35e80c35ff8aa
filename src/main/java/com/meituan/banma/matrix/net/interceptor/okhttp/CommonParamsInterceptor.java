/*
 * Adds a fixed map of parameters to each outgoing request before passing it down the OkHttp chain.
 * GET requests get the pairs appended to the URL query through UrlUtils2; every other method gets
 * them merged into a form or multipart body, with the new pairs placed ahead of the existing
 * fields or parts. A null or empty map lets the request through unchanged. The map is read by
 * reference on every call, so later changes to it affect the next request.
 */
package com.meituan.banma.matrix.net.interceptor.okhttp;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.utils.UrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class CommonParamsInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable: replacing this field or editing the map changes what the next
     * intercepted request receives.
     */
    public Map<String, String> params;

    static {
        Paladin.record(-2696043726796115823L);
    }

    private CommonParamsInterceptor(@NonNull final Map<String, String> params) {
        this.params = params;
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        if (this.params != null && !this.params.isEmpty()) {
            // The method name is compared case-insensitively; any method other than GET, such as
            // HEAD or DELETE, takes the body path.
            if ("GET".equalsIgnoreCase(request.method())) {
                request = this.appendUrlParams(request);
            }
            else {
                request = this.appendBodyParams(request);
            }
        }
        else {
            return chain.proceed(request);
        }
        return chain.proceed(request);
    }

    private Request appendUrlParams(final Request request) {
        final String url = UrlUtils2.appendQueryParams(request.url().toString(), this.params);
        return request.newBuilder().url(url).build();
    }

    // Bodies that are neither form nor multipart are left untouched.
    private Request appendBodyParams(final Request request) {
        final RequestBody body = request.body();
        // A null body or a form body falls through to the form builder below, so a body-less
        // request gets a new form body holding only the common params. Any other body type that is
        // not multipart is returned as is.
        if (body != null && !(body instanceof FormBody)) {
            if (body instanceof MultipartBody) {
                // The rebuilt body always has FORM type, whatever type the original multipart body
                // declared.
                final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (final Map.Entry<String, String> entry : this.params.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                final MultipartBody multipartBody = (MultipartBody) body;
                if (multipartBody.parts() != null && multipartBody.parts().size() != 0) {
                    for (int i = 0; i < multipartBody.parts().size(); i++) {
                        builder.addPart(multipartBody.part(i));
                    }
                }
                // Both rebuilt branches use post(), so a PUT or PATCH request leaves here as a
                // POST.
                return request.newBuilder().post(builder.build()).build();
            }
            return request;
        }
        // Common params go in with addEncoded, meaning their keys and values are taken as already
        // percent-encoded. Existing fields use add, because FormBody returns decoded names and
        // values that must be encoded again.
        final FormBody.Builder builder = new FormBody.Builder();
        for (final Map.Entry<String, String> entry : this.params.entrySet()) {
            builder.addEncoded(entry.getKey(), entry.getValue());
        }
        if (body instanceof FormBody) {
            final FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                builder.add(formBody.name(i), formBody.value(i));
            }
        }
        return request.newBuilder().post(builder.build()).build();
    }
}
