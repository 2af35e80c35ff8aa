/*
 * Sends one frozen-playback report through QosEventLogger. The captured freeze count goes into
 * outer's numeric stats as a float under MTLIVE_VIDEO_PLAY_FROZEN_COUNT. The detail map gets
 * MTLIVE_VIDEO_PLAY_IS_FIRST_FROZEN, which outer derives from that count, and the same map is
 * logged and then sent with a statistic built from the tag.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

public final class projection$20 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;
    public final int count;
    public final String tag;

    public projection$20(final projection outer, final int count, final String tag) {
        this.outer = outer;
        this.count = count;
        this.tag = tag;

    }

    @Override
    public final void run() {
        final Map<String, Float> buildNumericStats = projection.buildNumericStats(outer);
        buildNumericStats.put("MTLIVE_VIDEO_PLAY_FROZEN_COUNT", (float) count);
        final QosStatistic statistic = projection.createStatistic(outer, tag);
        final Map<String,Object> buildDetailStats =  projection.buildDetailStats(outer);
       
        // This is the only field added to the detail map, and it is based on count.
        buildDetailStats.put("MTLIVE_VIDEO_PLAY_IS_FIRST_FROZEN", outer.toYesNo(count));
        Log.i("MTVodPlayerStatistic", "reportVideoFrozenCount: tag" + buildDetailStats.toString());
        QosEventLogger.log(projection.getContext(outer), statistic,buildNumericStats,buildDetailStats);
    }
}
