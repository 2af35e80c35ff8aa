/*
 * Routes performance events into three stores by their source tag, and acts as one tracer and one
 * event store over all three. Each tracer method builds a PerfClock with a phase code from
 * TracePhases and passes it to add, which picks the JS, C++ or Java store. getEvents joins the
 * stores into one new list, and clear empties all three.
 */
package com.meituan.msc.util.perf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CompositeTracer implements PerfEventStore, PerfTracer, TraceSourceConstants, TracePhases {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(773331742510012133L);
    }

    public final PerfEventList javaCollector;
    public final PerfEventList jsCollector;
    /**
     * Typed as the PerfEventStore interface so a different store can take the place of the default
     * list; setCppCollector keeps the current store when handed null.
     */
    public PerfEventStore cppCollector;

    public CompositeTracer() {
        javaCollector = new PerfEventList();
        jsCollector = new PerfEventList();
        cppCollector = new PerfEventList();
    }

    private void setCppCollector(PerfEventStore cppCollector) {
        Object[] objArr = {cppCollector};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, accessDispatch does the work and the
        // assignment below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23491af6daa521abfe411a0fe45ad539", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23491af6daa521abfe411a0fe45ad539");
            return;
        }
        if (cppCollector == null) {
            return;
        }
        this.cppCollector = cppCollector;
    }

    @Override
    public void add(PerfClock event) {
        String source = event.getSource();
        // JS.equals(source) is null-safe, so an event with no source falls through both checks
        // into the Java store, as does any tag other than js or cpp.
        if (JS.equals(source)) {
            jsCollector.add(event);
        } else if (CPP.equals(source)) { //Native C++ 事件收集器
            cppCollector.add(event);
        } else {
            javaCollector.add(event); //兼容未带Source时默认都是java
        }
    }

    @Override
    public void clear() {
        javaCollector.clear();
        jsCollector.clear();
        cppCollector.clear();
    }

    @Override
    public List<PerfClock> getEvents() {
        // A new list is built on each call, so callers can change it without changing the stores;
        // events come Java first, then JS, then C++, not sorted by time.
        List<PerfClock> total = new ArrayList<>();
        total.addAll(javaCollector.getEvents());
        total.addAll(jsCollector.getEvents());
        total.addAll(cppCollector.getEvents());

        return total;
    }

    @Override
    public PerfClock startEvent(String name) {
        // Begin and end events get no explicit id, unlike the complete and instant events below.
        PerfClock event = new PerfClock(name, PHASE_BEGIN);
        add(event);
        return event;
    }

    @Override
    public PerfClock endEvent(String name) {
        PerfClock event = new PerfClock(name, PHASE_END);
        add(event);
        return event;
    }

    @Override
    public PerfClock startRangeEvent(String name, long startTimeStamp, long duration) {
        PerfClock event = new PerfClock(name, PHASE_COMPLETE, startTimeStamp, PerfClock.currentTime());
        event.setDuration(duration);
        // The id comes from the event object's hashCode.
        event.setId(event.hashCode());
        this.add(event);
        return event;
    }

    @Override
    public PerfClock startEventAt(String name, long startTimeStamp) {
        // Duration is measured up to PerfClock.now(), so startTimeStamp must use the same clock;
        // e.g. start 1000 with now 1250 records a complete event lasting 250.
        long now = PerfClock.now();
        return this.startRangeEvent(name, startTimeStamp, now - startTimeStamp);
    }

    @Override
    public PerfClock markEvent(String name) {
        PerfClock event = new PerfClock(name, PHASE_INSTANT);
        event.setId(event.hashCode());
        this.add(event);
        return event;
    }

    @Override
    public PerfClock endEventAt(String name, long endTimeStamp) {
        // Records an instant (i) event placed at endTimeStamp, not an end (E) event, so it does
        // not close a span opened by startEvent.
        PerfClock event = new PerfClock(name, PHASE_INSTANT, endTimeStamp);
        event.setId(event.hashCode());
        this.add(event);
        return event;
    }

}
