package com.sankuai.battery.feature;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.feature.MonitorTask.Snapshot;
import com.sankuai.battery.feature.MonitorTask.Snapshot.Differ.Subtraction;
import com.sankuai.battery.feature.MonitorTask.Snapshot.Entry.Value;
import com.sankuai.battery.feature.MonitorTask.Snapshot.Entry.ValueList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * diff result of {@link JiffiesMonitorFeature.ProcessJiffies}
 */
public final class JiffiesDiffSnapshot extends Snapshot.Diff<JiffiesMonitorFeature.ProcessJiffies> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** the snapshot that created this diff */
    private final JiffiesMonitorFeature.ProcessJiffies outer;

    /**
     * previous is the older snapshot and now the newer one.
     */
    public JiffiesDiffSnapshot(JiffiesMonitorFeature.ProcessJiffies outer, JiffiesMonitorFeature.ProcessJiffies previous, JiffiesMonitorFeature.ProcessJiffies now) {
        super(previous, now);
        this.outer = outer;
    }

    @Override
    public final Snapshot compute() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bb2a57f9bd6c6a71b344dbc9c399f6ce", 4611686018427387904L)) {
            return (Snapshot) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bb2a57f9bd6c6a71b344dbc9c399f6ce");
        }
        JiffiesMonitorFeature.ProcessJiffies data = new JiffiesMonitorFeature.ProcessJiffies();
        data.pid = previous.pid;
        data.processName = previous.processName;
        data.threadCount = Subtraction.diff(current.threadCount, previous.threadCount);
        data.threads = ValueList.empty();

        // per-thread jiffies delta
        long totalJiffies = 0L;
        // Threads of the current snapshot are walked, so a thread that has exited by current
        // adds nothing. A thread matches only when both its name and its tid are equal.
        if (current.threads.items.size() > 0) {
            List<JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies> threadJiffies = new ArrayList<>();
            for (JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies cur : current.threads.items) {
                boolean isNew = true;
                long value = cur.value;

                for (JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies prev : previous.threads.items) {
                    if (prev.threadName.equals(cur.threadName) && prev.tid == cur.tid) {
                        // found thread in earlier snapshot
                        value = Subtraction.diff(cur, prev).value;
                        // isNew stays true when the thread is absent from previous. Its value is
                        // then its full jiffies from current.
                        isNew = false;
                        break;
                    }
                }

                // Zero and negative deltas are dropped and not counted. totalJiffies is the sum of
                // the kept deltas, not a process-level reading.
                if (value > 0) {
                    JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies diffData = new JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies(value);
                    diffData.tid = cur.tid;
                    diffData.threadName = cur.threadName;
                    diffData.threadStat = cur.threadStat;
                    diffData.isNew = isNew;
                    threadJiffies.add(diffData);
                    totalJiffies += value;
                }
            }

            if (threadJiffies.size() > 0) {
                // Largest delta first. appendThreadReport relies on this order to pick its top
                // entries.
                Collections.sort(threadJiffies, new JiffiesOrderComparator(this));
                data.threads = ValueList.of(threadJiffies);
            }
        }

        data.totalJiffies = Value.of(totalJiffies);

        return data;
    }
}
