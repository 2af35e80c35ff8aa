/*
 * Opens and closes tracing spans for the host container through native calls, gated by the
 * constant ENABLED flag. Each span factory turns its tag into UTF-8 bytes, gets a native tracing
 * reference and wraps it in a HostBenchmark. exit() then hands that reference back to native code
 * to close the span. TTI() calls a native hook that keeps no span state.
 */
package com.meituan.android.recce.host;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.StandardCharsets;

/**
 * host 容器指标
 */
public final class HostBenchmark {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8868798604778801468L);
    }

    /**
     * Because this is a constant false, every factory returns a HostBenchmark holding 0, and
     * neither exit() nor TTI() makes a native call.
     */
    public static final boolean ENABLED = false;
    public static final String TAG = "HostBenchmark";

    /**
     * Native reference returned when the span was entered, or 0 when tracing is off. It is only
     * ever passed back to nExit.
     */
    public long tracingRef;


    public HostBenchmark(long tracingRef) {
        this.tracingRef = tracingRef;
    }

    public static HostBenchmark spanEntered(final String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect = HostBenchmark.changeQuickRedirect;
        // When a hot patch is registered for this method, PatchProxy dispatches to it and its
        // result replaces the body below. The other factories use the same guard.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1a728b2ecd2c1b5d9ef8f22cc6af756c",
                4611686018427387904L)) {
            return (HostBenchmark) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1a728b2ecd2c1b5d9ef8f22cc6af756c");
        }
        // Example: spanEntered("load") with ENABLED false skips the native call and yields a
        // HostBenchmark whose tracingRef is 0. The tag is only read through getBytes when ENABLED
        // is true.
        return ENABLED ? new HostBenchmark(nSpanEntered(tag.getBytes(StandardCharsets.UTF_8))) : new HostBenchmark(0);
    }

    public static HostBenchmark asyncSpanEntered(final String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect = HostBenchmark.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c402721c89a2a913071c88bc8723a692",
                4611686018427387904L)) {
            return (HostBenchmark) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c402721c89a2a913071c88bc8723a692");
        }
        return ENABLED ? new HostBenchmark(nAsyncSpanEntered(tag.getBytes(StandardCharsets.UTF_8))) : new HostBenchmark(0);
    }

    public static HostBenchmark uiManagerSpanEntered(final String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect = HostBenchmark.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c08bc08cd2233e68fcee532734216c35",
                4611686018427387904L)) {
            return (HostBenchmark) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c08bc08cd2233e68fcee532734216c35");
        }
        return ENABLED ? new HostBenchmark(nUIManagerSpanEntered(tag.getBytes(StandardCharsets.UTF_8))) : new HostBenchmark(0);
    }

    /**
     * Closes the span by handing tracingRef back to native code; nothing happens while ENABLED is
     * false.
     */
    public final void exit() {
        if (ENABLED) {
            nExit(tracingRef);
        }
    }

    public static void TTI() {
        if (ENABLED) {
            nTTI();
        }
    }

    private static native long nSpanEntered(byte[] tag);

    private static native long nAsyncSpanEntered(byte[] tag);

    private static native long nUIManagerSpanEntered(byte[] tag);

    /**
     * Unlike the other natives this is an instance method, yet it still receives the reference as
     * an explicit argument.
     */
    private native void nExit(long tracingRef);

    private static native void nTTI();

    private static native void nInit(String stageId);

}
