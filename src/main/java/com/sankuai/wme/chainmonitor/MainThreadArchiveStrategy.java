/*
 * Deferred strategy that caches the info in ReportDispatcher's pending map and, for a chain start,
 * posts a main-thread task flushing that chain's cache as a timeout report tagged "post".
 */
package com.sankuai.wme.chainmonitor;

import android.os.Handler;
import android.os.Looper;

import com.sankuai.wme.chainmonitor.info.AbsReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

/**
 * 缓存上报数据，Start事件后在主线程汇总并上报超时数据
 */
public final class MainThreadArchiveStrategy implements ArchiveStrategy {
    /**
     * Bound to the main looper, so the flush runs on the main thread whichever thread called
     * archive.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void archive(final AbsReportInfo reportInfo) {
        ReportDispatcher.archive(reportInfo, this);
        // Only starts schedule a flush; other infos are just appended to the chain's cached list.
        if (reportInfo instanceof ChainStartReportInfo) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    //主线程汇总并上报超时数据
                    ReportDispatcher.reportTimeout(reportInfo, ReportTypes.POST_TYPE);
                }
            });
        }
    }
}
