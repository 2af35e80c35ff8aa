/*
 * Runs each Shark request through CandyUtils, which may return a rewritten URI and fill a map of
 * extra headers. If it does, the request goes to that URI with those headers added; otherwise it
 * proceeds unchanged. POST bodies, and other non-GET bodies with a positive Content-Length, are
 * read into memory so CandyUtils can see them. They are then reattached as a new stream, because
 * reading drains the original. An IOException becomes a status -1 response instead of an error on
 * the Observable.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.candy.CandyUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

import rx.Observable;

public final class CandyRewriteInterceptor implements RxInterceptor {

    static {
        Paladin.record(5261507623976015061L);
    }

    @Override
    public Observable<Response> intercept(RxInterceptor.RxChain chain) {
        try {
            Request request = chain.request();
            // Output map filled by CandyUtils. Its entries are applied only when a rewritten URL
            // comes back.
            Map<String, String> redirectHeaders = new HashMap<>();
            HashMap<String, String> oldHeaders = request.headers();
            Map<String, String> ua = request.headers();
            String originUA = ua.get("User-Agent");
            String contentType = ua.get("Content-Type");
            URI uri = HttpUrl.parse(request.url()).uri();

            String candyUrl = null;
            String method = request.method();
            // The comparison ignores case, so "post" and "POST" both take this branch.
            if (method.equalsIgnoreCase("post")) {
                Buffer buffer = new Buffer();
                // This drains request.input(). Without wrapping the bytes in a new stream, the
                // forwarded request would have an empty body.
                buffer.readFrom(request.input());
                byte[] postContent = buffer.readByteArray(); // 原 body 数据已被读完，需重新设置
                InputStream inputStream = new ByteArrayInputStream(postContent);
                Request newRequest = request.newBuilder().input(inputStream).build();
                URI candyURI = CandyUtils.candyProcessorPost(WMNetwork.getContext(), uri, postContent, originUA, contentType, redirectHeaders, oldHeaders);
                candyUrl = candyURI != null ? candyURI.toASCIIString() : null;
                request = newRequest;
            } else if (method.equalsIgnoreCase("get")) {
                URI candyURI = CandyUtils.candyProcessorGet(WMNetwork.getContext(), uri, originUA, contentType, redirectHeaders);
                candyUrl = candyURI != null ? candyURI.toASCIIString() : null;
            } else {
                // Stays null when Content-Length is missing, not a number (for example "abc",
                // whose NumberFormatException is swallowed), or zero or less. In those cases the
                // stream is not touched.
                byte[] content = null;
                String contentLength = request.headers().get("Content-Length");
                if (!TextUtils.isEmpty(contentLength)) {
                    try {
                        long length = Long.parseLong(contentLength);
                        if (length > 0) {
                            Buffer buffer = new Buffer();
                            buffer.readFrom(request.input());
                            content = buffer.readByteArray(); // 原 body 数据已被读完，需重新设置
                            InputStream inputStream = new ByteArrayInputStream(content);
                            request = request.newBuilder().input(inputStream).build();
                        }
                    } catch (NumberFormatException e) {
                        // Ignore
                    }
                }
                URI candyURI = CandyUtils.candyProcessorOther(WMNetwork.getContext(), uri, content, originUA, contentType, redirectHeaders, method, oldHeaders);
                candyUrl = candyURI != null ? candyURI.toASCIIString() : null;
            }
            // A null result means no rewrite. The request, with its body restored if it was read,
            // is forwarded.
            if (candyUrl == null) {
                return chain.proceed(request);
            }
            // URI.toURL throws MalformedURLException, an IOException, for a scheme with no
            // handler. That case lands in the catch below.
            request = request.newBuilder().url(URI.create(candyUrl).toURL().toString()).build();
            Request.Builder requestBuilder = request.newBuilder();
            // Each header that CandyUtils wrote into redirectHeaders is added to the rebuilt
            // request.
            for (Map.Entry<String, String> entry : redirectHeaders.entrySet()) {
                requestBuilder.addHeaders(entry.getKey(), entry.getValue());
            }
            return chain.proceed(requestBuilder.build());
        } catch (IOException exception) {
            // Failures reading the body or building the URL reach subscribers as a normal response
            // with status -1 carrying the exception, not as onError.
            return Observable.just(new Response.Builder().statusCode(-1).error(exception).build());
        }
    }
}
