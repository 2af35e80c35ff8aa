/*
 * Holds the metadata for one cached entry (scope, key, group, timestamp, hit count, validator hash
 * and response headers) as a JSON-mappable object, filled through the nested Builder. Headers
 * passed to the Builder are copied in and the hash is derived from them, and toString renders the
 * entry as JSON through Util.
 */
package com.dianping.titans.service;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class CacheInfo {
    @Expose
    @SerializedName("stamp")
    public long stamp;
    @Expose
    @SerializedName("key")
    public String key;
    @Expose
    @SerializedName("scope")
    public String scope;
    @Expose
    @SerializedName("group")
    public String group;
    @Expose
    @SerializedName("hitCount")
    public int hitCount;
    @Expose
    @SerializedName("hash")
    public String hash;
    @Expose
    @SerializedName("headers")
    public Map<String, String> headers;

    /**
     * Every string field starts empty and headers starts as an empty mutable map, so setHeaders
     * can putAll into it; stamp stays 0.
     */
    public CacheInfo() {
        this.key = "";
        this.scope = "";
        this.group = "";
        this.hitCount = 0;
        this.hash = "";
        this.headers = new HashMap();
    }

    /**
     * Merges the given map into the stored headers (null adds nothing), then scans all of them
     * case-insensitively for three validator headers; if a key appears twice with different case,
     * the one the HashMap iterates last wins.
     */
    private void setHeaders(final Map<String, String> map) {
        if (map != null) {
            this.headers.putAll(map);
        }
        // Example: headers {ETag: "abc", Last-Modified: "Mon"} give hash "abc"; if none of the
        // three has a non-empty value, hash keeps what it held before, such as a value set by
        // Builder.hash.
        String value = null;
        String value2 = null;
        String value3 = null;
        for (final Map.Entry<String, String> entry : this.headers.entrySet()) {
            final String key = entry.getKey();
            if ("x-titansx-hash".equalsIgnoreCase(key)) {
                value = entry.getValue();
            }
            else if ("etag".equalsIgnoreCase(key)) {
                value2 = entry.getValue();
            }
            else {
                if (!"last-modified".equalsIgnoreCase(key)) {
                    continue;
                }
                value3 = entry.getValue();
            }
        }
        // Prefer the explicit hash header, then ETag, then Last-Modified
        if (!TextUtils.isEmpty((CharSequence)value)) {
            this.hash = value;
        }
        else if (!TextUtils.isEmpty((CharSequence)value2)) {
            this.hash = value2;
        }
        else if (!TextUtils.isEmpty((CharSequence)value3)) {
            this.hash = value3;
        }
    }

    public final String toString() {
        return Util.toJsonString(this);
    }

    /**
     * Fills one CacheInfo in place, and build returns that same instance, so setter calls after
     * build still change it. headers overrides an earlier hash only when a validator header is
     * found, while hash called last always wins.
     */
    public static final class Builder
    {
        private CacheInfo mTarget;
        
        public Builder() {
            this.mTarget = new CacheInfo();
        }
        
        public final CacheInfo build() {
            return this.mTarget;
        }
        
        public final Builder group(final String group) {
            this.mTarget.group = group;
            return this;
        }
        
        public final Builder hash(final String hash) {
            this.mTarget.hash = hash;
            return this;
        }
        
        public final Builder headers(final Map<String, String> headers) {
            this.mTarget.setHeaders(headers);
            return this;
        }
        
        public final Builder key(final String key) {
            this.mTarget.key = key;
            return this;
        }
        
        public final Builder scope(final String scope) {
            this.mTarget.scope = scope;
            return this;
        }
        
        public final Builder stamp(final long stamp) {
            this.mTarget.stamp = stamp;
            return this;
        }
        
        /**
         * Sets key from the URL through FileUtil.getCacheKey rather than the raw string; calling
         * key afterwards replaces it.
         */
        public final Builder url(final String s, final boolean b) {
            this.mTarget.key = FileUtil.getCacheKey(s, b);
            return this;
        }
    }
}
