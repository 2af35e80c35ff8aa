package com.sankuai.meituan.mapfoundation.starship;

import java.io.IOException;

/**
 * One step of a StarShipClient call: it may change the request, pass it on through the chain and
 * change the response that comes back.
 */
public interface Interceptor2 {

    Response2 intercept(Chain chain) throws IOException;

    interface Chain {

        Request2 request();

        /** Runs the remaining steps, the last of which sends the request. */
        Response2 proceed(Request2 request) throws IOException;
    }
}
