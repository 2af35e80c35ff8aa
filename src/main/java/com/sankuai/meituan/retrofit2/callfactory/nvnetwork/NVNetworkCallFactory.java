package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.c;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Makes raw calls that the NV network service (the Shark tunnel, with its HTTP fallback) carries
 * out.
 */
public class NVNetworkCallFactory implements c.a {
    final NVNetworkService service;

    NVNetworkCallFactory(NVNetworkService service) {
        if (service == null) {
            throw new NullPointerException("service == null");
        }
        this.service = service;
    }

    public static NVNetworkCallFactory create(NVNetworkService service) {
        return new NVNetworkCallFactory(service);
    }

    @Override
    public c get(Request request) {
        return new NVCall(service, request);
    }

    private static final class NVCall implements c {
        private final NVNetworkService service;
        private final Request request;
        private volatile com.dianping.nvnetwork.Request nvRequest;
        private volatile boolean canceled;

        NVCall(NVNetworkService service, Request request) {
            this.service = service;
            this.request = request;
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
            HashMap<String, String> headers = new HashMap<>();
            for (q header : request.headers()) {
                HttpHeaders.addHeader(headers, header.a, header.b);
            }
            com.dianping.nvnetwork.Request.Builder builder = new com.dianping.nvnetwork.Request.Builder()
                    .url(request.url()).method(request.method());
            RequestBody body = request.body();
            if (body != null) {
                if (body.contentType() != null && HttpHeaders.getHeader(headers, "Content-Type") == null) {
                    HttpHeaders.addHeader(headers, "Content-Type", body.contentType());
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                body.writeTo(bytes);
                builder.input(new ByteArrayInputStream(bytes.toByteArray()));
            }
            if (request.timeout() > 0) {
                builder.timeout(request.timeout());
            }
            com.dianping.nvnetwork.Request nv = builder.headers(headers).build();
            nvRequest = nv;
            if (canceled) {
                throw new IOException("Canceled");
            }
            com.dianping.nvnetwork.Response response = service.execSync(nv);
            if (response == null) {
                throw new IOException("No response for " + request.url());
            }
            if (response.statusCode() <= 0) {
                Object error = response.error();
                if (error instanceof Throwable) {
                    throw new IOException("Request failed: " + request.url(), (Throwable) error);
                }
                throw new IOException("Request failed with status " + response.statusCode() + ": "
                        + request.url() + (error == null ? "" : " (" + error + ")"));
            }
            return Response2.from(new RetrofitResponseWrapper(response, nv));
        }

        @Override
        public void cancel() {
            canceled = true;
            com.dianping.nvnetwork.Request nv = nvRequest;
            if (nv != null) {
                service.abort(nv);
            }
        }
    }
}
