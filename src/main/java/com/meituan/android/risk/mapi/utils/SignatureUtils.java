/*
 * Produces signature headers for a request: the method, URL, User-Agent, Content-Encoding,
 * Content-Type and body bytes go to MTGuard.requestSignatureForBabelV4, and its map is returned.
 * readStreamBytes copies the body; a markable stream is rewound afterwards so the request can
 * still send it. Any failure yields null instead of an exception.
 */
package com.meituan.android.risk.mapi.utils;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.monitor.log.MapiLog;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * description: 添加签名的工具类
 */

public final class SignatureUtils {
    public static final String MTGSIG_HEADER = "mtgsig";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6992505194628329713L);
    }

    public static Map<String, String> buildSignatureHeaders(Request request, Request.Builder nvRequestBuilder) {
        if (request == null) {
            return null;
        }
        Map<String, String> signHeader = null;
        String method, url, userAgent, contentEncoding, inputType;
        method = request.method();
        url = request.url();
        userAgent = null;
        contentEncoding = null;
        inputType = null;
        if (request.headers() != null) {
            userAgent = request.headers().get("User-Agent");
            contentEncoding = request.headers().get("Content-Encoding");
            inputType = request.headers().get("Content-Type");
        }
        // An absent Content-Encoding becomes an empty string and an absent Content-Type becomes
        // text/html; User-Agent stays null when missing.
        contentEncoding = TextUtils.isEmpty(contentEncoding) ? "" : contentEncoding;
        inputType = TextUtils.isEmpty(inputType) ? "text/html" : inputType;
        // nvRequestBuilder is touched only when the body stream cannot be marked.
        byte[] dataBytes = readStreamBytes(request.input(), nvRequestBuilder);
        // Signing errors are logged under signature-nv and give a null result, as a null request
        // does.
        try {
            signHeader = MTGuard.requestSignatureForBabelV4(method, url, userAgent, contentEncoding, inputType, dataBytes);
        } catch (Exception e) {
            MapiLog.logMessage("signature-nv", "exception = " + e.getMessage(), true);
        }
        return signHeader;
    }

    private static byte[] readStreamBytes(InputStream inputStream, Request.Builder requestBuilder) {
        if (inputStream == null) {
            return null;
        }
        try {
            if (inputStream.markSupported()) {
                // A mark limit of Integer.MAX_VALUE keeps the whole body available for the reset
                // after the loop.
                inputStream.mark(Integer.MAX_VALUE);
            }
            // available() only sizes the buffer, with 4 KB used when it reports zero or less; the
            // loop reads to end of stream regardless.
            final int contentLength = inputStream.available();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                    contentLength <= 0 ? 1024 * 4 : contentLength);

            byte[] buf = new byte[1024 * 4];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            // a stream that cannot be reset is consumed here, so hand its bytes back to the builder
            if (inputStream.markSupported()) {
                inputStream.reset();
            } else {
                requestBuilder.input(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
        }
        // A read or reset error also lands here, so signing then receives null body bytes.
        return null;
    }

}
