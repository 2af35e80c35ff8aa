/*
 * Adapts one app-level NetRequest to the NVDefaultNetworkService client and maps the result back.
 * Both execute paths first fill in any connect or read time that is zero or negative with the
 * owning NetClient's defaults, then translate the request into a library Request. The asynchronous
 * path subscribes on the RxJava io scheduler and hands results to SharkSubscriber, which reports
 * to the callback. The synchronous path converts the library Response directly into a NetResponse.
 * Only the asynchronous path stores its built request, so cancel can abort only after execute has
 * been called.
 */
package com.sankuai.xm.network.net.shark;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.paladin.b;
import com.sankuai.xm.network.NetLogUtil;
import com.sankuai.xm.network.net.NetCall;
import com.sankuai.xm.network.net.NetClient;
import com.sankuai.xm.network.net.NetRequest;
import com.sankuai.xm.network.net.NetResponse;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SharkCall implements NetCall {
    static {
        b.a("3089450d76c76ed82e63e7dbcec4939a");
    }

    private NetClient mNetClient;
    private NVDefaultNetworkService mNetworkService;
    private NetRequest mRequest;
    /**
     * Set only by execute; executeSync builds a local request instead, so cancel finds nothing to
     * abort for synchronous calls.
     */
    private Request mDpRequest;

    public SharkCall(NetClient netClient, NVDefaultNetworkService networkService, NetRequest request) {
        this.mNetClient = netClient;
        this.mNetworkService = networkService;
        this.mRequest = request;
    }

    @Override
    public void execute(NetClient.NetCallback callback) {
        NetLogUtil.i("SharkCall::execute url mNetworkService is null ? " + (mNetworkService == null) + " url " + mRequest.getUrl());
        // Defaults are written back into mRequest itself, so getRequest afterwards returns the
        // filled-in times.
        if (mRequest.getConnectTime() <= 0) {
            mRequest.setConnectTime(mNetClient.getConnectTimeOut());
        }
        if (mRequest.getReadTime() <= 0) {
            mRequest.setReadTime(mNetClient.getReadTimeOut());
        }
        mDpRequest = convertRequest(mRequest);
        // The exec observable is subscribed on the io scheduler; every outcome reaches the caller
        // through SharkSubscriber, not through a return value.
        mNetworkService.exec(mDpRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(new SharkSubscriber(callback));
    }

    @Override
    public NetResponse executeSync() {
        NetLogUtil.i("SharkCall::executeSync mNetworkService is null ? " + (mNetworkService == null) + " url " + mRequest.getUrl());
        if (mRequest.getConnectTime() <= 0) {
            mRequest.setConnectTime(mNetClient.getConnectTimeOut());
        }
        if (mRequest.getReadTime() <= 0) {
            mRequest.setReadTime(mNetClient.getReadTimeOut());
        }
        Request dpRequest = convertRequest(mRequest);
        Response dpResponse = mNetworkService.execSync(dpRequest);
        return convertResponse(dpResponse);
    }

    @Override
    public NetRequest getRequest() {
        return mRequest;
    }

    @Override
    public void cancel() {
        if (mDpRequest != null) {
            mNetworkService.abort(mDpRequest);
        }
    }

    @Override
    public boolean isRetryInternal() {
        return false;
    }

    /**
     * Caller headers are copied first, then Accept-Charset and Content-Type always overwrite any
     * caller value, while Connection is added only when the caller did not set it. A method code
     * outside 0 to 3 matches no case and returns null.
     */
    public static Request convertRequest(NetRequest netRequest) {
        Request.Builder builder = new Request.Builder();
        final HashMap<String, String> map = new HashMap<>();
        if (netRequest.getHeaders() != null) {
            map.putAll(netRequest.getHeaders());
        }
        map.put("Accept-Charset", "UTF-8");
        map.put("Content-Type", "application/json");
        if (!map.containsKey("Connection")) {
            map.put("Connection", "Keep-Alive");
        }
        Request request = null;
        ByteArrayInputStream byteArrayInputStream = null;
        // method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE
        switch (netRequest.getMethod()) {
            case 0:
                // Only the connect time becomes the library timeout; the read time is not carried
                // into the request.
                request = new Request.Builder()
                        .url(netRequest.getUrl())
                        .headers(map)
                        .method("GET")
                        .timeout((int) netRequest.getConnectTime())
                        .build();
                break;
            case 1:
                // Content-Length is the body's byte count in the platform default charset, e.g.
                // "{}" gives 2; with a null body neither the length header nor an input stream is
                // set.
                if (netRequest.getBody() != null) {
                    map.put("Content-Length", "" + netRequest.getBody().toString().getBytes().length);
                    byteArrayInputStream = new ByteArrayInputStream(netRequest.getBody().getBytes());
                }

                request = builder.url(netRequest.getUrl())
                        .headers(map)
                        .input(byteArrayInputStream)
                        .method("POST")
                        .timeout((int) netRequest.getConnectTime())
                        .build();
                break;
            case 2:
                if (netRequest.getBody() != null) {
                    map.put("Content-Length", "" + netRequest.getBody().toString().getBytes().length);
                    byteArrayInputStream = new ByteArrayInputStream(netRequest.getBody().getBytes());
                }
                request = builder.headers(map)
                        .input(byteArrayInputStream)
                        .url(netRequest.getUrl())
                        .method("PUT")
                        .timeout((int) netRequest.getConnectTime())
                        .build();
                break;
            case 3:
                request = builder.url(netRequest.getUrl())
                        .headers(map)
                        .method("DELETE")
                        .timeout((int) netRequest.getConnectTime())
                        .build();
                break;
            default:
                break;
        }
        return request;
    }

    /**
     * Null result bytes and a null error both become empty strings, so callers get non-null data
     * and message; headers and tunnel are passed through unchanged.
     */
    public static NetResponse convertResponse(Response response) {
        NetResponse netResponse = new NetResponse();
        netResponse.setStatusCode(response.statusCode());
        netResponse.setHeaders(response.headers());
        netResponse.setData(response.result() != null ? new String(response.result()) : "");
        netResponse.setErrorMsg(response.error() != null ? response.error().toString() : "");
        netResponse.setTunnel(response.tunnel);
        return netResponse;
    }

    /**
     * Relays one exec stream to the callback, reporting failures with the original NetRequest
     * rather than the converted library request.
     */
    class SharkSubscriber extends Subscriber<Response> {
        private NetClient.NetCallback mNetCallback;


        public SharkSubscriber(NetClient.NetCallback callback) {
            mNetCallback = callback;
        }

        @Override
        public void onCompleted() {
            NetLogUtil.i("SharkCall::onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            NetLogUtil.i("SharkCall::onError " + (e != null ? e.getMessage() : null));
            // A null callback makes errors log-only.
            if (mNetCallback != null) {
                mNetCallback.onFailure(mRequest, e);
            }
        }

        @Override
        public void onNext(Response response) {
            if (mNetCallback == null) {
                NetLogUtil.i("SharkCall::onNext mNetCallback is null");
                return;
            }
            // A null response, or one whose isSuccess is false, goes to onFailure with a null
            // throwable, and its body is not converted.
            if (response != null && response.isSuccess()) {
                mNetCallback.onResponse(convertResponse(response));
            } else {
                mNetCallback.onFailure(mRequest, null);
            }
        }
    }
}
