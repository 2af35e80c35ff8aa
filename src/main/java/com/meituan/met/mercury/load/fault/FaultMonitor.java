/*
 * Tracks recent request outcomes for one bizId and monitorKey pair in a time-ordered window and
 * switches a degraded flag on and off. postResult queues each result on one static worker thread,
 * so record appends, window expiry and state changes run serially across all monitors. evaluate
 * appends a record, drops records older than the configured window, then updateState decides
 * whether the state changes. Entering fault mode needs all of the following: the device reports no
 * network connection, enough requests, a failure ratio at or above the threshold, and the newest
 * records all failing. While degraded, the first success clears all state and reports recovery.
 * Listener callbacks run on a separate pool, and a sampled metric is reported for each evaluation.
 */
package com.meituan.met.mercury.load.fault;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.android.degrade.interfaces.network.NetStatusManager;
import com.meituan.met.mercury.load.core.DDLoadConfig;
import com.meituan.met.mercury.load.report.MetricsReporter;
import com.meituan.met.mercury.load.utils.Logger;
import com.sankuai.android.jarvis.Jarvis;

import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 故障等级检测器
 */
public final class FaultMonitor {

    /**
     * 故障模式状态
     */
    public final AtomicBoolean degraded = new AtomicBoolean(false);
    /**
     * 特定 key 的统计时间窗口
     */
    public final String bizId;
    public final String monitorKey;
    /**
     * 窗口内请求记录
     */
    public final Deque<RequestRecord> records = new ConcurrentLinkedDeque<>();
    /**
     * 单调递增，统计窗口剔除请求后要回减
     */
    public final AtomicInteger failCount = new AtomicInteger(0);
    /**
     * Together with failCount, this mirrors the size and failure count of records: both rise on
     * append in evaluate, fall in expireRecords and return to 0 together in reset.
     */
    public final AtomicInteger requestCount = new AtomicInteger(0);
    public final Random random = new Random();
    /**
     * 任务串行执行器，保证先进先出
     */
    public static final ExecutorService executor =
            Jarvis.newSingleThreadExecutor("fault-monitor-worker");
    /**
     * 故障开始的系统开机时间，这里存储为了做故障持续时长度量
     */
    public final AtomicLong faultStartTime = new AtomicLong(0L);
    /**
     * Zeroed at the start of every updateState and set only on recovery, so the sampled metric
     * carries a non-zero duration only for the evaluation that ended a fault.
     */
    public volatile long faultDurationMs;
    public FaultStateListener listener;

    public FaultMonitor(String bizId, String monitorKey) {
        this.bizId = bizId;
        this.monitorKey = monitorKey;
    }

    /**
     * 是否故障模式
     *
     * @return true 故障模式状态
     */
    public final boolean isDegraded() {
        return degraded.get();
    }

