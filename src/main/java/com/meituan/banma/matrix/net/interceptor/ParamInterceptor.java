/*
 * Adds common parameters from a ParamProvider to each request, choosing where they go by method
 * and body type. GET requests get them as URL query parameters. An ag body is rebuilt part by part
 * with new parts appended, and a missing, empty or o body is rebuilt as a form body. Names already
 * in the body win over provider keys, and any other non-GET body passes through unchanged.
 */
package com.meituan.banma.matrix.net.interceptor;

import android.text.TextUtils;

import com.meituan.banma.matrix.utils.CollectionUtils2;
import com.meituan.banma.matrix.utils.ReflectionUtils;
import com.meituan.banma.matrix.utils.UrlUtils2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.o;
import com.sankuai.meituan.retrofit2.r;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求参数拦截器，将 {@link ParamProvider} 提供的公共参数追加到每个请求中
 *
 * <p>支持 GET（拼接 URL query）和 POST（追加到 body）请求
 *
 * <p>请求来源的公共参数统一收口到 {@link ParamProvider}
 */
public final class ParamInterceptor implements w {

    /**
     * 公共参数提供器接口
     */
    public interface ParamProvider {
        /**
         * @param originalUrl 原始请求 URL
         * @return 需要追加的参数 map
         */
        Map<String, String> getParams(String originalUrl);
    }

    /**
     * Asked once per request with the original URL; must be non-null.
     */
    public ParamProvider provider;

    public ParamInterceptor(ParamProvider provider) {
        this.provider = provider;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        Map<String, String> params = provider.getParams(request.url());
        CollectionUtils2.removeNullValues(params);
        // A null or empty map after CollectionUtils2.removeNullValues forwards the request as-is
        // and skips all rebuilding.
        if (params == null || params.isEmpty()) {
            return chain.a(request);
        }

        request = applyParams(request, params);
        return chain.a(request);
    }

