package com.dianping.nvnetwork.shark.monitor.tcp;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Measures the round trip to a server by timing a TCP connect to one of its ports.
 */
public class TcpPing {

    /**
     * @param index the number of this ping in a series (for the log)
     */
    public TcpPingResult doPing(TcpPingOptions options, int index) {
        long start = System.nanoTime();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(options.getAddressString(), options.getPort()), options.getTimeoutMillis());
            return new TcpPingResult(true, (System.nanoTime() - start) / 1000000L);
        } catch (Exception e) {
            return new TcpPingResult(false, (System.nanoTime() - start) / 1000000L);
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
