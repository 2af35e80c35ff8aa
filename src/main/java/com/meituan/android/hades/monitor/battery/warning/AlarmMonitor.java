/*
 * Watches AlarmManager set and remove calls through a hook registered with AlarmHooks, counts
 * them, and records bursts of alarm sets as battery warnings. startCollect reads a remote config
 * that decides whether the hook is installed, may override the burst window and limit, and may
 * enable a business report for each set; stopCollect removes the hook and zeroes the counters.
 * Each intercepted call is keyed by the hash of its PendingIntent, or of its listener when there
 * is none, and passed to the shared AlarmCounter, whose counts are guarded by one lock. The
 * counter keeps the last set time, a timestamp list and a burst count in config storage, not in
 * fields, and writes an alarm_freq row to the battery database when a burst reaches the limit.
 * Counts can be read as a FeatureSnapshot, which sums with another snapshot when merged.
 */
package com.meituan.android.hades.monitor.battery.warning;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.monitor.battery.feature.BatteryFeature.Snapshot;
import com.meituan.android.hades.monitor.battery.feature.BatteryFeature.Snapshot.Merger;
import com.meituan.android.hades.monitor.battery.feature.BatteryFeature.Snapshot.Merging;
import com.meituan.android.hades.monitor.battery.feature.BatteryFeature.Snapshot.Values;
import com.meituan.android.hades.monitor.battery.sqlite.BatteryDBHelper;
import com.meituan.android.hades.monitor.battery.utils.AlarmHooks;
import com.meituan.android.hades.monitor.battery.utils.AlarmHooks.AlarmHook;
import com.meituan.android.hades.monitor.battery.utils.BatteryDateUtil;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;

import java.util.Calendar;

/**
 * 描述：异常行为
 * <p>
 */
@SuppressWarnings("unused")
public final class AlarmMonitor implements BatteryWarning {

    public static final String TAG = "AlarmMonitor";

    public static final boolean ENABLED = true;
    /**
     * Event name sent to HadesReporter once for each counted alarm set, but only while
     * reportEnabled is true.
     */
    public static final String ALARM_SET_EVENT = "alarm_set";

    /**
     * Twenty minutes: 20 × 60 × 1000 = 1,200,000 ms.
     */
    public static final long DEFAULT_INTERVAL_MILLIS = 20 * 60 * 1000L;
    /**
     * Set by startCollect and read by the hook, which passes it to the counter for config storage
     * and database access; it is null until startCollect runs.
     */
    public Context context;
    /**
     * Only turned on, when the config field equals "1"; nothing here sets it back to false, so a
     * later startCollect with another value leaves reporting on.
     */
    public boolean reportEnabled = false;

    /**
     * Null until turnOn; each turnOn replaces it with a new hook object.
     */
    @Nullable
    public AlarmHook hook;
    public final AlarmCounter counter = new AlarmCounter();

    static {
        Paladin.record(-6858696987885901874L);
    }

    @Override
    public final void startCollect(Context context) {
        this.context = context;
        try {
            PinBaseCommonConfigData pinBaseBatchPullConfig = ConfigStorageHelper.getPinBaseBatchPullConfig(context);

            boolean needCollect = false;
            if (pinBaseBatchPullConfig != null) {
                BatteryLogUtils.getInstance();
                HadesLogger.logTagged(TAG, "startCollect warningAlarm:" + pinBaseBatchPullConfig.batteryWarningAlarmSwitch);
                // parseBoolean is true only for "true" in any case; null or any other text turns
                // collection off.
                needCollect = Boolean.parseBoolean(pinBaseBatchPullConfig.batteryWarningAlarmSwitch);

                final String limits = pinBaseBatchPullConfig.alarmMonitorLimit;
                if (!TextUtils.isEmpty(limits)) {
                    // Expected form is "window,limit", e.g. "60000,5" sets a 60 s window and a
                    // limit of 5; extra fields are ignored, and with fewer than two fields the
                    // defaults stay.
                    final String[] split = limits.split(",");
                    if (split.length >= 2) {
                        try {
                            // If this parse succeeds and the next one fails, the new window is
                            // kept while maxFrequency keeps its old value.
                            counter.windowMillis = Long.parseLong(split[0]);
                            counter.maxFrequency = Integer.parseInt(split[1]);
                        } catch (Exception e) {
                            BatteryLogUtils.getInstance();
                            HadesLogger.logTagged(TAG, "startCollect parse limits error:" + e.getMessage());
                        }
                    }
                }

                // Only the exact string "1" enables reporting.
                if ("1".equals(pinBaseBatchPullConfig.alarmServiceRetryEnabled)) {
                    reportEnabled = true;
                }
            }

            if (needCollect) {
                turnOn();
            } else {
                // turnOff also resets the in-memory counters, so a config that disables collection
                // clears the counts.
                turnOff();
            }
        } catch (Exception e) {
            BatteryLogUtils.getInstance();
            HadesLogger.logTagged(TAG, "startCollect error " + e.getMessage());
        }
    }

