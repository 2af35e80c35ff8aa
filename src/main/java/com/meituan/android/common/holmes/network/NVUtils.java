/*
 * Builds network reports for URLs that CommandManager has data ids for. handleNV makes one Data
 * per id with the status code plus the body text or error details. getResponseContent produces
 * that text through a series of gates, each of which returns null when it fails. Every header
 * lookup goes through getHeader, which ignores key case, and contentLength turns Content-Length
 * into a number, or -1 when it is absent or unparsable.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.common.holmes.CommandManager;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;
import com.squareup.okhttp.s;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.c;
import okio.e;
import okio.k;
import okio.o;
import okio.w;

public class NVUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int HTTP_CONTINUE = 100;

    NVUtils() {

    }


    public static Response handleNV(Request request, Response response) {

        // A null set means the URL is not watched and nothing is reported; an empty set still
        // calls reportDataAsync with an empty list.
        Set<String> ids = CommandManager.getIdsByUrl(request.url());
        if (ids == null) {
            return response;
        }

        List<Data> dataList = new ArrayList<>();
        String responseContent = null;
        String errorInfo = null;
        List<Throwable> errors = new ArrayList<>();

        if (response.isSuccess()) {
            // A read failure is stored in errors instead of reaching the caller.
            try {
                responseContent = getResponseContent(request, response);
            } catch (Throwable throwable) {
                errors.add(throwable);
            }

        } else {
            // For a failed response, a Throwable error goes into the error list, and any other
            // error object is kept only as its toString text.
            Object errorObj = response.error();
            if (errorObj != null) {
                if (errorObj instanceof Throwable) {
                    errors.add((Throwable) errorObj);
                } else {
                    errorInfo = errorObj.toString();
                }
            }
        }

        // Every id gets its own Data with the same code, text, errors and info, and all of them go
        // out in one reportDataAsync call.
        for (String id : ids) {
            Data data = new Data(id, "network");
            data.setCode(response.statusCode());
            if (responseContent != null) {
                data.setResponse(responseContent);
            }
            for (Throwable throwable : errors) {
                data.addError(throwable);
            }
            if (errorInfo != null) {
                data.addInfo(errorInfo);
            }
            dataList.add(data);
        }
        Reporter.reportDataAsync(dataList);
        return response;
    }


    /**
     * Gates run in order, so header checks can reject a body before its bytes are copied. The
     * bytes come from a new ByteArrayInputStream over result(), which leaves the response's own
     * array in place. A missing Content-Length gives -1 and still passes the final != 0 test,
     * while Content-Length 0 yields null.
     */
    private static String getResponseContent(Request request, Response response) throws IOException {
        long responseBodyLen = contentLength(response.headers());

        if (!hasBody(request, response, responseBodyLen)) {
            return null;
        }

        if (!isBodyEncodedSupport(response.headers())) {
            return null;
        }

        // With no Content-Type header UTF-8 is used; an UnsupportedCharsetException from the
        // lookup returns null, so nothing is recorded as an error.
        Charset charset = UTF8;
        String contentTypeHeader = getHeader(response.headers(), "Content-Type");
        if (contentTypeHeader != null) {
            s contentType = s.a(contentTypeHeader);
            try {
                charset = contentType.a(UTF8);
            } catch (UnsupportedCharsetException e) {
                return null;
            }
        }

        c bufferResult = new c();
        e emitter = null;
        try {
            w source = o.a(new ByteArrayInputStream(response.result()));
            if ("gzip".equalsIgnoreCase(getHeader(response.headers(), "Content-Encoding"))) {
                emitter = o.a(new k(source));
            } else {
                emitter = o.a(source);
            }
            emitter.a(bufferResult);

        } finally {
            // Closing in finally runs even when the copy throws; that IOException then reaches
            // handleNV, which records it.
            if (emitter != null) {
                emitter.close();
            }
        }

        if (!isPlaintext(bufferResult)) {
            return null;
        }

        if (responseBodyLen != 0) {
            return bufferResult.a(charset);
        }

        return null;
    }

    // 判断内容是否是普通文本
    private static boolean isPlaintext(c buffer) {
        try {
            c prefix = new c();
            // At most 64 bytes are examined (all 10 of a 10-byte body, 64 of a 200-byte one). Then
            // at most 16 checks run, and any control character that is not whitespace fails the
            // test: a tab passes, a NUL does not.
            long byteCount = buffer.s() < 64 ? buffer.s() : 64;
            buffer.a(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.b()) {
                    break;
                }
                int codePoint = prefix.q();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    // 只支持无编码、identity 和 gzip 编码
    private static boolean isBodyEncodedSupport(HashMap<String, String> headers) {
        // Matching ignores case, so GZIP passes; any other value, such as deflate, means no body
        // text.
        String encoding = getHeader(headers, "Content-Encoding");
        if (encoding == null || encoding.equalsIgnoreCase("identity") ||
                encoding.equalsIgnoreCase("gzip")) {
            return true;
        }
        return false;
    }

    private static boolean hasBody(Request request, Response response, long responseBodyLen) {
        // HEAD requests never yield a body regardless of the response headers.
        if (request.method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.statusCode();
        // Codes 100 to 199, 204 and 304 fail this test: 200 or 404 return true here, while 204
        // falls through to the header check.
        if ((responseCode < HTTP_CONTINUE || responseCode >= 200) &&
                responseCode != 204 &&
                responseCode != 304) {
            return true;
        }

        // If the Content-Length or Transfer-Encoding headers disagree with the
        // response code, the response is malformed. For best compatibility, we
        // honor the headers.
        if (responseBodyLen != -1 ||
                "chunked".equalsIgnoreCase(getHeader(response.headers(), "Transfer-Encoding"))) {
            // So a 204 with Content-Length 0 counts as having a body; getResponseContent then
            // returns null because the length is zero.
            return true;
        }
        return false;
    }

    /**
     * Returns the first entry, in map iteration order, whose key equals key ignoring case; null
     * headers or no match give null.
     */
    private static String getHeader(HashMap<String, String> headers, String key) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static long contentLength(HashMap<String, String> headers) {
        String contentLength = getHeader(headers, "Content-Length");
        return stringToLong(contentLength);
    }

    /**
     * "12" gives 12, while null, "abc" or " 12" give -1.
     */
    private static long stringToLong(String s) {
        if (s == null) {
            return -1;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }


}
