package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The run of a call: the request goes through the interceptors in order, the last one hands it to
 * a raw call of the call factory, and the response comes back the same way before it is parsed.
 */
abstract class AbstractCall<T> implements Call<T> {
    final RawCall.Factory callFactory;
    final List<Interceptor2> interceptors;
    /**
     * Where callbacks are delivered; null for the main thread.
     */
    Executor callbackExecutor;
    private volatile boolean canceled;
    private boolean executed;
    private volatile RawCall rawCall;

    AbstractCall(RawCall.Factory callFactory, List<? extends Interceptor2> interceptors) {
        this.callFactory = callFactory;
        this.interceptors = interceptors == null ? new ArrayList<Interceptor2>()
                : new ArrayList<Interceptor2>(interceptors);
    }

    /**
     * The request this call sends.
     */
    abstract Request createRequest() throws IOException;

    abstract Response<T> parseResponse(Response2 rawResponse) throws IOException;

    private Response<T> run() throws IOException {
        Request request = createRequest();
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        return parseResponse(new Chain(0, request).proceed(request));
    }

    @Override
    public Response<T> execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        return run();
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        Platform.background(new Runnable() {
            @Override
            public void run() {
                final Response<T> response;
                try {
                    response = AbstractCall.this.run();
                } catch (final Throwable t) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(AbstractCall.this, t);
                        }
                    });
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(AbstractCall.this, response);
                    }
                });
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (callbackExecutor != null) {
            callbackExecutor.execute(runnable);
        } else {
            Platform.callback(runnable);
        }
    }

    @Override
    public abstract AbstractCall<T> clone();

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        RawCall call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Request request() {
        try {
            return createRequest();
        } catch (IOException e) {
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    private Response2 callRaw(Request request) throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        if (callFactory == null) {
            throw new IllegalStateException("No call factory for " + request.url());
        }
        RawCall call = callFactory.get(request);
        if (call == null) {
            throw new IOException("The call factory made no raw call for " + request.url());
        }
        rawCall = call;
        if (canceled) {
            call.cancel();
            throw new IOException("Canceled");
        }
        return call.execute();
    }

    private final class Chain implements Interceptor2.Chain {
        private final int index;
        private final Request request;

        Chain(int index, Request request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response2 proceed(Request request) throws IOException {
            if (index >= interceptors.size()) {
                return callRaw(request);
            }
            Interceptor2 interceptor = interceptors.get(index);
            Response2 response = interceptor.intercept(new Chain(index + 1, request));
            if (response == null) {
                throw new NullPointerException("interceptor " + interceptor + " returned null");
            }
            return response;
        }
    }
}
