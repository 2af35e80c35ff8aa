/*
 * Sends one play-failure report through QosEventLogger. The failure count and error code go into
 * outer's numeric stats as floats, and a yes/no field that outer derives from the count goes into
 * the detail stats. The same detail map is logged and then sent, with a statistic built from the
 * captured tag.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final int count;
    public final int errorCode;
    public final String tag;


    public projection$2(final projection outer, final int count, final int errorCode, final String tag) {
        this.outer = outer;
        this.count = count;
        this.errorCode = errorCode;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        // The int-to-float casts are exact only up to 2^24, so 16777217 would be sent as 16777216.
        buildNumericStats.put("MTLIVE_VIDEO_PLAY_FAILED_COUNT", (float) count);
        buildNumericStats.put("MTLIVE_VIDEO_PLAY_FAILED_ERROR_CODE", (float) errorCode);
        final QosStatistic statistic = projection.createStatistic(outer, tag);
        final Map<String,Object> buildDetailStats = projection.buildDetailStats(outer);
        
        // The reconnect flag is derived from count alone, and errorCode has no effect on it.
        buildDetailStats.put("MTLIVE_VIDEO_PLAY_IS_FIRST_RECONNECT", outer.toYesNo(count));
        Log.i("MTVodPlayerStatistic", "reportPlayErrorCount: tag = " + buildDetailStats.toString());
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,buildDetailStats);
    }
}
