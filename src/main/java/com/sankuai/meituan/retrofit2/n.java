package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.List;

/**
 * A {@link ClientCall} whose request is set in {@code f}.
 */
public final class n extends ClientCall {
    public Request f;

    public n(RawCall.Factory callFactory, List<? extends Interceptor2> interceptors) {
        super(callFactory, interceptors);
    }

    @Override
    Request createRequest() {
        return f != null ? f : request;
    }

    @Override
    public n clone() {
        n call = new n(callFactory, interceptors);
        call.f = f;
        call.request = request;
        call.callbackExecutor = callbackExecutor;
        return call;
    }
}
