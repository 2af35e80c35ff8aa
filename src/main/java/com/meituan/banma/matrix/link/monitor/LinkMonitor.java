/*
 * Counts received IoT items per link type and passes the totals to dispatch, either at once or in
 * periodic batches. Deferred counts run as CollectIncrementTask on the single scheduler thread,
 * adding to a DataBoard counter per type. CollectFlushTask runs every
 * ReportConfig2.linkMonitorInterval minutes, passing each counter to dispatch and then zeroing it.
 * collect, report and dispatch all return early unless linkMonitorEnable is 1.
 */
package com.meituan.banma.matrix.link.monitor;

import android.support.annotation.NonNull;

import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.databoard.DataBoard;
import com.meituan.banma.matrix.config.ReportConfig2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 统计每种上报iot接收数量, 定时批量汇总
 */
public final class LinkMonitor {
    // filter action
    public static final String COLLECT_ACTION = "iotLinkCollect";
    public static final String REPORT_ACTION = "iotLinkReport";

    // data type
    public static final String KEY_LINK_TYPE = "linkType";
    public static final String KEY_COLLECT_PREFIX = "link_collect_type_"; // 每种上报类型接收数量统计的缓存key前缀
    public static final String KEY_EXPIRED_LOSS = "iotLinkExpiredLoss";
    public static final String KEY_PAUSE_TIME = "iotLinkPauseTime";

    public static final String TAG = "LinkMonitor";
    /**
     * Never pruned, so every flush revisits each type ever collected; zero counts are then dropped
     * by dispatch.
     */
    public final Set<String> linkTypes = new HashSet<>();

    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(@NonNull Runnable r) {
                    Logger2.logWarn(TAG, "iot link monitor create thread");
                    return new Thread(r, "iot_link_monitor");
                }
            }
    );

    public static LinkMonitor getInstance() {
        return SingletonHolder.get();
    }

    private LinkMonitor() {
        // Read once at construction: a value of 5 gives a first flush 5 minutes after creation,
        // then one every 5. A non-positive value makes scheduleAtFixedRate throw, so singleton
        // creation fails.
        int collectInterval = ReportConfig2.linkMonitorInterval; // 单位 minute
        scheduler.scheduleAtFixedRate(new CollectFlushTask(), collectInterval, collectInterval, TimeUnit.MINUTES);
    }

    public final void collect(String linkType, int total, boolean immediate) {
        if (total == 0 || isDisabled()) {
            return;
        }
        // Immediate totals skip the counter; deferred ones are added on the scheduler thread and
        // appear only at the next flush.
        if (immediate) {
            dispatch(COLLECT_ACTION, linkType, total);
        } else {
            scheduler.execute(new CollectIncrementTask(linkType, total));
        }
    }

    public final void report(String linkType, int loss) {
        if (loss <= 0 || isDisabled()) {
            return;
        }
        dispatch(REPORT_ACTION, linkType, loss);
    }

    private boolean isDisabled() {
        return ReportConfig2.linkMonitorEnable != 1;
    }

    public final class CollectIncrementTask implements Runnable {
        public String linkType;
        public int delta;

        public CollectIncrementTask(String linkType, int delta) {
            this.linkType = linkType;
            this.delta = delta;
        }

        @Override
        public final void run() {
            if (!linkTypes.contains(linkType)) {
                linkTypes.add(linkType);
            }
            // This read-then-write is not atomic; it stays consistent with flushes because
            // increments and flushes share the one scheduler thread.
            int value = DataBoard.getInstance().getInt(KEY_COLLECT_PREFIX + linkType, 0);
            DataBoard.getInstance().put(KEY_COLLECT_PREFIX + linkType, value + delta);
        }
    }

    public final class CollectFlushTask implements Runnable {

        @Override
        public final void run() {
            for (String type : linkTypes) {
                int value = DataBoard.getInstance().getInt(KEY_COLLECT_PREFIX + type, 0);
                // A stored 7 is dispatched once and reset to 0, so the next period counts afresh.
                dispatch(COLLECT_ACTION, type, value);
                DataBoard.getInstance().put(KEY_COLLECT_PREFIX + type, 0);
            }
        }
    }

    public final void dispatch(String action, String type, int data) {
        if (data <= 0 || isDisabled()) {
            return;
        }
    }

    private static final class SingletonHolder {
        /**
         * Created on the first getInstance call, which also starts the flush schedule.
         */
        public static final LinkMonitor INSTANCE = new LinkMonitor();

        public SingletonHolder() {
        }

        public static LinkMonitor get() {
            return SingletonHolder.INSTANCE;
        }
    }
}
