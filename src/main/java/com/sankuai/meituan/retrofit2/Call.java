package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * One invocation of a service method. A call runs once, either synchronously with
 * {@link #execute()} or in the background with {@link #enqueue(Callback)}; {@link #clone()} gives
 * a fresh call for the same request.
 */
public interface Call<T> extends Cloneable {

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request request();
}
