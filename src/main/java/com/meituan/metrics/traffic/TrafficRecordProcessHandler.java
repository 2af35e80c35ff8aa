/*
 * Handles queued traffic messages on an executor-backed handler and dispatches on the message
 * code. MSG_RECORD passes the TrafficRecord to TrafficRecordWriter, and MSG_DETAIL sends it
 * through TrafficReportSender only when it carries a detail. Messages are dropped when Metrics has
 * no context yet or when the message holds no record.
 */
package com.meituan.metrics.traffic;

import android.content.Context;

import com.meituan.metrics.Metrics;
import com.meituan.metrics.traffic.report.TrafficReportSender;
import com.meituan.metrics.util.ExecutorHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.ScheduledExecutorService;

public final class TrafficRecordProcessHandler extends ExecutorHandler {
    /**
     * Codes read from msg.what; processMessage ignores any other value.
     */
    public static final int MSG_RECORD = 1000;
    public static final int MSG_DETAIL = 1002;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrafficRecordProcessHandler(ScheduledExecutorService executor) {
        super(executor);
    }

    @TrafficRecordProcessThread
    @Override
    public final void processMessage(Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a92a34026919cba66567effae8ce1142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a92a34026919cba66567effae8ce1142");
            return;
        }
        // Checked first so that nothing is written or reported before Metrics has a context.
        Context context = Metrics.getInstance().context;
        if (context == null) {
            return;
        }
        // msg.obj must be a TrafficRecord or null; any other object makes this cast throw
        // ClassCastException.
        TrafficRecord r = (TrafficRecord) msg.obj;
        if (r == null) {
            return;
        }
        if (msg.what == MSG_RECORD) {
            TrafficRecordWriter.getInstance().handleRecord(context, r, msg.what);
        } else if (msg.what == MSG_DETAIL) {
            if (r.detail != null) {
                TrafficReportSender.getInstance().report(r);
            }
        }
    }

    /**
     * Marks methods meant to run on the handler's executor; it is kept only in source, so it has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    public @interface TrafficRecordProcessThread {
    }
}
