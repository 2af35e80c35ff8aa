package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

/**
 * A failed request as ResponseCallback reports it: either the answer the server sent with a
 * failing code (response), or what went wrong on the way (error, also readable as throwable). One
 * of them is set.
 */
public class ResponseError<T extends BaseResponse> extends ResponseWrapper<T> {
    /**
     * The same Throwable as error.
     */
    public Throwable throwable;

    public ResponseError(@NonNull T response) {
        super(response);
    }

    public ResponseError(@NonNull Throwable throwable) {
        super(throwable);
        this.throwable = throwable;
    }
}
