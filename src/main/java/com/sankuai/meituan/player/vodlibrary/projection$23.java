/*
 * Sends one play-failure report through QosEventLogger with the failure count fixed at 1. The
 * statistic comes from the captured tag, the detail stats from outer go out unchanged, and nothing
 * is logged.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$23 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final int count;
    public final String tag;

    public projection$23(final projection outer, final int count, final String tag) {
        this.outer = outer;
        this.count = count;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        buildNumericStats.put("MTLIVE_VIDEO_PLAY_FAILED_COUNT", (float) 1);
        // The value passed to the constructor as count is sent under the error-code key, so a call
        // with 3 reports error code 3.0 and a failure count of 1.0.
        buildNumericStats.put("MTLIVE_VIDEO_PLAY_FAILED_ERROR_CODE", (float) count);
        final QosStatistic statistic = projection.createStatistic(outer, tag);
  
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,projection.buildDetailStats(outer));
    }
}
