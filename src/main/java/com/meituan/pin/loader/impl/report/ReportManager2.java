/*
 * Provides one shared ReportManager2 whose reporter field holds a BabelReporter. getInstance
 * returns the instance made when the nested SingletonHolder class is first initialized. The JVM
 * initializes a class only once, so the instance is created on the first call, and every later
 * call, even from another thread, gets the same object.
 */
package com.meituan.pin.loader.impl.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.PinLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and non-final, so any code that holds the instance can swap the reporter, and later
     * reads of this field see the swap.
     */
    public PinLoader reporter;

    static {
        Paladin.record(2775319806683658344L);
    }

    private ReportManager2() {
        this.reporter = new BabelReporter();
    }

    public static ReportManager2 getInstance() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts this static call, the instance returned by
        // accessDispatch replaces the holder's.
        if (PatchProxy.isSupport(params, null, redirect, true, "fa4cf56007a78cc2e617f3ae5bc463cc", 4611686018427387904L)) {
            return (ReportManager2) PatchProxy.accessDispatch(params, null, redirect, true, "fa4cf56007a78cc2e617f3ae5bc463cc");
        }
        return SingletonHolder.getInstance();
    }

    private PinLoader getReporter() {
        return this.reporter;
    }

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ReportManager2 INSTANCE = new ReportManager2();

        public SingletonHolder() {
        }

        public static ReportManager2 getInstance() {
            return INSTANCE;
        }
    }
}
