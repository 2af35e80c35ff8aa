/*
 * Builds one report of the enter-to-first-frame cost and sends it through QosEventLogger. The
 * numeric map from outer gets the cost under MTLIVE_VIDEO_ENTER_FIRST_FRAME, and the detail map
 * gets two level fields that outer derives from the same cost. The cost and tag are fixed at
 * construction, and the detail map is logged before it is sent.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final float cost;
    public final String tag;

    public projection$1(final projection outer, final float cost, final String tag) {
        this.outer = outer;
        this.cost = cost;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        buildNumericStats.put("MTLIVE_VIDEO_ENTER_FIRST_FRAME", this.cost);
        // The statistic is created from the tag that was captured when this Runnable was built.
        final QosStatistic statistic = projection.createStatistic(outer, tag);
        final Map<String,Object> buildDetailStats = projection.buildDetailStats(outer);
       
        // Both level fields come from this.cost, through two different methods of outer, and the
        // same map is then logged and sent.
        buildDetailStats.put("MTLIVE_VIDEO_START_PLAY_COST_LEVEL", outer.toStartCostLevel(this.cost));
        buildDetailStats.put("MTLIVE_VIDEO_NOT_PLAY_COST_LEVEL", outer.toCostBucket(this.cost));
        Log.i("MTVodPlayerStatistic", "reportEnterFirstFrameDuration: tag = " + buildDetailStats.toString());
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,buildDetailStats);
    }
}
