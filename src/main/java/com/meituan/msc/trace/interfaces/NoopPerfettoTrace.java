/*
 * A Tracer that records nothing: isTracing always reports false, and every start, stop and event
 * call returns without effect. TraceManager.initialize installs it when it is handed a null
 * tracer, so that initialize always leaves a non-null tracer for the manager's delegating calls.
 */
package com.meituan.msc.trace.interfaces;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NoopPerfettoTrace implements Tracer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3475810464202769461L);
    }

    @Override
    public final boolean isTracing() {
        return false;
    }

    @Override
    public final void startTracing(String traceTag) {
        // NOOP
    }

    @Override
    public final void stopTracing() {
        // NOOP
    }

    @Override
    public final void traceEventBegin(String eventName, long clockTimestamp, long flowId, String arg) {
        // NOOP
    }

    @Override
    public final void traceEventEnd(String eventName, long clockTimestamp, long flowId, String arg) {
        // NOOP
    }

    @Override
    public final void traceEventInstant(String eventName, long clockTimestamp, long flowId, String arg) {
        // NOOP
    }
}
