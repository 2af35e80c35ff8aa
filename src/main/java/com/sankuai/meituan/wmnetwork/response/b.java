package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

/**
 * The failure a c subscriber receives, under short field names: a is what went wrong on the way
 * (the same as error), b the answer the server sent with a failing code (the same as response).
 * One of them is set.
 */
public class b<T extends BaseResponse> extends ResponseWrapper<T> {
    public Throwable a;
    public T b;

    public b(@NonNull T response) {
        super(response);
        this.b = response;
    }

    public b(@NonNull Throwable error) {
        super(error);
        this.a = error;
    }

    static <T extends BaseResponse> b<T> of(@NonNull ResponseWrapper<T> wrapper) {
        if (wrapper instanceof b) {
            return (b<T>) wrapper;
        }
        return wrapper.response != null ? new b<T>(wrapper.response) : new b<T>(wrapper.error);
    }
}
