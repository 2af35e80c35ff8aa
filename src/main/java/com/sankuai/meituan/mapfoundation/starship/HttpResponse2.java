/*
 * Holds an HTTP response as public fields (status code, URL, reason text, a name-to-value header
 * map and a body) behind the Response2 getters. One constructor copies the values from another
 * Response2. The other adapts a raw retrofit2 response by flattening its header list into a map
 * and wrapping its body so each Body2 call reaches the raw body. The getters return the fields as
 * they stand, so a later assignment to a field, such as ResponseBuilder replacing the body,
 * changes what callers see afterwards.
 */
package com.sankuai.meituan.mapfoundation.starship;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class HttpResponse2
        implements Response2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String url;
    public String reason;
    public Map<String, String> headers;
    public Body2 body;

    static {
        Paladin.record(1961431413580350989L);
    }

    public HttpResponse2(Response2 original) {
        Object[] objArr = {original};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the call is handed to accessDispatch and
        // the constructor returns before any field is assigned, leaving code at 0 and the other
        // fields null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6acc484a62875ba15479b606156a9113", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6acc484a62875ba15479b606156a9113");
            return;
        }
        // Getter results are assigned directly; no new map or body wrapper is built here.
        this.code = original.getCode();
        this.url = original.getUrl();
        this.reason = original.getReason();
        this.headers = original.getHeaders();
        this.body = original.getBody();
    }

    public HttpResponse2(final com.sankuai.meituan.retrofit2.raw.Response2 original) {
        this.url = original.url();
        this.code = original.code();
        this.reason = original.reason();
        // The map is created even when the raw response has no headers, so on this path getHeaders
        // returns an empty map rather than null; a repeated header name keeps only the last value
        // put.
        this.headers = new HashMap<String, String>();
        if (original.headers() != null) {
            for (Header2 header : original.headers()) {
                this.headers.put(header.name, header.value);
            }
        }
        // Without a raw body the body field stays null.
        if (original.body() != null) {
            // Each call is forwarded to the raw response's body.
            this.body = new Body2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final String contentType() {
                    return original.body().contentType();
                }

                @Override
                public final long contentLength() {
                    return original.body().contentLength();
                }

                @Override
                public final String string() {
                    try {
                        return original.body().string();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public final InputStream source() {
                    return original.body().source();
                }

                @Override
                public final void close() {
                    original.body().close();
                }
            };
        }
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String getReason() {
        return this.reason;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public final Body2 getBody() {
        return this.body;
    }
}
