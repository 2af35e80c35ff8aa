/*
 * Wraps each event the tracer creates in a PerfBuilder so the caller can keep configuring it. Each
 * span method maps to one PerfTracer call: begin to startEvent, end to endEvent, complete to
 * startRangeEvent, and instant to markEvent or endEventAt. With CompositeTracer as the tracer, the
 * event is already stored before the builder comes back.
 */
package com.meituan.msc.util.perf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.msc.util.perf.analyze.Callback2;

public final class PerfEventFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8620426449214216541L);
    }

    /**
     * Public and not final, so it can be swapped after construction; if it is null, every span
     * method throws NullPointerException.
     */
    public PerfTracer tracer;

    public PerfEventFactory(PerfTracer tracer) {
        Object[] objArr = {tracer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a PatchProxy redirect the constructor returns early and tracer stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "875b28b3d6f46265091361a7ae59ed07", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "875b28b3d6f46265091361a7ae59ed07");
            return;
        }
        this.tracer = tracer;
    }

    private void discard(Callback2 callback) {

    }

    //返回build对象
    private PerfBuilder wrapEvent(PerfClock event) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Redirected calls return whatever builder accessDispatch produces instead of a new one.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect2, false, "06c9c8fbeca3dca68513e3e8a7531a17", 4611686018427387904L)) {
            return (PerfBuilder) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect2, false, "06c9c8fbeca3dca68513e3e8a7531a17");
        }
        return new PerfBuilder(event);
    }

    public final PerfBuilder beginSpan(String name) {
        return wrapEvent(tracer.startEvent(name));
    }

    public final PerfBuilder endSpan(String name) {
        return wrapEvent(tracer.endEvent(name));
    }

    public final PerfBuilder completeSpan(String name, long startTime, long duration) {
        return wrapEvent(tracer.startRangeEvent(name, startTime, duration));
    }

    public final PerfBuilder completeSpanSince(String name, long startTime) {
        // Duration runs up to PerfClock.now(); e.g. startTime 500 with now 800 becomes
        // completeSpan(name, 500, 300).
        long now = PerfClock.now();
        return this.completeSpan(name, startTime, now - startTime);
    }

    public final PerfBuilder instantSpanAt(String name, long startTime) {
        // Goes through endEventAt, which records an instant event at startTime, not an end event.
        return wrapEvent(tracer.endEventAt(name, startTime));
    }

    public final PerfBuilder instantSpan(String name) {
        return wrapEvent(tracer.markEvent(name));
    }

}
