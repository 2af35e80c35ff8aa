// Stand-in for the Metrics SDK's Shark (NV) traffic hook (outside code no registry serves; not the original): no traffic monitor is present, so the builder is left as it is.
package com.meituan.metrics.traffic.reflection;

import com.dianping.nvnetwork.NVDefaultNetworkService;

public final class NVTrafficReflection {

    private NVTrafficReflection() {
    }

    /**
     * Hooks traffic counting into the service being built; without the monitor nothing is added.
     */
    public static void install(NVDefaultNetworkService.Builder builder) {
    }
}
