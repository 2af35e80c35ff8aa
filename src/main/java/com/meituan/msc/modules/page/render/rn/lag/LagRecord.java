/*
 * Pairs a timestamp with a stack trace in final fields. The constructor stores the array reference
 * it is given, so later changes to that array show through this record.
 */
package com.meituan.msc.modules.page.render.rn.lag;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LagRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long timestamp;
    public final StackTraceElement[] stackTrace;

    static {
        Paladin.record(5362173035580070900L);
    }

    public LagRecord(long timestamp, StackTraceElement[] stackTrace) {
        this.timestamp = timestamp;
        this.stackTrace = stackTrace;
    }
}
