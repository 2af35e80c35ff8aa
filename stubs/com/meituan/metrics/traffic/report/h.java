// Stand-in for the Metrics SDK's obfuscated traffic-record listener registry `h` (not the original): it holds the
// listeners added to v; the SDK that told them of each finished request is not in the tree, so none is called.
package com.meituan.metrics.traffic.report;

import com.meituan.metrics.traffic.TrafficRecord;

import java.util.ArrayList;
import java.util.List;

public final class h {
    private static final h INSTANCE = new h();

    public final List<c> v = new ArrayList<>();

    public static h a() {
        return INSTANCE;
    }

    public interface c {
        void onRequest(TrafficRecord trafficRecord);
    }
}
