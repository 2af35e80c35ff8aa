/*
 * Sends one start-play cost report through QosEventLogger. The numeric map from outer gets the
 * captured cost under MTLIVE_VIDEO_START_PLAY_COST, and the detail map gets two level fields that
 * outer derives from that cost. The statistic comes from the captured tag, and the same detail map
 * is written to the log and then passed to QosEventLogger.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$12 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final float cost;
    public final String tag;

    public projection$12(final projection outer, final float cost, final String tag) {
        this.outer = outer;
        this.cost = cost;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        buildNumericStats.put("MTLIVE_VIDEO_START_PLAY_COST", this.cost);
        final QosStatistic statistic = projection.createStatistic(outer, tag);
        final Map<String,Object> buildDetailStats = projection.buildDetailStats(outer);
       
        // Both level fields are derived from the single cost value passed to the constructor.
        buildDetailStats.put("MTLIVE_VIDEO_START_PLAY_COST_LEVEL", outer.toStartCostLevel(this.cost));
        buildDetailStats.put("MTLIVE_VIDEO_NOT_PLAY_COST_LEVEL", outer.toCostBucket(this.cost));
        Log.i("MTVodPlayerStatistic", "reportFirstFrameDuration: " + buildDetailStats.toString());
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,buildDetailStats);
    }
}
