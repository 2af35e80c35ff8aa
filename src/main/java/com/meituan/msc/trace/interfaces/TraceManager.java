/*
 * Static entry point that holds the process-wide tracer and two event collectors. The tracer calls
 * (isTracing, start, stop, begin, end and instant) each check that a tracer is installed and then
 * delegate to it. initialize installs a tracer only once and falls back to a no-op one for null,
 * while setTracer replaces it at any time. Event objects take a separate path: addEvent sorts JS
 * events into the online or offline collector by their report flag, and Java method events always
 * go offline. generatePerfettoTraceFile merges caller-supplied events with both collectors into
 * one file and then empties the collectors.
 */
package com.meituan.msc.trace.interfaces;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.TraceLogger;
import com.meituan.msc.util.perf.CompositeTracer;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.PerfEventRecorder2;
import com.meituan.msc.util.perf.PerfToggle;
import com.meituan.msc.util.perf.PerfTracer;
import com.meituan.msc.util.perf.TracePhases;
import com.meituan.msc.util.perf.generator.PerfettoTraceGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TraceManager implements TracePhases {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the enabled flag that isTraceEnabled reads. The same object is passed to the offline
     * collector, so changes made here are visible through it.
     */
    public static final PerfToggle state;
    /**
     * Receives events whose args mark them for reporting; it is emptied after each generated file.
     */
    public static final CompositeTracer onlineCollector;
    /**
     * Receives all other JS events and every Java method event; it is emptied after each generated
     * file.
     */
    public static final PerfEventRecorder2 offlineCollector;
    /**
     * Makes only the first initialize call install a tracer. It is read and written only inside
     * synchronized methods.
     */
    public static boolean initialized;
    /**
     * Volatile, so the unsynchronized delegating methods see a tracer that another thread
     * installed. It is null until initialize or setTracer runs, and checkInitialized throws while
     * it is null.
     */
    public static volatile Tracer tracer;

    static {
        Paladin.record(1787242164234302782L);
        // state is created first because the offlineCollector constructor takes it.
        state = new PerfToggle();
        onlineCollector = new CompositeTracer();
        offlineCollector = new PerfEventRecorder2(state);
    }

    public static synchronized void initialize(Tracer tracerImpl) {
        Object[] objArr = {tracerImpl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1e30101f212fbfb957750ada5e70dc55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1e30101f212fbfb957750ada5e70dc55");
        } else {
            // Later calls return here, so the first tracer wins; e.g. initialize(a) then
            // initialize(b) leaves a installed. setTracer is the way to replace it.
            if (initialized) {
                return;
            }
            initialized = true;
            if (tracerImpl != null) {
                tracer = tracerImpl;
            } else {
                // A null argument falls back to the no-op tracer, so initialize always leaves a
                // non-null tracer.
                tracer = new NoopPerfettoTrace();
            }
            TraceLogger.log("TraceImpl is initialized");
        }
    }

    private static void checkInitialized() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "06b7516c8eff2d50f1fd50dd6e434732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "06b7516c8eff2d50f1fd50dd6e434732");
        } else if (tracer == null) {
            throw new IllegalStateException("init method should be called at first");
        }
    }

    /** Installs tracerImpl as the tracer, replacing whichever one initialize or an earlier call installed. */
    public static synchronized void setTracer(Tracer tracerImpl) {
        initialized = true;
        tracer = tracerImpl;
    }

    public static boolean isTracing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "888a3ae25b6c3c5e8d2f90297dfe699f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "888a3ae25b6c3c5e8d2f90297dfe699f")).booleanValue();
        }
        checkInitialized();
        return tracer.isTracing();
    }

    public static void startTracing(String traceTag) {
        // Each delegating method throws IllegalStateException from checkInitialized until a tracer
        // is installed. None of these methods is synchronized; they rely on the volatile tracer
        // field.
        checkInitialized();
        tracer.startTracing(traceTag);
    }

    public static void stopTracing() {
        checkInitialized();
        tracer.stopTracing();
    }

    public static void traceEventBegin(String eventName, long clockTimestamp, long flowId, String arg) {
        checkInitialized();
        tracer.traceEventBegin(eventName, clockTimestamp, flowId, arg);
    }

    public static void traceEventEnd(String eventName, long clockTimestamp, long flowId, String arg) {
        checkInitialized();
        tracer.traceEventEnd(eventName, clockTimestamp, flowId, arg);
    }

    public static void traceEventInstant(String eventName, long clockTimestamp, long flowId, String eventArg) {
        checkInitialized();
        tracer.traceEventInstant(eventName, clockTimestamp, flowId, eventArg);
    }

    public static void generatePerfettoTraceFile(File saveFile, List<PerfClock> traces) {
        Object[] objArr = {saveFile, traces};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b98fc15222af2037de5c051bcc0308b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b98fc15222af2037de5c051bcc0308b9");
            return;
        }
        // Events are gathered into a new list in a fixed order: the caller's traces, then online,
        // then offline. For example, 3 passed, 2 online and 5 offline events give logged sizes 3,
        // 5 and 10, and the file is built from all 10.
        List<PerfClock> additional = new ArrayList<>();
        // A null list is skipped, and the file then holds only the collectors' events.
        if (traces != null) {
            additional.addAll(traces);
            TraceLogger.log("additional:", additional.size());
        }
        additional.addAll(onlineCollector.getEvents());
        TraceLogger.log("additional+online", additional.size());
        additional.addAll(offlineCollector.getEvents());
        TraceLogger.log("additional+online+offline", additional.size());
        TraceLogger.logBegin("generatePerfettoTraceFile", additional.size());
        PerfettoTraceGenerator.generate(saveFile, additional);
        TraceLogger.logEnd("generatePerfettoTraceFile", additional.size());
        // Clearing happens only after generate returns, so events already written are not written
        // again by the next call. If generate throws, the clears are skipped and the events
        // remain.
        onlineCollector.clear();
        offlineCollector.clear();
    }

    private static void generateTraceFileWithDefaults(File saveFile) {
        Object[] objArr = {saveFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2267a91b7ef4b83bc556a5bfdfc882b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2267a91b7ef4b83bc556a5bfdfc882b6");
        } else {
            // Passing null makes the file hold only the two collectors' contents.
            generatePerfettoTraceFile(saveFile, null);
        }
    }

    public static void enableTrace() {
        // Sets the shared toggle that isTraceEnabled reads; the previous value returned by
        // getAndSet is ignored.
        state.enabled.getAndSet(true);
    }

    private static void disableTrace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7048c507c9f612af1977f7a2a0ec12e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7048c507c9f612af1977f7a2a0ec12e8");
        } else {
            // Resets the same toggle that enableTrace sets.
            state.enabled.getAndSet(false);
        }
    }

    public static boolean isTraceEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2e89db1a891c261fb1820f7fb662373c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2e89db1a891c261fb1820f7fb662373c")).booleanValue();
        }
        return state.enabled.get();
    }

    public static long getStartTime() {
        return PerfClock.getStartTime();
    }

    public static long getEndTime() {
        return PerfClock.getEndTime();
    }

    public static List<PerfClock> getOnlineTraces() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1a8bd63cfca44498b0ff86a21b980ebd", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1a8bd63cfca44498b0ff86a21b980ebd");
        }
        // Returns what the collector's getEvents gives, without the caller traces that file
        // generation adds. A later generatePerfettoTraceFile call clears this collector.
        return onlineCollector.getEvents();
    }

    public static List<PerfClock> getOfflineTraces() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72b9daa66e0320bf8f9f67b14d2014a2", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72b9daa66e0320bf8f9f67b14d2014a2");
        }
        return offlineCollector.getEvents();
    }

    public static void addEvent(PerfClock beginEvent) {
        boolean z = false;
        Object[] objArr = {beginEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "15d1a0ff4f0806330cc092e67a9e86d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "15d1a0ff4f0806330cc092e67a9e86d1");
            return;
        }
        // The category is set before routing, so events in both collectors carry "js".
        beginEvent.setCategory("js");
        // events whose args carry "report" = true go to the online collector
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = PerfClock.changeQuickRedirect;
        // A patch registered on PerfClock may decide the report flag for this event; otherwise the
        // flag is read from the event's args.
        if (PatchProxy.isSupport(objArr2, beginEvent, changeQuickRedirect3, false, "5c69b9264b9e88d1c95630a3026c4c44", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr2, beginEvent, changeQuickRedirect3, false, "5c69b9264b9e88d1c95630a3026c4c44")).booleanValue();
        } else if (beginEvent.args != null) {
            z = beginEvent.args.optBoolean("report", false);
        }
        if (z) {
            onlineCollector.add(beginEvent);
        } else {
            offlineCollector.add(beginEvent);
        }
    }

    public static void addJavaMethodEvent(PerfClock beginEvent) {
        Object[] objArr = {beginEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f6601caf4e5791db52693b358b30e6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f6601caf4e5791db52693b358b30e6e");
            return;
        }
        // Unlike addEvent, there is no report check here: Java method events always go to the
        // offline collector, tagged "javaMethod".
        beginEvent.setCategory("javaMethod");
        offlineCollector.add(beginEvent);
    }

    private static void addBeginEvent(String establish, String methodName) {
        Object[] objArr = {establish, methodName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dbb8b05d1681b4000e0bd70cce54f15f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dbb8b05d1681b4000e0bd70cce54f15f");
            return;
        }
        // The name joins the two parts with a dot, e.g. ("Page", "onCreate") gives
        // "Page.onCreate". addEndEvent builds the name the same way, so a pair called with equal
        // arguments yields matching "B" and "E" events.
        String eventName = establish + "." + methodName;
        addJavaMethodEvent(new PerfClock(eventName, "B"));
    }

    private static void addEndEvent(String establish, String methodName) {
        Object[] objArr = {establish, methodName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "43b8eaafa61f56f620c3f6cb848c69d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "43b8eaafa61f56f620c3f6cb848c69d7");
            return;
        }
        String eventName = establish + "." + methodName;
        addJavaMethodEvent(new PerfClock(eventName, "E"));
    }

    /**
     * Hands out the same collector instance that addEvent fills and generatePerfettoTraceFile
     * drains, typed as PerfTracer.
     */
    public static PerfTracer getOnlineCollector() {
        return onlineCollector;
    }

    public static PerfTracer getOfflineCollector() {
        return offlineCollector;
    }
}
