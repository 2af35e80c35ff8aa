/*
 * Holds two independent process-wide sequence counters that start at -1, so the first next call
 * after start or reset yields 0. Every access goes through static synchronized methods that share
 * the class lock.
 */
package com.meituan.android.common.statistics.state;

import com.meituan.robust.ChangeQuickRedirect;

public final class SequenceCounter {
    public static int counterA = -1;
    public static int counterB = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Wraps around to 0 once Integer.MAX_VALUE has been reached
    public static synchronized int nextCounterA() {
        if (counterA < Integer.MAX_VALUE) {
            counterA++;
        } else {
            counterA = 0;
        }
        return counterA;
    }

    /**
     * Same wrap rule as counterA, but counted separately: after a reset, three calls return 0, 1,
     * 2.
     */
    public static synchronized int nextCounterB() {
        if (counterB < Integer.MAX_VALUE) {
            counterB++;
        } else {
            counterB = 0;
        }
        return counterB;
    }

    /**
     * The inner block takes the class lock that this static synchronized method already holds,
     * which Java allows because the lock is re-entrant.
     */
    public static synchronized void resetCounters() {
        synchronized (SequenceCounter.class) {
            counterA = -1;
            counterB = -1;
        }
    }

    public static synchronized int getCounterA() {
        return counterA;
    }

    /**
     * After setCounterA(i), the next nextCounterA returns i + 1, or 0 when i is Integer.MAX_VALUE.
     */
    public static synchronized void setCounterA(int i) {
        synchronized (SequenceCounter.class) {
            counterA = i;
        }
    }
}
