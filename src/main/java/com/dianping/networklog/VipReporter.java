/*
 * Decides when to start the VIP log upload in the main process by combining app lifecycle events,
 * network changes and several rate limits. onBackgroundStateChanged, onNetworkChanged and
 * onReportFinished do nothing until onInit has set initialized. Init and foreground events go
 * through triggerDelayedReport. Its task, on reportExecutor, reports at once on mobile data, or on
 * Wi-Fi schedules a delayed report kept in pendingFuture so a later background switch can cancel
 * it. Background and Wi-Fi events call performReport directly. While holding the reporting flag,
 * it checks the stored frequency limit and the Wi-Fi or traffic period, then asks Logan to pack
 * and send today's log under the mt_vip_report event.
 */
package com.dianping.networklog;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.ProcessHelper;
import com.dianping.networklog.util.Sampler;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NetworkUtils2;

import dianping.com.nvlinker.NVLinker;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * VipReporter
 * <p>
 * <h1>时机调用</h1>
 * <ul>
 * <li>初始化: 主进程获取到 unionId 后，首次尝试上报</li>
 * <li>进入前台: 尝试上报，WIFI 环境下延迟上报</li>
 * <li>进入后台: WIFI 环境下取消延迟任务并立即尝试上报</li>
 * <li>网络切换到 WIFI: 立即尝试上报</li>
 * </ul>
 * </p>
 */
