package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Makes raw calls carried out with the platform's HttpURLConnection.
 */
public class UrlConnectionCallFactory implements c.a {
    static final int DEFAULT_TIMEOUT_MS = 15000;

    final int connectTimeout;
    final int readTimeout;

    UrlConnectionCallFactory(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public static UrlConnectionCallFactory create() {
        return new UrlConnectionCallFactory(DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS);
    }

    /**
     * With the given connect and read timeouts, in milliseconds.
     */
    public static UrlConnectionCallFactory create(int connectTimeout, int readTimeout) {
        return new UrlConnectionCallFactory(connectTimeout, readTimeout);
    }

    @Override
    public c get(Request request) {
        return new UrlConnectionCall(request, connectTimeout, readTimeout);
    }

    private static final class UrlConnectionCall implements c {
        private final Request request;
        private final int connectTimeout;
        private final int readTimeout;
        private volatile HttpURLConnection connection;
        private volatile boolean canceled;

        UrlConnectionCall(Request request, int connectTimeout, int readTimeout) {
            this.request = request;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response2 execute() throws IOException {
            if (canceled) {
                throw new IOException("Canceled");
            }
            final HttpURLConnection conn = (HttpURLConnection) new URL(request.url()).openConnection();
            connection = conn;
            if (canceled) {
                conn.disconnect();
                throw new IOException("Canceled");
            }
            int timeout = request.timeout();
            conn.setConnectTimeout(timeout > 0 ? timeout : connectTimeout);
            conn.setReadTimeout(timeout > 0 ? timeout : readTimeout);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod(request.method());
            for (q header : request.headers()) {
                conn.addRequestProperty(header.a, header.b == null ? "" : header.b);
            }
            com.sankuai.meituan.retrofit2.RequestBody body = request.body();
            if (body != null) {
                if (body.contentType() != null && request.header("Content-Type") == null) {
                    conn.setRequestProperty("Content-Type", body.contentType());
                }
                long length = body.contentLength();
                if (length != -1) {
                    conn.setFixedLengthStreamingMode(length);
                } else {
                    conn.setChunkedStreamingMode(0);
                }
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    body.writeTo(out);
                } catch (IOException e) {
                    conn.disconnect();
                    throw e;
                }
            }
            final int code;
            try {
                code = conn.getResponseCode();
            } catch (IOException e) {
                conn.disconnect();
                throw e;
            }
            List<Header2> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                for (String value : entry.getValue()) {
                    headers.add(new Header2(entry.getKey(), value));
                }
            }
            final InputStream stream = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            final String contentType = conn.getContentType();
            final long contentLength = conn.getContentLength();
            ResponseBody responseBody = new ResponseBody() {
                @Override
                public String contentType() {
                    return contentType;
                }

                @Override
                public long contentLength() {
                    return contentLength;
                }

                @Override
                public InputStream source() {
                    return stream;
                }

                @Override
                public void close() {
                    super.close();
                    conn.disconnect();
                }
            };
            return new Response2.Builder().url(conn.getURL().toString()).code(code)
                    .reason(conn.getResponseMessage()).headers(headers).body(responseBody).build();
        }

        @Override
        public void cancel() {
            canceled = true;
            HttpURLConnection conn = connection;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
