package com.dianping.nvtunnelkit.ext;

import com.dianping.nvnetwork.NVGlobal;

/**
 * Tunnel-side entry to the network monitor: forwards each report to NVGlobal.monitorService().
 */
public class Monitor {

    private static final Monitor INSTANCE = new Monitor();

    public static Monitor getInstance() {
        return INSTANCE;
    }

    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
                    int responseTime, String ip, String extra) {
        NVGlobal.monitorService().pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extra);
    }

    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
                    int responseTime, String ip, String extra, int samplingRate) {
        NVGlobal.monitorService().pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extra, samplingRate);
    }
}
