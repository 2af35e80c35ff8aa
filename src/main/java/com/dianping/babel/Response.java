/*
 * Carries the outcome of a request back to the caller: HTTP status, business code, result and raw
 * bytes, headers, cache flags, error and tag, plus tunnel, source and ip. Instances come either
 * from the seven-argument constructor or from Builder.build, which copies every builder field into
 * a new Response. newBuilder goes the other way, seeding a Builder from an existing Response so a
 * changed copy can be derived, e.g. response.newBuilder().statusCode(304).build(). Arrays, the
 * header map and the error and tag objects are shared by reference between copies, not duplicated.
 */
package com.dianping.babel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 用于处理Request的Reponse
 * 主要用于给用户回调使用
 */
public class Response {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2002324428368236885L);
    }

    /**
     * Each accessor returns the matching public field directly, so a value written to the field
     * later is what the accessor reports.
     */
    public int businessCode() {
        return businessCode;
    }

    public int statusCode() {
        return statusCode;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public boolean isCache() {
        return isCache;
    }

    public long lastCacheTime() {
        return lastCacheTime;
    }

    public byte[] rawData() {
        return rawData;
    }

    public boolean isSuccess() {
        return success;
    }

    public byte[] result() {
        return result;
    }

    public Object tag() {
        return tag;
    }

    public Object error() {
        return error;
    }

    public int businessCode;

    public byte[] result;

    public Object error;

    public int statusCode;

    public HashMap<String, String> headers;

    public boolean isCache;

    public long lastCacheTime;

    public byte[] rawData;  //服务返回的原始数据

    /**
     * Set only through the Builder path; the seven-argument constructor leaves it false.
     */
    public boolean success;

    public Object tag;

    /**
     * tunnel, source and ip have no Builder setter, so they are filled by writing the public
     * Builder fields before build, or they stay 0 or null.
     */
    public int tunnel;

    public int source;

    public String ip;

    /**
     * Leaves success, tag, businessCode, tunnel, source and ip at their defaults (false, null, 0,
     * 0, 0, null); isCache is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
     */
    public Response(int statusCode, byte[] result,
                    HashMap<String, String> headers, byte[] rawData, Object error, boolean isCache, long lastCacheTime) {
        Object[] os = {new Integer(statusCode), result, headers, rawData, error,
                new Byte(isCache ? (byte) 1 : (byte) 0), new Long(lastCacheTime)};
        ChangeQuickRedirect changeQuickRedirect = Response.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d024da7c1b570c2bccb449fe24c52982",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d024da7c1b570c2bccb449fe24c52982");
            return;
        }
        this.result = result;
        this.error = error;
        this.statusCode = statusCode;
        this.headers = headers;
        this.rawData = rawData;
        this.isCache = isCache;
        this.lastCacheTime = lastCacheTime;
    }

    /**
     * Copies all thirteen builder fields; later changes to the builder's scalar fields do not
     * reach this Response, but the arrays and header map stay shared.
     */
    public Response(Builder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = Response.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c18dc09e93f7dc3ecf46481670755dac",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c18dc09e93f7dc3ecf46481670755dac");
            return;
        }
        result = builder.result;
        statusCode = builder.statusCode;
        headers = builder.headers;
        isCache = builder.isCache;
        lastCacheTime = builder.lastCacheTime;
        rawData = builder.rawData;
        success = builder.success;
        error = builder.error;
        tag = builder.tag;
        businessCode = builder.businessCode;
        tunnel = builder.tunnel;
        source = builder.source;
        ip = builder.ip;
    }

    public Builder newBuilder() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Response.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5a28ee334c4dea3569a49b5cc850685e",
                4611686018427387904L)) {
            return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5a28ee334c4dea3569a49b5cc850685e");
        }
        return new Builder(this);
    }

    /**
     * Mutable staging object: the setters return this for chaining, and build can be called
     * repeatedly, each call producing a separate Response snapshot.
     */
    public static final class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public byte[] result;

        public int statusCode;

        public HashMap<String, String> headers;

        public boolean isCache;

        public long lastCacheTime;

        public byte[] rawData;  //服务返回的原始数据

        public boolean success;

        public Object error;

        public Object tag;

        public int businessCode;

        public int tunnel;

        public int source;

        public String ip;

        /**
         * Starts with every field at its Java default, so unset values build to 0, false or null.
         */
        public Builder() {
        }

        /**
         * Mirrors Response(Builder) field for field, so build on an untouched copy yields a
         * Response with equal values.
         */
        public Builder(Response response) {
            Object[] os = {response};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0cac621eb532f967a77f3d2a034457ae",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0cac621eb532f967a77f3d2a034457ae");
                return;
            }
            this.result = response.result;
            this.statusCode = response.statusCode;
            this.headers = response.headers;
            this.isCache = response.isCache;
            this.lastCacheTime = response.lastCacheTime;
            this.rawData = response.rawData;
            this.success = response.success;
            this.error = response.error;
            this.tag = response.tag;
            this.businessCode = response.businessCode;
            this.tunnel = response.tunnel;
            this.source = response.source;
            this.ip = response.ip;
        }

        public final Builder result(byte[] result) {
            this.result = result;
            return this;
        }

        public final Builder businessCode(int businessCode) {
            this.businessCode = businessCode;
            return this;
        }

        public final Builder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public final Builder headers(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public final Builder isCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        public final Builder success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * Unlike the plain setters, this one first checks PatchProxy; a redirect returns whatever
         * Builder the dispatch produces instead of assigning the field.
         */
        public final Builder lastCacheTime(long lastCacheTime) {
            Object[] os = {new Long(lastCacheTime)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "aa84a1676f07c2a7b94431423d6e41f0",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "aa84a1676f07c2a7b94431423d6e41f0");
            }
            this.lastCacheTime = lastCacheTime;
            return this;
        }

        public final Builder rawData(byte[] rawData) {
            this.rawData = rawData;
            return this;
        }

        public final Builder error(Object error) {
            this.error = error;
            return this;
        }

        public final Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * A redirect here returns the dispatched Response; otherwise the fields are copied through
         * Response(Builder).
         */
        public final Response build() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b316986765493a1aa03404abac97684a",
                    4611686018427387904L)) {
                return (Response) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "b316986765493a1aa03404abac97684a");
            }
            return new Response(this);
        }
    }
}
