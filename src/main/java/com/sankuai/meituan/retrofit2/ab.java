package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.List;

/**
 * A {@link ClientCall} whose request is set in {@code f}.
 */
public final class ab extends ClientCall {
    public Request f;

    public ab(RawCall.Factory callFactory, List<? extends Interceptor2> interceptors) {
        super(callFactory, interceptors);
    }

    @Override
    Request createRequest() {
        return f != null ? f : request;
    }

    @Override
    public ab clone() {
        ab call = new ab(callFactory, interceptors);
        call.f = f;
        call.request = request;
        call.callbackExecutor = callbackExecutor;
        return call;
    }
}