public class VipReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6079260211803694940L);
    }

    private static final String TAG = "LoganVipReporter";
    /**
     * Runs both the trigger tasks from triggerDelayedReport and the delayed Wi-Fi reports from
     * scheduleWifiReport.
     */
    public static ScheduledExecutorService reportExecutor = Jarvis.newSingleThreadScheduledExecutor("LoganVipReporter");
    /**
     * 是否在前台, null 代表初始状态或者未知状态
     */
    public static volatile Boolean isForeground = null;
    /**
     * 是否是冷启动
     */
    public static volatile boolean coldStart = true;
    /**
     * 是否初始化完成, 只有初始化完成后才能触发上报, 仅支持主进程初始化
     */
    public static volatile boolean initialized = false;
    /**
     * 最后一次WIFI上报时间, 单位毫秒
     */
    public static volatile long lastWifiReportTime = 0L;
    /**
     * Read from NVLinker in onInit and passed to Logan.s; it is refreshed on every main-process
     * onInit call, even after initialization.
     */
    public static String unionId;
    /**
     * 保存延迟上报任务的引用
     */
    public static final AtomicReference<ScheduledFuture<?>> pendingFuture = new AtomicReference<>();
    /**
     * 记录当前是否为首次调用 onNetworkChanged()
     */
    public static boolean firstNetworkCall = true;
    /**
     * 是否正在上报
     */
    public static AtomicBoolean reporting = new AtomicBoolean(false);

    /**
     * 是否初始化, 仅触发一次, 函数必须在主进程调用
     */
    public static void onInit() {
        // Outside the main process, or before Logan has a context, nothing is read and initialized
        // stays false.
        if (Logan.getContext() == null || !ProcessHelper.isMainProcess(Logan.getContext())) {
            DebugLog.log(TAG, "onInit 非主进程或上下文为空，不初始化");
            return;
        }
        unionId = NVLinker.getUnionID();
        DebugLog.log(TAG, "onInit unionId :" + unionId);
        // Initialization needs a non-empty union id and happens once; a later call made after the
        // id becomes available completes it.
        if (!TextUtils.isEmpty(unionId) && !initialized) {
            initialized = true;
            // The first trigger task runs with coldStart still true, so it passes even though
            // isForeground is still null.
            triggerDelayedReport();
        }
    }

    /**
     * App前后台切换
     */
    public static void onBackgroundStateChanged(boolean isBackground) {
        // Events before initialization are dropped, so isForeground is not tracked until onInit
        // succeeds.
        if (!initialized || Logan.getContext() == null) {
            return;
        }

        DebugLog.log(TAG, "onBackgroundStateChanged isBackground："+ isBackground);
        if (isBackground) {
            isForeground = false;

            // 后台且WIFI环境立刻尝试上报
            if (isWifi()) {
                // 上报之前取消前台触发的所有任务
                cancelPendingReport();
                // Cancelling first keeps the delayed Wi-Fi task from firing after this direct
                // attempt; on mobile data in the background a pending delayed task is left in
                // place and skips itself once it sees isForeground false.
                performReport(true);
            }
        } else {
            // isForeground is set before the trigger, so the queued task passes its foreground
            // check.
            isForeground = true;
            // 常规触发，交给延迟任务管理器管理触发
            triggerDelayedReport();
        }
    }

    /**
     * 网络改变
     */
    public static boolean onNetworkChanged() {
        if (initialized && Logan.getContext() != null) {
            DebugLog.log(TAG, "onNetworkChanged: isFirstCallNetworkChange:" + firstNetworkCall);
            // The first call after initialization only clears the flag; nothing in this class sets
            // firstNetworkCall back to true.
            if(firstNetworkCall) {
                firstNetworkCall = false;
                DebugLog.log(TAG, "onNetworkChanged 首次调用，默认会调用一次");
                return false;
            }

            // True means performReport was invoked, not that a report was sent, since its own
            // limits may still stop it.
            if (isWifi()) {
                performReport(true);
                return true;
            }
        }
        return false;
    }

    /**
     * 取消尚未执行的延迟上报任务
     */
    private static void cancelPendingReport() {
        ChangeQuickRedirect changeQuickRedirect = VipReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4a68b3b6cf07583eef440155c992a31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4a68b3b6cf07583eef440155c992a31");
            return;
        }
        try {
            ScheduledFuture<?> future = pendingFuture.get();
            if (future != null) {
                // CAS确保未被替换再取消
                if (pendingFuture.compareAndSet(future, null)) {
                    // The successful CAS that cleared pendingFuture is what the delayed task
                    // checks to notice cancellation; if another thread had already stored a newer
                    // future, the CAS fails and that task keeps running.
                    future.cancel(true);
                }
            }
        } catch (Throwable e) {

        }

    }

    /**
     * 尝试触发上报，最终是否发出由前后台、网络等策略决定
     */
    public static boolean triggerDelayedReport() {
        // The decision runs on reportExecutor, so the caller returns at once and the method
        // returns true whatever the outcome.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // 冷启动直接放行
                if (coldStart) {
                    // Only the first task to run gets the cold-start pass; later tasks need
                    // isForeground to be exactly TRUE, so a null state is skipped.
                    coldStart = false;
                    DebugLog.log(TAG, "冷启动，检查网络状态并上报");
                } else if (Boolean.TRUE.equals(isForeground)) {
                    DebugLog.log(TAG, "前台状态，检查网络状态并上报");
                } else {
                    DebugLog.log(TAG, "非冷启动且非前台状态，跳过上报逻辑");
                    return;
                }

                // 如果无网络直接放弃
                if (!hasNetwork()) {
                    DebugLog.log(TAG, "无网络，无法上报");
                    return;
                }
                // 如果当前是WIFI环境，走延迟触发，否则直接尝试上报
                if (isWifi()) {
                    // On Wi-Fi the report waits vipReportWifiDelay seconds and can be cancelled
                    // meanwhile; on other connections performReport(false) applies the traffic
                    // period at once.
                    scheduleWifiReport();
                }else {
                    performReport(false);
                }
            }
        };
        reportExecutor.execute(task);
        return true;
    }

    /**
     * 触发延迟上报，由触发上报处发起调用，内部完成延迟结束后最终的逻辑判断。
     */
    public static void scheduleWifiReport() {
        // 先取消已有的延迟任务
        cancelPendingReport();
        DebugLog.log(TAG, "当前网络状态是: WiFi 准备延迟上报:" + LoganConfig2.vipReportWifiDelay);
        // Because the previous future is cancelled first, repeated foreground events restart the
        // delay instead of stacking reports.
        ScheduledFuture<?> future = reportExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // 通过任务是否被清空作为是否需要补发的凭证
                if (pendingFuture.get() == null) {
                    DebugLog.log(TAG, "延迟任务已被取消，跳过执行");
                    return;
                }
                // 判断是否处于前台
                if (isForeground !=null && !isForeground) {
                    DebugLog.log(TAG, "冷启动延迟任务取消，因为应用已切换到后台");
                } else {
                    // A null isForeground counts as foreground here; Wi-Fi is checked again when
                    // the delay ends, so after a switch to mobile data the traffic period applies
                    // instead.
                    performReport(isWifi());
                }
            }
        }, LoganConfig2.vipReportWifiDelay, TimeUnit.SECONDS);
        // Stored after scheduling; this is the reference that cancelPendingReport swaps out and
        // that the task checks when it fires.
        pendingFuture.set(future);
    }

    /**
     * 检查频控与网络条件，满足后打包上报
     */
    public static void performReport(boolean isWifi) {
        ChangeQuickRedirect changeQuickRedirect = VipReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(isWifi ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ddd1b9acab9a1f758da213d037b91b63", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isWifi ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ddd1b9acab9a1f758da213d037b91b63");
            return;
        }

        // 防止并发上报
        if(!reporting.compareAndSet(false, true)) {
            // A second caller arriving while a report is being prepared returns immediately
            // instead of waiting.
            return;
        }
        try {
            // 通用独立频控
            boolean isLimitReport = isLimitReport("mt_vip_report");
            // The shared minimum upload interval for mt_vip_report is checked before the
            // per-network periods.
            if (isLimitReport) {
                DebugLog.log(TAG, "performReport:unionId:" + unionId + ":vip已被限制上报频率");
                return;
            }
            DebugLog.log(TAG, "performReport:unionId:" + unionId+ "，isWifi:" + isWifi);

            // WIFI通道判断是否超过上报周期
            if (isWifi) {
                // 判断wifi周期，超过可以上报
                if(!isOverWifiPeriod()) {
                    // isOverWifiPeriod stamps lastWifiReportTime when it passes, so the Wi-Fi
                    // period starts from this attempt even before Logan.s runs.
                    DebugLog.log(TAG, "当前网络状态是: wifi->不上报：原因是在上报周期内："+ LoganConfig2.vipReportWifiPeriod * 1000L);
                    return;
                } else {
                    DebugLog.log(TAG, "当前网络状态是: wifi->上报：原因是在不上报周期内："+ LoganConfig2.vipReportWifiPeriod * 1000L);
                }
            } else {
                // 流量数据通道必须进行频控
                boolean isOverPeriod = isOverReportInterval("vip_last_report_time_4g", LoganConfig2.vipReportTrafficPeriod * 1000L);
                // The mobile-data period is persisted under vip_last_report_time_4g in
                // milliseconds; the very first check only records the time, so the first
                // mobile-data report waits a full period.
                DebugLog.log(TAG, "当前网络状态是: 其他网络->是否超过上报周期："+ isOverPeriod);
                if (!isOverPeriod) {
                    return;
                }
            }

            // 打包上报
            Logan.s(new String[]{DateUtil2.currentDate()}, unionId, "mt_vip_report");
        } finally {
            // Released in finally, so an early return or an exception from Logan.s cannot leave
            // reporting stuck at true.
            reporting.set(false);
        }
    }

    /**
     * 是否有网络
     */
    public static boolean hasNetwork() {
        return isNetworkAvailable();
    }

    /**
     * 是否有WIFI
     */
    public static boolean isWifi() {
        return checkWifi();
    }

    public static AtomicReference getPendingFuture() {
        return pendingFuture;
    }

    /**
     * 是否超过上报时间间隔，首次调用只记录时间，不放行
     */
    private static boolean isOverReportInterval(@NonNull String last_report_key, long vipReportTrafficPeriod) {
        ChangeQuickRedirect changeQuickRedirect = VipReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{last_report_key, new Long(vipReportTrafficPeriod)}, null, changeQuickRedirect, true, "48ca83faa06b1948e93e9fc84497274b", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{last_report_key, new Long(vipReportTrafficPeriod)}, null, changeQuickRedirect, true, "48ca83faa06b1948e93e9fc84497274b");
        }
        // Without a key, context or storage instance the check returns false, so no mobile-data
        // report is sent.
        if(TextUtils.isEmpty(last_report_key) || Logan.getContext() == null){
            return false;
        }
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(Logan.getContext(), "LoganConfig", 2);
        if(cipStorageCenter == null) {
            return false;
        }

        long vipLastReportTime = cipStorageCenter.getLong(last_report_key, 0);
        // A stored 0 means no earlier record: the current time is saved and the first period
        // begins.
        if (vipLastReportTime == 0) {
            cipStorageCenter.setLong(last_report_key, System.currentTimeMillis());
            return false;
        }
        //上报周期
        long time = vipReportTrafficPeriod + vipLastReportTime;
        DebugLog.log(TAG, "isOverReportInterval 是否超过上报间隔：" + vipLastReportTime +"，time:" + (LoganConfig2.vipReportTrafficPeriod * 1000L + vipLastReportTime) + ",当前时间:" + System.currentTimeMillis());
        // With a 3,600,000 ms period and a last time of 1,000,000, the limit is 4,600,000; a call
        // at 4,700,000 passes and stores the current time.
        if (System.currentTimeMillis() >= time) {
            cipStorageCenter.setLong(last_report_key, System.currentTimeMillis());
            return true;
        }

        return false;
    }

    /**
     * 是否超过WIFI上报周期，超过则记录本次上报时间
     */
    private static boolean isOverWifiPeriod() {
        long currentTime = System.currentTimeMillis();
        // lastWifiReportTime is held only in memory and starts at 0, so the first Wi-Fi check
        // after process start passes; with a 600 s period and a last report at 10,000,000 ms, a
        // call at 10,300,000 is refused because 300,000 < 600,000.
        if (currentTime - lastWifiReportTime < LoganConfig2.vipReportWifiPeriod * 1000L) {
            return false;
        }
        lastWifiReportTime = currentTime;
        return true;
    }

    /**
     * Logan 上传完成回调, 按采样率上报VIP日志上传结果
     */
    public static void onReportFinished(boolean success, String eventId) {
        ChangeQuickRedirect changeQuickRedirect = VipReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), eventId}, null, changeQuickRedirect, true, "6c63b361e7a0f07daf758ee1bb27881a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), eventId}, null, changeQuickRedirect, true, "6c63b361e7a0f07daf758ee1bb27881a");
            return;
        }
        // Only results for the mt_vip_report event count, and only after initialization; any other
        // event id is ignored.
        if (initialized && !TextUtils.isEmpty(eventId) && eventId.equals("mt_vip_report")) {
            // Sampler gates the metric by loganVipReportRate, and a sampled result is sent as 1
            // for success or 0 for failure.
            if (!Sampler.sample(LoganConfig2.loganVipReportRate)) {
                return;
            }

            LoganReporter.reportWithValue("logan_vip_report_android", null, success ? 1L : 0L);
        }
    }

    /**
     * Returns true while less than LoganConfig.uploadMinInterval has passed since the time stored
     * under UploadFrequencyTime plus the event id; a missing value reads as 0, so the gap equals
     * the current time.
     */
    public static boolean isLimitReport(String eventId){
        if (Logan.getContext() == null) {
            return false;
        }
        String key = eventId;
        if(TextUtils.isEmpty(eventId)) {
            key = "";
        }

        try {
            CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(Logan.getContext(), "LoganConfig", 2);
            if(cipStorageCenter == null) {
                return false;
            }

            long vipLastReportTime = cipStorageCenter.getLong("UploadFrequencyTime" + key, 0);
            long time = DateUtil2.currentTime() - vipLastReportTime;
            if (time < LoganConfig.uploadMinInterval) {
                return true;
            }

        } catch (Throwable e) {
        }

        // Storage errors are swallowed and treated as not limited.
        return false;
    }

    /**
     * 检查是否有wifi网络连接
     */
    private static boolean checkWifi() {
        ChangeQuickRedirect changeQuickRedirect = VipReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "633a7b5e7f733c37118b46bef76e876d", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "633a7b5e7f733c37118b46bef76e876d");
        }
        return NetworkUtils2.isWifiConnected(Logan.getContext());
    }

    /**
     * 检查网络连接
     */
    private static boolean isNetworkAvailable() {
        ChangeQuickRedirect changeQuickRedirect = VipReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cfbe5a3339ed5380aac3053bd2be3c84", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cfbe5a3339ed5380aac3053bd2be3c84");
        }
        return NetworkUtils2.isNetworkConnected(Logan.getContext());
    }
}
