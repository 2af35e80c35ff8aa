/*
 * Records performance events through CompositeTracer under a PerfToggle. While the toggle's
 * enabled flag is off, add drops events, and each of the six start, end and mark methods returns
 * one shared placeholder clock named "dump" instead of calling the superclass. Events in category
 * javaMethod go to a separate PerfEventList, or are dropped when javaMethodEnabled is false; all
 * other events go to the superclass. clear empties both stores, and getEvents returns the
 * superclass events followed by the javaMethod ones in one new list.
 */
package com.meituan.msc.util.perf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 性能事件记录，继承CompositeTracer，实现PerfEventStore, PerfTracer,TraceSourceConstants, TracePhases接口，javaMethod事件单独存储
 */
public final class PerfEventRecorder2 extends CompositeTracer implements PerfEventStore, PerfTracer,
        TraceSourceConstants, TracePhases {
    static {
        Paladin.record(-3714008671199919686L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every call, so a toggle shared with other code switches this recorder on and off at
     * runtime.
     */
    public PerfToggle config;
    /**
     * Handed back while disabled so callers still receive a clock object; anything they do with it
     * is not stored.
     */
    public PerfClock dumpEvent;
    public PerfEventList javaMethodEvents;

    /**
     * 性能记录类，有性能开关，单独记录javaMethod事件
     *
     * @param config 性能开关
     */
    /**
     * A recorder with its own toggle, on when enabled is set; javaMethod events are kept only when
     * javaMethodEnabled is set.
     */
    public PerfEventRecorder2(boolean enabled, boolean javaMethodEnabled) {
        // The delegated constructor runs the field initializers, including javaMethodEnabled =
        // true, so the assignment below must follow it to take effect.
        this(new PerfToggle());
        this.config.enabled.set(enabled);
        this.javaMethodEnabled = javaMethodEnabled;
    }

    /**
     * False drops the javaMethod events instead of keeping them apart.
     */
    public boolean javaMethodEnabled = true;

    /**
     * Leaves javaMethodEnabled at its default of true, and recording on or off as the toggle says.
     */
    public PerfEventRecorder2(PerfToggle config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d42948161a1825e7df825b0e8c1e75c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d42948161a1825e7df825b0e8c1e75c");
            return;
        }
        this.dumpEvent = new PerfClock("dump", "d");
        this.javaMethodEvents = new PerfEventList();
        this.config = config;


    }

    @Override
    public final void add(PerfClock event) {
        // Checked first, so a disabled recorder stores nothing in either list.
        if (!this.config.enabled.get()) {
            return;
        }
        // Comparing from the literal side means an event with a null category simply goes to the
        // superclass.
        if ("javaMethod".equals(event.getCategory())) {
            if (this.javaMethodEnabled) {
                this.javaMethodEvents.add(event);
            }
        } else {
            super.add(event);
        }
    }

    @Override
    public final void clear() {
        // Both stores must be cleared, because getEvents reads both.
        super.clear();
        this.javaMethodEvents.clear();
    }

    @Override
    public final List<PerfClock> getEvents() {
        // Results are not ordered by time: every superclass event comes before every javaMethod
        // event.
        List<PerfClock> events = new ArrayList<>();
        events.addAll(super.getEvents());
        events.addAll(this.javaMethodEvents.getEvents());
        return events;
    }

    @Override
    public final PerfClock startEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported patch replaces the whole method, and its result is returned as the clock.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae74b2e5d56ba78cf5cdf8b17584b678", 4611686018427387904L)) {
            return (PerfClock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae74b2e5d56ba78cf5cdf8b17584b678");
        } else if (!this.config.enabled.get()) {
            // While disabled, the superclass is never reached, so no start is recorded and the
            // placeholder comes back instead; the five methods below follow the same rule.
            return this.dumpEvent;
        } else {
            return super.startEvent(str);
        }
    }

    @Override
    public final PerfClock endEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea094970f5d25be23319494d2b09c645", 4611686018427387904L)) {
            return (PerfClock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea094970f5d25be23319494d2b09c645");
        } else if (!this.config.enabled.get()) {
            return this.dumpEvent;
        } else {
            return super.endEvent(str);
        }
    }

    @Override
    public final PerfClock startRangeEvent(String str, long startTimestamp, long duration) {
        Object[] objArr = {str, new Long(startTimestamp), new Long(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21d862f4009e2cdc6d8851371346ede0", 4611686018427387904L)) {
            return (PerfClock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21d862f4009e2cdc6d8851371346ede0");
        } else if (!this.config.enabled.get()) {
            return this.dumpEvent;
        } else {
            // The start timestamp and duration are passed to the superclass unchanged.
            return super.startRangeEvent(str, startTimestamp, duration);
        }
    }

    @Override
    public final PerfClock startEventAt(String str, long j) {
        Object[] objArr = {str, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a706665116fc8e31a189b2ea7248f57", 4611686018427387904L)) {
            return (PerfClock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a706665116fc8e31a189b2ea7248f57");
        } else if (!this.config.enabled.get()) {
            return this.dumpEvent;
        } else {
            return super.startEventAt(str, j);
        }
    }

    @Override
    public final PerfClock markEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f380c016e287bd57fbe927fb432df736", 4611686018427387904L)) {
            return (PerfClock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f380c016e287bd57fbe927fb432df736");
        } else if (!this.config.enabled.get()) {
            return this.dumpEvent;
        } else {
            return super.markEvent(str);
        }
    }

    @Override
    public final PerfClock endEventAt(String str, long j) {
        Object[] objArr = {str, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "685715095ddf0bbaefec736078af73e1", 4611686018427387904L)) {
            return (PerfClock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "685715095ddf0bbaefec736078af73e1");
        } else if (!this.config.enabled.get()) {
            return this.dumpEvent;
        } else {
            return super.endEventAt(str, j);
        }
    }
}
