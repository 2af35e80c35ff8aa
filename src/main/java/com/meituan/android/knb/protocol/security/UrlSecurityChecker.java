package com.meituan.android.knb.protocol.security;

import android.net.Uri;

/**
 * URL 安全检查接口
 */
public interface UrlSecurityChecker {

    /**
     * 主文档请求安全检查
     *
     * @param uri 待检查的 URI
     * @return 安全检查结果
     */
    SecurityResult checkMainRequest(Uri uri);

    /**
     * 子资源请求安全检查
     *
     * @param uri 待检查的 URI
     * @return 安全检查结果
     */
    SecurityResult checkSubResource(Uri uri);

    /**
     * 判断 URI 是否可信
     *
     * @param uri 待检查的 URI
     * @return true 表示可信
     */
    boolean isTrustedUri(Uri uri);

}
