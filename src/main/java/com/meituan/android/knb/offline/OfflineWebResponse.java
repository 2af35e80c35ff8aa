/*
 * Holds one offline match: either an offline resource with its web response, or only a bundle
 * name. Its timestamp stays 0 until setTimestamp, which returns this for chaining.
 */
package com.meituan.android.knb.offline;

import com.meituan.mtwebkit.MTWebResourceResponse;

/**
 * 单条离线资源匹配
 */
public final class OfflineWebResponse {
    public long timestamp;
    public OfflineResource resource;
    public MTWebResourceResponse response;
    public String bundleName;

    public OfflineWebResponse(OfflineResource resource, MTWebResourceResponse response) {
        this.resource = resource;
        this.response = response;
    }

    public OfflineWebResponse(String bundleName) {
        this.bundleName = bundleName;
    }

    private long getTimestamp() {
        return timestamp;
    }

    public final OfflineWebResponse setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
