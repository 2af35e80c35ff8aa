package com.dianping.nvnetwork.failover;

import com.dianping.nvnetwork.ErrorCode;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.RxHttpService;
import com.dianping.nvnetwork.tunnel2.RxForkTunnelService;
import com.dianping.nvnetwork.util.NetWorkLog;

import rx.Observable;
import rx.functions.Func1;

/**
 * Sends a request over the tunnel and, when the tunnel cannot carry it, over plain HTTP. While the
 * tunnel is not connected nothing has been sent, so a request goes to HTTP at once. After a tunnel
 * failure the request may have reached the server, so failing over needs the request's isFailOver
 * and, for requests with a body, isPostFailOver. Tcp-only and QUIC-only requests never go to HTTP.
 */
public class RxFailoverHttpService implements RxHttpService {

    private final RxHttpService httpService;
    private final RxForkTunnelService tunnel;

    public RxFailoverHttpService(RxHttpService httpService, RxForkTunnelService tunnel) {
        this.httpService = httpService;
        this.tunnel = tunnel;
    }

    private static boolean tunnelOnly(Request request) {
        return request.isOnlyTcp() || request.isOnlyQuic();
    }

    private static boolean mayFailOver(Request request) {
        if (tunnelOnly(request) || !request.isFailOver()) {
            return false;
        }
        return request.input() == null || request.isPostFailOver();
    }

    @Override
    public Observable<Response> exec(final Request request) {
        boolean tunnelReady = tunnel != null && tunnel.tunnelStatus() == RxForkTunnelService.STATUS_READY;
        if (!tunnelReady && !tunnelOnly(request) || tunnel == null) {
            return httpService.exec(request);
        }
        return tunnel.exec(request).flatMap(new Func1<Response, Observable<Response>>() {
            @Override
            public Observable<Response> call(Response response) {
                boolean notSent = response.statusCode() == ErrorCode.TUNNEL_CODE_NO_CONNECTED;
                // Negative codes are the tunnel's own failures; HTTP statuses from the server
                // are answers and are kept.
                if (notSent && !tunnelOnly(request) || response.statusCode() < 0 && mayFailOver(request)) {
                    NetWorkLog.w("tunnel failed (" + response.statusCode() + "), failover to http: " + request.reqId());
                    return httpService.exec(request);
                }
                return Observable.just(response);
            }
        });
    }
}
