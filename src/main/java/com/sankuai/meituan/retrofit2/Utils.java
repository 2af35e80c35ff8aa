package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.List;

/**
 * Header and body helpers for responses.
 */
final class Utils {

    private Utils() {
    }

    /**
     * The value of the first header with that name, compared ignoring case, or null.
     */
    static String header(String name, List<? extends q> headers) {
        if (headers == null) {
            return null;
        }
        for (q header : headers) {
            if (header.a != null && header.a.equalsIgnoreCase(name)) {
                return header.b;
            }
        }
        return null;
    }

    /**
     * Whether a response to this method carries a body: never for HEAD, and not for 1xx, 204 and
     * 304 unless a length or chunked encoding says otherwise.
     */
    static boolean hasBody(String method, Response2 response) {
        return hasBody(method, response.code(), response.headers());
    }

    static boolean hasBody(String method, int code, List<? extends q> headers) {
        if ("HEAD".equals(method)) {
            return false;
        }
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        String contentLength = header("Content-Length", headers);
        if (contentLength != null) {
            try {
                if (Long.parseLong(contentLength.trim()) > 0) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
                // not a length
            }
        }
        return "chunked".equalsIgnoreCase(header("Transfer-Encoding", headers));
    }

    /**
     * The body read into memory and closed, so it can be read after the exchange has ended.
     */
    static ResponseBody buffer(ResponseBody body) throws IOException {
        if (body == null) {
            return null;
        }
        String contentType = body.contentType();
        return ResponseBody.create(contentType, body.bytes());
    }
}
