/*
 * Process-wide registry of metric senders that are flushed together. Senders register themselves
 * once, and flush walks the list and asks each sender that is still reachable to flush. Both
 * methods lock on the single instance, so a flush never runs while an entry is being added.
 */
package com.dianping.monitor.metric;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MetricSenderBgTaskMgr {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static MetricSenderBgTaskMgr INSTANCE = new MetricSenderBgTaskMgr();

    /**
     * Weak references keep the registry from holding senders alive. Cleared entries are never
     * removed; they stay in the list and are skipped during flush.
     */
    public final List<WeakReference<MetricSender>> metricSenders = new ArrayList<>();

    public static MetricSenderBgTaskMgr getInstance() {
        return INSTANCE;
    }

    public void register(MetricSender metricSender) {
        Object[] args = {metricSender};
        ChangeQuickRedirect redirect = MetricSenderBgTaskMgr.changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, the call is handed to it and the
        // registration below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "4f95edfbecdece03db1f3e172b16f011",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4f95edfbecdece03db1f3e172b16f011");
            return;
        }
        synchronized(this) {
            metricSenders.add(new WeakReference<>(metricSender));
        }
    }

    public void flush() {
        synchronized(this) {
            for(WeakReference<MetricSender> ref : metricSenders) {
                MetricSender metricSender = ref.get();
                if(metricSender == null) {
                    continue;
                }
                metricSender.flush();
            }
        }
    }
}
