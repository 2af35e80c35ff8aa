/*
 * Reads the Java runtime's heap figures and converts them from bytes to KiB by shifting right 10
 * bits, so fractions of a KiB are dropped. useSize combines the other two readings into the in-use
 * amount that MemoryStatistics records. Each method reports any Throwable through
 * PerformanceManager.storeCrash and returns 0 instead.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MemoryInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MemoryInfo() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "25350cb04addd260c1e19a36ac3de911", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25350cb04addd260c1e19a36ac3de911", new Class[0], Void.TYPE);
        }
    }

    public long totalSize() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5b6306e735784cbc63770b9e151df23", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5b6306e735784cbc63770b9e151df23", new Class[0], Long.TYPE)).longValue();
        }
        try {
            // Runtime.totalMemory is the heap currently held by the VM, in bytes; for example
            // 67,108,864 bytes >> 10 = 65,536 KiB.
            return Runtime.getRuntime().totalMemory() >> 10;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    public long freeSize() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b8bea0e44278013d2cf4dc27e24cde6", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b8bea0e44278013d2cf4dc27e24cde6", new Class[0], Long.TYPE)).longValue();
        }
        try {
            // freeMemory is the unused part of that total; 1,049,599 bytes >> 10 gives 1,024,
            // dropping the 1,023-byte remainder.
            return Runtime.getRuntime().freeMemory() >> 10;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    public long useSize() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "920e6f9194e3939eb15f662635bf48c9", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "920e6f9194e3939eb15f662635bf48c9", new Class[0], Long.TYPE)).longValue();
        }
        // Total and free come from two separate Runtime reads, each truncated on its own, so the
        // result is approximate: 65,536 − 16,384 = 49,152 KiB. A failing inner call returns 0 by
        // itself, so the difference can then equal the total or be negative.
        try {
            Long total = Long.valueOf(totalSize());
            Long free = Long.valueOf(freeSize());
            return total.longValue() - free.longValue();
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }
}
