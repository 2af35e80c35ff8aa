package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.List;

/**
 * A call for a ready-made {@link #request}, sent through the given interceptors and call factory.
 * The response body is handed over as it came, unread.
 */
public class ClientCall extends AbstractCall<ResponseBody> {
    public Request request;

    public ClientCall(RawCall.Factory callFactory, List<? extends Interceptor2> interceptors) {
        super(callFactory, interceptors);
    }

    @Override
    Request createRequest() {
        return request;
    }

    @Override
    Response<ResponseBody> parseResponse(Response2 rawResponse) throws IOException {
        if (Response.isSuccessful(rawResponse.code())) {
            return Response.success(rawResponse.body(), rawResponse);
        }
        return Response.error(Utils.buffer(rawResponse.body()), rawResponse);
    }

    @Override
    public ClientCall clone() {
        ClientCall call = new ClientCall(callFactory, interceptors);
        call.request = request;
        call.callbackExecutor = callbackExecutor;
        return call;
    }
}
