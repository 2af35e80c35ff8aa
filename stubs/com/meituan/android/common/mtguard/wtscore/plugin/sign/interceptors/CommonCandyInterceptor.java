// Stand-in for com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.CommonCandyInterceptor of MTGuard (not the original): signs a request with CandySigner and returns the signed URL.
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.core.CandySigner;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class CommonCandyInterceptor {

    /**
     * Signs method + uri (+ body for non-GET) and returns the signed URL as a string.
     */
    public String getRequestSignature(String method, URI uri, String body, String userAgent, String contentType,
            Map<String, String> headers) {
        Map<String, String> signature = new HashMap<>();
        Map<String, String> requestHeaders = headers != null ? headers : new HashMap<String, String>();
        URI signed;
        if ("GET".equalsIgnoreCase(method)) {
            signed = CandySigner.buildSignedUri(MTGuard.sSystemContext, uri, userAgent, null, signature,
                    requestHeaders);
        } else {
            byte[] bytes = body == null ? new byte[0] : body.getBytes(Charset.forName("UTF-8"));
            signed = CandySigner.buildSignedPostUri(MTGuard.sSystemContext, uri, bytes, userAgent, contentType,
                    signature, method, requestHeaders);
        }
        return signed == null ? uri.toString() : signed.toString();
    }
}
