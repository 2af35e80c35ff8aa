package com.sankuai.meituan.mtnetwork;

import com.sankuai.meituan.mtnetwork.response.ErrorResponse;
import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;

/**
 * The callback a RequestPlatform reports to: the wrapped response with the raw body text, or the
 * error.
 */
public interface DataCallback3<T> {
    void onSuccess(ResponseWrapper<T> responseWrapper, String data);

    void onError(ErrorResponse errorResponse);
}
