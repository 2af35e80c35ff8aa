/*
 * Holds mutable settings for a TCP ping: the target address, a timeout that defaults to 1000 and a
 * port that defaults to 80.
 */
package com.dianping.nvnetwork.shark.monitor.tcp;

import com.meituan.android.paladin.Paladin;

public class TcpPingOptions {

    static {
        Paladin.record(7927890991673142969L);
    }

    public String addressString;
    public int timeoutMillis = 1000;
    public int port = 80;

    /**
     * Each setter returns this so calls can be chained, and none of them validates its value.
     */
    public TcpPingOptions setAddressString(String addressString) {
        this.addressString = addressString;
        return this;
    }

    public TcpPingOptions setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public String getAddressString() {
        return this.addressString;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public int getPort() {
        return this.port;
    }

    public TcpPingOptions setPort(int port) {
        this.port = port;
        return this;
    }
}
