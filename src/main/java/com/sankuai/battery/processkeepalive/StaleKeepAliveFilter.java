/*
 * Marks a keep-alive record for removal once its last activity time is at least thresholdSeconds
 * before the fixed currentTime given at construction, logging each record it removes.
 */
package com.sankuai.battery.processkeepalive;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;

public final class StaleKeepAliveFilter implements KeepAliveInfo.KeepAliveFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long currentTime;

    public final double thresholdSeconds;

    public final String processName;

    public StaleKeepAliveFilter(long currentTime, double thresholdSeconds, String processName) {
        this.currentTime = currentTime;
        this.thresholdSeconds = thresholdSeconds;
        this.processName = processName;
    }

    @Override
    public final boolean shouldRemove(KeepAliveInfo info) {
        // A non-zero background time wins; 0 means it was never set, so the record's creation time
        // is used.
        long activeTime = info.lastOnBackgroundTime == 0L ? info.ts
                : info.lastOnBackgroundTime;

        // Times are in milliseconds and toSeconds truncates: a gap of 7,199,999 ms gives 7199 s,
        // which is below a 7200 s threshold, so the record is kept.
        boolean needRemove = TimeUnit.MILLISECONDS.toSeconds(currentTime - activeTime)
                >= thresholdSeconds;
        if (needRemove) {
            XLog.i("KeepAliveRecorder",
                    "clearKeepAliveInfo 进程:", processName, "，删除", thresholdSeconds / 3600,
                    "小时之前的保活记录:", info);
        }

        return needRemove;
    }
}