    /**
     * 将参数应用到请求中
     *
     * <p>- GET 请求：追加为 URL query 参数
     * <p>- POST/PUT 请求：追加到 form body 或 multipart body
     * <p>
     * <p>优先级：body 中已有的参数优先于 params（避免覆盖业务请求中的同名字段）。
     * <p>支持 multipart/form-data 请求
     */
    @SuppressWarnings("ConstantConditions")
    private Request applyParams(Request request, Map<String, String> params) throws IOException {
        // Only the exact string "GET" takes the query branch; every other method, HEAD and DELETE
        // included, goes to the body branches.
        String method = request.method();
        if ("GET".equals(method)) {
            // GET 请求：追加到 URL query
            return appendUrlParams(request, params);
        } else if (request.body() != null && request.body().contentLength() != 0 && !(request.body() instanceof o)) {
            // 对于multipart/form-data请求需要使用ag来处理
            if (request.body() instanceof ag) {
                // 遍历body找到已有的name，然后构造新的body，这么做的目的是为了避免新的参数覆盖body里面的老的同名参数
                List<String> existNames = new ArrayList<>();
                // Built before the parts field is read; if that read gives no List, the builder is
                // dropped and the original request is returned.
                ag.a builder = new ag.a()
                        .a(ag.e);
                ag body = (ag) request.body();
                // Reads the parts list by field name through ReflectionUtils, so this path depends
                // on the body object holding a List in a field called parts.
                Object partsObj = ReflectionUtils.getFieldValue(body, "parts");

                if (partsObj instanceof List) {
                    List parts = (List) partsObj;
                    for (int i = 0; i < parts.size(); i++) {
                        // Entries that are not ag.b are neither copied nor parsed.
                        if (parts.get(i) instanceof ag.b) {
                            ag.b part = (ag.b) parts.get(i);
                            // Each ag.b part is copied in its original order before its name is
                            // parsed, so parts whose name cannot be read are still kept.
                            builder.a(part);
                            r headers = (r) ReflectionUtils.getFieldValue(part, "headers");
                            // Only headers containing " name=" with a leading space are parsed, so
                            // a Content-Disposition that begins with name= is copied but its name
                            // is not recorded.
                            if (headers != null && headers.a("Content-Disposition") != null && headers.a("Content-Disposition").contains(" name=")) {
                                // Example: form-data; name="uid" splits on "; " into form-data and
                                // name="uid", then on "=" into name and "uid", and stripping the
                                // quotes records uid.
                                String[] splits = TextUtils.split(headers.a("Content-Disposition"), "; ");
                                if (splits == null || splits.length == 0) {
                                    continue;
                                }
                                for (int j = 0; j < splits.length; j++) {
                                    String[] splits2 = TextUtils.split(splits[j], "=");
                                    // Pieces that do not split into exactly two, such as form-data
                                    // or a value holding another =, are skipped.
                                    if (splits2 == null || splits2.length != 2) {
                                        continue;
                                    }
                                    if (TextUtils.equals(splits2[0], "name") && !TextUtils.isEmpty(splits2[1])) {
                                        existNames.add(splits2[1].replace("\"", ""));
                                        // Stops at the first name piece, so at most one name is
                                        // recorded per part.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // A provider key equal to a recorded part name is dropped, so the caller's
                        // own field is kept.
                        if (existNames.contains(entry.getKey())) {
                            continue;
                        }
                        // Each new part carries the value's UTF-8 bytes with content type
                        // text/plain; charset=utf-8, and is added with null as the second
                        // argument.
                        RequestBody body1 = al.a(entry.getValue().getBytes(Charset.forName("UTF-8")), "text/plain; charset=utf-8");
                        builder.a(ag.b.a(entry.getKey(), null, body1));
                    }
                    // New parts follow all original parts, in the provider map's iteration order.
                    Request newRequest = request.newBuilder().body(builder.a()).build();
                    return newRequest;
                }
            }
        } else {
            // 遍历body找到已有的name，然后构造新的body，这么做的目的是为了避免新的参数覆盖body里面的老的同名参数
            List<String> existNames = new ArrayList<>();
            // Reached for a null body, a body whose contentLength is 0, or any o body; in the
            // first two cases the result is a form body holding only the provider parameters.
            o.a builder = new o.a();
            // 默认 x-www-form-urlencoded
            if (request.body() instanceof o) {
                o body = (o) request.body();
                // Existing fields are copied first, keeping their order, and their names recorded
                // so provider keys cannot override them. Example: body a=1 with params a=9 and b=2
                // becomes a=1, b=2.
                for (int i = 0; i < body.a(); i++) {
                    builder.a(body.b(i), body.d(i));
                    existNames.add(body.b(i));
                }
            }

            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (existNames.contains(entry.getKey())) {
                    continue;
                }
                builder.a(entry.getKey(), entry.getValue());
            }
            // The rebuilt form body replaces the old one, so a POST sent without a body leaves
            // carrying a form body.
            Request newRequest = request.newBuilder().body(builder.a()).build();
            return newRequest;
        }
        // Reached when a non-empty body is neither o nor ag, or when the parts field is not a
        // List; the request continues unchanged.
        return request;
    }

    /**
     * GET 请求：追加参数到 URL query 中
     */
    @SuppressWarnings("ConstantConditions")
    private Request appendUrlParams(Request request, Map<String, String> params) {
        String url = request.url();
        url = UrlUtils2.appendQueryParams(url, params);
        // Rewriting the URL string is left entirely to UrlUtils2.appendQueryParams; the rest of
        // the request is rebuilt from the original.
        return request.newBuilder().url(url).build();
    }

    /**
     * 追加参数到 POST/PUT 请求的 body 中
     */
    @SuppressWarnings("ConstantConditions")
    private Request applyBodyParams(Request request, Map<String, String> params) throws IOException {
        // 对于multipart/form-data请求需要使用ag来处理
        if (request.body() != null && request.body().contentLength() != 0 && !(request.body() instanceof o)) {
            // 对于multipart/form-data请求需要使用ag来处理
            if (request.body() instanceof ag) {
                // 遍历body找到已有的name，然后构造新的body，这么做的目的是为了避免新的参数覆盖body里面的老的同名参数
                List<String> existNames = new ArrayList<>();
                ag.a builder = new ag.a()
                        .a(ag.e);
                ag body = (ag) request.body();
                // If the reflective read yields anything but a List, control falls to the final
                // return and the request is unchanged.
                Object partsObj = ReflectionUtils.getFieldValue(body, "parts");
                if (partsObj instanceof List) {
                    List parts = (List) partsObj;
                    for (int i = 0; i < parts.size(); i++) {
                        if (parts.get(i) instanceof ag.b) {
                            ag.b part = (ag.b) parts.get(i);
                            builder.a(part);
                            r headers = (r) ReflectionUtils.getFieldValue(part, "headers");
                            if (headers != null && headers.a("Content-Disposition") != null && headers.a("Content-Disposition").contains(" name=")) {
                                String[] splits = TextUtils.split(headers.a("Content-Disposition"), "; ");
                                if (splits == null || splits.length == 0) {
                                    continue;
                                }
                                for (int j = 0; j < splits.length; j++) {
                                    String[] splits2 = TextUtils.split(splits[j], "=");
                                    if (splits2 == null || splits2.length != 2) {
                                        continue;
                                    }
                                    if (TextUtils.equals(splits2[0], "name") && !TextUtils.isEmpty(splits2[1])) {
                                        // Quotes are removed, so name="uid" and name=uid both
                                        // record uid.
                                        existNames.add(splits2[1].replace("\"", ""));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (existNames.contains(entry.getKey())) {
                            continue;
                        }
                        RequestBody body1 = al.a(entry.getValue().getBytes(Charset.forName("UTF-8")), "text/plain; charset=utf-8");
                        builder.a(ag.b.a(entry.getKey(), null, body1));
                    }
                    Request newRequest = request.newBuilder().body(builder.a()).build();
                    return newRequest;
                }
            }
        } else {
            // 遍历body找到已有的name，然后构造新的body，这么做的目的是为了避免新的参数覆盖body里面的老的同名参数
            List<String> existNames = new ArrayList<>();
            // As in applyParams, a null or empty body gets a fresh form body with only the
            // provider entries.
            o.a builder = new o.a();
            // 默认 x-www-form-urlencoded
            if (request.body() instanceof o) {
                o body = (o) request.body();
                for (int i = 0; i < body.a(); i++) {
                    builder.a(body.b(i), body.d(i));
                    existNames.add(body.b(i));
                }
            }

            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (existNames.contains(entry.getKey())) {
                    continue;
                }
                builder.a(entry.getKey(), entry.getValue());
            }
            Request newRequest = request.newBuilder().body(builder.a()).build();
            return newRequest;
        }
        // Returns the input unchanged for non-empty bodies that are neither o nor ag.
        return request;
    }
}
