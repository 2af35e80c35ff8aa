/*
 * Narrows the subscriber's error callback into two cases for subclasses: connection failure with
 * no response, or anything else.
 */
package com.sankuai.meituan.retail.net;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.net.ConnectException;

public abstract class NetResponseHandler<T extends BaseResponse> extends ResponseSubscriber<T> {

    @Override
    public final void handleError(@NonNull ResponseWrapper<T> wrapper) {

        // Both conditions must hold: a ConnectException that arrives with a response, or a null
        // response from any other exception, goes to type 1.
        if (wrapper.response == null && wrapper.error instanceof ConnectException) {
            handleError(0, wrapper);
        } else {
            handleError(1, wrapper);
        }
    }

    /**
     * @param errType 0：无响应且连接失败；1：其他错误
     */
    public abstract void handleError(int errType, @NonNull ResponseWrapper<T> wrapper);
}
