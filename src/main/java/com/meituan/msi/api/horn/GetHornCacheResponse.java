package com.meituan.msi.api.horn;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getHornCache 返回值: the cached Horn content, as parsed JSON or, when it is not JSON, the raw string.
 */
@MsiSupport
public class GetHornCacheResponse {
    public Object content;
}
