package com.sankuai.xm.base.util;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

/**
 * Reachability probe run on a worker thread (see Utils.pingByDNS / pingByHttp): DNS checks that
 * the host resolves, HTTP checks that a connection to it gets a response within the timeout.
 * isReachable() reads the result as it stands.
 */
public class Ping implements Runnable {

    public enum PingType {
        DNS,
        HTTP
    }

    private final String host;
    private final PingType type;
    private int timeout;
    private volatile boolean reachable;

    public Ping(String host, PingType type) {
        this.host = host;
        this.type = type;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isReachable() {
        return reachable;
    }

    @Override
    public void run() {
        try {
            if (type == PingType.DNS) {
                reachable = InetAddress.getByName(host) != null;
            } else {
                String url = host.startsWith("http://") || host.startsWith("https://") ? host : "http://" + host;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                try {
                    reachable = connection.getResponseCode() > 0;
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            reachable = false;
        }
    }
}
