package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

/**
 * The failure ResponseCallback hands to its hooks; the same content as the ResponseWrapper it is
 * made from.
 */
public class ErrorResponse<T extends BaseResponse> extends ResponseError<T> {

    public ErrorResponse(@NonNull T response) {
        super(response);
    }

    public ErrorResponse(@NonNull Throwable throwable) {
        super(throwable);
    }

    /**
     * The wrapper itself when it already is an ErrorResponse, else a copy of it.
     */
    static <T extends BaseResponse> ErrorResponse<T> of(@NonNull ResponseWrapper<T> wrapper) {
        if (wrapper instanceof ErrorResponse) {
            return (ErrorResponse<T>) wrapper;
        }
        return wrapper.response != null ? new ErrorResponse<T>(wrapper.response) : new ErrorResponse<T>(wrapper.error);
    }
}
