package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

/**
 * One exchange with the server over a transport (OkHttp, URLConnection, Shark, ...). A raw call
 * runs once; {@link Factory} makes one per request.
 */
public interface RawCall {
    Request request();

    Response2 execute() throws IOException;

    void cancel();

    interface Factory {
        RawCall get(Request request);
    }

    interface CallFactory extends Factory {
    }
}
