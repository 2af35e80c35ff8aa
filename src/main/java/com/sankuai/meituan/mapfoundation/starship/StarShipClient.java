package com.sankuai.meituan.mapfoundation.starship;

import com.google.gson.Gson;
import com.sankuai.meituan.mapfoundation.starship.interceptor.StarShipConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP client of the map foundation. params go into the query string, headers into the request
 * headers, and an optional body makes the call a POST. Every call passes through the client's
 * interceptors before it is sent with OkHttp. Failures reach the caller wrapped in an Exception
 * whose cause is the original IOException (or BusinessException raised by an interceptor).
 * Async callbacks run on a worker thread.
 */
public class StarShipClient {

    public interface Callback<T> {

        void onResponse(int code, Map<String, Object> headers, T data);

        void onFailure(Exception e);
    }

    public interface ResponseCallback<T> extends Callback<T> {
    }

    /** Result of a call: status code, response headers and the body read as T. */
    public static class StarShipResponse<T> {
        public int code;
        public Map<String, Object> headers;
        public T body;
    }

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    /** Passed by StarShipCarrier.create; what the flag switches is not known from the callers. */
    public final boolean flag;
    public final StarShipConfig config;
    private final List<Interceptor2> interceptors;

    public StarShipClient(boolean flag, StarShipConfig config, List<Interceptor2> interceptors) {
        this.flag = flag;
        this.config = config;
        this.interceptors = interceptors != null ? interceptors : new ArrayList<Interceptor2>();
    }

    public <T> T request(String url, Map<String, Object> headers, Map<String, Object> params, Class<T> type) throws Exception {
        return request(url, headers, params, null, type);
    }

    public <T> T request(String url, Map<String, Object> headers, Map<String, Object> params, Request2.Body body, Class<T> type) throws Exception {
        Response2 response;
        try {
            response = execute(url, headers, params, body);
        } catch (IOException e) {
            throw new Exception(e);
        }
        if (response.code() != 200) {
            if (response.body() != null) {
                response.body().close();
            }
            throw new Exception(new BusinessException(response.code(), response.message()));
        }
        return parse(response, type);
    }

    public <T> void request(String url, Map<String, Object> headers, Map<String, Object> params, Callback<T> callback) {
        request(url, headers, params, null, callback);
    }

    public <T> void request(final String url, final Map<String, Object> headers, final Map<String, Object> params, final Request2.Body body, final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response2 response;
                T data;
                try {
                    response = execute(url, headers, params, body);
                    data = response.code() == 200 ? StarShipClient.<T>parse(response, StarshipUtils.getGenericType(callback)) : null;
                    if (response.code() != 200 && response.body() != null) {
                        response.body().close();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(new Exception(e));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onResponse(response.code(), new HashMap<String, Object>(response.headers()), data);
                }
            }
        });
    }

    private Response2 execute(String url, Map<String, Object> headers, Map<String, Object> params, Request2.Body body) throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : StarshipUtils.fillEmptyValues(params).entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Map<String, String> headerMap = new HashMap<String, String>();
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    headerMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request2 request = new Request2(urlBuilder.build().toString(), body != null ? "POST" : "GET", headerMap, body);
        return new RealChain(0, request).proceed(request);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(Response2 response, Type type) throws IOException {
        Response2.Body2 body = response.body();
        if (body == null) {
            return null;
        }
        if (type == byte[].class) {
            java.io.InputStream in = body.byteStream();
            try {
                okio.Buffer buffer = new okio.Buffer();
                buffer.readFrom(in);
                return (T) buffer.readByteArray();
            } finally {
                body.close();
            }
        }
        String text = body.string();
        if (type == null || type == String.class || type == Object.class) {
            return (T) text;
        }
        return GSON.fromJson(text, type);
    }

    private final class RealChain implements Interceptor2.Chain {
        private final int index;
        private final Request2 request;

        RealChain(int index, Request2 request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public Request2 request() {
            return request;
        }

        @Override
        public Response2 proceed(Request2 request) throws IOException {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new RealChain(index + 1, request));
            }
            return send(request);
        }
    }

    private static Response2 send(Request2 request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url());
        for (Map.Entry<String, String> entry : request.headers().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        Request2.Body body = request.body();
        if (body != null) {
            builder.post(RequestBody.create(body.contentType() != null ? MediaType.parse(body.contentType()) : null, body.bytes()));
        }
        final okhttp3.Response response = HTTP_CLIENT.newCall(builder.build()).execute();
        final Map<String, String> headers = new HashMap<String, String>();
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }
        final ResponseBody responseBody = response.body();
        final Response2.Body2 body2 = responseBody == null ? null : new Response2.Body2() {
            @Override
            public String contentType() {
                MediaType type = responseBody.contentType();
                return type != null ? type.toString() : null;
            }

            @Override
            public long contentLength() {
                return responseBody.contentLength();
            }

            @Override
            public String string() {
                try {
                    return responseBody.string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public java.io.InputStream byteStream() {
                return responseBody.byteStream();
            }

            @Override
            public void close() {
                responseBody.close();
            }
        };
        return new Response2() {
            @Override
            public String url() {
                return response.request().url().toString();
            }

            @Override
            public int code() {
                return response.code();
            }

            @Override
            public String message() {
                return response.message();
            }

            @Override
            public Map<String, String> headers() {
                return headers;
            }

            @Override
            public Response2.Body2 body() {
                return body2;
            }
        };
    }
}
