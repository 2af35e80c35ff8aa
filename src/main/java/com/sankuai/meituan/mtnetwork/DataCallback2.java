package com.sankuai.meituan.mtnetwork;

import com.sankuai.meituan.mtnetwork.response.ErrorResponse;

/**
 * A DataCallback that also hears of failures.
 */
public interface DataCallback2<T> extends DataCallback<T> {
    void onError(ErrorResponse errorResponse);
}