    @Override
    public final void stopCollect(Context context) {
        turnOff();
    }

    private void turnOn() {
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(TAG, "turnOn");
        // Each call builds a fresh hook; both callbacks read reportEnabled, context and counter
        // from this instance when they run.
        hook = new AlarmHook() {
            @Override
            public void onAlarmSet(int type, long triggerAtMillis, long windowMillis, long intervalMillis, int flag, PendingIntent operation, AlarmManager.OnAlarmListener listener) {
                // 获取当前调用堆栈信息
                final String stack = BatteryDateUtil.trimStack(Log.getStackTraceString(new Throwable()), "at android.app.AlarmManager");
                // 构建当前 alarmSet 的记录
                final AlarmRecord target = new AlarmRecord(type, triggerAtMillis, windowMillis, intervalMillis, flag, stack);

                // A set with neither a PendingIntent nor a listener is not logged, reported or
                // counted, and its record is dropped.
                if (operation != null || listener != null) {
                    // 如果存在 PendingIntent 或者 OnAlarmListener，那么提取他们的 hashCode 作为关联校验的 key
                    int traceKey;
                    if (operation != null) {
                        // The key is only the hash code; the counter methods receive it but count
                        // totals, not per key.
                        traceKey = operation.hashCode();
                    } else {
                        //noinspection ConstantConditions
                        traceKey = listener.hashCode();
                    }

                    BatteryLogUtils.getInstance();
                    HadesLogger.logTagged(TAG, "#onAlarmSet, traceKey = " + traceKey + " target=" + target);
                    if (reportEnabled) {
                        // Sent before counting, once per intercepted set call.
                        HadesReporter.logBizMessage(ALARM_SET_EVENT, "onAlarmSet");
                    }
                    counter.recordAlarmSet(context, traceKey, target);
                }
            }

            @Override
            public void onAlarmRemove(PendingIntent operation, AlarmManager.OnAlarmListener listener) {
                // Same key rule as onAlarmSet, so a remove with neither argument is ignored.
                if (operation != null || listener != null) {
                    int traceKey;
                    if (operation != null) {
                        traceKey = operation.hashCode();
                    } else {
                        //noinspection ConstantConditions
                        traceKey = listener.hashCode();
                    }

                    BatteryLogUtils.getInstance();
                    HadesLogger.logTagged(TAG, "#onAlarmRemove, traceKey = " + traceKey);
                    // Decrements for every remove, with no check that the key was seen in a set,
                    // so pendingCount can fall below zero, e.g. for alarms set before the hook was
                    // installed or before a reset.
                    counter.onRemoveAlarm(traceKey);
                }
            }
        };

        AlarmHooks.addHook(hook);
    }

    private void turnOff() {
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(TAG, "turnOff");
        AlarmHooks.removeHook(this.hook);

        // Clears only the in-memory counts; the burst state in config storage keeps its values.
        counter.reset();
    }

    @VisibleForTesting
    private void dispatchAlarmSet(int type, long triggerAtMillis, long windowMillis, long intervalMillis, int flag, PendingIntent operation, AlarmManager.OnAlarmListener listener) {
        // Reads the field once, so a concurrent turnOn cannot swap the hook between the null check
        // and the call.
        final AlarmHook hook = this.hook;
        if (hook != null) {
            hook.onAlarmSet(type, triggerAtMillis, windowMillis, intervalMillis, flag, operation, listener);
        }
    }

    @VisibleForTesting
    private void dispatchAlarmRemove(PendingIntent operation, AlarmManager.OnAlarmListener listener) {
        final AlarmHook hook = this.hook;
        if (hook != null) {
            hook.onAlarmRemove(operation, listener);
        }
    }

