package com.sankuai.xm.network.httpurlconnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Blocking HTTP calls over HttpURLConnection. ct and rt are the connect and read timeouts in
 * milliseconds (0 or less leaves the platform default). Failures come back in the Result, never
 * as exceptions: a response code of -1 means no response was received.
 */
public class HttpRequest {

    public static Result get(String url, Map<String, String> headers, int ct, int rt) {
        return request("GET", url, null, headers, ct, rt);
    }

    public static Result post(String url, String body, Map<String, String> headers, int ct, int rt) {
        return request("POST", url, body, headers, ct, rt);
    }

    public static Result put(String url, String body, Map<String, String> headers, int ct, int rt) {
        return request("PUT", url, body, headers, ct, rt);
    }

    public static Result delete(String url, Map<String, String> headers, int ct, int rt) {
        return request("DELETE", url, null, headers, ct, rt);
    }

    private static Result request(String method, String url, String body, Map<String, String> headers, int ct, int rt) {
        Result result = new Result();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (ct > 0) {
                connection.setConnectTimeout(ct);
            }
            if (rt > 0) {
                connection.setReadTimeout(rt);
            }
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (body != null) {
                byte[] bytes = body.getBytes("UTF-8");
                if (connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", "application/json");
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            result.mResponseCode = connection.getResponseCode();
            result.mResponseHeaders = connection.getHeaderFields();
            InputStream in = result.mResponseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                try {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        data.write(buf, 0, len);
                    }
                } finally {
                    in.close();
                }
                result.mReadCount = data.size();
                result.mResponseText = data.toString("UTF-8");
            }
            if (result.mResponseCode >= 400) {
                result.mErrorMessage = connection.getResponseMessage();
            }
        } catch (Exception e) {
            result.mResponseCode = -1;
            result.mErrorMessage = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    public static class Result {
        private int mResponseCode = -1;
        private String mResponseText;
        private String mErrorMessage;
        private long mReadCount;
        private Map<String, List<String>> mResponseHeaders;

        public int getResponseCode() {
            return mResponseCode;
        }

        public String getResponseText() {
            return mResponseText;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public long getReadCount() {
            return mReadCount;
        }

        public Map<String, List<String>> getResponseHeaders() {
            return mResponseHeaders;
        }
    }
}
