/*
 * Builds trace identifiers for the M-TraceId header from a random UUID, folding its two 64-bit
 * halves together with XOR into one long.
 */
package com.meituan.banma.base.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.UUID;

public final class TraceIdUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9095137686039584947L);
    }

    public static final String TRACE_ID_HEADER = "M-TraceId";

    public static final String generateTraceId() {
        UUID randomUUID = UUID.randomUUID();
        // String.valueOf gives signed decimal, so the id may start with a minus sign and is at
        // most 20 characters long.
        return String.valueOf(randomUUID.getLeastSignificantBits() ^ randomUUID.getMostSignificantBits());
    }
}
