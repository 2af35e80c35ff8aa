package com.sankuai.xm.network.net.http;

import android.content.Context;

import com.sankuai.xm.network.NetLogUtil;
import com.sankuai.xm.network.net.NetCall;
import com.sankuai.xm.network.net.NetClient;
import com.sankuai.xm.network.net.NetRequest;
import com.sankuai.xm.network.net.NetResponse;
import com.sankuai.xm.network.net.config.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 默认http通道: sends requests over HttpURLConnection (ServerInterceptor). The client's
 * NetInterceptors see each request in order before sending and each response in reverse order
 * after it. execute runs on a background pool; executeSync on the calling thread.
 */
public class HttpClient extends NetClient {
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final List<HttpCall> mCalls = Collections.synchronizedList(new ArrayList<HttpCall>());

    @Override
    public void init(Context applicationContext, Config config) {
        if (config != null) {
            if (config.mConnTimeOut > 0) {
                setConnectTimeOut(config.mConnTimeOut);
            }
            if (config.mReadTimeOut > 0) {
                setReadTimeOut(config.mReadTimeOut);
            }
        }
    }

    @Override
    public NetCall netCall(NetRequest request) {
        return new HttpCall(request);
    }

    @Override
    public void cancel() {
        synchronized (mCalls) {
            for (HttpCall call : new ArrayList<>(mCalls)) {
                call.cancel();
            }
        }
    }

    private NetResponse run(NetRequest request) throws Exception {
        if (request.getConnectTime() <= 0) {
            request.setConnectTime(getConnectTimeOut());
        }
        if (request.getReadTime() <= 0) {
            request.setReadTime(getReadTimeOut());
        }
        List<NetInterceptor> netInterceptors = new ArrayList<>(getInterceptor());
        NetRequest processed = request;
        for (NetInterceptor interceptor : netInterceptors) {
            if (interceptor != null) {
                processed = interceptor.processRequest(processed);
            }
        }
        if (processed == null) {
            return null;
        }
        List<HttpInterceptor> chain = new ArrayList<>();
        chain.add(new ServerInterceptor());
        NetResponse response = new HttpChain(chain, 0, processed).proceed(processed);
        for (int i = netInterceptors.size() - 1; i >= 0; i--) {
            NetInterceptor interceptor = netInterceptors.get(i);
            if (interceptor != null) {
                response = interceptor.processResponse(processed, response);
            }
        }
        return response;
    }

    private class HttpCall implements NetCall {
        private final NetRequest mRequest;
        private volatile Future<?> mFuture;
        private volatile boolean mCanceled;

        HttpCall(NetRequest request) {
            mRequest = request;
        }

        @Override
        public void execute(final NetClient.NetCallback callback) {
            mCalls.add(this);
            mFuture = mExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        NetResponse response = HttpClient.this.run(mRequest);
                        if (mCanceled || callback == null) {
                            return;
                        }
                        if (response != null && response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
                            callback.onResponse(response);
                        } else {
                            callback.onFailure(mRequest, response == null ? null : new Exception(response.getErrorMsg()));
                        }
                    } catch (Exception e) {
                        NetLogUtil.i("HttpClient::execute failed %s", e.toString());
                        if (!mCanceled && callback != null) {
                            callback.onFailure(mRequest, e);
                        }
                    } finally {
                        mCalls.remove(HttpCall.this);
                    }
                }
            });
        }

        @Override
        public NetResponse executeSync() {
            try {
                return run(mRequest);
            } catch (Exception e) {
                NetLogUtil.i("HttpClient::executeSync failed %s", e.toString());
                NetResponse response = new NetResponse();
                response.setStatusCode(-1);
                response.setErrorMsg(e.toString());
                return response;
            }
        }

        @Override
        public NetRequest getRequest() {
            return mRequest;
        }

        @Override
        public void cancel() {
            mCanceled = true;
            Future<?> future = mFuture;
            if (future != null) {
                future.cancel(true);
            }
            mCalls.remove(this);
        }

        @Override
        public boolean isRetryInternal() {
            return false;
        }
    }
}
