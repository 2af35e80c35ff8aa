// Stand-in for the Metrics SDK's URLConnection traffic hook (outside code no registry serves; not the original): no traffic monitor is present, so the connection is handed back as it is.
package com.meituan.metrics.traffic.hurl;

import java.net.URLConnection;

public final class b_2 {

    private b_2() {
    }

    /** Wraps a connection for traffic counting; without the monitor it is returned unchanged. */
    public static URLConnection a(URLConnection connection) {
        return connection;
    }
}
