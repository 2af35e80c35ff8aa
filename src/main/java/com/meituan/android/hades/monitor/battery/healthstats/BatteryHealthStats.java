/*
 * Captures one HealthStats snapshot into plain sparse maps and turns it into a BatteryDelta. The
 * constructor stores the context and calls load, which copies every measurement value and every
 * timer's count and time, keyed by the stat key. toBean then builds a fresh BatteryDelta and
 * passes it through fillMeasurements and fillTimers. Those two forward only non-empty entries
 * whose key MetricCodes recognizes. Each method with a PatchProxy check first asks PatchProxy
 * whether it supports the call; if it does, the call is dispatched there and the body below is
 * skipped.
 */
package com.meituan.android.hades.monitor.battery.healthstats;

import android.content.Context;
import android.os.health.HealthStats;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;

import com.meituan.android.hades.monitor.battery.bean.BatteryDelta;
import com.meituan.android.hades.monitor.battery.core.MetricCodes;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Requires API 24 because android.os.health.HealthStats is only available from that level.
 */
@RequiresApi(api = 24)
public final class BatteryHealthStats {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each stat key to its measurement value, filled by load; the boxed Long values are
     * unboxed again in fillMeasurements.
     */
    public SparseArray<Long> measurements;
    /**
     * Maps each stat key to that timer's count and total time, filled by load.
     */
    public SparseArray<TimerValue> timers;
    public Context context;

    static {
        Paladin.record(-4124777608449295835L);
    }

    public BatteryHealthStats(Context context, HealthStats healthStats) {

        Object[] objArr = {context, healthStats};
        ChangeQuickRedirect changeQuickRedirect = BatteryHealthStats.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02203321953804e7352da535c91c73b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02203321953804e7352da535c91c73b4");
            return;
        }
        this.measurements = new SparseArray<>();
        this.timers = new SparseArray<>();
        this.context = context;
        // load runs last so that both arrays exist before it clears and fills them.
        load(healthStats);
    }

    private BatteryHealthStats load(HealthStats healthStats) {
        Object[] objArr = {healthStats};
        ChangeQuickRedirect changeQuickRedirect = BatteryHealthStats.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d78dc912cfb6d607824ce1c32251e57", 4611686018427387904L)) {
            return (BatteryHealthStats) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d78dc912cfb6d607824ce1c32251e57");
        }
        // Clearing first means a reload drops keys that are absent from the new snapshot instead
        // of keeping their old values.
        this.measurements.clear();
        for (int i = 0; i < healthStats.getMeasurementKeyCount(); i++) {
            int measurementKeyAt = healthStats.getMeasurementKeyAt(i);
            this.measurements.put(measurementKeyAt, healthStats.getMeasurement(measurementKeyAt));
        }
        this.timers.clear();
        for (int i2 = 0; i2 < healthStats.getTimerKeyCount(); i2++) {
            int timerKeyAt = healthStats.getTimerKeyAt(i2);
            // Count and time are read separately for the same key and kept together as one pair.
            TimerValue timerValue = new TimerValue(healthStats.getTimerCount(timerKeyAt), healthStats.getTimerTime(timerKeyAt));
            this.timers.put(timerKeyAt, timerValue);
        }
        return this;
    }

    public final BatteryDelta toBean() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryHealthStats.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7cb46280e7b41fde1f14ded5a8ccd02", 4611686018427387904L)) {
            return (BatteryDelta) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7cb46280e7b41fde1f14ded5a8ccd02");
        }
        // A new bean is made on each call, so repeated calls each get their own object built from
        // the same stored snapshot.
        BatteryDelta beanDelta = new BatteryDelta();
        fillMeasurements(beanDelta);
        fillTimers(beanDelta);
        return beanDelta;
    }

    private void fillMeasurements(BatteryDelta batteryDelta) {
        Object[] objArr = {batteryDelta};
        ChangeQuickRedirect changeQuickRedirect = BatteryHealthStats.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "929344ef131bbd096cd5bdd3dcb66974", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "929344ef131bbd096cd5bdd3dcb66974");
            return;
        }
        int size = this.measurements.size();
        for (int i = 0; i < size; i++) {
            long longValue = this.measurements.valueAt(i).longValue();
            // Zero values are dropped, so a key measured as 0 leaves the bean's field untouched.
            // Keys MetricCodes does not recognize are skipped rather than passed to setBeanField.
            if (longValue != 0 && MetricCodes.isKnownCode(this.measurements.keyAt(i))) {
                MetricCodes.setBeanField(this.measurements.keyAt(i), longValue, batteryDelta);
            }
        }
    }

    private void fillTimers(BatteryDelta batteryDelta) {
        Object[] objArr = {batteryDelta};
        ChangeQuickRedirect changeQuickRedirect = BatteryHealthStats.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2e78825e94922adc6e4a8c81147c111", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2e78825e94922adc6e4a8c81147c111");
            return;
        }
        int size = this.timers.size();
        for (int i = 0; i < size; i++) {
            TimerValue valueAt = this.timers.valueAt(i);
            // A timer is kept if either its count or its time is non-zero. For example, count 0
            // with time 120 is still copied; only a 0/0 pair is skipped.
            if ((valueAt.count != 0 || valueAt.time != 0) && MetricCodes.isKnownCode(this.timers.keyAt(i))) {
                MetricCodes.copyHealthStat(this.timers.keyAt(i), valueAt, batteryDelta);
            }
        }
    }

    /**
     * Holds one timer's count and accumulated time; both fields are public and can be changed
     * after construction.
     */
    public static final class TimerValue {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int count;

        public long time;

        public TimerValue(int i, long j) {
            this.count = i;
            this.time = j;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TimerValue timerValue = (TimerValue) obj;
            if (this.count != timerValue.count) {
                return false;
            }
            return this.time == timerValue.time;
        }

        @Override
        public final int hashCode() {
            int i = this.count;
            long j = this.time;
            // Combines count times 31 with the time folded to 32 bits by XOR of its high and low
            // halves. For example, count 2 and time 5 give 62 + 5 = 67. Pairs that are equal under
            // equals always hash equally.
            return (i * 31) + ((int) (j ^ (j >>> 32)));
        }
    }

}
