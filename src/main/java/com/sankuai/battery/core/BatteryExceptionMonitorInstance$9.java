/*
 * Handler on the monitor's looper that runs periodic jobs, each selected by the message's what
 * code. A job reads state through static accessors on the outer BatteryExceptionMonitorInstance,
 * does its work and usually posts the same code again after a fixed delay, so one initial message
 * keeps that loop running. Code 4 never reposts, and codes 10 and 20 repost only when their inputs
 * and API level allow. Codes 1 and 14 catch any throwable so it does not leave handleMessage; a
 * throw before their repost ends that loop.
 */
package com.sankuai.battery.core;

import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.bean.DurationStat;
import com.sankuai.battery.feature.BgCpuTimeMonitor;
import com.sankuai.common.utils.ProcessUtils;

public final class BatteryExceptionMonitorInstance$9 extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BatteryExceptionMonitorInstance outer;

    public BatteryExceptionMonitorInstance$9(BatteryExceptionMonitorInstance outer, Looper looper) {
        super(looper);
        this.outer = outer;
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        // Uses the message object when it is a String and an empty string otherwise; code 10 stops
        // without reposting when the key is empty.
        final String key = msg.obj instanceof String ? (String) msg.obj : "";
        switch (msg.what) {
            case 1:
                try {
                    // The background-and-foreground type reports the all-background result either
                    // way, while the background-only type reports only true and never false.
                    if (BatteryExceptionMonitorInstance.getMonitorType(this.outer).equals(BatteryConfig.MonitorType.SupportBgAndFgType)) {
                        BatteryExceptionMonitorInstance.getBgStateMonitor(this.outer).updateBgState(ProcessUtil.isAllProcessBg(BatteryExceptionMonitorInstance.getContext(this.outer)));
                    } else if (BatteryExceptionMonitorInstance.getMonitorType(this.outer).equals(BatteryConfig.MonitorType.SupportBgType) && ProcessUtil.isAllProcessBg(BatteryExceptionMonitorInstance.getContext(this.outer))) {
                        BatteryExceptionMonitorInstance.getBgStateMonitor(this.outer).updateBgState(true);
                    }
                    // Reposts every 180000 ms, i.e. every three minutes.
                    BatteryExceptionMonitorInstance.getHandler(this.outer).sendEmptyMessageDelayed(1, 180000);
                    break;
                } catch (Throwable t) {
                    t.printStackTrace();
                    break;
                }
            case 4:
                // Runs once per message; nothing here posts code 4 again.
                BatteryExceptionMonitorInstance.scheduleFeatureFor(this.outer, BatteryExceptionMonitorInstance.getScheduleTarget(this.outer), 4);
                break;
            case 7:
                // While every process is in the background, multi-process CPU time is tracked; as
                // soon as any process is not, the tracker is reset. Repeats every minute.
                if (ProcessUtil.isAllProcessBg(BatteryExceptionMonitorInstance.getContext(this.outer))) {
                    BgCpuTimeMonitor.getInstance().trackMultiProcessTime(BatteryExceptionMonitorInstance.getContext(this.outer));
                } else {
                    BgCpuTimeMonitor.getInstance().reset();
                }
                BatteryExceptionMonitorInstance.getHandler(this.outer).sendEmptyMessageDelayed(7, 60000);
                break;
            case 10:
                // Requires a battery manager and a non-empty key, otherwise this key's loop ends.
                if (!(BatteryExceptionMonitorInstance.getBatteryManager(this.outer) == null || TextUtils.isEmpty(key))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // 2 为 BATTERY_PROPERTY_CURRENT_NOW
                        long seconds = BatteryExceptionMonitorInstance.calculateDuration(this.outer, Long.valueOf(BatteryExceptionMonitorInstance.getBatteryManager(this.outer).getLongProperty(2)));
                        // Only positive durations are recorded; a stat created here starts with
                        // count 1, so a fresh stat receiving 5 seconds ends with a total of 5 and
                        // a count of 2.
                        if (seconds > 0) {
                            DurationStat stat = (DurationStat) BatteryExceptionMonitorInstance.getDurationStats(this.outer).get(key);
                            if (stat == null) {
                                stat = new DurationStat();
                                BatteryExceptionMonitorInstance.getDurationStats(this.outer).put(key, stat);
                            }
                            // DurationStat.addDuration is private, so its patch check and its
                            // total-and-count update are repeated here.
                            if (PatchProxy.isSupport(new Object[]{new Long(seconds)}, stat, DurationStat.changeQuickRedirect, false, "aa943906d07ca1a8d9b3733bf50a84de", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(seconds)}, stat, DurationStat.changeQuickRedirect, false, "aa943906d07ca1a8d9b3733bf50a84de");
                            } else {
                                stat.totalDuration += seconds;
                                stat.count++;
                            }
                        }
                        // The next sample for the same key is posted three minutes later with the
                        // key as obj, so each key runs its own loop.
                        Message next = Message.obtain(BatteryExceptionMonitorInstance.getHandler(this.outer), 10);
                        next.obj = key;
                        BatteryExceptionMonitorInstance.getHandler(this.outer).sendMessageDelayed(next, 180000);
                        break;
                    }
                }
                break;
            case 13:
                // onSwitchToBackground runs only on a foreground-to-background change and
                // onSwitchToForeground only on the reverse, so each fires once per transition
                // rather than on every three-minute check.
                if (ProcessUtil.isAllProcessBg(BatteryExceptionMonitorInstance.getContext(this.outer))) {
                    if (BatteryExceptionMonitorInstance.isForeground(this.outer)) {
                        BatteryExceptionMonitorInstance.onSwitchToBackground(this.outer);
                        BatteryExceptionMonitorInstance.setForeground(this.outer, false);
                    }
                } else if (!BatteryExceptionMonitorInstance.isForeground(this.outer)) {
                    BatteryExceptionMonitorInstance.onSwitchToForeground(this.outer);
                    BatteryExceptionMonitorInstance.setForeground(this.outer, true);
                }
                BatteryExceptionMonitorInstance.getHandler(this.outer).sendEmptyMessageDelayed(13, 180000);
                break;
            case 14:
                try {
                    // A retry happens only when a lock exists and has not succeeded; a null lock
                    // skips it.
                    if (!(BatteryExceptionMonitorInstance.getLock(this.outer) == null || BatteryExceptionMonitorInstance.getLock(this.outer).isLockSuccess())) {
                        BatteryExceptionMonitorInstance.retryLock(this.outer);
                    }
                    // Tracks CPU time for the current process only while every process is in the
                    // background, otherwise resets; repeats every minute.
                    if (ProcessUtil.isAllProcessBg(BatteryExceptionMonitorInstance.getContext(this.outer))) {
                        BgCpuTimeMonitor.getInstance().trackProcessTime(BatteryExceptionMonitorInstance.getContext(this.outer), ProcessUtils.getCurrentProcessName());
                    } else {
                        BgCpuTimeMonitor.getInstance().reset();
                    }
                    BatteryExceptionMonitorInstance.getHandler(this.outer).sendEmptyMessageDelayed(14, 60000);
                    break;
                } catch (Throwable t2) {
                    t2.printStackTrace();
                    break;
                }
            case 20:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Debug.getRuntimeStat exists from API 23, so below that this loop ends after
                    // one message.
                    String stat2 = Debug.getRuntimeStat("art.gc.gc-count");
                    // Keeps at most six GC-count samples, taken every 10 seconds; the oldest is
                    // dropped when six are held, even if the new reading turns out empty.
                    if (BatteryExceptionMonitorInstance.getGcCounts(this.outer).size() >= 6) {
                        BatteryExceptionMonitorInstance.getGcCounts(this.outer).poll();
                    }
                    if (!TextUtils.isEmpty(stat2)) {
                        BatteryExceptionMonitorInstance.getGcCounts(this.outer).add(Long.parseLong(stat2));
                    }
                    BatteryExceptionMonitorInstance.getHandler(this.outer).sendEmptyMessageDelayed(20, 10000);
                    break;
                }
                break;
            case 30:
                int temperature = this.outer.getTemperature();
                // The level is passed every 30 seconds whether or not it changed; any filtering of
                // repeats is left to onThermalLevelChanged.
                int thermalLevel = BatteryExceptionMonitorInstance.toThermalLevel(this.outer, temperature);
                this.outer.onThermalLevelChanged(thermalLevel);
                BatteryExceptionMonitorInstance.getHandler(this.outer).sendEmptyMessageDelayed(30, 30000);
                break;
        }
        // Runs after the switch for every code, including ones this handler does not know.
        super.handleMessage(msg);
    }
}
