/*
 * Holds the timing of one page-load step: its name, a start time and an end time. copy and clone
 * both return a shallow, field-by-field duplicate made by Object.clone.
 */
package com.meituan.android.mrn.monitor.pageLoadStep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StepRecord implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static { Paladin.record(-1194648364553138647L); }

    public StepName stepName;
    /**
     * Set by StepTimer to an elapsed-realtime value in nanoseconds; StepTimer treats zero or less
     * as not yet recorded.
     */
    public long startTime;
    public long endTime;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public final StepRecord copy() throws CloneNotSupportedException {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, that result is returned and the
        // default copy below is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "b1f64e6430d4bd6ea000152d04932a5f",
                4611686018427387904L)) {
            return (StepRecord) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "b1f64e6430d4bd6ea000152d04932a5f");
        }
        // Object.clone succeeds here because the class implements Cloneable, so the declared
        // exception is not thrown on this path.
        return (StepRecord) super.clone();
    }
}
