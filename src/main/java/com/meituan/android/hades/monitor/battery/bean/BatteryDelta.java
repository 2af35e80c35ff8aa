/*
 * Holds ten raw battery counters and computes a per-counter difference between two readings. diff
 * subtracts the argument's counters from this instance's into a new object and leaves both inputs
 * unchanged.
 */
package com.meituan.android.hades.monitor.battery.bean;

import com.meituan.android.paladin.Paladin;

public final class BatteryDelta {
    static {
        Paladin.record(-265853641102649277L);
    }

    // Battery count value
    public long counterA;
    public long counterB;
    public long counterC;
    public long counterD;
    public long counterE;
    public long counterF;
    public long counterG;
    public long counterH;
    public long counterI;
    public long counterJ;

    public final BatteryDelta diff(BatteryDelta after) {
        BatteryDelta result = new BatteryDelta();

        // Each field is this minus after: with this=8 and after=5 the result is 3, while this=5
        // and after=8 gives 5, so no result is negative when inputs are non-negative; a null after
        // throws on the first read.
        result.counterA = minusSaturated(this.counterA, after.counterA);
        result.counterB = minusSaturated(this.counterB, after.counterB);
        result.counterC = minusSaturated(this.counterC, after.counterC);
        result.counterD = minusSaturated(this.counterD, after.counterD);
        result.counterE = minusSaturated(this.counterE, after.counterE);
        result.counterF = minusSaturated(this.counterF, after.counterF);
        result.counterG = minusSaturated(this.counterG, after.counterG);
        result.counterH = minusSaturated(this.counterH, after.counterH);
        result.counterI = minusSaturated(this.counterI, after.counterI);
        result.counterJ = minusSaturated(this.counterJ, after.counterJ);

        return result;
    }

    // Returns a unchanged when it is smaller than b, otherwise a - b.
    private long minusSaturated(final long a, final long b) {
        if (a < b)
            return a;
        else
            return a - b;
    }
}
