package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.exception.ConversionException;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

/**
 * The call of one service method invocation. Its request is made from the arguments when it is
 * first needed; a successful response body is converted to T, any other is kept as error body.
 */
final class ServiceCall<T> extends AbstractCall<T> {
    private final ServiceMethod<T> serviceMethod;
    private final Object[] args;
    private Request request;

    ServiceCall(ServiceMethod<T> serviceMethod, Object[] args) {
        super(serviceMethod.retrofit.callFactory, serviceMethod.retrofit.chainInterceptors());
        this.serviceMethod = serviceMethod;
        this.args = args;
        this.callbackExecutor = serviceMethod.retrofit.callbackExecutor;
    }

    @Override
    synchronized Request createRequest() throws IOException {
        if (request == null) {
            request = serviceMethod.toRequest(args);
        }
        return request;
    }

    @Override
    Response<T> parseResponse(Response2 rawResponse) throws IOException {
        ResponseBody body = rawResponse.body();
        int code = rawResponse.code();
        if (!Response.isSuccessful(code)) {
            try {
                return Response.error(Utils.buffer(body), rawResponse);
            } finally {
                if (body != null) {
                    body.close();
                }
            }
        }
        if (code == 204 || code == 205 || body == null) {
            if (body != null) {
                body.close();
            }
            return Response.success(null, rawResponse);
        }
        T converted;
        try {
            converted = serviceMethod.toResponse(body);
        } catch (Exception e) {
            body.close();
            notifyConversion(e);
            throw new ConversionException("Unable to convert the response body of " + rawResponse.url(), e);
        }
        notifyConversion(null);
        return Response.success(converted, rawResponse);
    }

    /**
     * Tells the interceptors that are {@link ConvertCallback}s how the conversion went.
     */
    private void notifyConversion(Throwable error) throws IOException {
        Request request = createRequest();
        for (Interceptor2 interceptor : interceptors) {
            if (interceptor instanceof ConvertCallback) {
                if (error == null) {
                    ((ConvertCallback) interceptor).onConvertSuccess(this, request);
                } else {
                    ((ConvertCallback) interceptor).onConvertError(this, request, error);
                }
            }
        }
    }

    @Override
    public ServiceCall<T> clone() {
        return new ServiceCall<>(serviceMethod, args);
    }
}
