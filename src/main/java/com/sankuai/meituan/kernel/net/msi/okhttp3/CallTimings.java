/*
 * Holds start and end times for each phase of one call (the whole call, DNS, connect, SSL connect
 * and the request, plus response end) along with the peer IP, port and socket-reuse flag.
 * logTimings writes all of them as one debug line under the tag "MTNetMonitor".
 */
package com.sankuai.meituan.kernel.net.msi.okhttp3;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CallTimings {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Any time never assigned stays 0 and is logged as 0.
     */
    public long callStartTime = 0;
    public long callEndTime = 0;
    public long dnsStartTime = 0;
    public long dnsEndTime = 0;
    public long connectStartTime = 0;
    public long connectEndTime = 0;
    public long sslConnectStartTime = 0;
    public long sslConnectEndTime = 0;
    public long requestStartTime = 0;
    public long requestEndTime = 0;
    public long responseEndTime = 0;
    public String peerIp = "";
    /**
     * port has no initializer, so it is 0 until assigned.
     */
    public int port;
    public boolean socketReused = false;

    static {
        Paladin.record(-1773962413349815275L);
    }

    private void logTimings() {
        // Fields are appended in a fixed order as space-separated Name:value pairs, so times of
        // 100 and 250 give "CallStart:100 CallEnd:250 DnsStart:..." and so on.
        String message = "";
        message += "CallStart:" + callStartTime;
        message += " CallEnd:" + callEndTime;
        message += " DnsStart:" + dnsStartTime;
        message += " DnsEnd:" + dnsEndTime;
        message += " ConnectStart:" + connectStartTime;
        message += " ConnectEnd:" + connectEndTime;
        message += " SslConnectStart:" + sslConnectStartTime;
        message += " SslConnectEnd:" + sslConnectEndTime;
        message += " RequestStart:" + requestStartTime;
        message += " RequestEnd:" + requestEndTime;
        message += " ResponseEnd:" + responseEndTime;
        message += " PeerIP:" + peerIp;
        message += " Port:" + port;
        message += " SocketReused:" + socketReused;
        Log.d("MTNetMonitor", message);
    }
}
