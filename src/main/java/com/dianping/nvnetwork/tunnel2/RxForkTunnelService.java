package com.dianping.nvnetwork.tunnel2;

import android.content.Context;

import com.dianping.nvnetwork.ErrorCode;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.RxHttpService;
import com.dianping.nvnetwork.shark.NvConnectionCallback;
import com.dianping.nvnetwork.util.Log;
import com.sankuai.meituan.common.net.request.RequestPriority;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;

/**
 * The long-link (shark) tunnel as RxForkHttpService sees it. This build has no tunnel server to
 * connect to (its addresses and protocol keys come from the maker's servers), so the tunnel never
 * becomes ready: its status is always "not connected" and every request sent to it is answered
 * with {@link ErrorCode#TUNNEL_CODE_NO_CONNECTED}, which makes the failover service send it over
 * plain HTTP. Connection callbacks are kept but, with no connection, never called.
 */
public class RxForkTunnelService implements RxHttpService {

    /**
     * Status while a tunnel connection is ready.
     */
    public static final int STATUS_READY = 10000;
    public static final int STATUS_NOT_CONNECTED = -10000;

    private final Context context;
    private final List<NvConnectionCallback> callbacks = new CopyOnWriteArrayList<>();

    public RxForkTunnelService(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Response> exec(Request request) {
        Log.d("tunnel not connected, request " + request.reqId() + " not sent over the tunnel");
        return Observable.just(new Response.Builder()
                .statusCode(ErrorCode.TUNNEL_CODE_NO_CONNECTED)
                .error("tunnel not connected")
                .build());
    }

    public int tunnelStatus() {
        return STATUS_NOT_CONNECTED;
    }

    /**
     * The round-trip time of the best connection; with none, Integer.MAX_VALUE.
     */
    public int tunnelBestConnRtt() {
        return Integer.MAX_VALUE;
    }

    /**
     * Would open count extra connections reserved for requests of this priority; with no
     * server there is nothing to open.
     */
    public void addTcpTunnel(RequestPriority priority, int count) {
        Log.d("addTcpTunnel " + priority + " x" + count + ": no tunnel server");
    }

    public void drainTcpTunnel(RequestPriority priority) {
        Log.d("drainTcpTunnel " + priority + ": no tunnel server");
    }

    public void addNvConnectionCallback(NvConnectionCallback callback) {
        callbacks.add(callback);
    }

    public void removeNvConnectionCallback(NvConnectionCallback callback) {
        callbacks.remove(callback);
    }
}
