/*
 * Assembles HTTP request data in two steps. ParamBuilder collects parameters that have a non-empty
 * key and a non-null value in a TreeMap ordered by String.compareTo. It renders them either as
 * key=value pairs joined by "&" or as a JSON object string. RequestBuilder then takes such a
 * string as the body, together with the method, URL and headers, and copies them into a new
 * Request on build. The static paramBuilder and requestBuilder factories create fresh builders,
 * and the setter and add methods return the same builder so calls can be chained.
 */
package com.sankuai.xm.network.httpurlconnection;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.network.Request;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class HttpBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class ParamBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sorted by key, so both renderings see keys in ascending order whatever order addParam
         * was called in.
         */
        private Map<String, Object> mParams;

        public ParamBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a043436950d7d43ac42f9edc1f00503", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a043436950d7d43ac42f9edc1f00503", new Class[0], Void.TYPE);
                return;
            }
            // The comparator casts keys to String, which holds because addParam only takes String
            // keys; compareTo orders by UTF-16 code units, so "B" (66) sorts before "a" (97).
            this.mParams = new TreeMap(new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(Object left, Object right) {
                    Exist.mark(Exist.isActive() ? 1 : 0);
                    // Untyped entry point called by TreeMap; it forwards to the typed overload
                    // below so the patch check and the ordering live in one place.
                    return compare((String) left, (String) right);
                }

                public int compare(String left, String right) {
                    Exist.mark(Exist.isActive() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{left, right}, this, changeQuickRedirect, false, "935be6958eef0469a79073ab16b819c8", 4611686018427387904L, new Class[]{String.class, String.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{left, right}, this, changeQuickRedirect, false, "935be6958eef0469a79073ab16b819c8", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
                    }
                    return left.compareTo(right);
                }
            });
        }

        /**
         * A null or empty key or a null value is ignored and leaves the map unchanged; a repeated
         * key replaces the earlier value.
         */
        public ParamBuilder addParam(String key, Object value) {
            Exist.mark(Exist.isActive() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "f8a8a2bcb81d583cbd26c3d81f8bd9d9", 4611686018427387904L, new Class[]{String.class, Object.class}, ParamBuilder.class)) {
                return (ParamBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "f8a8a2bcb81d583cbd26c3d81f8bd9d9", new Class[]{String.class, Object.class}, ParamBuilder.class);
            } else if (!TextUtils.isEmpty(key) && value != null) {
                this.mParams.put(key, value);
            }
            return this;
        }

        /**
         * Returns the builder's own map rather than a copy, so later addParam calls on this
         * builder also show up in it.
         */
        public Map<String, Object> build() {
            Exist.mark(Exist.isActive() ? 1 : 0);
            return this.mParams;
        }

        public String buildRawString() {
            Exist.mark(Exist.isActive() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "858877df33dd31a272197f2d8fd9c7c5", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "858877df33dd31a272197f2d8fd9c7c5", new Class[0], String.class);
            }
            StringBuilder out = new StringBuilder();
            int index = 0;
            // Values are appended through String.valueOf with no other processing. For {"b": 2,
            // "a": 1} the loop visits a and then b: index 0 writes "a=1&", and index 1 equals size
            // - 1 so no separator follows, giving "a=1&b=2". An empty map gives an empty string.
            for (String next : this.mParams.keySet()) {
                out.append(next).append("=").append(this.mParams.get(next));
                if (index != this.mParams.size() - 1) {
                    out.append("&");
                }
                index++;
            }
            return out.toString();
        }

        public String buildJSON() {
            Exist.mark(Exist.isActive() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2d5723018110361ad6d30a3d9260ec2", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2d5723018110361ad6d30a3d9260ec2", new Class[0], String.class);
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // Each value is stored as given and org.json renders it when toString runs; an
                // empty map gives "{}".
                for (String next : this.mParams.keySet()) {
                    jsonObject.put(next, this.mParams.get(next));
                }
            } catch (JSONException e) {
                // keep the entries added so far
            }
            return jsonObject.toString();
        }
    }

    public static class RequestBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * TreeMap, so headers are kept sorted by name and a name added twice keeps the later
         * value.
         */
        private Map<String, String> mHeaders;
        private int mMethod;
        private String mParams;
        private String mUrl;

        public RequestBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30d151fcc9face4a366446958ca9cff8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30d151fcc9face4a366446958ca9cff8", new Class[0], Void.TYPE);
                return;
            }
            // Defaults are method code 0, an empty URL and body, and no headers, so build works
            // without any setter being called.
            this.mMethod = 0;
            this.mUrl = "";
            this.mParams = "";
            this.mHeaders = new TreeMap();
        }

        /**
         * The plain setters skip the patch check and accept null, which build passes on unchanged.
         */
        public RequestBuilder setMethod(int method) {
            this.mMethod = method;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        public RequestBuilder setParams(String params) {
            this.mParams = params;
            return this;
        }

        /**
         * Merges into the existing headers rather than replacing them; a null map is ignored, and
         * a name that is already present takes the new value.
         */
        public RequestBuilder addHeader(Map<String, String> headers) {
            Exist.mark(Exist.isActive() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, "94ef6e842b13e6a710683aba562ab758", 4611686018427387904L, new Class[]{Map.class}, RequestBuilder.class)) {
                return (RequestBuilder) PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, "94ef6e842b13e6a710683aba562ab758", new Class[]{Map.class}, RequestBuilder.class);
            }
            if (headers != null) {
                this.mHeaders.putAll(headers);
            }
            return this;
        }

        /**
         * Copies the fields into a new Request each time; the header map handed to setHeaders is
         * the builder's own map object.
         */
        public Request build() {
            Exist.mark(Exist.isActive() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88e55d72d3e1b7516653cc27bb60d48d", 4611686018427387904L, new Class[0], Request.class)) {
                return (Request) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88e55d72d3e1b7516653cc27bb60d48d", new Class[0], Request.class);
            }
            Request request = new Request();
            request.setMethod(this.mMethod);
            request.setUrl(this.mUrl);
            request.setBody(this.mParams);
            request.setHeaders(this.mHeaders);
            return request;
        }
    }

    /**
     * An instance holds no state; the class serves as a namespace for the two builders and their
     * factories.
     */
    public HttpBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "566fdc8887a3c456e7ffb0cc6ba53d8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "566fdc8887a3c456e7ffb0cc6ba53d8f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each call that is not dispatched to a patch returns a new ParamBuilder with its own empty
     * map, so separate parameter sets never share entries.
     */
    public static ParamBuilder paramBuilder() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3e8b0b3b7251518b6b133ba4c3f89f97", 4611686018427387904L, new Class[0], ParamBuilder.class)) {
            return (ParamBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3e8b0b3b7251518b6b133ba4c3f89f97", new Class[0], ParamBuilder.class);
        }
        return new ParamBuilder();
    }

    /**
     * Each call that is not dispatched to a patch returns a new RequestBuilder holding the default
     * values.
     */
    public static RequestBuilder requestBuilder() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "abc642ec96442ce84274b5a901d830d2", 4611686018427387904L, new Class[0], RequestBuilder.class)) {
            return (RequestBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "abc642ec96442ce84274b5a901d830d2", new Class[0], RequestBuilder.class);
        }
        return new RequestBuilder();
    }
}
