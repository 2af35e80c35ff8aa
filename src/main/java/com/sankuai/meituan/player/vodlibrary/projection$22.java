/*
 * Sends one report that counts a single play through QosEventLogger. The numeric map from outer
 * gets a fixed 1 under MTLIVE_VIDEO_PLAY_TOTAL_COUNT, and the statistic comes from the captured
 * tag. Nothing is logged, and the detail map goes out as buildDetailStats returns it.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$22 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final String tag;

    public projection$22(final projection outer, final String tag) {
        this.outer = outer;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        // Each run adds exactly one to the total, so the number of runs equals the number of plays
        // reported.
        buildNumericStats.put("MTLIVE_VIDEO_PLAY_TOTAL_COUNT", (float) 1);
        final QosStatistic statistic = projection.createStatistic(outer, tag);
  
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,projection.buildDetailStats(outer));
    }
}
