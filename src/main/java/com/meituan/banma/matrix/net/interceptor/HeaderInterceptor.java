/*
 * Adds the headers returned by a HeaderProvider to every outgoing request, asking the provider
 * again on each call so the header set can change from one request to the next. The map is passed
 * through CollectionUtils2.removeNullValues first, and when nothing remains the original request
 * is forwarded untouched.
 */
package com.meituan.banma.matrix.net.interceptor;

import com.meituan.banma.matrix.utils.CollectionUtils2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.Map;

/**
 * 请求 Header 拦截器，将 {@link HeaderProvider} 提供的 headers 追加到每个请求中
 *
 * <p>Header 管理统一收口到 {@link HeaderProvider}
 */
public final class HeaderInterceptor implements w {

    /**
     * Header 提供器接口
     */
    public interface HeaderProvider {
        /**
         * @return 需要追加到请求头的 header map
         */
        Map<String, String> getHeaders();
    }

    /**
     * Asked once per request; intercept dereferences it without a null check, so it must be
     * non-null.
     */
    public HeaderProvider provider;

    public HeaderInterceptor(HeaderProvider provider) {
        this.provider = provider;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        // 自定义headers 统一处理
        Map<String, String> headers = provider.getHeaders();
        CollectionUtils2.removeNullValues(headers);

        if (headers == null || headers.isEmpty()) {
            return chain.a(request);
        }

        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.a(builder.build());
    }
}
