package com.meituan.metrics.traffic.system;

import android.content.Context;
import android.net.TrafficStats;

import com.meituan.metrics.util.TrafficSnapshot;

/**
 * Makes the system traffic collector: it reads the app uid's received and sent bytes from
 * TrafficStats.
 */
public final class SystemTrafficFactory {
    private SystemTrafficFactory() {
    }

    public static TrafficCollector createCollector(Context context) {
        return new UidTrafficCollector();
    }

    public static final class UidTrafficCollector extends TrafficCollector {
        @Override
        public void collectTraffic(TrafficSnapshot outTraffic, Boolean isAllProcessBg) {
            long rx = TrafficStats.getUidRxBytes(uid);
            long tx = TrafficStats.getUidTxBytes(uid);
            // TrafficStats.UNSUPPORTED (-1) leaves the snapshot unchanged.
            if (rx < 0 || tx < 0) {
                return;
            }
            outTraffic.rxBytes = rx;
            outTraffic.txBytes = tx;
            outTraffic.total = rx + tx;
        }
    }
}
