package com.dianping.dataservice.mapi.impl;

import com.dianping.dataservice.mapi.utils.MAPIRespRecognizer;

/**
 * Helpers for logging mapi HTTP requests. Written from its callers (not the original).
 */
public class HttpRequestInfoLogger {

    /** Whether a response body is plain text rather than binary (see MAPIRespRecognizer). */
    public static boolean isText(byte[] body) {
        return MAPIRespRecognizer.isText(body);
    }
}
