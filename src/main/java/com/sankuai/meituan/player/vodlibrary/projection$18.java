/*
 * Sends one prepared-cost report through QosEventLogger. The captured cost is added to outer's
 * numeric stats under MTLIVE_VIDEO_PREPARED_COST, and the statistic is built from the captured
 * tag. The detail stats go out without extra fields, and the map that is logged and the map that
 * is sent come from two separate calls to buildDetailStats.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$18 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final float cost;
    public final String tag;

    public projection$18(final projection outer, final float cost, final String tag) {
        this.outer = outer;
        this.cost = cost;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        buildNumericStats.put("MTLIVE_VIDEO_PREPARED_COST", this.cost);
        // The tag sets the statistic, and the cost is carried only in the numeric map.
        final QosStatistic statistic = projection.createStatistic(outer, tag);
        Log.i("MTVodPlayerStatistic", "reportVideoPreparedCost: " + projection.buildDetailStats(outer).toString());
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,projection.buildDetailStats(outer));
    }
}
