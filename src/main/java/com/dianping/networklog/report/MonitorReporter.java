/*
 * Sends Logan capacity and per-type size figures to the monitor service obtained from
 * NVLinker.getMonitor, using its pv4 call. If no monitor service is available, both methods return
 * without doing anything.
 */
package com.dianping.networklog.report;

import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.Paladin;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.IMonitorService;

import java.util.Map;

@VisibleForTesting
public class MonitorReporter {
    static {
        Paladin.record(-2506986099577834929L);
    }

    /**
     * @param logKey 埋点key
     * @param capacity 总容量
     * @param current 当前容量
     */
    @VisibleForTesting
    public static void reportMonitorPv(final String logKey, final int capacity, final int current) {
        IMonitorService monitorService = NVLinker.getMonitor();
        if (monitorService == null) {
            return;
        }
        // current and capacity go into the fifth and sixth pv4 arguments; the rest are fixed
        // constants.
        monitorService.pv4(0, logKey, 0, 0, current, capacity, 0, 0, "", "", 100);
    }

    @VisibleForTesting
    public static void reportSizeMap(final Map<Integer, Integer> cacheSizeMap) {
        IMonitorService monitorService = NVLinker.getMonitor();
        if (monitorService == null || cacheSizeMap == null) {
            return;
        }
        // Sends one pv4 call per entry and skips entries with a null type or size; the call order
        // follows the map's iteration order.
        for (Map.Entry<Integer, Integer> item: cacheSizeMap.entrySet()) {
            Integer logType = item.getKey();
            Integer logSize = item.getValue();
            if (logType != null && logSize != null) {
                // The type goes in the slot reportMonitorPv uses for current, and the size in the
                // eighth argument.
                monitorService.pv4(0, "logan/v2/size", 0, 0, logType, 0, 0, logSize, "", "", 100);
            }
        }
    }
}
