package com.meituan.android.mss.net;

import com.sankuai.meituan.retrofit2.Header2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求包装类，提供签名所需的 Method、Url、请求头与 ContentType
 */
public final class RequestWrapper2 {

    static {
        Paladin.record(-4114790409907007612L);
    }

    public Request request;

    public RequestWrapper2(Request request) {
        this.request = request;
    }

    /**
     * 获取请求中的 method
     *
     * @return 请求中的 method
     */
    private String getMethod() {
        return request.method();
    }

    /**
     * 根据请求 Header 的 key 获取请求中对应的 Header value.
     *
     * @param key header key 信息
     * @return 请求中的 Header value
     */
    public String getHeader(String key) {
        return request.header(key);
    }

    /**
     * 返回请求中的 Url
     *
     * @return the request url
     */
    private String getUrl() {
        return request.url();
    }

    /**
     * 获取请求内容的类型
     *
     * @return 请求内容的类型
     */
    public String getContentType() {
        // Never returns null: a missing body or a body without a content type both yield "".
        if (request.body() == null) {
            return "";
        }
        return request.body().contentType() == null ? "" : request.body().contentType();
    }

    /**
     * 获取头列表信息
     *
     * @return 头列表信息
     */
    public List<Header2> getHeaderList() {
        // Every header is kept in request order, including repeated names. A new list is built on
        // each call, so callers may append to it without changing the request.
        List<Header2> result = new ArrayList<>();
        for (q header : request.headers()) {
            result.add(new Header2(header.a, header.b));
        }
        return result;
    }

    /**
     * 获取头MAP信息
     *
     * @return 头MAP信息
     */
    private Map<String, String> getHeaderMap() {
        // Repeated header names collapse to the last value seen.
        Map<String, String> result = new HashMap<>();
        for (q header : request.headers()) {
            result.put(header.a, header.b);
        }
        return result;
    }
}
