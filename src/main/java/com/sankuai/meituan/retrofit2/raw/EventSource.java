package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

/**
 * A server-sent events connection: {@link #connect()} opens it in the background, events then
 * arrive at its {@link EventSourceListener} until the server ends the stream or
 * {@link #cancel()} is called.
 */
public interface EventSource {

    Request request();

    void connect();

    void cancel();
}