    /**
     * 传入请求结果
     *
     * @param checkStatus 请求是否成功
     * @param statusCode  状态码
     */
    public final void postResult(final boolean checkStatus, final int statusCode) {
        // Queued rather than run inline so the caller never blocks and results are evaluated in
        // posting order; the executor is static, so every monitor shares this one worker thread.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                evaluate(checkStatus, statusCode);
            }
        });
    }

    /**
     * 实时状态判断，包括状态流转
     *
     * @param checkStatus 请求是否成功
     * @param statusCode  状态码
     */
    private void evaluate(boolean checkStatus, int statusCode) {
        FaultMonitorConfig faultMonitorConfig = DDLoadConfig.faultMonitorConfig;
        // 配置变更停止故障检测时
        if (faultMonitorConfig == null || !faultMonitorConfig.enable) {
            Logger.log(String.format("停用故障检测，触发恢复,bizId=%s,monitorKey=%s", bizId, monitorKey));
            reset();
            // 强制恢复
            if (degraded.get()) {
                notifyListener(false);
            }
            return;
        }
        boolean success = checkStatus;
        // 服务端错误
        if (statusCode >= 500 && statusCode < 600) {
            success = false;
        }
        final RequestRecord record = new RequestRecord(success);
        // 串行执行保证只有这里会写入记录和故障模式的变更
        records.addLast(record);
        requestCount.incrementAndGet();
        if (!success) {
            failCount.incrementAndGet();
        }
        expireRecords(faultMonitorConfig);
        final int stateTrans = updateState(faultMonitorConfig, success);

        // 埋点
        boolean doReport = random.nextDouble() < faultMonitorConfig.reportSample;
        if (doReport) {
            Map<String, Object> tags = new HashMap<>();
            tags.put("bizId", bizId);
            tags.put("monitorKey", monitorKey);
            tags.put("isDegraded", degraded);
            tags.put("stateTrans", stateTrans); // 0，1，2
            tags.put("$sr", faultMonitorConfig.reportSample);
            MetricsReporter.getInstance().report("net.fault.monitor", faultDurationMs, tags);
        }
    }

    /**
     * 重置状态为初始状态
     */
    private void reset() {
        degraded.set(false);
        records.clear();
        failCount.set(0);
        requestCount.set(0);
        faultStartTime.set(0L);
    }

    /**
     * 清理过期的数据
     */
    private void expireRecords(@NonNull FaultMonitorConfig faultMonitorConfig) {
        // Uses the same clock as RequestRecord timestamps; elapsedRealtime is monotonic and counts
        // deep sleep, so wall-clock changes do not shift the window.
        final long nowMs = SystemClock.elapsedRealtime();
        final int windowSeconds = faultMonitorConfig.windowSeconds;
        RequestRecord record;
        while (!records.isEmpty()) {
            record = records.peekFirst();
            if (record == null) {
                break;
            }
            // Example: with windowSeconds 60 and a record at 10000 ms, it expires at now 70001,
            // because 60001 > 60000; at exactly 70000 it is kept.
            if (nowMs - record.timestamp > windowSeconds * 1000L) {
                records.removeFirst();

                requestCount.decrementAndGet();
                if (!record.success) {
                    failCount.decrementAndGet();
                }
            } else {
                // 队列由时序保证，如果第一个记录不是过期的，那么后面就都不是过期的，直接退出循环
                break;
            }
        }
    }

    /**
     * 故障状态转换
     *
     * @return 2为故障恢复，0为状态无变更，1故障模式
     */
    private int updateState(@NonNull FaultMonitorConfig faultMonitorConfig, boolean isLastRequestSuccess) {
        final boolean networkDown = !NetStatusManager.getInstance().isConnected();
        final boolean enoughReq = requestCount.get() >= faultMonitorConfig.minRequestCount;
        // The failCount > 0 check keeps an empty window from dividing 0 by 0. Example: 3 failures
        // out of 10 requests gives 0.3, which meets a threshold of 0.3.
        final boolean lowFailRate = failCount.get() > 0 &&
                ((double) failCount.get() / requestCount.get()) >= faultMonitorConfig.failRateThreshold;
        final boolean consecutiveFails = hasConsecutiveFailures(faultMonitorConfig.consecutiveFailThreshold);
        faultDurationMs = 0L;

        if (degraded.get()) {
            // A single success ends the fault regardless of the window's counts, and the whole
            // window is discarded.
            if (isLastRequestSuccess) {
                faultDurationMs = SystemClock.elapsedRealtime() - faultStartTime.get();
                Logger.log(String.format(Locale.getDefault(), "故障恢复,bizId=%s,monitorKry=%s,duration=%d",
                        bizId, monitorKey, faultDurationMs));
                reset();
                notifyListener(false);

                return 2;
            }
        } else { // 非故障转故障
            if (networkDown && enoughReq && lowFailRate && consecutiveFails) {
                degraded.set(true);
                // reset sets this to 0, so each new fault normally records a fresh start time
                // here.
                if (faultStartTime.get() == 0L) {
                    faultStartTime.set(SystemClock.elapsedRealtime());
                }
                Logger.log(String.format(Locale.getDefault(), "触发故障,bizId=%s,monitorKry=%s,总请求数=%d,失败数=%d",
                        bizId, monitorKey, requestCount.get(), failCount.get()));
                notifyListener(true);

                return 1;
            }
        }
        return 0;
    }

    /**
     * 连续失败检测
     */
    private boolean hasConsecutiveFailures(int count) {
        // 总数不够后续不用检测了
        if (requestCount.get() < count) {
            return false;
        }
        // 从最后的记录开始检测
        final Iterator<RequestRecord> iterator = records.descendingIterator();
        // Walks from newest to oldest. With count 3 and records ordered oldest to newest as
        // S,F,F,F, it returns true; with F,S,F,F, it returns false.
        for (int i = 0; i < count && iterator.hasNext(); i++) {
            final RequestRecord r = iterator.next();
            if (r == null || r.success) {
                return false;
            }
        }
        return true;
    }

    private synchronized void setListener(FaultStateListener listener) {
        this.listener = listener;
    }

    private void notifyListener(final boolean fault) {
        if (listener == null) {
            return;
        }

        // Callbacks run on their own pool so that listener work never delays the serial evaluation
        // worker.
        getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (fault) {
                    listener.onFault();
                } else {
                    listener.onRecover();
                }
            }
        });
    }

    private static ExecutorService getCallbackExecutor() {
        return CallbackExecutorHolder.callbackExecutor;
    }

    public interface FaultStateListener {
        void onFault();

        void onRecover();
    }

    /**
     * A nested holder class creates the callback pool only on the first getCallbackExecutor call,
     * because the JVM initializes a class lazily.
     */
    private static final class CallbackExecutorHolder {
        public static final ExecutorService callbackExecutor =
                Jarvis.newCachedThreadPool("fault-monitor-cb");
    }
}
