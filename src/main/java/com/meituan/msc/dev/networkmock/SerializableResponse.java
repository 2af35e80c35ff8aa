/*
 * A Response2 whose url, code, reason, headers and fully buffered body live in Serializable
 * fields. build copies a live response by converting its headers with SerializableHeader.buildList
 * and reading its body through SerializableResponseBody.build. headers() converts the stored list
 * back to Header2 lazily and caches the result in a transient field, so the cache is not
 * serialized and is null again after deserialization.
 */
package com.meituan.msc.dev.networkmock;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class SerializableResponse implements Response2, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public int code;
    public String reason;
    /**
     * Lazily filled by headers(); transient, so only the serializable headers list is written out.
     */
    public transient List<Header2> cachedHeaders = null;
    public List<SerializableHeader> headers;
    public SerializableResponseBody body;

    static {
        Paladin.record(-5982177175524336734L);
    }

    public SerializableResponse(String url, int code, String reason, List<SerializableHeader> headers, SerializableResponseBody body) {
        Object[] args = {url, Integer.valueOf(code), reason, headers, body};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c6f7c96bf299e665ef3d0e9392d03915",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c6f7c96bf299e665ef3d0e9392d03915");
            return;
        }
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Nullable
    @Override
    public List<Header2> headers() {
        // The conversion runs at most once per instance while headers is non-null; if headers is
        // null, the method keeps returning null, and changes to headers after the cache is built
        // are not reflected.
        if (cachedHeaders == null) {
            if (headers != null) {
                cachedHeaders = new ArrayList<>(headers.size());
                for (SerializableHeader header : headers) {
                    cachedHeaders.add(new Header2(header.getName(), header.getValue()));
                }
            }
        }
        return cachedHeaders;
    }

    @Override
    public ResponseBody body() {
        return body;
    }

    /**
     * The whole body is read into memory, so response.body() must be non-null; an IOException from
     * reading it propagates and no object is returned.
     */
    public static SerializableResponse build(Response2 response) throws IOException {
        Object[] args = {response};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3659778d1595164ba25a30e6d5a6244f",
                4611686018427387904L)) {
            return (SerializableResponse) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3659778d1595164ba25a30e6d5a6244f");
        }
        return new SerializableResponse(
                response.url(),
                response.code(),
                response.reason(),
                SerializableHeader.buildList(response.headers()),
                SerializableResponseBody.build(response.body())
        );
    }
}
