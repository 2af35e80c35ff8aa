/*
 * Routes check and map reports through a static, replaceable IDyReport sink. The static
 * initializer installs a sink that discards everything, so reporting before bindReport does
 * nothing. Each static report method first lets PatchProxy take over the call. Otherwise it passes
 * the arguments unchanged to the current sink and swallows any Throwable, so a failing sink never
 * reaches the caller.
 */
package com.meituan.android.pin;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@Keep
public class DyCofUtilsAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a sink bound on one thread is seen by reports on other threads. After
     * bindReport(null), later reports throw inside the try and are dropped.
     */
    public static volatile IDyReport rInstance;

    static {
        Paladin.record(-717555403467346420L);
        rInstance = new IDyReport() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void reportCheck(String nm, String ca, String la, String va, Map<String, Object> extra) {}
            @Override
            public void reportMap(Map<String, Object> params) {}
        };
    }

    /**
     * A plain replacement with no locking; when several threads bind, the last write wins.
     */
    public static void bindReport(IDyReport report) {
        rInstance = report;
    }

    @Keep
    public interface IDyReport {
        void reportCheck(String nm, String ca, String la, String va, Map<String, Object> extra);

        void reportMap(Map<String, Object> params);
    }

    public DyCofUtilsAdapter() {
    }

    public static void reportCheck(String nm, String ca, String la, String va, Map<String, Object> extra) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{nm, ca, la, va, extra}, (Object)null, redirect, true, "d49075fe5b057f54304d9981eeb7339a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nm, ca, la, va, extra}, (Object)null, redirect, true, "d49075fe5b057f54304d9981eeb7339a");
        } else {
            // Catching Throwable also absorbs Errors raised by the sink.
            try {
                rInstance.reportCheck(nm, ca, la, va, extra);
            } catch (Throwable ignored) {
                // reporting failures are ignored
            }

        }
    }

    public static void reportMap(Map<String, Object> params) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{params}, (Object)null, redirect, true, "24492c9e19a5b9761d285ac346cbd5e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, (Object)null, redirect, true, "24492c9e19a5b9761d285ac346cbd5e3");
        } else {
            try {
                rInstance.reportMap(params);
            } catch (Throwable ignored) {
                // reporting failures are ignored
            }

        }
    }
}
