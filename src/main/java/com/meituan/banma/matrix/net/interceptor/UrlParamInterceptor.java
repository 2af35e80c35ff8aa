/*
 * Appends per-URL query parameters from a UrlParamProvider to each request's URL. The provider is
 * asked with the current URL and its map goes through CollectionUtils2.removeNullValues. UrlUtils2
 * then rewrites the URL, and a rebuilt request is forwarded.
 */
package com.meituan.banma.matrix.net.interceptor;

import android.text.TextUtils;

import com.meituan.banma.matrix.utils.CollectionUtils2;
import com.meituan.banma.matrix.utils.UrlUtils2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.Map;

/**
 * URL级别通用参数拦截器，将 {@link UrlParamProvider} 按URL提供的公共参数追加到 URL 中
 */
public final class UrlParamInterceptor implements w {

    /**
     * URL级别参数提供接口
     */
    public interface UrlParamProvider {
        /**
         * 根据 URL 获取需要追加的参数
         *
         * @return 需要追加的参数
         */
        Map<String, String> getParams(String url);
    }

    /**
     * Must be non-null; it is called on every request without a check.
     */
    public UrlParamProvider provider;

    public UrlParamInterceptor(UrlParamProvider provider) {
        this.provider = provider;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        String url = request.url();
        Map<String, String> params = provider.getParams(url);
        CollectionUtils2.removeNullValues(params);
        // The empty-URL test comes after the provider call, so the provider is still asked for an
        // empty URL; any one of the three conditions forwards the original request.
        if (params == null || params.isEmpty() || TextUtils.isEmpty(url)) {
            return chain.a(request);
        }
        // 追加参数到 URL 中，并生成新的 URL 的request
        url = UrlUtils2.appendQueryParams(url, params);
        // 重新构建builder提交
        Request.Builder builder = request.newBuilder();
        // Only the URL changes; the builder starts from the original request.
        Request newRequest = builder.url(url).build();
        return chain.a(newRequest);
    }
}
