package com.meituan.metrics.laggy.respond;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 渲染器的触摸响应耗时：记录触摸结束的时间，事件处理完成时上报从触摸结束到响应的耗时
 */
public final class RespondLaggyMonitor {
    public static volatile RespondLaggyMonitor sInstance;
    /**
     * Touch ends still waiting for their response, keyed by the touch end's uptime, with the
     * renderer type that saw them.
     */
    public final Map<Long, String> pendingTouches = new ConcurrentHashMap<>();

    public static RespondLaggyMonitor getInstance() {
        if (sInstance == null) {
            synchronized (RespondLaggyMonitor.class) {
                if (sInstance == null) {
                    sInstance = new RespondLaggyMonitor();
                }
            }
        }
        return sInstance;
    }

    public void recordTouchEnd(String rendererType, long uptimeMillis) {
        pendingTouches.put(uptimeMillis, rendererType);
    }

    /**
     * Reports the touch end with this event time. Long.MAX_VALUE reports every touch end still
     * waiting, with the time waited until now.
     */
    public void recordRespond(long eventTime, long respondUptime, Map<String, Object> tags) {
        if (eventTime != Long.MAX_VALUE) {
            String rendererType = pendingTouches.remove(eventTime);
            if (rendererType != null) {
                report(rendererType, respondUptime - eventTime, false, tags);
            }
            return;
        }
        Iterator<Map.Entry<Long, String>> iterator = pendingTouches.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, String> entry = iterator.next();
            iterator.remove();
            report(entry.getValue(), respondUptime - entry.getKey(), true, tags);
        }
    }

    private void report(String rendererType, long duration, boolean unanswered, Map<String, Object> tags) {
        Map<String, Object> optional = tags == null ? new HashMap<>() : new HashMap<>(tags);
        optional.put("renderType", rendererType);
        optional.put("unanswered", unanswered);
        Babel.log(new Log.Builder("")
                .value(duration)
                .tag("metricx.response.duration")
                .reportChannel("m0")
                .lv4LocalStatus(true)
                .optional(optional)
                .build());
    }
}
