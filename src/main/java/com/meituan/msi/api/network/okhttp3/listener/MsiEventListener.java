package com.meituan.msi.api.network.okhttp3.listener;

import com.meituan.msi.api.network.okhttp3.NetMonitorMetrics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

/**
 * Records the phases of each call (DNS, connect, TLS, request, response) in a NetMonitorMetrics
 * and logs them when the call ends or fails.
 */
public final class MsiEventListener extends EventListener {

    private final Map<Call, NetMonitorMetrics> metrics = new ConcurrentHashMap<>();

    private NetMonitorMetrics of(Call call) {
        NetMonitorMetrics m = metrics.get(call);
        if (m == null) {
            m = new NetMonitorMetrics();
            metrics.put(call, m);
        }
        return m;
    }

    @Override
    public void callStart(Call call) {
        of(call).callStartTime = System.currentTimeMillis();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        of(call).dnsStartTime = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        of(call).dnsEndTime = System.currentTimeMillis();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        NetMonitorMetrics m = of(call);
        m.connectStartTime = System.currentTimeMillis();
        if (inetSocketAddress != null) {
            m.peerIp = inetSocketAddress.getAddress() != null ? inetSocketAddress.getAddress().getHostAddress() : "";
            m.port = inetSocketAddress.getPort();
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        of(call).sslConnectStartTime = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        of(call).sslConnectEndTime = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        of(call).connectEndTime = System.currentTimeMillis();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        NetMonitorMetrics m = of(call);
        // A call that did not connect itself was given a pooled connection.
        m.socketReused = m.connectStartTime == 0;
    }

    @Override
    public void requestHeadersStart(Call call) {
        of(call).requestStartTime = System.currentTimeMillis();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        of(call).requestEndTime = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, okhttp3.Request request) {
        NetMonitorMetrics m = of(call);
        if (request.body() == null) {
            m.requestEndTime = System.currentTimeMillis();
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        of(call).responseEndTime = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        finish(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        finish(call);
    }

    private void finish(Call call) {
        NetMonitorMetrics m = metrics.remove(call);
        if (m != null) {
            m.callEndTime = System.currentTimeMillis();
            m.logMetrics();
        }
    }
}
