package com.sankuai.meituan.kernel.net.utils;

import com.dianping.networklog.Logan;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Diagnostics of the network kernel, written to the Logan log.
 */
public final class DpMonitorUtil {

    public static final String TAG = "kernel_net";

    private DpMonitorUtil() {
    }

    public static void report(String message) {
        if (message == null) {
            return;
        }
        Logan.w(TAG + ": " + message, 3);
    }

    /**
     * Writes the URL of a request.
     */
    public static void recordRequestUrl(String url) {
        report("request: " + url);
    }

    /**
     * Writes the host a request goes to.
     */
    public static void reportHost(String host) {
        report("host: " + host);
    }

    /**
     * Business code of a 2xx response with an empty body. Negative, so it cannot collide with an
     * HTTP status.
     */
    public static int getEmptyBodyCode() {
        return -5;
    }

    /**
     * A Brotli body is not decoded here, so its business code is the HTTP status itself.
     */
    public static int getBrotliBusinessCode(int statusCode) {
        return statusCode;
    }

    /**
     * Reads the "code" field of a JSON body (gunzipped first when Content-Encoding is gzip). A body
     * without a usable code gives -7.
     */
    public static int parseBusinessCode(byte[] body, Charset charset, String contentEncoding) {
        if (body == null || body.length == 0) {
            return getEmptyBodyCode();
        }
        try {
            byte[] bytes = body;
            if ("gzip".equalsIgnoreCase(contentEncoding)) {
                bytes = gunzip(body);
            }
            JsonElement root = new JsonParser().parse(new String(bytes, charset));
            if (root != null && root.isJsonObject()) {
                JsonElement code = root.getAsJsonObject().get("code");
                if (code != null && code.isJsonPrimitive()) {
                    return code.getAsInt();
                }
            }
        } catch (Exception e) {
            report("parseBusinessCode: " + e.getMessage());
        }
        return -7;
    }

    /**
     * Monitor fields for the cat map: where the response came from, its HTTP status, its business
     * code and the request URL.
     */
    public static Map<String, String> buildMonitorExtra(String source, int httpCode, String businessCode, String url) {
        Map<String, String> extra = new HashMap<>();
        extra.put("source", source);
        extra.put("httpCode", String.valueOf(httpCode));
        extra.put("businessCode", businessCode);
        if (url != null) {
            extra.put("url", url);
        }
        return extra;
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
