/*
 * Keeps the latest ETA-modify count in a static field. Whenever a different value arrives, it logs
 * the old and new values and sends a map broadcast carrying the new count under the etaModifyCount
 * key.
 */
package com.sankuai.wme.order.common.sync.count;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;

import java.util.HashMap;
import java.util.Map;

public final class EtaModifyCounter {

    public static int count = 0;

    public static void updateCount(int etaModifyCount) {
        // An equal value returns here, so repeated pushes of the same count send no broadcast.
        if (count == etaModifyCount) {
            return;
        }
        AppLogger.logInfo("updateEtaModifyCount count: " + etaModifyCount + ", oldCount: " + count);
        count = etaModifyCount;
        Map<String, Object> data = new HashMap<>();
        data.put("etaModifyCount", count);
        BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionEtaModifyCount", data);
    }

    public static int getCount() {
        return count;
    }
}
