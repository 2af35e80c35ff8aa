/*
 * Builds one NVDefaultNetworkService in init, with traffic reflection and an interceptor
 * installed, and hands it to each SharkCall it creates. SharkRxInterceptor turns every outgoing
 * library request into a NetRequest, runs the client's NetInterceptors over it in list order, and
 * rebuilds the request. It then maps the reply through SharkFunc1, which runs the same
 * interceptors' processResponse in reverse order. netCall returns null until init has finished,
 * and background mode is recorded here, in the base class and in NVGlobal.
 */
package com.sankuai.xm.network.net.shark;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.b;
import com.meituan.metrics.traffic.reflection.NVTrafficReflection;
import com.sankuai.xm.network.NetLogUtil;
import com.sankuai.xm.network.net.NetCall;
import com.sankuai.xm.network.net.NetClient;
import com.sankuai.xm.network.net.NetRequest;
import com.sankuai.xm.network.net.NetResponse;
import com.sankuai.xm.network.net.config.Config;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SharkClient extends NetClient {
    static {
        b.a("ac2dae78fd8a09ee8d363e3d0de31e60");
    }

    private NVDefaultNetworkService mNetworkService;
    /**
     * Written last in init and volatile, so a thread that reads true also sees the built
     * mNetworkService.
     */
    private volatile boolean isInit;
    private volatile boolean mIsBackground;

    public SharkClient() {
        isInit = false;
        mIsBackground = false;
    }

    @Override
    public void init(Context context, Config config) {
        NetLogUtil.i("SharkClient::init");
        // These become the defaults SharkCall substitutes for non-positive request timeouts.
        mConnectTimeOut = config.mConnTimeOut;
        mReadTimeOut = config.mReadTimeOut;
        NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(context.getApplicationContext());
        NVTrafficReflection.install(builder);
        mNetworkService = builder
                .addRxInterceptor(new SharkRxInterceptor())
                .disableStatistics(config.mDisableStatistics)
                .enableMock(config.mIsMock)
                .build();
        isInit = true;
    }

    @Override
    public void setBackgroundMode(boolean mode) {
        mIsBackground = mode;
        super.setBackgroundMode(mode);
        // NVGlobal's setter is static, so the mode applies to the library as a whole, not just
        // this client.
        NVGlobal.setBackgroundMode(mode);
    }

    @Override
    public boolean isBackgroundMode() {
        return mIsBackground;
    }

    @Override
    public NetCall netCall(NetRequest request) {
        // Callers must be ready for null when init has not run yet.
        if (!isInit) {
            NetLogUtil.i("SharkCall::netCall is not init");
            return null;
        }
        return new SharkCall(this, mNetworkService, request);
    }

    @Override
    public void cancel() {

    }

    /**
     * Bridges library requests through the app-level NetInterceptors; it is added to the service
     * in init, so it sees requests sent through this client's service.
     */
    class SharkRxInterceptor implements RxInterceptor {
        @Override
        public Observable<Response> intercept(RxChain chain) {
            Request request = chain.request();
            NetRequest netRequest = new NetRequest();
            netRequest.setUrl(request.url());
            netRequest.setHeaders(request.headers());
            // Connect and read time are both taken from the single library timeout.
            netRequest.setBody(request.input());
            netRequest.setConnectTime(request.timeout());
            netRequest.setReadTime(request.timeout());

            if ("GET".equals(request.method())) {
                netRequest.setMethod(0);
            } else if ("POST".equals(request.method())) {
                netRequest.setMethod(1);
            } else if ("PUT".equals(request.method())) {
                netRequest.setMethod(2);
            } else if ("DELETE".equals(request.method())) {
                netRequest.setMethod(3);
            }

            List<NetInterceptor> interceptors = getInterceptor();
            NetRequest processedRequest = netRequest;
            // Each interceptor receives the previous one's output; null entries are skipped, and a
            // null result is still passed on to the remaining interceptors rather than ending the
            // loop.
            for (int index = 0, len = interceptors.size(); index < len; index++) {
                NetInterceptor netInterceptor = interceptors.get(index);
                if (netInterceptor != null) {
                    processedRequest = netInterceptor.processRequest(processedRequest);
                }
            }

            // A null result stops the request: nothing is forwarded and null is returned in place
            // of an observable.
            if (processedRequest == null) {
                NetLogUtil.i("SharkCall::intercept netRequest is null");
                return null;
            }

            // Starting from the original request keeps every field not overwritten below; the
            // headers are cast to HashMap, so an interceptor returning another Map type throws
            // ClassCastException here.
            Request.Builder builder = new Request.Builder(request);
            builder.headers((HashMap<String, String>) processedRequest.getHeaders())
                    .url(processedRequest.getUrl());
            // A code outside 0 to 3 leaves the original request's method in place.
            switch (processedRequest.getMethod()) {
                case 0:
                    builder.method("GET");
                    break;
                case 1:
                    builder.method("POST");
                    break;
                case 2:
                    builder.method("PUT");
                    break;
                case 3:
                    builder.method("DELETE");
                    break;
            }
            // timeout comes from the request before interception
            builder.timeout((int) netRequest.getConnectTime());
            // A null body keeps whatever input the copied builder already holds.
            if (processedRequest.getBody() != null) {
                builder.input(new ByteArrayInputStream(processedRequest.getBody().getBytes()));
            }
            return chain.proceed(builder.build()).map(new SharkFunc1(processedRequest));
        }
    }

    /**
     * Runs processResponse in reverse registration order, so with interceptors A then B the
     * request passes A then B and the response passes B then A.
     */
    class SharkFunc1 implements Func1<Response, Response> {
        private NetRequest mNetRequest;

        /**
         * Leaves mNetRequest null, so interceptors would receive a null request alongside the
         * response.
         */
        public SharkFunc1() {
        }

        public SharkFunc1(NetRequest request) {
            mNetRequest = request;
        }

        @Override
        public Response call(Response response) {
            NetResponse netResponse = new NetResponse();
            netResponse.setStatusCode(response.statusCode());
            netResponse.setErrorMsg(response.error() != null ? response.error().toString() : "");
            netResponse.setStatusCode(response.statusCode());
            netResponse.setHeaders(response.headers());
            netResponse.setData(response.result() != null ? new String(response.result()) : "");

            List<NetInterceptor> interceptors = getInterceptor();
            NetInterceptor netInterceptor;
            for (int i = getInterceptor().size() - 1; i >= 0; i--) {
                netInterceptor = interceptors.get(i);
                if (netInterceptor != null) {
                    netResponse = netInterceptor.processResponse(mNetRequest, netResponse);
                }
            }

            // As on the request side, a null from the interceptors yields null instead of a
            // Response.
            if (netResponse == null) {
                NetLogUtil.i("SharkCall::intercept netResponse is null");
                return null;
            }

            // Building from the library response keeps every field not overwritten below,
            // including its error.
            Response.Builder builder = new Response.Builder(response);
            builder.statusCode(netResponse.getStatusCode());
            // A null data string leaves the original result bytes unchanged.
            if (netResponse.getData() != null) {
                builder.result(netResponse.getData().getBytes());
            }

            builder.headers((HashMap) netResponse.getHeaders());
            return builder.build();
        }
    }
}
