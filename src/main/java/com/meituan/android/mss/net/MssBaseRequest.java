package com.meituan.android.mss.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common part of MSS requests: the bucket and the object key inside it, the extra HTTP headers to
 * send, and whether an interrupted upload may be resumed.
 */
public abstract class MssBaseRequest {

    /** Which storage service a client talks to: the S3-compatible MSS API or the Venus image service. */
    public enum RequestType {
        S3Plus,
        Venus
    }

    public String bucket;
    public String objectKey;
    public boolean resumable;
    public List<Header> headers;

    /** The extra headers by name; a later header of the same name wins. */
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        if (headers != null) {
            for (Header header : headers) {
                map.put(header.key, header.value);
            }
        }
        return map;
    }
}