    @NonNull
    private AlarmCounter getCounter() {
        return this.counter;
    }

    /**
     * Returns a copy of the counts taken under the counter's lock.
     */
    private FeatureSnapshot takeSnapshot() {
        return this.counter.snapshot();
    }

    /**
     * Holds the counts for one monitor; setCount is the number of counted sets and pendingCount is
     * sets minus removes, while warnCount and extraCount are only zeroed and copied into snapshots
     * here.
     */
    public static final class AlarmCounter {
        public int setCount;
        public int pendingCount;
        public int warnCount;
        public int extraCount;
        public int alarmCount;
        /**
         * Zero-length array used only as the monitor object for synchronized blocks.
         */
        public final byte[] LOCK = new byte[0];
        public long lastSetMillis = -1L;
        public long lastTriggerMillis = -1L;

        /**
         * Defaults: a 180,000 ms (3 minute) window and a limit of 10 close sets; startCollect may
         * overwrite both from config.
         */
        public long windowMillis = 180000L;
        public int maxFrequency = 10;

        /**
         * checkFrequency takes LOCK again inside this block, which works because Java monitors are
         * reentrant.
         */
        private void recordAlarmSet(Context context, int traceKey, AlarmRecord record) {
            synchronized (LOCK) {
                this.setCount++;
                this.pendingCount++;
                checkFrequency(context);
            }
        }

        private void incrementCounters() {
            synchronized (LOCK) {
                setCount += 1;
                pendingCount += 1;
            }
        }

        private void onRemoveAlarm(int traceKey) {
            synchronized (LOCK) {
                pendingCount -= 1;
            }
        }

        @SuppressWarnings("WeakerAccess")
        private void decrementPending() {
            synchronized (LOCK) {
                this.pendingCount -= 1;
            }
        }

        /**
         * Leaves the window, limit, alarmCount and the two last-time fields unchanged.
         */
        public final void reset() {
            setCount = 0;
            pendingCount = 0;
            warnCount = 0;
            extraCount = 0;
        }

        /**
         * records is always an empty holder, so only the four counts carry data.
         */
        public final FeatureSnapshot snapshot() {
            final FeatureSnapshot snapshot = new FeatureSnapshot();
            synchronized (LOCK) {
                snapshot.totalCount = Values.Value2.of(setCount);
                snapshot.activeCount = Values.Value2.of(pendingCount);
                snapshot.frequency = Values.Value2.of(warnCount);
                snapshot.triggerCount = Values.Value2.of(extraCount);
                snapshot.records = Values.Holder.empty();
            }
            return snapshot;
        }

        // 统计窗口内连续 alarmSet 的次数，达到上限时写入数据库
        private void checkFrequency(Context context) {
            // Example with the defaults: the first stored set only saves its time; a set 60 s
            // after the previous one on the same day is within 180,000 ms and raises the count by
            // one; when ten such sets have raised the count to 10, a warning row is written and
            // the count and list are cleared. A gap of a window or longer leaves the count
            // unchanged rather than zeroing it, so close pairs add up over the day.
            synchronized (LOCK) {
                long currentTimeMillis = SntpClock.currentTimeMillis();
                long lastSetTime = HadesConfigStorage.getAlarmSetLastTime(context);
                String setRecords = HadesConfigStorage.getAlarmSetEvent(context);
                int frequentCount = HadesConfigStorage.getAlarmHighFreqCount(context);
                // A stored time of 0 skips both checks, so that set only saves its timestamp.
                if (lastSetTime != 0L) {
                    // Midnight today in the device's default time zone; a last set before it
                    // starts a new day's count.
                    Calendar today = Calendar.getInstance();
                    today.set(Calendar.HOUR_OF_DAY, 0);
                    today.set(Calendar.MINUTE, 0);
                    today.set(Calendar.SECOND, 0);
                    today.set(Calendar.MILLISECOND, 0);
                    if (lastSetTime < today.getTimeInMillis()) {
                        // 上次记录早于今天零点，重新计数
                        setRecords = "";
                        frequentCount = 0;
                    } else if (currentTimeMillis - lastSetTime < windowMillis) {
                        frequentCount++;
                        if (frequentCount >= maxFrequency) {
                            // The JSON holds the timestamp list collected so far, the count that
                            // reached the limit and this process's id.
                            String data = DeviceProcessUtils.toJson(new AlarmWarningData(setRecords, frequentCount, Process.myPid()));
                            BatteryLogUtils.getInstance();
                            HadesLogger.logTagged(TAG, "insert alarm_freq " + data);
                            BatteryDBHelper.getInstance(context).insertWarning("alarm_freq", currentTimeMillis, data);
                            setRecords = "";
                            frequentCount = 0;
                        }
                    }
                }
                // Appends this set's time and a comma, e.g. "t1,t2," becomes "t1,t2,t3,"; the list
                // grows with every set until a day change or a warning clears it.
                String newRecords = setRecords + currentTimeMillis + ",";
                HadesConfigStorage.setAlarmSetLastTime(context, currentTimeMillis);
                HadesConfigStorage.setAlarmSetEvent(context, newRecords);
                HadesConfigStorage.setAlarmHighFreqCount(context, frequentCount);
            }
        }
    }

    /**
     * Receives an alarm type together with its AlarmRecord.
     */
    public interface RecordCallback2 {
        void onRecord(int type, AlarmRecord record);
    }

    public static final class AlarmRecord {

        public int type;
        public long triggerAtMillis;
        public long windowMillis;
        public long intervalMillis;
        public int flag;
        public long timeBegin;
        public String stack;

        /**
         * timeBegin is taken from the system clock when the record is built, which is when the
         * hook intercepted the set call.
         */
        public AlarmRecord(int type, long triggerAtMillis, long windowMillis, long intervalMillis, int flag, String stack) {
            this.type = type;
            this.triggerAtMillis = triggerAtMillis;
            this.windowMillis = windowMillis;
            this.intervalMillis = intervalMillis;
            this.flag = flag;
            this.timeBegin = System.currentTimeMillis();
            this.stack = stack;
        }

        /**
         * Two records are equal when their hashCode values match; the class does not override
         * hashCode, so that is Object's identity hash.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                AlarmRecord that = (AlarmRecord) o;
                boolean equal;
                if (this.hashCode() == that.hashCode()) {
                    equal = true;
                } else {
                    equal = false;
                }

                return equal;
            } else {
                return false;
            }
        }

        @Override
        @NonNull
        public final String toString() {
            // The trimmed stack is included in full, so this string can be long.
            return "AlarmRecord{type=" + this.type + ", triggerAtMillis=" + this.triggerAtMillis + ", windowMillis=" + this.windowMillis + ", intervalMillis=" + this.intervalMillis + ", flag=" + this.flag + ", timeBgn=" + this.timeBegin + ", stack='" + this.stack + '\'' + '}';
        }
    }

    /**
     * Fields are filled by AlarmCounter.snapshot: totalCount from setCount, activeCount from
     * pendingCount, frequency from warnCount and triggerCount from extraCount.
     */
    public static final class FeatureSnapshot extends Snapshot {
        public Values.Value2<Integer> totalCount;
        public Values.Value2<Integer> activeCount;
        public Values.Value2<Integer> frequency;
        public Values.Value2<Integer> triggerCount;
        public Values.Holder<Values.Result2<AlarmRecord>> records;

        @Override
        public final Merger combine(Snapshot another) {
            // Passing a Snapshot of another subclass throws ClassCastException here.
            final FeatureSnapshot snapshot = (FeatureSnapshot) another;

            return new Merger<FeatureSnapshot>(snapshot, FeatureSnapshot.this) {

                @Override
                public FeatureSnapshot merge() {
                    // Builds a new snapshot whose four counts are summed field by field and whose
                    // record lists are combined.
                    FeatureSnapshot snapshot = new FeatureSnapshot();
                    snapshot.totalCount = Merging.SumMerger.merge(first.totalCount, second.totalCount);
                    snapshot.activeCount = Merging.SumMerger.merge(first.activeCount, second.activeCount);
                    snapshot.frequency = Merging.SumMerger.merge(first.frequency, second.frequency);
                    snapshot.triggerCount = Merging.SumMerger.merge(first.triggerCount, second.triggerCount);
                    snapshot.records = Merging.ListMerger.merge(first.records, second.records);
                    return snapshot;
                }
            };
        }
    }
}
